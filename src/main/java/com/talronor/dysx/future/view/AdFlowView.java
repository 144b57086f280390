package com.talronor.dysx.future.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The slot of the "me" tab's flow ad. Ads are not part of this build, so the slot stays empty.
 */
public class AdFlowView extends FrameLayout {

    public AdFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
