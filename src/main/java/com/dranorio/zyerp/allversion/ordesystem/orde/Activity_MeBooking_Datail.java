/*
 * Shows one group booking's details. initViews attaches the data-bound layout, a presenter and the
 * top bar, and initData fetches the booking by the "id" intent extra. On code 1 the type name,
 * dimensions and model name are written into the binding's views; any other code, or a network
 * failure, shows a toast.
 */
package com.dranorio.zyerp.allversion.ordesystem.orde;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.Toast;

import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.ordesystem.Activity_Base;
import com.dranorio.zyerp.allversion.ordesystem.Presenter_Main;
import com.dranorio.zyerp.allversion.ordesystem.entity.DataBooking;
import com.dranorio.zyerp.databinding.ActivityMebookingDatailBinding;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;

//订单-我的拼团-详情
public class Activity_MeBooking_Datail extends Activity_Base {

    private ActivityMebookingDatailBinding binding;

    private Context context;

    private Presenter_Main presenter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The binding holds the layout's views, so every later view access goes through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mebooking_datail);
        presenter = new Presenter_Main(this);
        context = this;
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

    /** Loads the booking whose id the list handed over and fills the screen's rows. */
    @Override
    protected void initData() {
        RetrofitClient.getInstance().gService.partsDataBooking(getIntent().getStringExtra("id"))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(dataBooking -> {
                    if (dataBooking.getCode() == 1) {
                        DataBooking.DataBean data = dataBooking.getData();
                        binding.textLeiName.setText(data.getCar_type_name());
                        // The dimensions are joined as length X width X height; for example, 4.2,
                        // 2 and 2.1 give "4.2X2X2.1".
                        binding.textCommSupName.setText(data.getLength() + "X" + data.getWidth() + "X" + data.getHeight());
                        binding.textEnterLoca.setText(data.getHmname() + "");
                    } else {
                        // A non-1 code shows the server's own message.
                        Toast.makeText(context, dataBooking.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> Toast.makeText(context, "网络连接失败，请稍后重试", Toast.LENGTH_SHORT).show());
    }
}
