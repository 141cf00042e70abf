/*
 * Fills one row of the account list from an account record. Each row shows the phone, the creation
 * time, the last login time or a not-logged-in label, the real name or a placeholder, and a status
 * label with its color. Clicks on the edit, root_view and delete children are passed to the
 * adapter's child-click listener.
 */
package com.dranorio.zyerp.allversion.account;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranorio.zyerp.R;

import java.util.List;

public class AccountListAdapter extends BaseQuickAdapter<AccountListBean.DataBean.RecordBean, BaseViewHolder> {
    public AccountListAdapter(@LayoutRes int layoutResId, @Nullable List<AccountListBean.DataBean.RecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountListBean.DataBean.RecordBean item) {
        // Times arrive in seconds and are multiplied by 1000L to get milliseconds. The long
        // literal makes the product long, so a value such as 1500000000 becomes 1500000000000
        // without int overflow.
        helper.setText(R.id.phone, item.getMobile() + "")
                .setText(R.id.startdate, TimeUtils.millis2String(item.getCreate_time() * 1000L))
                .addOnClickListener(R.id.edit)
                .addOnClickListener(R.id.root_view)
                .addOnClickListener(R.id.delete);
        // A last login time of 0 is treated as never logged in, not formatted as a date.
        if (item.getLast_login_time() == 0) {
            helper.setText(R.id.enddate, "未登录");
        } else {
            helper.setText(R.id.enddate, TimeUtils.millis2String(item.getLast_login_time() * 1000L));
        }
        // Appending to "" turns a null name into the text "null", so both a null value and the
        // literal string "null" show the placeholder.
        if ((item.getUser_realname() + "").equals("null")) {
            helper.setText(R.id.name, "未填写");
        } else {
            helper.setText(R.id.name, item.getUser_realname() + "");
        }
        // Status 1 and status 0 each set a text and a color. Any other value leaves the type view
        // as it was.
        if (item.getUser_status() == 1) {
            helper.setText(R.id.type, "正常");
            helper.setTextColor(R.id.type, 0xff2f92f9);
        } else if (item.getUser_status() == 0) {
            helper.setText(R.id.type, "禁用");
            helper.setTextColor(R.id.type, 0xffff8c00);
        }

    }
}
