/*
 * Holds the current weather type's drawer and redraws it each frame, passing a progress that rises
 * from 0 to 1 over the 800 ms after the type changed. It keeps asking for frames while the drawer
 * reports motion or the fade is unfinished, unless paused.
 */
package com.talronor.dysx.wearch.dynamicweather;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * The moving sky: draws the current type's drawer every frame, fading a new type in.
 */
public class DynamicWeatherView extends View {
    private static final float FADE_MS = 800f;
    private BaseDrawer.Type type;
    private BaseDrawer drawer;
    private long changedAt;
    private boolean paused;

    public DynamicWeatherView(Context context) {
        super(context);
    }

    public DynamicWeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawerType(BaseDrawer.Type type) {
        // Setting the same type again does nothing, so the fade does not restart.
        if (type == null || type == this.type) {
            return;
        }
        this.type = type;
        drawer = BaseDrawer.makeDrawer(getContext(), type);
        changedAt = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawer == null) {
            return;
        }
        // Elapsed time over the fade length, capped at 1; 400 ms after a change gives 0.5.
        float progress = Math.min(1f, (SystemClock.uptimeMillis() - changedAt) / FADE_MS);
        boolean moving = drawer.draw(canvas, progress);
        // pause() only stops new frame requests; resume() invalidates to start the loop again.
        if (!paused && (moving || progress < 1f)) {
            postInvalidateOnAnimation();
        }
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        invalidate();
    }

    /**
     * Drops the drawer so onDraw draws nothing, and clears the type so the next setDrawerType,
     * with any type, builds a new drawer.
     */
    public void release() {
        paused = true;
        drawer = null;
        type = null;
    }
}
