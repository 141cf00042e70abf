/*
 * Shows a swipeable guide of text pages with a start button that appears only on the last page.
 * initEventAndData() installs a pager adapter that makes a centered TextView per page on demand.
 * It also adds a page listener that toggles the button. Tapping the button stores the intro flag
 * in SPUtils and decides whether login comes next. The button's starting visibility comes from the
 * layout, since the listener fires only on a page change.
 */
package com.dranorio.zyerp.entrance;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.BaseActivity;
import com.dranorio.zyerp.entrance.login.activity.LoginActivity;

/**
 * The guide: a page per part of the app. Its last page's button marks the guide as seen and, when
 * nobody is logged in (the first start), opens the login; from inside the app it just closes.
 */
public class IntroActivity extends BaseActivity {

    /**
     * Each entry is one page, and the text before the blank line serves as its heading. Adding or
     * removing entries changes the page count and the page that shows the button.
     */
    private static final String[] PAGES = {
            "销售合同\n\n录入合同、客户与车辆，随时查看进度",
            "生产管理\n\n排产计划、工序与生产进度一目了然",
            "仓存管理\n\n配件出入库、盘点与整车库存"};

    @BindView(R.id.intro_pager)
    ViewPager mIntroPager;
    @BindView(R.id.intro_start)
    QMUIRoundButton mIntroStart;

    @Override
    protected int getLayout() {
        return R.layout.activity_intro;
    }

    @Override
    protected void initEventAndData() {
        mIntroPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are the views themselves, so the object returned by instantiateItem is
                // matched by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(mContext);
                page.setGravity(Gravity.CENTER);
                page.setTextSize(20);
                page.setText(PAGES[position]);
                // The page must be added to the container before it is returned; destroyItem later
                // removes that same object.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mIntroPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three pages the button shows only at position 2. INVISIBLE, unlike GONE,
                // keeps the button's space, so the layout does not shift.
                mIntroStart.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    @OnClick(R.id.intro_start)
    public void onViewClicked() {
        // false is stored under intro before the token check, so the guide is marked as seen in
        // both branches.
        SPUtils.getInstance().put("intro", false);
        // An empty or missing token means nobody is logged in, so login opens; otherwise the guide
        // only finishes.
        if (StringUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
        finish();
    }
}
