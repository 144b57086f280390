/*
 * RelativeLayout base for the weather scene views. Subclasses inflate their own layout and
 * override startEffects and stopEffects to run and tear down their animations. Both methods do
 * nothing here, so callers can invoke them on any scene.
 */
package com.talronor.dysx.wearch.util.views;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

public class BaseWearchView extends RelativeLayout {
    public BaseWearchView(Context context) {
        super(context);
    }

    public BaseWearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseWearchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Subclasses call this first and then cancel their own effects.
     */
    protected void stopEffects(){

    };

    /**
     * Takes the hosting Activity because subclasses build their particle systems against it.
     */
    public void startEffects(Activity activity){

    };
}
