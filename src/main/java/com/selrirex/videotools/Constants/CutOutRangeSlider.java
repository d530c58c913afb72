package com.selrirex.videotools.Constants;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * The range slider for cutting a part out: the same thumbs and indices, but the range between the
 * thumbs is what goes, so that part is masked.
 */
public class CutOutRangeSlider extends RangeSlider {

    public CutOutRangeSlider(Context context) {
        super(context);
    }

    public CutOutRangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CutOutRangeSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    void drawMask(Canvas canvas) {
        // This spans from the left thumb's right edge to the right thumb's left edge. xRight
        // already carries the one-thumb-width offset, so nothing is added on that side.
        canvas.drawRect(xLeft + thumbWidth, 0, xRight, getHeight(), maskPaint);
    }
}
