/*
 * Fragment getters that search the fragment's own view on each read; view!! throws before the view
 * is created or after it is destroyed, and a missing id throws too.
 */
package kotlinx.android.synthetic.main.fragment_easy_home

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View
import com.dranorio.zyerp.R
import com.youth.banner.Banner

val Fragment.search: View get() = view!!.findViewById<View>(R.id.search)!!
val Fragment.recycler: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.recycler)!!
val Fragment.banner: Banner get() = view!!.findViewById<Banner>(R.id.banner)!!
