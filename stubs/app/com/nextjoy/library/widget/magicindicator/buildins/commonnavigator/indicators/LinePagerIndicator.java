// Stand-in for the in-house library's line indicator (com.nextjoy.library.widget.magicindicator):
// a rounded line at the bottom, under the selected title.
package com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abstracts.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line has a fixed width (20 dp), centred under the title. */
    public static final int MODE_EXACTLY = 2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private int mode = MODE_MATCH_EDGE;
    private float yOffset;
    private float roundRadius;
    private int spanLeft, spanRight;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setColors(Integer... colors) {
        paint.setColor(colors[0]);
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    @Override
    public void onSelectedSpan(int left, int right) {
        spanLeft = left;
        spanRight = right;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float half = mode == MODE_EXACTLY ? 10 * density : (spanRight - spanLeft) / 2f;
        float centre = (spanLeft + spanRight) / 2f;
        float bottom = getHeight() - yOffset;
        line.set(centre - half, bottom - 3 * density, centre + half, bottom);
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}
