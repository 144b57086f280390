/*
 * Swaps the weather effect child whenever the type changes. The old effect is stopped and removed,
 * a new one is built for cloudy, thunder or wind types, and the cloud layer is shown only for the
 * cloudy effect. Any other type leaves no effect view.
 */
package com.talronor.dysx.wearch.util.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.talronor.dysx.wearch.dynamicweather.BaseDrawer;

/**
 * Hosts the weather effect view of the current type (clouds, thunder or wind) and the particles
 * that the effect views emit into it.
 */
public class WearchView extends RelativeLayout {
    private View cloudView;
    private BaseWearchView effectView;

    public WearchView(Context context) {
        super(context);
    }

    public WearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The overcast layer, shown while the weather is cloudy. */
    public void setClouView(View view) {
        cloudView = view;
    }

    public void setWeatherType(BaseDrawer.Type type, Activity activity) {
        // Stopping comes before removal and the field is cleared, so a type with no effect leaves
        // nothing behind.
        if (effectView != null) {
            effectView.stopEffects();
            removeView(effectView);
            effectView = null;
        }
        // Day and night share one effect class each; only the night flag differs.
        boolean night = !type.isDay();
        switch (type) {
            case CLOUDY_D:
            case CLOUDY_N:
                effectView = new WearchDuoyunView(getContext(), night);
                break;
            case THUNDER_D:
            case THUNDER_N:
                effectView = new WearchLeiYuView(getContext(), night);
                break;
            case WIND_D:
            case WIND_N:
                effectView = new WearchDaFengView(getContext(), night);
                break;
            default:
                break;
        }
        if (cloudView != null) {
            // Visible only when the new effect is the cloudy one, so the layer hides for every
            // other type, including types with no effect.
            cloudView.setVisibility(effectView instanceof WearchDuoyunView ? View.VISIBLE : View.GONE);
        }
        if (effectView != null) {
            // Index 0 puts the effect beneath every child already in this layout; it is started
            // only after it has been added.
            addView(effectView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            effectView.startEffects(activity);
        }
    }
}
