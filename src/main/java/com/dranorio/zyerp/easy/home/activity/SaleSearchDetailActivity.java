/*
 * Shows one sales contract: its header fields, a thumbnail of its first attached image, and three
 * tabbed pages for contract detail, production progress and vehicle stock. The contract id arrives
 * as an Intent extra. getData fetches the record and keeps it in the public saleDetail field, and
 * only then builds the pages, so the fragments are created after the data exists. initTabs adds
 * the tabs up front, and they are bound to the ViewPager once the pages are set up. Tapping the
 * thumbnail reuses the stored record to open every attached image in the image viewer.
 */
package com.dranorio.zyerp.easy.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.easy.home.fragment.SaleDetailFragment;
import com.dranorio.zyerp.easy.home.fragment.SaleInventoryFragment;
import com.dranorio.zyerp.easy.home.fragment.SaleScheduleFragment;
import com.dranorio.zyerp.easy.home.model.SaleDetailInfo;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.showimage.ShowImageActivity;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaleSearchDetailActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tabSegment)
    QMUITabSegment tabSegment;
    @BindView(R.id.order_img)
    ImageView orderImg;
    @BindView(R.id.linkman)
    TextView linkman;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.order_date)
    TextView orderDate;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.home_title_rl)
    RelativeLayout homeTitleRl;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private SaleDetailAdapter mAdapter;
    /**
     * Fragments keyed by page kind. The adapter turns a ViewPager position into a key through
     * Pager.getPagerFromPositon.
     */
    private HashMap<Pager, Fragment> map;
    /**
     * Set only on a code 1 reply. It stays null while loading and after an error, which the image
     * click handler checks for.
     */
    public SaleDetailInfo saleDetail;
    private ImageUrlBean imgUrlBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_sale_search_detail;
    }

    @Override
    protected void initEventAndData() {
        titleTv.setText("销售合同详情");
        // The request is asynchronous, so initTabs below runs before the reply arrives, and the
        // tabs have no pages until initPagers binds them.
        getData();

        initTabs();
    }

    private void initTabs() {
        tabSegment.setHasIndicator(true);
        tabSegment.setIndicatorPosition(false);
        tabSegment.setIndicatorWidthAdjustContent(false);
        tabSegment.addTab(new QMUITabSegment.Tab("合同详情"));
        tabSegment.addTab(new QMUITabSegment.Tab("生产进度"));
        tabSegment.addTab(new QMUITabSegment.Tab("车辆库存"));
    }

    private void initPagers() {
        map = new HashMap<>();
        map.put(Pager.DETAIL, new SaleDetailFragment());
        map.put(Pager.SCHEDULE, new SaleScheduleFragment());
        map.put(Pager.INVENTORY, new SaleInventoryFragment());
        mAdapter = new SaleDetailAdapter(getSupportFragmentManager(), map);
        // A limit of 3 covers the two neighbours needed to keep all three pages alive, so
        // switching tabs does not rebuild fragments.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(mAdapter);
        viewpager.setCurrentItem(0);
        // Binds the tabs to the pager. The false flag leaves the tabs from initTabs in place
        // instead of rebuilding them from adapter page titles.
        tabSegment.setupWithViewPager(viewpager, false);
    }

    private void getData() {
        showProgress();
        Map<String, String> param = new HashMap<>();
        // String id put by the search screen; it is sent as saleid together with the stored
        // company id.
        String id = getIntent().getStringExtra("id");
        param.put("saleid", id);
        param.put("companyid", "" + SPUtils.getInstance().getInt("companyId"));
        addSubscribe(RetrofitClient.getInstance().gService.saleDetailSearch(param).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<SaleDetailInfo>() {
            @Override
            public void accept(SaleDetailInfo saleDetailInfo) throws Exception {
                hideProgress();
                if (saleDetailInfo.getCode() == 1) {
                    saleDetail = saleDetailInfo;
                    // Pages are built only after saleDetail is assigned, so they are created with
                    // the record already available.
                    initPagers();
                    linkman.setText(saleDetailInfo.getData().getSale().getContacts_name());
                    orderNumber.setText(saleDetailInfo.getData().getSale().getContract_no());
                    orderDate.setText(saleDetailInfo.getData().getSale().getSigned_date());
                    String more = saleDetail.getData().getSale().getMore();
                    if (!StringUtils.isEmpty(more)) {
                        try {
                            // Same wrapping as in the click handler: the JSON array in more
                            // becomes the data member of an object so Gson can map it.
                            String imgdata = "{\"data\":" + more + "}";
                            imgUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
                            if (imgUrlBean != null) {
                                // Only the first image's thumburl is shown. An exception here, for
                                // example from an empty image list, is caught below and shows the
                                // failure image instead.
                                Glide.with((Activity) mContext).load(Constants.BASEURL_IMAGE + imgUrlBean.getData().get(0).getThumburl()).error(R.mipmap.jiazaishibai).centerCrop().crossFade().diskCacheStrategy(DiskCacheStrategy.NONE).into(orderImg);
                            } else {
                                noImage();
                            }
                        } catch (Exception e) {
                            noImage();
                        }
                    } else {
                        // With no attachments, the no-image picture is shown; disk caching is off,
                        // as for the other loads.
                        Glide.with((Activity) mContext).load(R.mipmap.no_image_2)
                                .placeholder(R.mipmap.no_image_2)
                                .error(R.mipmap.jiazaishibai)
                                .centerCrop()
                                .crossFade()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(orderImg);
                    }
                } else {
                    httpError(saleDetailInfo.getCode(), saleDetailInfo.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                httpError();
            }
        }));
    }

    private void noImage() {
        // Used when the attachment field is present but yields no usable image. It shows the
        // failure picture, with the no-image picture as placeholder while loading.
        Glide.with(mContext).load(R.mipmap.jiazaishibai)
                .placeholder(R.mipmap.no_image_2)
                .error(R.mipmap.jiazaishibai)
                .centerCrop()
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(orderImg);
    }

    @OnClick({R.id.back, R.id.order_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.order_img:
                //查看图片
                if (saleDetail == null) {
                    break;
                }
                String more = saleDetail.getData().getSale().getMore();
                if (!StringUtils.isEmpty(more)) {
                    String imgdata = "{\"data\":" + more + "}";
                    ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);
                    if (imageUrlBean != null) {
                        List<String> strings = new ArrayList<>();
                        // Uses each image's full-size url rather than its thumburl, prefixed with
                        // the image base address, and the viewer starts at the first image.
                        for (int i = 0; i < imageUrlBean.getData().size(); i++) {
                            strings.add(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(i).getUrl());
                        }
                        Intent intent = ShowImageActivity.newInstance(mContext, strings, 0);
                        startActivity(intent);
                    } else {
                        showMsg("暂无图片");
                    }
                } else {
                    showMsg("暂无图片");
                }
                break;
        }
    }

    enum Pager {
        DETAIL,
        SCHEDULE,
        INVENTORY;

        /**
         * Maps a pager position to its page. Any position outside 0 to 2 falls back to DETAIL; for
         * example, 5 gives DETAIL.
         */
        public static Pager getPagerFromPositon(int positon) {
            Pager pager;
            switch (positon) {
                case 0:
                    pager = DETAIL;
                    break;
                case 1:
                    pager = SCHEDULE;
                    break;
                case 2:
                    pager = INVENTORY;
                    break;
                default:
                    pager = DETAIL;
                    break;
            }
            return pager;
        }
    }

    private class SaleDetailAdapter extends FragmentPagerAdapter {

        private HashMap<Pager, Fragment> pagers;

        public SaleDetailAdapter(FragmentManager fm, HashMap<Pager, Fragment> pagers) {
            super(fm);
            this.pagers = pagers;
        }

        @Override
        public Fragment getItem(int position) {
            // For example, position 1 resolves to SCHEDULE and returns the SaleScheduleFragment
            // stored in initPagers.
            return pagers.get(Pager.getPagerFromPositon(position));
        }

        @Override
        public int getCount() {
            // Three, one for each entry put in initPagers, matching the three tabs added in
            // initTabs.
            return pagers.size();
        }
    }
}
