/*
 * Shows a fixed list of parts records in a vertical RecyclerView, using QPartsRightAdapter for the
 * rows. Create the fragment with newInstance, which stores the list as a parcelable argument.
 * onCreate reads it back into mParam1, and initEventAndData later builds the adapter on it. If
 * there are no arguments, mParam1 is never set, and initEventAndData throws when it reads it.
 * lazyLoad does nothing.
 */
package com.dranorio.zyerp.allversion.selectparts

import android.graphics.Rect
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.dranorio.zyerp.R
import com.dranorio.zyerp.base.BaseFragment
import com.dranorio.zyerp.easy.warehouse.partsput2.model.PartsStorageListInfo1

class QPartsRightFragment : BaseFragment() {
    companion object {
        private const val ARG_PARAM1 = "param1"
        fun newInstance(param1: ArrayList<PartsStorageListInfo1.DataBean.RecordBean>) =
            QPartsRightFragment().apply {
                arguments = Bundle().apply {
                    // Storing the list this way needs RecordBean to be Parcelable.
                    putParcelableArrayList(ARG_PARAM1, param1)
                }
            }

    }

    private lateinit var mParam1: ArrayList<PartsStorageListInfo1.DataBean.RecordBean>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mParam1 = it.getParcelableArrayList(ARG_PARAM1)
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_qparts_out_right
    }

    override fun initEventAndData() {
        // view!! requires this to run after the fragment's view exists.
        view!!.findViewById<RecyclerView>(R.id.recycler)!!.layoutManager = LinearLayoutManager(mContext)
        view!!.findViewById<RecyclerView>(R.id.recycler)!!.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Each row gets 10 pixels of space below it and none on the other sides.
                outRect!!.set(0, 0, 0, 10)
            }
        })
        // The adapter is built on the same list that was read from the arguments.
        qPartsRightAdapter = QPartsRightAdapter(R.layout.item_qparts_right, mParam1)
        view!!.findViewById<RecyclerView>(R.id.recycler)!!.adapter = qPartsRightAdapter
    }

    private lateinit var qPartsRightAdapter: QPartsRightAdapter


    override fun lazyLoad() {
    }
}
