/*
 * Shows a paged, searchable production list in a RecyclerView inside a SmartRefreshLayout, loading
 * pages of 10 records from getSheProduceList. The fields pager and mKeyword, together with the
 * refresh layout's refreshing or loading state, are shared by every entry point. Lazy load,
 * resume, search, pull-to-refresh, load-more and the post-notify reload each set them and then
 * call initData. initData's response goes to setSheData, which replaces or appends rows depending
 * on that state, while failures go to onLoadFailed to undo a page bump. Row buttons open the
 * drawing, material and image screens; some are gated by permission data that initConteol fetches,
 * and the notify action asks for confirmation before initEdit posts it.
 */
package com.dranorio.zyerp.allversion.produce.list;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.produce.ProduceListSheBean;
import com.dranorio.zyerp.base.BaseFragment;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.easy.produce.EasyProduceFragment;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.Iurisdiction;
import com.dranorio.zyerp.utils.IurisdictionBean;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.showimage.ShowImageActivity;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 生产列表
 */

public class ProduceHistoryListFragment extends BaseFragment implements SearchListListener {

    @BindView(R.id.empty)
    LinearLayout mEmpty;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /*页数*/
    private int pager = 1;
    /**
     * Total record count from the last successful response; it stays -1 until the first one
     * arrives and decides whether the empty view shows.
     */
    private int mCountTotal = -1;
    /**
     * The search keyword; null selects the unfiltered query in initData and non-null selects the
     * keyword query. Pull-to-refresh and onResume reset it to null, so both drop an active search.
     */
    private String mKeyword = null;
    private ProduceHistoryBeginAdapter produceHistoryBeginAdapter;
    private ProduceListSheBean databate;

    /**
     * Permission data that initConteol fills in asynchronously; it stays null until that request
     * returns code 1.
     */
    private IurisdictionBean iurisdictiondata;
    @Override
    protected int getLayout() {
        return R.layout.fragment_produce_history_list;
    }

    @Override
    protected void initEventAndData() {
        initList();
    }

    @Override
    protected void lazyLoad() {
        // Loading always restarts at page 1. The cast below requires this fragment to be a child
        // of EasyProduceFragment, otherwise it throws ClassCastException.
        pager = 1;
        initData();
        ((EasyProduceFragment) getParentFragment()).setCount();
        // Permissions are fetched only on lazy load, not on resume.
        initConteol();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the base class marks the fragment visible, and clears any search so
        // the list returns to the unfiltered query.
        if (isVisible) {
            pager = 1;
            mKeyword = null;
            initData();
            ((EasyProduceFragment) getParentFragment()).setCount();
        }
    }

    /*搜索*/
    @Override
    public void OnSearch(String keyword) {
        LogUtils.e(keyword);
        // The keyword is kept so later load-more pages use the same search, and the page resets to
        // 1 so the results replace the list.
        mKeyword = keyword;
        pager = 1;
        initData();
    }

    private void initList() {
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            pager = 1;
            mKeyword = null;
            initData();
        });
        // 加载更多
        mRefreshLayout.setOnLoadmoreListener(refreshlayout -> {
            // The page advances before the request. If the request fails, onLoadFailed steps it
            // back (for example 2 → 3 → 2), so the next load-more asks for page 3 again.
            pager = pager + 1;
            initData();
        });


        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10 px gap below every row and no other offsets.
                outRect.set(0, 0, 0, 10);
            }
        });
        // The adapter starts with no data; rows arrive only through setSheData.
        produceHistoryBeginAdapter = new ProduceHistoryBeginAdapter(R.layout.items_produce_type_histor, null);
        mRecycler.setAdapter(produceHistoryBeginAdapter);
        produceHistoryBeginAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Each case reads the row's record by position from the adapter's current data, so the
            // position must still be inside that list.
            switch (view.getId()) {
                case R.id.start_shang_tu:
                    //意向单id
                    String purchaseId = produceHistoryBeginAdapter.getData().get(position).getId()+"";
                    Intent intent =new Intent(mContext,Activity_Shang_Tu.class);//上图
                    intent.putExtra("saleid",purchaseId+"");
                    startActivity(intent);
                    break;
                case R.id.start_shang_tu2:
                    //意向单id
                    String purchaseId1 = produceHistoryBeginAdapter.getData().get(position).getId()+"";
                    Intent intentt =new Intent(mContext,Activity_Cha_Tu.class);//查图
                    String disign_drawing = produceHistoryBeginAdapter.getData().get(position).getDisign_drawing()+"";
                    intentt.putExtra("disign_drawing",disign_drawing);
                    intentt.putExtra("saleid",purchaseId1+"");
                    startActivity(intentt);
                    break;
                case R.id.start_she:
                    String purchaseId2 = produceHistoryBeginAdapter.getData().get(position).getId()+"";
                    Intent intent1 =new Intent(mContext,Activity_She_Liao.class);//设料
                    // The edit entry passes an empty status plus contract_no and ctid, whereas the
                    // view entry below passes a fixed status string plus create_time.
                    String status2="";
                    intent1.putExtra("saleid",purchaseId2+"");
                    intent1.putExtra("status",status2);
                    String contact = produceHistoryBeginAdapter.getData().get(position).getContract_no()+"";
                    intent1.putExtra("contract_no",contact);
                    intent1.putExtra("ctid", produceHistoryBeginAdapter.getData().get(position).getCtid() + "");
                    startActivity(intent1);
                    break;
                case R.id.start_she2:
                    // Opens the material screen in view mode only when the check for the
                    // lookdesign path returns true; otherwise it shows a toast and breaks.
                    boolean name = Iurisdiction.iurisdiction(iurisdictiondata, "erp/apipartsdesign/lookdesign");
                    if(!name)  {
                        Toast.makeText(mActivity,"对不起您还没有权限",Toast.LENGTH_SHORT).show();
                        break;
                    }
                    //意向单id
                    Intent intent2 =new Intent(mContext,Activity_She_Liao.class);//查看
                    String purchaseId3 = produceHistoryBeginAdapter.getData().get(position).getId()+"";
                    String createId = produceHistoryBeginAdapter.getData().get(position).getCreate_time()+"";
                    intent2.putExtra("saleid",purchaseId3+"");
                    String status3="查看";
                    intent2.putExtra("status",status3);
                    intent2.putExtra("create_time",createId);
                    startActivity(intent2);
                    break;
                case R.id.start:
                    boolean name1 = Iurisdiction.iurisdiction(iurisdictiondata, "erp/apimakeplan/salemakestart");
                    // When the salemakestart check passes there is no break, so control falls into
                    // the next case and shows the same confirmation dialog as ordesa_receipt_ok.
                    if(!name1)  {
                        Toast.makeText(mActivity,"对不起您还没有权限",Toast.LENGTH_SHORT).show();
                        break;
                    }
                case R.id.ordesa_receipt_ok:
                    new QMUIDialog.MessageDialogBuilder(mContext)
                            .setMessage("是否通知生产?")
                            .addAction("取消", (dialog, index) -> dialog.dismiss())
                            .addAction("确定", (dialog, index) -> {
                                dialog.dismiss();
                                initEdit(position);
                            })
                            .show();
                    break;
                case R.id.img:
                    String sss = produceHistoryBeginAdapter.getData().get(position).getMore();
                    // The more field holds a JSON array, and wrapping it as {"data":[...]} lets it
                    // parse into ImageUrlBean. Only the first entry's URL is shown, prefixed with
                    // BASEURL_IMAGE.
                    String imgdata = "{\"data\":" + sss + "}";
                    try {
                        ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);

                        List<String> strings = new ArrayList<>();
                        strings.add(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(0).getUrl());

                        Intent showImageIntent = ShowImageActivity.newInstance(mContext, strings, position);
                        startActivity(showImageIntent);
                    }catch (Exception e){
                        // A parse error, a null more value or an empty array all end here and show
                        // a no-image message.
                        showMsg("暂无图片");
                    }
                    break;
            }
        });

    }
    private void initConteol(){
        // Requests permissions with an empty parameter map. Only code 1 stores the result; other
        // codes go to httpError and leave the field unchanged.
        Map<String, String> search = new HashMap<>();
        addSubscribe(RetrofitClient.getInstance().gService.partsIurisdiction(search)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(iurisdiction -> {
                    if (iurisdiction.getCode() == 1) {
                        this.iurisdictiondata=iurisdiction;
                    } else {
                        httpError(iurisdiction.getCode(), iurisdiction.getMsg());
                    }
                }, throwable -> httpError()));
    }

    /*通知生产*/
    private void initEdit(int position) {
        Map<String, String> map = new HashMap<>();
        // Sends the company id from SPUtils and the clicked row's id as saleid.
        map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
        map.put("saleid", produceHistoryBeginAdapter.getData().get(position).getId() + "");
        addSubscribe(RetrofitClient.getInstance().gService.getTongList(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(tongList -> {
                    if (tongList.getCode() == 1) {
                        showMsg(tongList.getMsg());
                        // Reloads from page 1 with the current keyword. The dialog is neither
                        // refreshing nor loading, so setSheData replaces the list instead of
                        // appending.
                        pager = 1;
                        initData();
                    } else {
                        showMsg(tongList.getMsg());
                    }
                }, throwable -> httpError()));
    }

    private void initData() {
        // The two branches differ only in their query: search sends type 1 and keyword, while the
        // default sends status 1 and if_examine 1. Both send page as "<pager>,10", so pager 3
        // gives "3,10".
        if (mKeyword != null) {
            Map<String, String> map = new HashMap<>();
            map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
            map.put("type", "1");
            map.put("keyword", mKeyword);
            map.put("page", pager + ",10");
            // The progress indicator shows only when the refresh layout isn't already animating:
            // first load, search, resume and after notifying.
            if (!mRefreshLayout.isRefreshing() && !mRefreshLayout.isLoading()) {
                showProgress();
            }

            addSubscribe(RetrofitClient.getInstance().gService.getSheProduceList(map)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(produceListSheBean -> {
                        if (produceListSheBean.getCode() == 1) {
                            hideProgress();
                            mCountTotal = produceListSheBean.getData().getCountTotal();
                            // A count of 0 or less shows the empty view. setSheData still runs, so
                            // stale rows are replaced by the empty record list.
                            if (mCountTotal > 0) {
                                mEmpty.setVisibility(View.GONE);
                            } else {
                                mEmpty.setVisibility(View.VISIBLE);
                            }
                            setSheData(produceListSheBean);
                        } else {
                            onLoadFailed();
                            httpError(produceListSheBean.getCode(), produceListSheBean.getMsg());
                        }
                    }, throwable -> {
                        onLoadFailed();
                        httpError();
                    }));
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("companyid", SPUtils.getInstance().getInt("companyId") + "");
            map.put("status", "1");
            map.put("page", pager + ",10");
            map.put("if_examine", "1");
            if (!mRefreshLayout.isRefreshing() && !mRefreshLayout.isLoading()) {
                showProgress();
            }
            addSubscribe(RetrofitClient.getInstance().gService.getSheProduceList(map)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(produceListSheBean -> {
                        if (produceListSheBean.getCode() == 1) {
                            hideProgress();
                            mCountTotal = produceListSheBean.getData().getCountTotal();
                            if (mCountTotal > 0) {
                                mEmpty.setVisibility(View.GONE);
                            } else {
                                mEmpty.setVisibility(View.VISIBLE);
                            }
                            setSheData(produceListSheBean);
                        } else {
                            onLoadFailed();
                            httpError(produceListSheBean.getCode(), produceListSheBean.getMsg());
                        }
                    }, throwable -> {
                        onLoadFailed();
                        httpError();
                    }));
        }

    }

    /**
     * Ends whichever animation is running. Only a failed load-more rolls pager back; a failed
     * refresh leaves it at 1.
     */
    private void onLoadFailed() {
        if (mRefreshLayout.isLoading()) {
            pager = pager - 1;
            mRefreshLayout.finishLoadmore();
        }
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
    }

    /*关闭刷新  设置数据*/
    private void setSheData(ProduceListSheBean produceListSheBean) {
        databate = produceListSheBean;
        // The layout state must be read before finishRefresh or finishLoadmore clears it. A
        // refresh replaces the rows and scrolls to the top, a load-more appends the page, and any
        // other load (first load, search, resume or after notifying) replaces the rows.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
            produceHistoryBeginAdapter.setNewData(produceListSheBean.getData().getRecord());
            mRecycler.scrollToPosition(0);
        } else if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
            produceHistoryBeginAdapter.addData(produceListSheBean.getData().getRecord());
        } else {
            produceHistoryBeginAdapter.setNewData(produceListSheBean.getData().getRecord());
            mRecycler.scrollToPosition(0);
        }
    }


}
