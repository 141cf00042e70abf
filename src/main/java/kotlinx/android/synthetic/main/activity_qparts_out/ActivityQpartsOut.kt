// Replaces the accessors Kotlin Android Extensions generates for layout activity_qparts_out.
package kotlinx.android.synthetic.main.activity_qparts_out

import android.app.Activity
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import com.dranorio.zyerp.R

val Activity.recycler: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler)!!
val Activity.pager: ViewPager get() = findViewById<ViewPager>(R.id.pager)!!
