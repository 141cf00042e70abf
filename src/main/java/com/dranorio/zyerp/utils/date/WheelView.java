/*
 * Draws the current item with rows on either side around the view's centre, with two lines marking
 * the middle row. Drag distance builds up in mOffset; whenever it passes half a row, the current
 * item steps and the offset is reduced by that many rows, so the text follows the finger. Every
 * change of item goes through setCurrentItem. Nothing is drawn and no touch is taken until an
 * adapter is set.
 */
package com.dranorio.zyerp.utils.date;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A wheel of text items: five rows show, the middle one is the current item. Dragging turns the
 * wheel a row per row height; tapping a row above or below the middle turns it to that row. A
 * cyclic wheel runs on past either end.
 */
public class WheelView extends View {

    private static final int VISIBLE = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Twice the 18sp text size: the height of one row and the unit that dragging counts in.
     */
    private final int mItemHeight;
    private final int mTouchSlop;
    private WheelAdapter mAdapter;
    private int mCurrentItem;
    private boolean mCyclic = true;
    private float mDownY;
    private float mLastY;
    private float mOffset;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mItemHeight = (int) (mPaint.getTextSize() * 2);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        mCurrentItem = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        setCurrentItem(mCurrentItem);
    }

    public void setCurrentItem(int index) {
        int count = mAdapter == null ? 0 : mAdapter.getItemsCount();
        if (count == 0) return;
        // A cyclic wheel of 12 items turns -1 into (-1 % 12 + 12) % 12 = 11 and 13 into 1. A
        // non-cyclic one clamps -1 to 0 and 13 to 11.
        mCurrentItem = mCyclic ? (index % count + count) % count : Math.max(0, Math.min(index, count - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows of height unless the parent imposes an exact or smaller size.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(mItemHeight * VISIBLE, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mAdapter == null || mAdapter.getItemsCount() == 0) return;
        int count = mAdapter.getItemsCount();
        float center = getHeight() / 2f;
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(0, center - mItemHeight / 2f, getWidth(), center - mItemHeight / 2f, mPaint);
        canvas.drawLine(0, center + mItemHeight / 2f, getWidth(), center + mItemHeight / 2f, mPaint);
        // i runs from -3 to 3, one row beyond the five on each side, so a row sliding in during a
        // drag is drawn before it reaches the band.
        for (int i = -VISIBLE / 2 - 1; i <= VISIBLE / 2 + 1; i++) {
            int index = mCurrentItem + i;
            if (mCyclic) index = (index % count + count) % count;
            else if (index < 0 || index >= count) continue;
            mPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            float y = center + i * mItemHeight + mOffset - (mPaint.ascent() + mPaint.descent()) / 2;
            canvas.drawText(mAdapter.getItemText(index), getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mAdapter == null) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // Rounding steps a row once the drag passes half a row. With 40px rows, an offset
                // of 25 gives rows = 1, the item goes back by one, and the offset becomes -15.
                int rows = Math.round(mOffset / mItemHeight);
                if (rows != 0) {
                    int before = mCurrentItem;
                    setCurrentItem(mCurrentItem - rows);
                    // At a non-cyclic end the item cannot move, so the offset resets to 0 instead
                    // of growing past the end.
                    mOffset = before == mCurrentItem ? 0 : mOffset - rows * mItemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getY() - mDownY) < mTouchSlop) {
                    // A tap that moved less than the touch slop turns the wheel by the tapped
                    // row's distance from the centre. On a 200px view with 40px rows, a tap at y
                    // 170 gives round(70/40) = 2 rows on.
                    setCurrentItem(mCurrentItem + Math.round((event.getY() - getHeight() / 2f) / mItemHeight));
                }
                mOffset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
