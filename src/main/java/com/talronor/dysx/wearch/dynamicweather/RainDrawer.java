/*
 * Draws rain as short, thin arcs that creep along one angular band of large ovals centred above
 * and to the left of the view. onSizeChanged builds 30 Drop objects the first time a size is
 * known, each with its own radii, stroke width, sweep and speed. onDraw then has every drop
 * advance and paint itself with the one shared Paint, its alpha scaled by progress. Because the
 * Paint is shared, each Drop sets its own colour and stroke width just before it draws.
 */
package com.talronor.dysx.wearch.dynamicweather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

public class RainDrawer extends BaseDrawer{
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final int dropCount = 30;
    private ArrayList<Drop> drops = new ArrayList<>();

    public RainDrawer(Context context, boolean isDay) {
        super(context, isDay);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onSizeChanged(int width, int height) {
        super.onSizeChanged(width, height);

        // Drops are built only while the list is empty, so later size changes keep the geometry
        // made for the first width.
        if (drops.size() == 0) {
            float x, y, halfWidth, halfHeight, strokeWidth, startAngle, endAngle, arcLength;
            for (int i = 0; i < dropCount; i++) {
                // Every oval shares the centre (-0.3w, -1.5w). For a 1000 px wide view that is
                // (-300, -1500), left of and far above the top edge, and halfWidth is asked for
                // between 1300 and 3000 px.
                x = -0.3f * width;
                y = -1.5f * width;
                halfWidth = randomRange(1.3f * width, 3 * width);
                halfHeight = halfWidth * randomRange(0.92f, 0.96f);
                strokeWidth = dp2px(randomBetween(1f, 2.5f));
                // The band of angles, in degrees, that the arc moves through.
                startAngle = 30f;
                endAngle = 99;
                // The arc's sweep in degrees. Its movement speed is picked inside Drop.
                arcLength = randomBetween(8, 15);
                int color;
                if (isDay) {
                    // The colour's alpha is 0x33 (51) by day and 0x66 (102) by night, so night
                    // drops start twice as opaque before progress scales them.
                    color = 0x33FFFFFF;
                } else {
                    color = 0x66FFFFFF;
                }
                drops.add(new Drop(x, y, halfWidth, halfHeight, strokeWidth, startAngle, endAngle, arcLength, color));
            }
        }
    }

    @Override
    protected int[] getColors() {
        if (isDay) return SkyBackground.B_RAINS;
        return SkyBackground.W_RAINS;
    }

    @Override
    public boolean onDraw(Canvas canvas, float progress) {
        for (Drop drop : drops) {
            drop.draw(canvas, paint, progress);
        }
        // Always reports true once every drop has been drawn.
        return true;
    }

    public static class Drop {
        private final int color;
        private final float x, y, halfWidth, halfHeight, strokeWidth, startAngle, endAngle, speed;
        /**
         * Current start angle of the arc in degrees. It changes on every draw call and is the only
         * state a drop mutates.
         */
        private float offset;
        // 圆弧外接矩形
        private RectF rect = new RectF();
        private final float arcLength;

        public Drop(float x, float y, float halfWidth, float halfHeight, float strokeWidth, float startAngle, float endAngle, float arcLength, int color) {
            this.x = x;
            this.y = y;
            this.halfWidth = halfWidth;
            this.halfHeight = halfHeight;
            this.strokeWidth = strokeWidth;
            this.startAngle = startAngle;
            this.endAngle = endAngle;
            this.arcLength = arcLength;
            this.color = color;
            // Each drop starts at its own point in the band, so the drops do not all move in step.
            this.offset = randomRange(startAngle, endAngle);

            this.speed =  randomRange(0.5f, 0.9f);
        }

        public void draw(Canvas canvas, Paint paint, float progress) {
            // Progress scales the colour's own alpha. At 0x33 (51/255 = 0.2) and progress 0.5 the
            // result is 0.1.
            float alpha = (float) Color.alpha(color) / 0xFF * progress;

            paint.setColor(applyAlpha(alpha, color));
            paint.setStrokeWidth(strokeWidth);
            // Each frame adds the drop's speed times a small jitter factor, so the arc moves
            // forward unevenly.
            offset += randomRange(0.8f, 1.2f) * speed;
            // Once the arc's end would pass endAngle, the arc restarts with its end at startAngle.
            // With a sweep of 10, the start jumps back to 20 after it exceeds 89.
            if (offset > endAngle - arcLength) {
                offset = startAngle - arcLength;
            }
            // The bounds come from final fields, yet the one RectF is refilled each frame instead
            // of a new one being allocated.
            rect.left = x - halfWidth;
            rect.top = y - halfHeight;
            rect.right = x + halfWidth;
            rect.bottom = y + halfHeight;
            // useCenter is false, so only the curved stroke is drawn, not a wedge back to the
            // oval's centre.
            canvas.drawArc(rect, offset, arcLength, false, paint);
        }
    }
}
