/*
 * Typed getters for a top bar and a list, looked up by id on each read; a missing view throws.
 */
package kotlinx.android.synthetic.main.activity_select_home_model

import android.app.Activity
import android.support.v7.widget.RecyclerView
import com.dranorio.zyerp.R
import com.qmuiteam.qmui.widget.QMUITopBar

val Activity.topbar: QMUITopBar get() = findViewById<QMUITopBar>(R.id.topbar)!!
val Activity.recycler: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler)!!
