package com.dranorio.zyerp.allversion.ordesystem.orde;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.ordesystem.Activity_Base;
import com.dranorio.zyerp.allversion.ordesystem.Presenter_Main;
import com.dranorio.zyerp.databinding.ActivityMebookingDatailBinding;

//订单-我的拼团-详情
public class Activity_MeBooking_Datail extends Activity_Base {

    private ActivityMebookingDatailBinding binding;

    private Context context;

    private Presenter_Main presenter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Sets the layout through data binding; this must run before initTopBar, which uses
        // binding.topbar.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mebooking_datail);
        presenter = new Presenter_Main(this);
        context = this;
        // Makes the presenter available to the layout's bindings.
        binding.setPresenter(presenter);
        initTopBar();
    }

    private void initTopBar() {
        binding.topbar.setTitle("拼团详情");
        binding.topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
