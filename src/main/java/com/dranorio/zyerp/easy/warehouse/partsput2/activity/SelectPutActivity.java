/*
 * Asks the server for the parts list of the company stored in preferences and the spId passed in.
 * It groups the returned records under their categories and seeds the cart with one entry per part
 * through addDish. The adapter gets the same cart, with this activity as its ShopCartImp, whose
 * add and remove recompute the count_total label. Confirm sends picked() back; subclasses can
 * replace load, show, addDish and picked, as the stocktake picker replaces the last two.
 */
package com.dranorio.zyerp.easy.warehouse.partsput2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.easy.warehouse.eleme.imp.ShopCartImp;
import com.dranorio.zyerp.easy.warehouse.eleme.model.Dish;
import com.dranorio.zyerp.easy.warehouse.eleme.model.DishMenu;
import com.dranorio.zyerp.easy.warehouse.partsput2.adapter.CheckRightDishAdapter;
import com.dranorio.zyerp.easy.warehouse.partsput2.model.CheckShopCart;
import com.dranorio.zyerp.easy.warehouse.partsput2.model.PartsStorageListInfo1;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Parts picker of the stock-in and purchase screens: the parts under each category, with + and -.
 * Confirm returns Bundle "bundle" holding "dish", the picked parts mapped to their counts.
 */
public class SelectPutActivity extends BaseActivity implements ShopCartImp {

    /**
     * Shared with the adapter; picked() and the label read their counts from this one map.
     */
    protected CheckShopCart shopCart = new CheckShopCart();
    private TextView countTotal;

    @Override
    protected int getLayout() {
        return R.layout.activity_select_dish;
    }

    @Override
    protected void initEventAndData() {
        QMUITopBar topbar = findViewById(R.id.topbar);
        // Back finishes with no result set, so the caller sees RESULT_CANCELED.
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.setTitle("选择配件");
        countTotal = findViewById(R.id.count_total);
        findViewById(R.id.confirm).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("dish", picked());
            setResult(RESULT_OK, new Intent().putExtra("bundle", bundle));
            finish();
        });
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        map.put("page", "");
        map.put("keyword", "");
        map.put("order", "");
        // getStringExtra returns null when the caller passed no spId, and that null goes into the
        // map.
        map.put("spid", getIntent().getStringExtra("spId"));
        load(map);
    }

    /**
     * A successful reply goes to show with its code, message and data; a failed request goes to
     * httpError().
     */
    protected void load(Map<String, String> map) {
        addSubscribe(RetrofitClient.getInstance().gService.partsSecondList(map).compose(RxUtil.rxSchedulerHelper())
                .subscribe(info -> show(info.getCode(), info.getMsg(), info.getData()), throwable -> httpError()));
    }

    /**
     * Groups the parts under the categories whose partsid is their parentid.
     */
    protected void show(int code, String msg, PartsStorageListInfo1.DataBean data) {
        // Hidden before the code check so the progress is dismissed on a server error too.
        hideProgress();
        if (code != 1) {
            httpError(code, msg);
            return;
        }
        ArrayList<DishMenu> menus = new ArrayList<>();
        // Every record is checked against every category. A record whose parentid matches no
        // category's partsid is dropped, and a category with no matching records still appears
        // with an empty list.
        for (PartsStorageListInfo1.DataBean.FirstBean first : data.getFirst()) {
            ArrayList<Dish> dishes = new ArrayList<>();
            for (PartsStorageListInfo1.DataBean.RecordBean r : data.getRecord()) {
                if (r.getParentid() == first.getPartsid()) {
                    // The unit price is widened to double and boxed into Dish's Double.
                    Dish dish = new Dish(r.getPartsid(), r.getParts_name(), r.getSpecification(), (double) r.getUnit_price(),
                            r.getStock_number(), r.getRemark(), r.getParts_more(), r.getSupplier_name());
                    dishes.add(dish);
                    addDish(dish);
                }
            }
            menus.add(new DishMenu(first.getParts_name(), dishes));
        }
        CheckRightDishAdapter adapter = new CheckRightDishAdapter(mContext, menus, shopCart);
        adapter.setShopCartImp(this);
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
    }

    /**
     * A part starts at 0 picked, not at its stock.
     */
    protected void addDish(Dish dish) {
        // Example: with parts A and B loaded the cart starts as {A=0, B=0}, so picked() is empty
        // until a count rises.
        shopCart.getShoppingSingleMap().put(dish, 0);
    }

    protected HashMap<Dish, Integer> picked() {
        HashMap<Dish, Integer> picked = new HashMap<>();
        for (Map.Entry<Dish, Integer> e : shopCart.getShoppingSingleMap().entrySet()) {
            // Keeps only counts above 0: a cart of {A=0, B=2, C=1} yields {B=2, C=1}. The result
            // is a new map, so later cart changes do not alter it.
            if (e.getValue() > 0) {
                picked.put(e.getKey(), e.getValue());
            }
        }
        return picked;
    }

    @Override
    public void add(View view, int position) {
        // Counts distinct parts, not units: with B at 2 and C at 1 the label shows 2.
        countTotal.setText("已选" + picked().size() + "种");
    }

    @Override
    public void remove(View view, int position) {
        countTotal.setText("已选" + picked().size() + "种");
    }
}
