package com.dranorio.zyerp.easy.warehouse.partsput2.out;

import com.dranorio.zyerp.easy.warehouse.partsput2.activity.SelectPutActivity;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;

import java.util.Map;

/**
 * Parts picker of the stock-out, production material and material configuration screens: the
 * parts in stock, picked from 0.
 */
public class SelectOutActivity extends SelectPutActivity {

    @Override
    protected void load(Map<String, String> map) {
        addSubscribe(RetrofitClient.getInstance().gService.partsStorageSearch(map).compose(RxUtil.rxSchedulerHelper())
                .subscribe(info -> show(info.getCode(), info.getMsg(), info.getData()), throwable -> httpError()));
    }
}
