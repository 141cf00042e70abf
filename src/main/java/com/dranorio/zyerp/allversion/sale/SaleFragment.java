/*
 * Keeps the page number in pager and the filter fields as state that every reload shares. Refresh
 * and the tab taps reset pager to 1, load-more adds 1, and saleList sends all of them with each
 * request. A reply goes either to setData, which appends on load-more and replaces otherwise, or
 * to loadFailed, which steps pager back after a failed load-more. A row tap stores that row's id
 * in saleId before any dialog or screen uses it. Picker screens write filter fields through
 * onActivityResult, which also refills an existing search popup.
 */
package com.dranorio.zyerp.allversion.sale;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.carbrand.activity.CarBrandActivity;
import com.dranorio.zyerp.allversion.cartype.CarTypeActivity;
import com.dranorio.zyerp.allversion.sale.activity.Activity_SaleFrag_Datail;
import com.dranorio.zyerp.allversion.sale.activity.ChangeSaleListActivity;
import com.dranorio.zyerp.allversion.sale.activity.SaleAddActivity;
import com.dranorio.zyerp.allversion.sale.activity.SaleChangeActivity;
import com.dranorio.zyerp.allversion.sale.activity.SaleEditActivity;
import com.dranorio.zyerp.allversion.sale.adapter.SaleAdapter;
import com.dranorio.zyerp.allversion.sale.model.SaleListInfo;
import com.dranorio.zyerp.base.BaseFragment;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.SaleSearchPop;
import com.dranorio.zyerp.utils.date.DatePickActivity;
import com.dranorio.zyerp.utils.showimage.ShowImageActivity;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 销售合同: tab 1 of EasyMainActivity. Lists the contracts not yet reviewed or reviewed, ten a page,
 * with the search popup, add, and the row actions of SaleAdapter.
 * Screens are started through the activity: EasyMainActivity hands every result to this page.
 */
public class SaleFragment extends BaseFragment {
    @BindView(R.id.home_search)
    ImageView mHomeSearch;
    @BindView(R.id.home_add)
    ImageView mHomeAdd;
    @BindView(R.id.home_title_tv)
    TextView mHomeTitleTv;
    @BindView(R.id.add_data)
    QMUIRoundButton mAddData;
    @BindView(R.id.empty)
    LinearLayout mEmpty;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.home_title_rl)
    RelativeLayout homeTitleRl;
    @BindView(R.id.fragment_sale)
    LinearLayout fragmentSale;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.root_title)
    View mRootTitle;
    @BindView(R.id.text_wei_shenhe)
    TextView text_wei_shenhe;
    @BindView(R.id.text_yi_shenhe)
    TextView text_yi_shenhe;

    private SaleAdapter mAdapter;
    private SaleSearchPop mSearchPop;
    /**
     * A page number starting at 1. Load-more raises it before the request, and loadFailed lowers
     * it again if that request fails. Example: on page 2, load-more makes it 3; if that fails it
     * returns to 2, so the next load-more asks for 3 again.
     */
    private int pager = 1;
    /**
     * "0": not reviewed (including rejected), "1": reviewed.
     */
    private String ifExamine = "0";
    /**
     * The id of the last tapped row, as a string. manufacture and deleteSale read it when their
     * dialog is confirmed, so it must come from the tap that opened the dialog.
     */
    private String saleId;
    /**
     * Recomputed from the row's panel visibility on each detail tap, so the toggle follows what is
     * on screen rather than a stored state.
     */
    private boolean isCheck = true;
    /**
     * Eleven filter values sent with every list request. They start empty, and reset returns all
     * of them to empty.
     */
    private String key = "", date1 = "", date2 = "", cargo1 = "", cargo2 = "", cType = "", cBrand = "",
            cName = "", cMobile = "", conName = "", conMobile = "";

    @Override
    protected int getLayout() {
        return R.layout.fragment_sale;
    }

    @Override
    protected void initEventAndData() {
        mHomeSearch.setVisibility(View.VISIBLE);
        mHomeAdd.setVisibility(View.VISIBLE);
        mHomeTitleTv.setText("销售合同");
        if (Build.VERSION.SDK_INT < 21) {
            mRootTitle.setVisibility(View.GONE);
        } else {
            mRootTitle.setVisibility(View.VISIBLE);
        }
        initList();
        // Highlights the not-reviewed tab to match ifExamine's starting value "0"; no request is
        // made here.
        selectTab(text_wei_shenhe, text_yi_shenhe);
    }

    @Override
    protected void lazyLoad() {
        // Every full reload starts again from page 1. The search callback, the tabs, a successful
        // manufacture or delete, and a "refresh" result all reload through here.
        pager = 1;
        saleList();
    }

    private void initList() {
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            pager = 1;
            saleList();
        });
        // Raising pager before the call makes saleList send the next page; loadFailed takes the
        // step back if the call fails.
        refreshLayout.setOnLoadmoreListener(refreshlayout -> {
            pager += 1;
            saleList();
        });
        // Starts with no rows; setData fills the adapter after the first reply.
        mAdapter = new SaleAdapter(R.layout.items_sale, null);
        recycler.setAdapter(mAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The id is read before the switch so every branch, and any dialog opened from it,
            // acts on this row.
            saleId = "" + mAdapter.getData().get(position).getId();
            switch (view.getId()) {
                case R.id.item_head:
                    // On the not-reviewed tab, a head tap opens the detail screen and breaks. On
                    // the reviewed tab there is no break, so it falls through to the detail case
                    // and toggles the row's panel instead.
                    if ("0".equals(ifExamine)) {
                        startForResult(new Intent(mContext, Activity_SaleFrag_Datail.class).putExtra("id", saleId), 1);
                        break;
                    }
                case R.id.detail:
                    LinearLayout detail_ll = (LinearLayout) mAdapter.getViewByPosition(recycler, position, R.id.detail_ll);
                    View line = mAdapter.getViewByPosition(recycler, position, R.id.line);
                    TextView lookdetail = (TextView) mAdapter.getViewByPosition(recycler, position, R.id.look_detail);
                    ImageView selectimg = (ImageView) mAdapter.getViewByPosition(recycler, position, R.id.select_img);
                    // Opens the panel when it is hidden and closes it otherwise; the line, the
                    // text and the arrow follow. Example: a hidden panel becomes visible and the
                    // text reads "收起".
                    isCheck = detail_ll.getVisibility() != View.VISIBLE;
                    detail_ll.setVisibility(isCheck ? View.VISIBLE : View.GONE);
                    line.setVisibility(isCheck ? View.VISIBLE : View.GONE);
                    lookdetail.setText(isCheck ? "收起" : "详情");
                    selectimg.setImageResource(isCheck ? R.mipmap.jiantou_down_g : R.mipmap.jiantou_up_g);
                    isCheck = !isCheck;
                    break;
                case R.id.sale_img:
                    String more = mAdapter.getData().get(position).getMore();
                    // more is wrapped as {"data": ...} so it parses into ImageUrlBean's data list.
                    // An empty more skips parsing and shows the no-image message.
                    ImageUrlBean imageUrlBean = StringUtils.isEmpty(more) ? null
                            : GsonUtil.GsonToBean("{\"data\":" + more + "}", ImageUrlBean.class);
                    if (imageUrlBean != null && imageUrlBean.getData().size() > 0) {
                        List<String> strings = new ArrayList<>();
                        for (int i = 0; i < imageUrlBean.getData().size(); i++) {
                            // Each entry's url is appended to Constants.BASEURL_IMAGE to form a
                            // full address for the viewer.
                            strings.add(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(i).getUrl());
                        }
                        // The viewer opens at index 0, the first image.
                        startActivity(ShowImageActivity.newInstance(mContext, strings, 0));
                    } else {
                        showMsg("暂无图片");
                    }
                    break;
                case R.id.manufacture:
                    // The action runs only after the confirm button, on the row whose id was
                    // stored above.
                    showDialog("确定要开始生产吗?", this::manufacture);
                    break;
                case R.id.change_sale:
                    // Opened with startActivity, not for a result, so returning from this screen
                    // does not reload the list.
                    startActivity(new Intent(mContext, ChangeSaleListActivity.class).putExtra("id", saleId));
                    break;
                case R.id.edit:
                    // The edit and change screens receive the id under "saleId", while the detail
                    // screen receives it under "id". All of them use request code 1, whose
                    // "refresh" result reloads the list.
                    startForResult(new Intent(mContext, SaleEditActivity.class).putExtra("saleId", saleId), 1);
                    break;
                case R.id.change:
                    startForResult(new Intent(mContext, SaleChangeActivity.class).putExtra("saleId", saleId), 1);
                    break;
                case R.id.delete:
                    showDialog("确定要删除此条信息吗?", this::deleteSale);
                    break;
                case R.id.jujue:
                    startForResult(new Intent(mContext, Activity_SaleFrag_Datail.class).putExtra("id", saleId), 1);
                    break;
            }
        });
    }

    /**
     * Starting through the activity bypasses the fragment's request-code encoding, so the codes
     * come back unchanged. That is why onActivityResult can match 1, 3, 4, 6, 7, 12 and 13 as
     * plain values.
     */
    private void startForResult(Intent intent, int requestCode) {
        mActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * Cancel only dismisses. Confirm dismisses first and then runs ok, so the action's progress
     * display appears with no dialog in front of it.
     */
    private void showDialog(String msg, Runnable ok) {
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setMessage(msg)
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> {
                    dialog.dismiss();
                    ok.run();
                }).show();
    }

    private void saleList() {
        Map<String, String> map = new HashMap<>();
        // companyId is read from SPUtils storage on every call, so a changed company applies to
        // the next request.
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("keyword", key);
        // Page and page size travel as one value; for example, page 3 is sent as "3,10".
        map.put("page", pager + ",10");
        map.put("order", "");
        // status is always "1"; only if_examine switches between the two tabs.
        map.put("status", "1");
        map.put("if_examine", ifExamine);
        map.put("start_signed_date", date1);
        map.put("end_signed_date", date2);
        map.put("start_to_cargo_date", cargo1);
        map.put("end_to_cargo_date", cargo2);
        map.put("car_type", cType);
        map.put("hlabel_model_select", cBrand);
        map.put("take_charge_name", cName);
        map.put("take_charge_mobile", cMobile);
        map.put("contacts_name", conName);
        map.put("contacts_mobile", conMobile);
        addSubscribe(RetrofitClient.getInstance().gService.saleList(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(saleListInfo -> {
                    // Code 1 means success. Any other code still ends the spinner through
                    // loadFailed, then passes the server's code and message to httpError.
                    if (saleListInfo.getCode() == 1) {
                        // The empty view follows countTotal over all pages, not the size of this
                        // page, so an empty load-more page keeps it hidden.
                        mEmpty.setVisibility(saleListInfo.getData().getCountTotal() > 0 ? View.GONE : View.VISIBLE);
                        setData(saleListInfo);
                    } else {
                        loadFailed();
                        httpError(saleListInfo.getCode(), saleListInfo.getMsg());
                    }
                }, throwable -> {
                    loadFailed();
                    httpError();
                }));
    }

    /**
     * isLoading tells a load-more from a refresh, since both end in saleList. Only a failed
     * load-more steps pager back; a failed refresh leaves it at 1.
     */
    private void loadFailed() {
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
            pager -= 1;
        } else {
            refreshLayout.finishRefresh();
        }
    }

    private void setData(SaleListInfo saleListInfo) {
        // Load-more appends the page. Anything else replaces the list and scrolls to the top; for
        // example, a tab switch shows the other tab's page 1 from its first row.
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
            mAdapter.addData(saleListInfo.getData().getRecord());
        } else {
            refreshLayout.finishRefresh();
            mAdapter.setNewData(saleListInfo.getData().getRecord());
            recycler.scrollToPosition(0);
        }
    }

    /**
     * Shows progress until the reply comes back. On success it shows the server message and
     * reloads from page 1.
     */
    private void manufacture() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("saleid", saleId);
        addSubscribe(RetrofitClient.getInstance().gService.saleManufacture(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(unifiedBean -> {
                    hideProgress();
                    if (unifiedBean.getCode() == 1) {
                        showMsg(unifiedBean.getMsg());
                        lazyLoad();
                    } else {
                        httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                    }
                }, throwable -> httpError()));
    }

    private void deleteSale() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        // saleId goes as the first argument of saleDelete and companyid in the map. Success shows
        // the server message and reloads from page 1.
        addSubscribe(RetrofitClient.getInstance().gService.saleDelete(saleId, map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(unifiedBean -> {
                    hideProgress();
                    if (unifiedBean.getCode() == 1) {
                        showMsg(unifiedBean.getMsg());
                        lazyLoad();
                    } else {
                        httpError(unifiedBean.getCode(), unifiedBean.getMsg());
                    }
                }, throwable -> httpError()));
    }

    /**
     * Only the text colors change; each caller sets ifExamine and reloads on its own.
     */
    private void selectTab(TextView on, TextView off) {
        on.setTextColor(getResources().getColor(R.color.bg_btn_plain));
        off.setTextColor(getResources().getColor(R.color.blacks));
    }

    @OnClick({R.id.home_search, R.id.home_add, R.id.add_data, R.id.text_wei_shenhe, R.id.text_yi_shenhe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_search:
                // A new popup is built on every tap, and refillPop loads it with the current
                // filters. Closing it without a search or reset leaves the filters as they were.
                mSearchPop = new SaleSearchPop(mContext);
                mSearchPop.setOnClickListener(new SaleSearchPop.OnPopClickListener() {
                    @Override
                    public void start() {
                        // Request codes 6, 7, 12 and 13 each map to one date field in
                        // onActivityResult, and 3 and 4 to brand and type.
                        startForResult(new Intent(mContext, DatePickActivity.class), 6);
                    }

                    @Override
                    public void end() {
                        startForResult(new Intent(mContext, DatePickActivity.class), 7);
                    }

                    @Override
                    public void carS() {
                        startForResult(new Intent(mContext, DatePickActivity.class), 12);
                    }

                    @Override
                    public void carE() {
                        startForResult(new Intent(mContext, DatePickActivity.class), 13);
                    }

                    @Override
                    public void type() {
                        startForResult(new Intent(mContext, CarTypeActivity.class).putExtra("return", "true"), 4);
                    }

                    @Override
                    public void brand() {
                        startForResult(new Intent(mContext, CarBrandActivity.class).putExtra("return", "true"), 3);
                    }

                    @Override
                    public void reset() {
                        // Clears the fields only; the list is not reloaded until the next search.
                        key = date1 = date2 = cargo1 = cargo2 = cType = cBrand = cName = cMobile = conName = conMobile = "";
                    }

                    @Override
                    public void search(String key1, String d1, String d2, String c1, String c2, String type,
                                       String brand, String name, String mobile, String cn, String cm) {
                        key = key1;
                        date1 = d1;
                        date2 = d2;
                        cargo1 = c1;
                        cargo2 = c2;
                        cType = type;
                        cBrand = brand;
                        cName = name;
                        cMobile = mobile;
                        conName = cn;
                        conMobile = cm;
                        // The filters are stored before lazyLoad so the page-1 request sends them.
                        lazyLoad();
                    }
                });
                refillPop();
                mSearchPop.showPopupWindow(homeTitleRl);
                break;
            case R.id.home_add:
            case R.id.add_data:
                // Both add buttons open the same screen under request code 1, so a "refresh"
                // result from it reloads the list.
                startForResult(new Intent(mContext, SaleAddActivity.class), 1);
                break;
            case R.id.text_wei_shenhe:
                selectTab(text_wei_shenhe, text_yi_shenhe);
                // ifExamine is set before lazyLoad so the request carries the newly chosen tab.
                ifExamine = "0";
                lazyLoad();
                break;
            case R.id.text_yi_shenhe:
                selectTab(text_yi_shenhe, text_wei_shenhe);
                ifExamine = "1";
                lazyLoad();
                break;
        }
    }

    private void refillPop() {
        mSearchPop.setDate(key, date1, date2, cargo1, cargo2, cType, cBrand, cName, cMobile, conName, conMobile);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled results, results with no data, and results that arrive after the view
        // is gone, since the branches below work on view state.
        if (resultCode != Activity.RESULT_OK || data == null || getView() == null) {
            return;
        }
        switch (requestCode) {
            case 1:
                // Reloads only when the screen reports "refresh". The return skips the popup
                // refill, which is meant for filter picks only.
                if ("refresh".equals(data.getStringExtra("refresh"))) {
                    lazyLoad();
                }
                return;
            case 3:
                // A picked value goes into its filter field but no request is made; it is sent by
                // the next search through the popup's search callback.
                cBrand = data.getStringExtra("brandName");
                break;
            case 4:
                cType = data.getStringExtra("typeName");
                break;
            case 6:
                date1 = data.getStringExtra("date");
                break;
            case 7:
                date2 = data.getStringExtra("date");
                break;
            case 12:
                cargo1 = data.getStringExtra("date");
                break;
            case 13:
                cargo2 = data.getStringExtra("date");
                break;
            default:
                // Unknown codes return before the refill.
                return;
        }
        // mSearchPop stays null until the search icon is first tapped. After that, the popup is
        // refilled so it shows the value just picked.
        if (mSearchPop != null) {
            refillPop();
        }
    }
}
