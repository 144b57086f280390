package com.talronor.dysx.wearch.dynamicweather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import java.util.Random;

/**
 * Draws one weather type: the sky gradient of {@link #getColors()}, then the type's own layer in
 * {@link #onDraw(Canvas, float)}. Types without a layer of their own draw the sky alone.
 */
public class BaseDrawer {

    public enum Type {
        DEFAULT, CLEAR_D, CLEAR_N, CLOUDY_D, CLOUDY_N, RAIN_D, RAIN_N, THUNDER_D, THUNDER_N, WIND_D, WIND_N;

        public boolean isDay() {
            return !name().endsWith("_N");
        }
    }

    private static final Random RANDOM = new Random();
    protected final Context context;
    protected final boolean isDay;
    protected int width, height;
    private int[] skyColors;
    private final Paint skyPaint = new Paint();

    public BaseDrawer(Context context, boolean isDay) {
        this.context = context;
        this.isDay = isDay;
    }

    /** The drawer of a type: rain has its own layer, the others show their sky. */
    public static BaseDrawer makeDrawer(Context context, Type type) {
        switch (type) {
            case RAIN_D:
            case RAIN_N:
                return new RainDrawer(context, type.isDay());
            default:
                BaseDrawer drawer = new BaseDrawer(context, type.isDay());
                drawer.skyColors = SkyBackground.of(type);
                return drawer;
        }
    }

    protected void onSizeChanged(int width, int height) {
        this.width = width;
        this.height = height;
        int[] colors = getColors();
        skyPaint.setShader(new LinearGradient(0, 0, 0, height, colors[0], colors[1], Shader.TileMode.CLAMP));
    }

    protected int[] getColors() {
        return skyColors;
    }

    /** Draws this type's own layer; true while it moves and needs another frame. */
    public boolean onDraw(Canvas canvas, float progress) {
        return false;
    }

    /** Draws the sky and the layer at {@code progress} (0 to 1, the fade-in after a change). */
    public boolean draw(Canvas canvas, float progress) {
        if (canvas.getWidth() != width || canvas.getHeight() != height) {
            onSizeChanged(canvas.getWidth(), canvas.getHeight());
        }
        skyPaint.setAlpha((int) (255 * progress));
        canvas.drawRect(0, 0, width, height, skyPaint);
        return onDraw(canvas, progress);
    }

    public static float randomRange(float start, float end) {
        return start + RANDOM.nextFloat() * (end - start);
    }

    public static float randomBetween(float start, float end) {
        return randomRange(start, end);
    }

    protected float dp2px(float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** The colour with its alpha set to {@code alpha} (0 to 1). */
    public static int applyAlpha(float alpha, int color) {
        return Color.argb((int) (alpha * 255), Color.red(color), Color.green(color), Color.blue(color));
    }
}
