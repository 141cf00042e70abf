// Replaces QMUI 1.x's QMUITabSegment: a row of tabs (text, optional icons, count badge) with an
// indicator, kept in step with a ViewPager.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.util.QMUIResHelper;

import java.util.ArrayList;
import java.util.List;

public class QMUITabSegment extends LinearLayout {
    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint();
    private int mNormalColor;
    private int mSelectedColor;
    private boolean mHasIndicator;
    private boolean mIndicatorTop;
    private boolean mIndicatorWidthAdjustContent = true;
    private int mSelected = -1;
    private long mLastClickTime;
    private ViewPager mViewPager;

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mNormalColor = QMUIResHelper.getAttrColor(context, R.attr.qmui_config_color_gray_6);
        mSelectedColor = QMUIResHelper.getAttrColor(context, R.attr.qmui_config_color_blue);
    }

    public void setHasIndicator(boolean hasIndicator) {
        mHasIndicator = hasIndicator;
        invalidate();
    }

    public void setIndicatorPosition(boolean isIndicatorTop) {
        mIndicatorTop = isIndicatorTop;
        invalidate();
    }

    public void setIndicatorWidthAdjustContent(boolean adjustContent) {
        mIndicatorWidthAdjustContent = adjustContent;
        invalidate();
    }

    public void setDefaultNormalColor(int color) {
        mNormalColor = color;
        notifyDataChanged();
    }

    public void setDefaultSelectedColor(int color) {
        mSelectedColor = color;
        notifyDataChanged();
    }

    public QMUITabSegment addTab(Tab tab) {
        final int index = mTabs.size();
        mTabs.add(tab);
        tab.createView(getContext());
        tab.mView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClick(index);
            }
        });
        addView(tab.mView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        tab.render(this, index == mSelected);
        return this;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        mListeners.add(listener);
    }

    public void setupWithViewPager(ViewPager viewPager, boolean useAdapterTitle) {
        mViewPager = viewPager;
        // Titles are read once here; QMUI also watches the pager adapter and rebuilds the tabs
        // when its data changes.
        if (useAdapterTitle && viewPager.getAdapter() != null) {
            mTabs.clear();
            removeAllViews();
            mSelected = -1;
            for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
                addTab(new Tab(viewPager.getAdapter().getPageTitle(i)));
            }
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    public void showSignCountView(Context context, int index, int count) {
        Tab tab = mTabs.get(index);
        // Any count is shown in full, where QMUI caps it at its digit limit, such as 99+.
        tab.mSignCount = count;
        tab.render(this, index == mSelected);
    }

    public void hideSignCountView(int index) {
        Tab tab = mTabs.get(index);
        tab.mSignCount = -1;
        tab.render(this, index == mSelected);
    }

    public void notifyDataChanged() {
        for (int i = 0; i < mTabs.size(); i++) {
            mTabs.get(i).render(this, i == mSelected);
        }
        invalidate();
    }

    private void onTabClick(int index) {
        long now = SystemClock.uptimeMillis();
        boolean doubleTap = index == mSelected && now - mLastClickTime < ViewConfiguration.getDoubleTapTimeout();
        mLastClickTime = now;
        if (doubleTap) {
            for (OnTabSelectedListener l : new ArrayList<>(mListeners)) {
                l.onDoubleTap(index);
            }
        } else if (mViewPager != null && index != mSelected) {
            mViewPager.setCurrentItem(index, false);
        } else {
            select(index);
        }
    }

    private void select(int index) {
        if (index < 0 || index >= mTabs.size()) {
            return;
        }
        int old = mSelected;
        mSelected = index;
        notifyDataChanged();
        for (OnTabSelectedListener l : new ArrayList<>(mListeners)) {
            if (old == index) {
                l.onTabReselected(index);
            } else {
                if (old >= 0) {
                    l.onTabUnselected(old);
                }
                l.onTabSelected(index);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!mHasIndicator || mSelected < 0 || mSelected >= getChildCount()) {
            return;
        }
        Tab tab = mTabs.get(mSelected);
        View bounds = mIndicatorWidthAdjustContent ? tab.mTextView : tab.mView;
        int left = tab.mView.getLeft() + (bounds == tab.mView ? 0 : tab.mContent.getLeft() + bounds.getLeft());
        int height = dp(2);
        int top = mIndicatorTop ? 0 : getHeight() - height;
        // The indicator jumps straight to the selected tab; QMUI animates it and follows the page
        // while it scrolls.
        mIndicatorPaint.setColor(tab.selectedColor(this));
        canvas.drawRect(left, top, left + bounds.getWidth(), top + height, mIndicatorPaint);
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int index);

        void onTabUnselected(int index);

        void onTabReselected(int index);

        void onDoubleTap(int index);
    }

    public static class Tab {
        private final CharSequence mText;
        private final Drawable mNormalIcon;
        private final Drawable mSelectedIcon;
        private Integer mNormalColor;
        private Integer mSelectedColor;
        private int mSignCount = -1;
        private FrameLayout mView;
        private LinearLayout mContent;
        private ImageView mIconView;
        private TextView mTextView;
        private TextView mSignView;

        public Tab(CharSequence text) {
            this(null, null, text, false);
        }

        /**
         * dynamicChangeIconColor is ignored, so icons are never tinted; QMUI tints them with the
         * text color when it is true.
         */
        public Tab(Drawable normalIcon, Drawable selectedIcon, CharSequence text, boolean dynamicChangeIconColor) {
            mNormalIcon = normalIcon;
            mSelectedIcon = selectedIcon;
            mText = text;
        }

        public void setTextColor(int normalColor, int selectedColor) {
            mNormalColor = normalColor;
            mSelectedColor = selectedColor;
        }

        private int selectedColor(QMUITabSegment segment) {
            return mSelectedColor != null ? mSelectedColor : segment.mSelectedColor;
        }

        private void createView(Context context) {
            mView = new FrameLayout(context);
            mContent = new LinearLayout(context);
            mContent.setOrientation(VERTICAL);
            mContent.setGravity(Gravity.CENTER_HORIZONTAL);
            mIconView = new ImageView(context);
            mContent.addView(mIconView);
            mTextView = new TextView(context);
            mTextView.setText(mText);
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mNormalIcon == null ? 15 : 12);
            mContent.addView(mTextView);
            mView.addView(mContent, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            mSignView = new TextView(context);
            mSignView.setTextColor(Color.WHITE);
            mSignView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            mSignView.setGravity(Gravity.CENTER);
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(Color.RED);
            badge.setCornerRadius(100);
            mSignView.setBackground(badge);
            int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
            mSignView.setPadding(pad, 0, pad, 0);
            mView.addView(mSignView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }

        private void render(QMUITabSegment segment, boolean selected) {
            Drawable icon = selected && mSelectedIcon != null ? mSelectedIcon : mNormalIcon;
            mIconView.setImageDrawable(icon);
            mIconView.setVisibility(icon == null ? GONE : VISIBLE);
            mTextView.setTextColor(selected ? selectedColor(segment)
                    : mNormalColor != null ? mNormalColor : segment.mNormalColor);
            // A count of 0 shows a plain red dot.
            mSignView.setText(mSignCount > 0 ? String.valueOf(mSignCount) : null);
            mSignView.setVisibility(mSignCount < 0 ? GONE : VISIBLE);
        }
    }
}
