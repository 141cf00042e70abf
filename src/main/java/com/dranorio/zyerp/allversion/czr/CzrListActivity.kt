/*
 * Shows the company's type "1" people in a RecyclerView. initEventAndData builds the top bar, the
 * list and the row-button handler, onStart refills the list through initData, and delete sends one
 * removal. Both requests read companyId from SPUtils, go through RxUtil's scheduler helper and are
 * registered with addSubscribe. mCzrListAdapter is lateinit, so initEventAndData has to have run
 * before initData or delete touches it.
 */
package com.dranorio.zyerp.allversion.czr

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.dranorio.zyerp.R
import com.dranorio.zyerp.base.BaseActivity
import com.dranorio.zyerp.retrofit.RetrofitClient
import com.dranorio.zyerp.utils.RxUtil

/**
 * Lists the operators (领料人, type "1") with add, edit and delete; the twin of YwyListActivity.
 */
class CzrListActivity : BaseActivity() {

    /**
     * Set once in initEventAndData; initData replaces all its rows and delete removes one by
     * position.
     */
    private lateinit var mCzrListAdapter: CzrListAdapter

    override fun getLayout(): Int {
        return R.layout.activity_czr_list
    }

    override fun initEventAndData() {
        val topbar = findViewById<QMUITopBar>(R.id.topbar)
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        topbar.setTitle("领料人管理")
        topbar.addRightTextButton("添加", R.id.add).setOnClickListener { startActivity(Intent(mContext, CzrAddActivity::class.java)) }
        val recycler = findViewById<RecyclerView>(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(mContext)
        mCzrListAdapter = CzrListAdapter(R.layout.item_czr_list, null)
        mCzrListAdapter.setEmptyView(layoutInflater.inflate(R.layout.empty, null))
        recycler.adapter = mCzrListAdapter
        // Only the edit and delete child ids act; a click on any other child view matches no
        // branch and does nothing.
        mCzrListAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mCzrListAdapter.data[position]
            when (view.id) {
                // The int id travels as a string extra, e.g. 7 becomes "7", alongside the row's
                // name and phone.
                R.id.edit -> startActivity(Intent(mContext, CzrAddActivity::class.java)
                        .putExtra("id", "${item.id}").putExtra("name", item.name).putExtra("phone", item.phone))
                R.id.delete -> QMUIDialog.MessageDialogBuilder(mContext).setMessage("确定要删除吗?")
                        .addAction("取消") { dialog, _ -> dialog.dismiss() }
                        .addAction("确定") { dialog, _ ->
                            dialog.dismiss()
                            // Reached only from 确定; 取消 just closes the dialog.
                            delete(position)
                        }.show()
            }
        }
    }

    /** Reloads on every start, so an added or edited operator shows on return. */
    override fun onStart() {
        super.onStart()
        initData()
    }

    private fun initData() {
        // companyId is stored as an Int and sent as text, e.g. 12 becomes "12".
        val map = hashMapOf("companyid" to "${SPUtils.getInstance().getInt("companyId")}", "type" to "1")
        addSubscribe(RetrofitClient.getInstance().gService.getCzrList(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe({
                    // Code 1 replaces every row with the record list. Any other code goes to
                    // httpError with the server's code and message, and a failed request calls
                    // httpError with no arguments.
                    if (it.code == 1) mCzrListAdapter.setNewData(it.data!!.record) else httpError(it.code, it.msg)
                }, { httpError() }))
    }

    private fun delete(position: Int) {
        val map = hashMapOf("companyid" to "${SPUtils.getInstance().getInt("companyId")}",
                "id" to "${mCzrListAdapter.data[position].id}")
        addSubscribe(RetrofitClient.getInstance().gService.delCzr(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe({
                    if (it.code == 1) {
                        showMsg(it.msg)
                        // The row is removed only after the server answers code 1, so a refused
                        // delete leaves it on screen.
                        mCzrListAdapter.remove(position)
                    } else httpError(it.code, it.msg)
                }, { httpError() }))
    }
}
