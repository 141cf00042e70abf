/*
 * Gives the activity typed getters for a form's views: a top bar, eight edit fields and two text
 * labels. Each read searches the current layout by id afresh, so values are never stale, but the
 * !! throws if the layout lacks that id or has not been set yet. Because these names sit in a
 * package named after the layout, wildcard-importing two such packages that share a name such as
 * topbar makes that name ambiguous.
 */
package kotlinx.android.synthetic.main.activity_after_sale_detail_edit

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.qmuiteam.qmui.widget.QMUITopBar
import com.dranorio.zyerp.R

val Activity.topbar: QMUITopBar get() = findViewById<QMUITopBar>(R.id.topbar)!!
val Activity.user_name: EditText get() = findViewById<EditText>(R.id.user_name)!!
val Activity.mobile: EditText get() = findViewById<EditText>(R.id.mobile)!!
val Activity.address: EditText get() = findViewById<EditText>(R.id.address)!!
val Activity.fram_number: EditText get() = findViewById<EditText>(R.id.fram_number)!!
val Activity.guarantee: EditText get() = findViewById<EditText>(R.id.guarantee)!!
val Activity.policy: EditText get() = findViewById<EditText>(R.id.policy)!!
val Activity.responsible: EditText get() = findViewById<EditText>(R.id.responsible)!!
val Activity.responsiblePhone: EditText get() = findViewById<EditText>(R.id.responsiblePhone)!!
val Activity.car_type_name: TextView get() = findViewById<TextView>(R.id.car_type_name)!!
val Activity.out_car_date: TextView get() = findViewById<TextView>(R.id.out_car_date)!!
