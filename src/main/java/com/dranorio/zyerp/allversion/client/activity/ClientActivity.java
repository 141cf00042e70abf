/*
 * Client management screen: a title bar with back, search and add buttons over two tabs, purchased
 * and consulting clients, each a fragment in a NoScrollViewPager. initEventAndData sets up the
 * bar, adds the tab labels, then builds the pages and links the tabs to the pager. The search
 * popup hands its keyword to both fragments at once, and the activity keeps the last keyword to
 * seed the next popup. Add opens ClientAddActivity.
 */
package com.dranorio.zyerp.allversion.client.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.client.fragment.ClientConsultFragment;
import com.dranorio.zyerp.allversion.client.fragment.ClientSaleFragment;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.utils.NoScrollViewPager;
import com.dranorio.zyerp.utils.SearchPop;

import java.util.HashMap;

/**
 * desc 客户主界面
 */
public class ClientActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.search)
    ImageView search;

    @BindView(R.id.remind)
    LinearLayout remind;

    @BindView(R.id.add)
    ImageView add;

    @BindView(R.id.home_title_rl)
    RelativeLayout homeTitleRl;

    @BindView(R.id.tabSegment)
    QMUITabSegment mTabs;

    @BindView(R.id.mPager)
    NoScrollViewPager mPager;

    enum Pager {
        SALE, CONSULT;

        /**
         * Maps a pager position to its page: 0 is SALE, 1 is CONSULT, and any other position falls
         * back to SALE.
         */
        public static Pager getPagerFromPositon(int position) {

            Pager pager;
            switch (position) {
                case 0:
                    pager = SALE;
                    break;
                case 1:
                    pager = CONSULT;
                    break;
                default:
                    pager = SALE;
                    break;
            }
            return pager;
        }
    }

    /**
     * Pages are keyed by enum rather than by position, so the adapter resolves a position through
     * getPagerFromPositon; search casts these entries back to their fragment types.
     */
    private HashMap<Pager, Fragment> mPages;
    private MyFragPagerAdapter mPagerAdapter;

    private SearchPop mSearchPop;

    /**
     * Last submitted search keyword, empty until the first search.
     */
    private String isSearch = "";


    @Override
    protected int getLayout() {
        return R.layout.activity_client;
    }

    @Override
    protected void initEventAndData() {
        titleTv.setText("客户管理");
        add.setVisibility(View.VISIBLE);
        search.setVisibility(View.VISIBLE);

        initTabs();
        initPagers();
    }


    private void initTabs() {
        mTabs.setHasIndicator(true);
        mTabs.setIndicatorPosition(false);
        mTabs.setIndicatorWidthAdjustContent(false);

        mTabs.addTab(new QMUITabSegment.Tab("已购客户"));
        mTabs.addTab(new QMUITabSegment.Tab("咨询客户"));
    }

    private void initPagers() {
        mPages = new HashMap<>();
        mPages.put(Pager.SALE, new ClientSaleFragment());
        mPages.put(Pager.CONSULT, new ClientConsultFragment());
        mPagerAdapter = new MyFragPagerAdapter(getSupportFragmentManager(), mPages);
        // A limit of 2 covers both pages, so both fragments' views stay alive when tabs switch and
        // a search reaches both.
        mPager.setOffscreenPageLimit(2);
        mPager.setAdapter(mPagerAdapter);
        mPager.setCurrentItem(0);
        // The adapter defines no page titles; the labels shown are the ones added in initTabs.
        mTabs.setupWithViewPager(mPager, false);
    }

    @OnClick({R.id.back, R.id.add, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add:
                startActivity(new Intent(mContext, ClientAddActivity.class));
                break;
            case R.id.search:
                // The keyword narrows the lists of both tabs, seeded with the last one.
                mSearchPop = new SearchPop(mContext, isSearch);
                mSearchPop.showPopupWindow(homeTitleRl);
                // A new popup is built on each tap; storing the keyword here is what lets the next
                // popup open with it.
                mSearchPop.setOnClickListener(s -> {
                    isSearch = s;
                    ((ClientSaleFragment) mPages.get(Pager.SALE)).search(s);
                    ((ClientConsultFragment) mPages.get(Pager.CONSULT)).search(s);
                });
                break;
        }
    }

    /**
     * Serves the pages from the shared map, looked up by enum rather than by list order.
     */
    private class MyFragPagerAdapter extends FragmentPagerAdapter {

        private HashMap<Pager, Fragment> pagers;

        public MyFragPagerAdapter(FragmentManager fm, HashMap<Pager, Fragment> pagers) {
            super(fm);
            this.pagers = pagers;
        }


        @Override
        public Fragment getItem(int position) {
            return pagers.get(Pager.getPagerFromPositon(position));
        }

        @Override
        public int getCount() {
            // Two, one for each entry put in initPagers.
            return pagers.size();
        }
    }
}
