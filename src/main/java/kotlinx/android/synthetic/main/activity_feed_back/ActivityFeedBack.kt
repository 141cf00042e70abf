/*
 * Typed getters for a top bar and two edit fields, searched by id on every read; the !! throws if
 * one is missing.
 */
package kotlinx.android.synthetic.main.activity_feed_back

import android.app.Activity
import android.widget.EditText
import com.dranorio.zyerp.R
import com.qmuiteam.qmui.widget.QMUITopBar

val Activity.topbar: QMUITopBar get() = findViewById<QMUITopBar>(R.id.topbar)!!
val Activity.phone: EditText get() = findViewById<EditText>(R.id.phone)!!
val Activity.et_note: EditText get() = findViewById<EditText>(R.id.et_note)!!
