/*
 * Binds each role record to one list row. It fills the name, the remark and a status label colored
 * by status, and registers child clicks on the set, edit, delete and whole-row views.
 * RoleMainActivity handles those clicks. The bottom action bar is hidden for the role whose id is
 * 1.
 */
package com.dranorio.zyerp.allversion.role;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;

import java.util.List;

public class RoleListAdapter extends BaseQuickAdapter<RoleListBean.DataBean.RecordBean, BaseViewHolder> {

    /**
     * RoleMainActivity passes null here and supplies the rows later through setNewData and
     * addData.
     */
    public RoleListAdapter(@LayoutRes int layoutResId, @Nullable List<RoleListBean.DataBean.RecordBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, RoleListBean.DataBean.RecordBean item) {
        helper.setText(R.id.title, item.getName())
                .setText(R.id.detail, item.getRemark())//显示备注信息
                .addOnClickListener(R.id.set)
                .addOnClickListener(R.id.edit)
                .addOnClickListener(R.id.delete)
                .addOnClickListener(R.id.root_view);
        // Status 1 shows 使用中 (in use) in blue and status 0 shows 已禁用 (disabled) in orange; other
        // values set nothing, so the view keeps whatever text it last held.
        if (item.getStatus() == 1) {
            helper.setText(R.id.type, "使用中");
            helper.setTextColor(R.id.type, 0xFF2F92F9);
        } else if (item.getStatus() == 0) {
            helper.setText(R.id.type, "已禁用");
            helper.setTextColor(R.id.type, 0xFFFF8C00);
        }
        RelativeLayout bottom_view = (RelativeLayout) helper.getView(R.id.bottom_view);
        // Both branches set visibility because rows are recycled; the role with id 1 gets no set,
        // edit or delete controls.
        if (item.getId() == 1) {
            bottom_view.setVisibility(View.GONE);
        } else {
            bottom_view.setVisibility(View.VISIBLE);
        }
    }
}
