/*
 * Shows the production management screen as four swipeable list pages under a tab strip, with
 * count badges on the tabs and a search popup. initEventAndData builds the tabs first and then the
 * pager. The pager's adapter maps each position through the Pager enum to one of four list
 * fragments held in mPages. lazyLoad calls setCount, which fetches the counts for tabs 1 to 3 and,
 * only when that call succeeds, chains initData to fetch the count for tab 0. A search keyword is
 * handed to whichever page is current, so each page fragment is cast to SearchListListener.
 */
package com.dranorio.zyerp.easy.produce;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.produce.list.ProduceBeginFragment;
import com.dranorio.zyerp.allversion.produce.list.ProduceHistoryListFragment;
import com.dranorio.zyerp.allversion.produce.list.ProduceNotBeginFragment;
import com.dranorio.zyerp.allversion.produce.list.ProduceOkFragment;
import com.dranorio.zyerp.allversion.produce.list.SearchListListener;
import com.dranorio.zyerp.base.BaseFragment;
import com.dranorio.zyerp.retrofit.RetrofitClient;
import com.dranorio.zyerp.utils.RxUtil;
import com.dranorio.zyerp.utils.SearchPop;

import java.util.HashMap;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

/**
 * function : 生产管理主页面
 */
public class EasyProduceFragment extends BaseFragment {
    @BindView(R.id.home_add)
    ImageView mHomeAdd;
    @BindView(R.id.home_title_tv)
    TextView mHomeTitleTv;
    @BindView(R.id.viewPager)
    ViewPager mPager;
    @BindView(R.id.tabSegment)
    QMUITabSegment mTabs;
    @BindView(R.id.home_search)
    ImageView mHomeSearch;
    @BindView(R.id.home_menu)
    ImageView mHomeMenu;
    @BindView(R.id.root_title)
    View mRootTitle;

    /**
     * Holds one fragment per Pager key. The adapter shares this same map, so its size is the page
     * count, and page order comes from the enum rather than from HashMap iteration order.
     */
    private HashMap<Pager,Fragment> mPages;
    private MyFragPagerAdapter mPagerAdapter;
    private SearchPop mSearchPop;

    @Override
    protected int getLayout() {
        return R.layout.fragment_easy_produce;
    }

    @Override
    protected void initEventAndData() {
        mHomeSearch.setVisibility(View.VISIBLE);
        mHomeTitleTv.setText("生产管理");
        initTabs();
        initPagers();
        // The title bar root is shown only from API 21 upward and hidden on older devices.
        if (Build.VERSION.SDK_INT < 21) {
            mRootTitle.setVisibility(View.GONE);
        }else {
            mRootTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void lazyLoad() {
        setCount();
    }

    /**
     * Tab order must match Pager order: tab 0 设计 pairs with HIS and ProduceHistoryListFragment,
     * and tab 3 已完成 pairs with OK and ProduceOkFragment. Badge indexes in setCount and initData
     * rely on the same order.
     */
    private void initTabs() {
        mTabs.setHasIndicator(true);
        mTabs.setIndicatorPosition(false);
        mTabs.setIndicatorWidthAdjustContent(false);
        QMUITabSegment.Tab hisTab = new QMUITabSegment.Tab("设计");

        QMUITabSegment.Tab notTab = new QMUITabSegment.Tab("排产");
        QMUITabSegment.Tab begin = new QMUITabSegment.Tab("进行中");
        QMUITabSegment.Tab ok = new QMUITabSegment.Tab("已完成");

        mTabs.addTab(hisTab);
        mTabs.addTab(notTab);
        mTabs.addTab(begin);
        mTabs.addTab(ok);
    }

    private void initPagers() {
        mPages = new HashMap<>();
        mPages.put(Pager.HIS, new ProduceHistoryListFragment());
        mPages.put(Pager.NOT, new ProduceNotBeginFragment());
        mPages.put(Pager.BEGIN, new ProduceBeginFragment());
        mPages.put(Pager.OK, new ProduceOkFragment());

        mPagerAdapter = new MyFragPagerAdapter(getChildFragmentManager(), mPages);
        // With four pages, a limit of 3 keeps every other page alive beside the current one, so
        // all four fragments stay attached and the search callback reaches a live instance.
        mPager.setOffscreenPageLimit(3);
        mPager.setAdapter(mPagerAdapter);
        mPager.setCurrentItem(0);
        // Passing false keeps the tabs added in initTabs instead of taking titles from the
        // adapter, which defines none. This is why initTabs must run before initPagers.
        mTabs.setupWithViewPager(mPager, false);
    }

    /**
     * 设置tab上的数量
     */
    public void setCount() {
        Map<String,String> map = new HashMap<>(1);
        // The company id is read from shared preferences as an int and sent as a string.
        map.put("companyid", String.valueOf(SPUtils.getInstance().getInt("companyId")));
        addSubscribe( RetrofitClient.getInstance().gService
                .getCountPlan(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        countPlanBean -> {
                            // Code 1 marks success. Badge 1 gets not_started, badge 2 gets
                            // have_in_hand and badge 3 gets completed, and notifyDataChanged then
                            // redraws the strip. Any other code goes to httpError with the
                            // server's message.
                            if (countPlanBean.getCode()==1){
                                // 设计
                                initData();
                                mTabs.showSignCountView(mContext,1,countPlanBean.getData().getNot_started());
                                mTabs.showSignCountView(mContext,2,countPlanBean.getData().getHave_in_hand());
                                mTabs.showSignCountView(mContext,3,countPlanBean.getData().getCompleted());
                                mTabs.notifyDataChanged();
                            }else {
                                httpError(countPlanBean.getCode(),countPlanBean.getMsg());
                            }
                        },
                        throwable -> {
                            httpError();
                            LogUtils.e(throwable);
                        }
                )
        );
    }

    /**
     * Requests page 1 of the list with type 1 and if_examine 1, only to read its countTotal for
     * the badge on tab 0. It is called only from the success branch of setCount, so a failed count
     * request leaves tab 0 without a badge.
     */
    private void initData(){
        Map<String, String> map = new HashMap<>();
        map.put("companyid", String.valueOf(SPUtils.getInstance().getInt("companyId")));
        map.put("type", "1");
        map.put("page", "1");
        map.put("if_examine", "1");
        addSubscribe(RetrofitClient.getInstance().gService
                .getSheProduceList(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        produceListSheBean -> {
                            if (produceListSheBean.getCode()==1){
                                mTabs.showSignCountView(mContext,0,produceListSheBean.getData().getCountTotal());
                            }else {
                                httpError(produceListSheBean.getCode(),produceListSheBean.getMsg());
                            }
                        },
                        throwable -> httpError()));
    }


    @OnClick({R.id.home_search, R.id.home_menu, R.id.home_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_search:

                // A new popup is built on each tap and anchored to the tab strip.
                mSearchPop = new SearchPop(mContext, "");
                mSearchPop.showPopupWindow(mTabs);
                mSearchPop.setOnClickListener(
                        keyword -> {
                            try {
                                // instantiateItem returns the fragment the pager already shows
                                // for the current position. It does not create a new fragment.
                                Fragment item = (Fragment)
                                        mPagerAdapter.instantiateItem(mPager, mPager.getCurrentItem());
                                // If the current page is not a SearchListListener, the cast
                                // throws; the catch logs that, and any other exception, instead of
                                // letting it escape the callback.
                                SearchListListener searchListListener =
                                        (SearchListListener) item;
                                searchListListener.OnSearch(keyword);
                            } catch (Exception e) {
                                LogUtils.e(e);
                            }
                        });
                // Closing the popup hides the soft keyboard that the search field may have opened.
                mSearchPop.setOnDismissListener(
                        new BasePopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                KeyboardUtils.hideSoftInput(mActivity);
                            }
                        });
                break;
            default:
                break;
        }
    }

    enum Pager {
        HIS,NOT,BEGIN,OK;

        /**
         * Maps a pager position to its key: 0 gives HIS, 1 NOT, 2 BEGIN and 3 OK. Any other value,
         * such as -1 or 7, falls back to HIS.
         */
        public static Pager getPagerFromPositon(int position) {
            Pager pager;
            switch (position){
                case 0:
                    pager = Pager.HIS;
                    break;
                case 1:
                    pager = Pager.NOT;
                    break;
                case 2:
                    pager = Pager.BEGIN;
                    break;
                case 3:
                    pager = Pager.OK;
                    break;
                default:
                    pager = Pager.HIS;
                    break;
            }
            return pager;
        }
    }

    private class MyFragPagerAdapter extends FragmentPagerAdapter {
        private HashMap<Pager, Fragment> pagers;

        public MyFragPagerAdapter(FragmentManager fm, HashMap<Pager, Fragment> pagers) {
            super(fm);
            this.pagers = pagers;
        }

        @Override
        public Fragment getItem(int position) {
            // Looks up by enum rather than by map order; for example, position 2 gives BEGIN and
            // so ProduceBeginFragment.
            return pagers.get(Pager.getPagerFromPositon(position));
        }

        @Override
        public int getCount() {
            // The map has four entries, so there are four pages, matching the four tabs.
            return pagers.size();
        }
    }
}
