/*
 * Typed getters for a tab strip and a view pager, looked up by id on each read; an absent view
 * throws.
 */
package kotlinx.android.synthetic.main.activity_easy_main

import android.app.Activity
import android.support.v4.view.ViewPager
import com.dranorio.zyerp.R
import com.qmuiteam.qmui.widget.QMUITabSegment

val Activity.tabs: QMUITabSegment get() = findViewById<QMUITabSegment>(R.id.tabs)!!
val Activity.pager: ViewPager get() = findViewById<ViewPager>(R.id.pager)!!
