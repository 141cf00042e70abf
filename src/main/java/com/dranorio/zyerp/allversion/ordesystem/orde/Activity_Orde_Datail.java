/*
 * Sets up the order details screen. initViews inflates the layout through data binding, creates a
 * Presenter_Main for this activity and hands it to the binding, then gives the top bar its title
 * and a back button that closes the screen.
 */
package com.dranorio.zyerp.allversion.ordesystem.orde;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.ordesystem.Activity_Base;
import com.dranorio.zyerp.allversion.ordesystem.Presenter_Main;
import com.dranorio.zyerp.databinding.ActivityOrdeDatailBinding;

public class Activity_Orde_Datail extends Activity_Base {
    private ActivityOrdeDatailBinding binding;
    private Presenter_Main presenter;
    private Context context;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_orde_datail);
        presenter = new Presenter_Main(this);
        context = this;
        binding.setPresenter(presenter);

        initTopBar();
    }

    private void initTopBar() {
        binding.topbar.setTitle("订单详情");
        // The back button only finishes this activity, with no result returned.
        binding.topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
    }

}
