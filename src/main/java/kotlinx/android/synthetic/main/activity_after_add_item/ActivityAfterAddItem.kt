/*
 * Gives the activity typed getters for three views, each found by id on every read with no
 * caching; the !! makes a missing view throw at the point of use.
 */
package kotlinx.android.synthetic.main.activity_after_add_item

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.qmuiteam.qmui.widget.QMUITopBar
import com.dranorio.zyerp.R

val Activity.topbar: QMUITopBar get() = findViewById<QMUITopBar>(R.id.topbar)!!
val Activity.date: TextView get() = findViewById<TextView>(R.id.date)!!
val Activity.data: EditText get() = findViewById<EditText>(R.id.data)!!
