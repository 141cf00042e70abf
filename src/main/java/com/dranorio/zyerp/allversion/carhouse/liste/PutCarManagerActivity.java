/*
 * Hosts two tabs, 未提车 (not picked up) and 已提车 (picked up), inside a ViewPager linked to a QMUI tab
 * segment. Each tab is backed by a list fragment created from the csid intent extra.
 * OkPutCarFragment reports its record total through setCount, which puts a count badge on the
 * currently selected tab, and leaving a tab hides its badge. Tapping the top bar's close button or
 * the view with id view finishes the activity.
 */
package com.dranorio.zyerp.allversion.carhouse.liste;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.BaseActivity;

import java.util.HashMap;

public class PutCarManagerActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tabSegment)
    QMUITabSegment mTabs;
    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.view)
    View mView;
    /**
     * Fragments are keyed by the Pager enum; MyFragPagerAdapter turns each position into a key, so
     * the map must hold both keys.
     */
    private HashMap<Pager, Fragment> mPages;
    private MyFragPagerAdapter mPagerAdapter;


    @Override
    protected int getLayout() {
        return R.layout.activity_put_car_manager;
    }

    @Override
    protected void initEventAndData() {
        initTopBar();
        // Read before initPagers, because both fragments receive it when they are created.
        mCsid = getIntent().getStringExtra("csid");
        initTabs();
        initPagers();
    }
    private void initTopBar() {
        mTopbar.setTitle("车辆管理");
        mTopbar.addLeftImageButton(R.mipmap.chahao_w, 2131689514)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }
    private void initTabs() {
        mTabs.setHasIndicator(true);
        mTabs.setIndicatorPosition(false);
        mTabs.setIndicatorWidthAdjustContent(false);
        mTabs.addTab(new QMUITabSegment.Tab("未提车"));
        mTabs.addTab(new QMUITabSegment.Tab("已提车"));
    }

    private void initPagers() {
        mPages = new HashMap<>();
        mPages.put(Pager.NOT, NotPutCarFragment.newInstance(mCsid));
        mPages.put(Pager.OK, OkPutCarFragment.newInstance(mCsid));
        mPagerAdapter = new MyFragPagerAdapter(getSupportFragmentManager(), mPages);
        // A limit above the page count keeps both pages' views alive when switching tabs.
        mPager.setOffscreenPageLimit(3);
        mPager.setAdapter(mPagerAdapter);
        // The tabs added in initTabs already exist when the segment is linked, so selecting one
        // moves the pager to the matching position.
        mTabs.setupWithViewPager(mPager, false);
        mTabs.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
            }

            @Override
            public void onTabUnselected(int index) {
                // Removes the badge that setCount placed on the tab being left.
                mTabs.hideSignCountView(index);
            }

            @Override
            public void onTabReselected(int index) {

            }

            @Override
            public void onDoubleTap(int index) {

            }

        });
    }

    /**
     * The badge goes on the tab selected at call time, not on a fixed tab; notifyDataChanged
     * redraws the segment.
     */
    public void setCount(int count) {
        mTabs.showSignCountView(mContext, mPager.getCurrentItem(), count);
        mTabs.notifyDataChanged();
    }

    @OnClick(R.id.view)
    public void onViewClicked() {
        finish();
    }

    public String mCsid;
    private class MyFragPagerAdapter extends FragmentPagerAdapter {
        private HashMap<Pager, Fragment> pagers;

        public MyFragPagerAdapter(FragmentManager fm, HashMap<Pager, Fragment> pagers) {
            super(fm);
            this.pagers = pagers;
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return pagers.get(Pager.getPagerFromPositon(position));
        }

        @Override
        public int getCount() {
            // Returns 2, the number of fragments put into the map in initPagers.
            return pagers.size();
        }
    }


    enum Pager {
        NOT, OK;

        /**
         * Position 1 gives OK; position 0 and any other value, such as 5 or -1, give NOT.
         */
        public static Pager getPagerFromPositon(int position) {
            Pager pager;
            switch (position) {
                case 0:
                    pager = Pager.NOT;
                    break;
                case 1:
                    pager = Pager.OK;
                    break;
                default:
                    pager = Pager.NOT;
                    break;
            }
            return pager;
        }
    }
}
