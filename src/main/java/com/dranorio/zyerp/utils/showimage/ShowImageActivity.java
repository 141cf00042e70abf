/*
 * Pages through a list of image strings full screen, with one ShowImageFragment per page, starting
 * at a given index. Callers build the launching Intent with newInstance, which puts the list under
 * "data" and, optionally, the start index under "position". onCreate reads those extras. initView
 * then finds the views, and initEventAndData wires up the pager, the back button and a counter
 * showing the 1-based page and the total, which updates on each page change.
 */
package com.dranorio.zyerp.utils.showimage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dranorio.zyerp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：图片查看
 */

public class ShowImageActivity extends AppCompatActivity implements View.OnClickListener {
    private List<String> mMainList;
    protected Toolbar mToolbar;
    private TextView mToolbar_title;
    private ImageView mToolbar_img;
    protected TextView mToolbar_menu_tv;
    private ViewPager mViewPager;
    private int position;
    private TextView showimageText;

    public static Intent newInstance(@NonNull Context context, @Nullable List<String> stringList) {
        Intent intent = new Intent(context, ShowImageActivity.class);
        // stringList must be an ArrayList or null, or the cast throws ClassCastException.
        intent.putStringArrayListExtra("data", (ArrayList<String>) stringList);
        return intent;
    }

    public static Intent newInstance(@NonNull Context context, @Nullable List<String> stringList, int position) {
        Intent intent = new Intent(context, ShowImageActivity.class);
        intent.putStringArrayListExtra("data", (ArrayList<String>) stringList);
        // Without this overload, onCreate falls back to position 0.
        intent.putExtra("position", position);
        return intent;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);
        Bundle bundle = getIntent().getExtras();
        // getExtras is null when the Intent carries no extras; the screen then closes at once, and
        // the return skips view setup.
        if (bundle != null) {
            mMainList = getIntent().getStringArrayListExtra("data");
            position = getIntent().getIntExtra("position", 0);
        } else {
            Toast.makeText(this, "参数获取失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        initView();
        initEventAndData();
    }

    private void initView() {


        mToolbar = (Toolbar) findViewById(R.id.toolbar_root);
        mToolbar_img = (ImageView) findViewById(R.id.toolbar_img);
        mToolbar_title = (TextView) findViewById(R.id.toolbar_title);
        mToolbar_menu_tv = (TextView) findViewById(R.id.toolbar_menu_tv);

        mViewPager = (ViewPager) findViewById(R.id.showimage_viewpager);
        showimageText = (TextView) findViewById(R.id.showimage_text);
        mToolbar_title.setText("查看图片");

    }

    /**
     * init event and data
     */
    protected void initEventAndData() {
        mToolbar_img.setOnClickListener(this);

        mViewPager.setAdapter(new ShowImagePagerAdapter());
        // The adapter is set first so the pager has a page count to move within.
        mViewPager.setCurrentItem(position);

        // mMainList must be non-null here, so the launching Intent needs "data"; with one image
        // the counter is hidden.
        if (mMainList.size() == 1) {
            showimageText.setVisibility(View.GONE);
        } else {
            showimageText.setVisibility(View.VISIBLE);
        }
        // The listener is added after setCurrentItem, so it never reports the starting page; this
        // call fills the counter, so start index 2 of 5 shows 3/5.
        setTextSize(position + 1, mMainList.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager's 0-based index is shifted to 1-based for display.
                setTextSize(position + 1, mMainList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Writes the counter as position/size, such as 3/5; callers pass a 1-based position.
     */
    public void setTextSize(int position, int size) {
        showimageText.setText(position + "/" + size);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_img:

                // The toolbar image acts as the back button.
                finish();
                break;
        }
    }

    /**
     * The {@link android.support.v4.view.PagerAdapter} used to show image.
     */
    private class ShowImagePagerAdapter extends FragmentStatePagerAdapter {

        /**
         * As a FragmentStatePagerAdapter, it destroys pages far from the current one and saves
         * their state instead of keeping every fragment alive.
         */
        public ShowImagePagerAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public int getCount() {
            // The list is read on each call, so the page count follows mMainList as it stands.
            return mMainList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its image string and its index in the list.
            return ShowImageFragment.newInstance(mMainList.get(position), position);
        }
    }
}
