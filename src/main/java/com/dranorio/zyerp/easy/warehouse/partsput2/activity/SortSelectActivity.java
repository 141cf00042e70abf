/*
 * Shows three fixed sort options on a wheel and returns the chosen label to the caller under
 * "sortTv". The clear button is hidden because this screen has no empty choice. The wheel starts
 * on the first option, so confirming without scrolling returns "默认排序". Cancel closes without
 * setting a result.
 */
package com.dranorio.zyerp.easy.warehouse.partsput2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.utils.date.DataWheelAdapter;
import com.dranorio.zyerp.utils.date.WheelView;

import java.util.ArrayList;

public class SortSelectActivity extends BaseActivity {

    @BindView(R.id.noo)
    TextView noo;
    @BindView(R.id.clear)
    TextView clear;
    @BindView(R.id.okk)
    TextView okk;
    @BindView(R.id.screen)
    WheelView screen;

    private ArrayList<String> name = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_select;
    }

    @Override
    protected void initEventAndData() {
        // The shared layout includes a clear button, but this screen binds no click to it, so it
        // is hidden.
        clear.setVisibility(View.GONE);
        name.add("默认排序");
        name.add("历史数据");
        name.add("最新数据");
        initList();
    }

    private void initList() {
        DataWheelAdapter screeWheelAdapter = new DataWheelAdapter();
        screeWheelAdapter.setData(name);
        screen.setAdapter(screeWheelAdapter);
        screen.setCurrentItem(0);
        screen.setCyclic(false);
    }

    @OnClick({R.id.noo, R.id.okk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.noo:
                //取消
                finish();
                overridePendingTransition(0, R.anim.bottom_out);
                break;
            case R.id.okk:
                //确定
                Intent ok = new Intent();
                if (name.get(screen.getCurrentItem()).equals("历史数据")){
                }else if (name.get(screen.getCurrentItem()).equals("最新数据")) {
                }
                // The label text itself is the result, so the caller has to compare it against
                // these exact strings.
                ok.putExtra("sortTv", name.get(screen.getCurrentItem()));
                setResult(RESULT_OK, ok);
                finish();
                overridePendingTransition(0, R.anim.bottom_out);
                break;
            default:
                break;
        }
    }
}
