/*
 * Finds the top bar by id on each read; throws if it is absent.
 */
package kotlinx.android.synthetic.main.activity_inquirie_home

import android.app.Activity
import com.dranorio.zyerp.R
import com.qmuiteam.qmui.widget.QMUITopBar

val Activity.topbar: QMUITopBar get() = findViewById<QMUITopBar>(R.id.topbar)!!
