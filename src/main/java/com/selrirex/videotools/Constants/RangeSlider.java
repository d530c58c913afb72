/*
 * Draws a two-thumb range selector and turns drags into tick indices. Indices and pixel positions
 * are kept in step both ways. placeThumbs derives x from the indices after setRangeIndex,
 * resetThumb or a size change, while touch moves and setXLeftThumb or setXRightThumb derive the
 * indices from x through toIndex. A drag starts on ACTION_DOWN only when a thumb is near enough,
 * moves that one thumb with clamping so the two never cross, and reports both indices to the
 * listener after each move. Subclasses change what gets masked by overriding drawMask, which
 * onDraw calls before the lines and thumbs.
 */
package com.selrirex.videotools.Constants;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.selrirex.videotools.R;

/**
 * Two-thumb range selector drawn over the trim thumbnail strip. Positions are tick indices from
 * 0 to tickCount (the trim screen uses milliseconds). The left thumb's x is its left edge in
 * [0, width - 2 * thumbWidth]; the right thumb's x is its left edge in [thumbWidth, width -
 * thumbWidth], so it carries one thumb width of offset. Outside the range is masked.
 */
public class RangeSlider extends View {

    public interface OnRangeChangeListener {
        void onRangeChange(RangeSlider rangeSlider, int start, int end);
    }

    Drawable leftThumb;
    Drawable rightThumb;
    float thumbWidth;
    final Paint linePaint = new Paint();
    final Paint maskPaint = new Paint();
    float lineHeight;
    /**
     * Number of ticks the track spans; indices run from 0 up to and including this value.
     */
    long tickCount;
    long leftIndex;
    long rightIndex;
    float xLeft;
    float xRight;
    /**
     * At most one of these is true. They are set on ACTION_DOWN and cleared on up, on cancel or by
     * resetThumb.
     */
    boolean leftPressed;
    boolean rightPressed;
    /**
     * Touch x of the previous event. Moves apply the difference rather than the absolute x, so
     * grabbing a thumb off-centre doesn't make it jump.
     */
    float lastX;
    OnRangeChangeListener listener;

    public RangeSlider(Context context) {
        this(context, null);
    }

    public RangeSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeS, defStyleAttr, 0);
        leftThumb = a.getDrawable(R.styleable.RangeS_leftThumbDrawable);
        if (leftThumb == null) leftThumb = ContextCompat.getDrawable(context, R.drawable.thumb_left);
        rightThumb = a.getDrawable(R.styleable.RangeS_rightThumbDrawable);
        if (rightThumb == null) rightThumb = ContextCompat.getDrawable(context, R.drawable.thumb_right);
        thumbWidth = a.getDimension(R.styleable.RangeS_thumbWidth, 12 * density);
        lineHeight = a.getDimension(R.styleable.RangeS_lineHeight, 2 * density);
        linePaint.setColor(a.getColor(R.styleable.RangeS_lineColor, 0xFFFFFFFF));
        maskPaint.setColor(a.getColor(R.styleable.RangeS_maskColor, 0x99000000));
        // tickCount is read before the right index so that the right thumb's default covers the
        // full range.
        tickCount = a.getInteger(R.styleable.RangeS_tickCount, 100);
        leftIndex = a.getInteger(R.styleable.RangeS_leftThumbIndex, 0);
        rightIndex = a.getInteger(R.styleable.RangeS_rightThumbIndex, (int) tickCount);
        // recycle comes after every read, because the TypedArray must not be used once it is
        // recycled.
        a.recycle();
    }

    public void setTickCount(long count) {
        // Only stores the count. The thumb x values are not recomputed until placeThumbs runs,
        // e.g. through setRangeIndex or a size change.
        tickCount = count;
    }

    public void setRangeChangeListener(OnRangeChangeListener listener) {
        this.listener = listener;
    }

    /** Places both thumbs at the given indices; the listener is not called. */
    public void setRangeIndex(long left, long right) {
        leftIndex = left;
        rightIndex = right;
        placeThumbs();
    }

    /** Puts the thumbs back at the given indices and drops any press. */
    public void resetThumb(long left, long right) {
        leftPressed = false;
        rightPressed = false;
        setRangeIndex(left, right);
    }

    public float[] getXThumb() {
        return new float[]{xLeft, xRight};
    }

    public float getThumbWidth() {
        return thumbWidth;
    }

    public boolean isLeftThumbPressed() {
        return leftPressed;
    }

    public void setXLeftThumb(float x) {
        xLeft = x;
        // Neither setter clamps x or calls the listener. The index follows from x: with a 1000 px
        // track and 10000 ticks, x 250 gives index 2500.
        leftIndex = toIndex(x);
        invalidate();
    }

    public void setXRightThumb(float x) {
        xRight = x;
        // The right thumb's x carries one thumb width of offset, which is removed before
        // converting.
        rightIndex = toIndex(x - thumbWidth);
        invalidate();
    }

    /**
     * Pixel span the indices are spread across: the width minus both thumbs, e.g. 1024 - 2 * 12 =
     * 1000.
     */
    float track() {
        return getWidth() - 2 * thumbWidth;
    }

    long toIndex(float x) {
        // Before layout the width is 0 and the track is negative, so every x maps to 0 instead of
        // being divided by it.
        return track() <= 0 ? 0 : Math.round(x * tickCount / track());
    }

    void placeThumbs() {
        // With no ticks there is nothing to map, so the thumbs keep their x. With 10000 ticks and
        // a 1000 px track, indices 2500 and 7500 give xLeft 250 and xRight 750 + 12 = 762.
        if (tickCount > 0) {
            xLeft = leftIndex * track() / tickCount;
            xRight = rightIndex * track() / tickCount + thumbWidth;
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Indices set before layout only get real positions here, once the width is known.
        placeThumbs();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // the nearer thumb is taken if the touch is within one thumb width of it
                float toLeft = Math.abs(x - (xLeft + thumbWidth / 2));
                float toRight = Math.abs(x - (xRight + thumbWidth / 2));
                // A thumb is taken when the touch is within 1.5 thumb widths of its centre, e.g.
                // 18 px for 12 px thumbs. When both thumbs qualify, the nearer one wins, and a tie
                // goes to the left.
                leftPressed = toLeft <= toRight && toLeft <= thumbWidth * 1.5f;
                rightPressed = !leftPressed && toRight <= thumbWidth * 1.5f;
                if (!leftPressed && !rightPressed) {
                    // Returning false declines the gesture, so this view receives none of its
                    // later events.
                    return false;
                }
                lastX = x;
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX;
                lastX = x;
                if (leftPressed) {
                    // The left thumb stays in [0, xRight - thumbWidth] and the right one in [xLeft
                    // + thumbWidth, width - thumbWidth]. The thumbs can therefore meet, giving
                    // equal indices, but never cross.
                    setXLeftThumb(Math.max(0, Math.min(xLeft + dx, xRight - thumbWidth)));
                } else if (rightPressed) {
                    setXRightThumb(Math.max(xLeft + thumbWidth, Math.min(xRight + dx, getWidth() - thumbWidth)));
                } else {
                    return false;
                }
                if (listener != null) {
                    // The indices are narrowed to int for the listener.
                    listener.onRangeChange(this, (int) leftIndex, (int) rightIndex);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                leftPressed = false;
                rightPressed = false;
                return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The mask is drawn first so the lines and thumbs stay on top of it.
        drawMask(canvas);
        float h = getHeight();
        // The two lines run along the top and bottom edges between the inner edges of the thumbs.
        canvas.drawRect(xLeft + thumbWidth, 0, xRight, lineHeight, linePaint);
        canvas.drawRect(xLeft + thumbWidth, h - lineHeight, xRight, h, linePaint);
        if (leftThumb != null) {
            leftThumb.setBounds((int) xLeft, 0, (int) (xLeft + thumbWidth), (int) h);
            leftThumb.draw(canvas);
        }
        if (rightThumb != null) {
            rightThumb.setBounds((int) xRight, 0, (int) (xRight + thumbWidth), (int) h);
            rightThumb.draw(canvas);
        }
    }

    /** Masks what is left out: before the left thumb and after the right one. */
    void drawMask(Canvas canvas) {
        // The right mask begins after the right thumb's width, since xRight is its left edge.
        canvas.drawRect(0, 0, xLeft, getHeight(), maskPaint);
        canvas.drawRect(xRight + thumbWidth, 0, getWidth(), getHeight(), maskPaint);
    }
}
