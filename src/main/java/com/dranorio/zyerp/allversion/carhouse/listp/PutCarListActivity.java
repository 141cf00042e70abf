/*
 * Shows a screen with a top bar and two tabs, each tab showing a fragment in a pager.
 * initEventAndData sets things up in a fixed order: the top bar, then the tabs, then the pager.
 * The pager step links the tabs last, so the two tab titles added earlier line up with pages 0 and
 * 1. The Pager enum turns page positions into keys of the mPages map, and the adapter reads that
 * map to hand fragments to the pager.
 */
package com.dranorio.zyerp.allversion.carhouse.listp;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.carhouse.PutCarAddActivity;
import com.dranorio.zyerp.allversion.carhouse.fragment.NotCarListFragment;
import com.dranorio.zyerp.allversion.carhouse.fragment.PutCarListFragment;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.utils.NoScrollViewPager;

import java.util.HashMap;

public class PutCarListActivity extends BaseActivity
{
    @BindView(R.id.mTopbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tabSegment)
    QMUITabSegment mTabs;
    @BindView(R.id.mPager)
    NoScrollViewPager mPager;
    private PutCarListActivity.MyFragPagerAdapter mPagerAdapter;

    /**
     * Fragments keyed by page. The map is filled once in initPagers and shared by reference with
     * the adapter, whose page count is this map's size, which is 2.
     */
    private HashMap<Pager, Fragment> mPages;

    enum Pager
    {
        SALE,
        CONSULT;


        /**
         * Maps 0 to SALE and 1 to CONSULT. Any other position, such as -1 or 2, falls back to
         * SALE, so the result is never null.
         */
        public static Pager getPagerFromPositon(int pos)
        {
            Pager p = null;
            switch (pos)
            {
                case 0:
                    p = SALE;
                    break;
                case 1:
                    p = CONSULT;
                    break;
                default:
                    p = SALE;
            }
            return p;
        }
    }

    @Override
    protected int getLayout()
    {
        return R.layout.activity_put_car_list;
    }

    @Override
    protected void initEventAndData()
    {
        initTopBar();
        initTabs();
        initPagers();
    }

    private void initTopBar()
    {
        mTopbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopbar.setTitle("车辆库存");
        // The add button opens PutCarAddActivity with the integer extra "type" set to 1.
        mTopbar.addRightImageButton(R.drawable.ic_add_24dp, R.id.add).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, PutCarAddActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        });
    }

    private void initTabs()
    {
        mTabs.setHasIndicator(true);
        mTabs.setIndicatorPosition(false);
        mTabs.setIndicatorWidthAdjustContent(false);
        // Tab order must match the Pager ordinals: the first tab shows page 0 (SALE) and the
        // second shows page 1 (CONSULT).
        mTabs.addTab(new QMUITabSegment.Tab("生产车辆"));
        mTabs.addTab(new QMUITabSegment.Tab("到期未提"));
    }

    private void initPagers()
    {
        mPages = new HashMap<>();
        mPages.put(Pager.SALE, new PutCarListFragment());
        mPages.put(Pager.CONSULT, new NotCarListFragment());


        mPagerAdapter = new MyFragPagerAdapter(getSupportFragmentManager(), mPages);
        // There are only two pages, so a limit of 2 keeps both fragments alive instead of
        // rebuilding the off-screen one on each swipe.
        mPager.setOffscreenPageLimit(2);
        mPager.setAdapter(mPagerAdapter);
        mPager.setCurrentItem(0);
        // This runs after setAdapter so the tabs can follow the pager's pages. The false argument
        // tells the segment not to take titles from the adapter, which defines none here.
        mTabs.setupWithViewPager(mPager,false);
    }

    /**
     * Returns each page's fragment by turning its position into a Pager key with
     * getPagerFromPositon and looking that key up in the shared map.
     */
    private class MyFragPagerAdapter extends FragmentPagerAdapter
    {

        private HashMap<Pager, Fragment> pagers;

        public MyFragPagerAdapter(FragmentManager fm, HashMap<Pager, Fragment> pagers)
        {
            super(fm);
            this.pagers = pagers;
        }

        @Override
        public Fragment getItem(int position)
        {
            return pagers.get(Pager.getPagerFromPositon(position));
        }

        @Override
        public int getCount()
        {
            return pagers.size();
        }
    }
}
