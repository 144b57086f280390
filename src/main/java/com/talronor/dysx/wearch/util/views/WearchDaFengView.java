/*
 * Scene view that inflates R.layout.dafeng_activity into itself. When startEffects is given the
 * hosting Activity, it starts five Leonids particle systems that draw cloud drawables into the
 * view with id wearch_view. Each system emits from a point right of the screen width and drifts
 * its particles to the left. Every system is kept in particles so that stopEffects can cancel it
 * and empty the list. A later startEffects then begins from nothing, while calling startEffects
 * twice without stopEffects adds a second set.
 */
package com.talronor.dysx.wearch.util.views;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.talronor.dysx.AppConfig;
import com.talronor.dysx.R;
import com.talronor.dysx.utils.DeviceUtil;
import com.plattysoft.leonids.ParticleSystem;

import java.util.ArrayList;

public class WearchDaFengView extends BaseWearchView {

   boolean night=false;
   ArrayList<ParticleSystem>  particles=new ArrayList<>();

    private ImageView imageView;

    public WearchDaFengView(Context context) {
        super(context);
        initLayout();
    }

    private void initLayout(){
        View view = RelativeLayout.inflate(getContext(), R.layout.dafeng_activity, null);
        addView(view);
    }

    /**
     * Each system is cancelled before the list is cleared, so none is left running after its
     * reference is dropped.
     */
    @Override
    public void stopEffects() {
        super.stopEffects();
        for (ParticleSystem particle : particles) {
            particle.cancel();
        }
        particles.clear();
    }

    /**
     * Sets night before initLayout runs; the other constructors leave it false.
     */
    public WearchDaFengView(Context context, boolean night) {
        super(context);
        this.night=night;
        initLayout();
    }

    @Override
    public void startEffects(Activity activity) {
        super.startEffects(activity);
        // Up to 50 particles, each living 10000 ms. At one emission per second (the last emit
        // argument), about ten are alive at once.
        ParticleSystem clB = new ParticleSystem(activity, 50, R.drawable.cl_b,
                10000L,R.id.wearch_view);

        particles.add(clB);

         // In Leonids, angle 0 points right and 180 points left, so 170 to 182 sends particles
         // leftwards with a slight spread. The acceleration is zero, so its 90-degree direction
         // has no effect.
         clB
                 .setSpeedModuleAndAngleRange(0.01f,0.28f,170,180+2)
                 .setStartTime(5000L)
                 .setFadeOut(5000L)//消失时间
                 .setAcceleration(0.0f,90)
                 .emit(DeviceUtil.dipToPixel(300.0f,activity)+ AppConfig.getScreenWidth(),DeviceUtil.dipToPixel(60.0f,activity),1);


        // Caps at 10 particles, which matches ten seconds of life at one per second.
        ParticleSystem testA = new ParticleSystem(activity, 10, R.drawable.testa,
                10000L,R.id.wearch_view);

        particles.add(testA);

        testA
                .setSpeedModuleAndAngleRange(0.1f,0.24f,170,180+2)
                .setStartTime(5000L)
                .setFadeOut(5000L)//消失时间
                .setAcceleration(0.0f,90)
                .emit(DeviceUtil.dipToPixel(300.0f,activity)+ AppConfig.getScreenWidth(),DeviceUtil.dipToPixel(80.0f,activity),1);


        // A range of 170 to 190 gives this layer the widest spread of the five.
        ParticleSystem clBigA = new ParticleSystem(activity, 10, R.drawable.cl_big_a,
                10000L,R.id.wearch_view);

        particles.add(clBigA);

        // The emitter's x is dipToPixel(300) added to the screen width, and its y is
        // dipToPixel(110), lower than the first two layers at 60 and 80.
        clBigA
                .setSpeedModuleAndAngleRange(0.01f,0.22f,170,190)
                .setStartTime(5000L)
                .setFadeOut(5000L)//消失时间
                .setAcceleration(0.0f,90)
                .emit(DeviceUtil.dipToPixel(300.0f,activity)+ AppConfig.getScreenWidth(),DeviceUtil.dipToPixel(110.0f,activity),1);

        ParticleSystem testB = new ParticleSystem(activity, 10, R.drawable.testb,
                10000L,R.id.wearch_view);

        particles.add(testB);

        // Equal minimum and maximum angles (180) make every particle of this layer travel straight
        // left.
        testB
                .setSpeedModuleAndAngleRange(0.01f,0.23f,180,180)
                .setStartTime(5000L)
                .setFadeOut(5000L)//消失时间
                .setAcceleration(0.0f,90)
                .emit(DeviceUtil.dipToPixel(300.0f,activity)+ AppConfig.getScreenWidth(),DeviceUtil.dipToPixel(90.0f,activity),1);

        ParticleSystem testC = new ParticleSystem(activity, 10, R.drawable.testc,
                10000L,R.id.wearch_view);

        particles.add(testC);

        // Same motion as testB, but emitted from dipToPixel(300) down, well below the other
        // layers.
        testC
                .setSpeedModuleAndAngleRange(0.01f,0.23f,180,180)
                .setStartTime(5000L)
                .setFadeOut(5000L)//消失时间
                .setAcceleration(0.0f,90)
                .emit(DeviceUtil.dipToPixel(300.0f,activity)+ AppConfig.getScreenWidth(),DeviceUtil.dipToPixel(300.0f,activity),1);

    }

    /**
     * Constructors without the night flag leave night false.
     */
    public WearchDaFengView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public WearchDaFengView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WearchDaFengView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout();
    }

}
