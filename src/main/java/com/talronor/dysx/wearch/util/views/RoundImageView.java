/*
 * Image view that clips its own drawing to a rectangle with 12 px rounded corners. onLayout caches
 * the current size, and onDraw builds the clip path from it before AppCompatImageView draws the
 * image inside it.
 */
package com.talronor.dysx.wearch.util.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends AppCompatImageView {

    /**
     * The constructors chain through the two- and three-argument forms, so init runs once at each
     * level. That is harmless, because it only sets the layer type.
     */
    public RoundImageView(Context context) {
        this(context, null);
        init(context, null);
    }
    /**
     * Pixel size cached in onLayout. Both values stay 0 until the first layout, so nothing is
     * clipped before then.
     */
    float  viewHeight;
    float  viewWidth;
    // 初始化,API 18 以下使用软件绘制层
    private void init(Context context, AttributeSet attrs) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 剪切,四角为圆角
   if(viewWidth>=12&&viewHeight>12){
       Path path = new Path();
       // 左上角开始,顺时针绘制圆角
       path.moveTo(12, 0);
       path.lineTo(viewWidth-12, 0);
       path.quadTo(viewWidth, 0,  viewWidth, 12);
       path.lineTo(viewWidth,  viewHeight -12);
       path.quadTo(viewWidth, viewHeight,viewWidth-12, viewHeight);
       path.lineTo(12,viewHeight);
       path.quadTo(0, viewHeight, 0, viewHeight-12);
       path.lineTo(0, 12);
       path.quadTo(0, 0, 12, 0);
       canvas.clipPath(path); // 获得四个圆角区域的 path


   }


     // This runs after clipPath, so the image is drawn only inside the rounded path.
     super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();

    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

}
