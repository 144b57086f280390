/*
 * Scene view that inflates R.layout.duoyun_activity and gives its id_la child a day or night
 * background. startEffects starts five Leonids cloud systems that emit from a point left of the
 * screen, dipToPixel(-300), at heights of 60, 80, 110, 90 and 300 dp, each drawing into the view
 * with id wearch_view. Each system is recorded in particles, so that stopEffects can cancel it and
 * clear the list.
 */
package com.talronor.dysx.wearch.util.views;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.talronor.dysx.R;
import com.talronor.dysx.utils.DeviceUtil;
import com.plattysoft.leonids.ParticleSystem;

import java.util.ArrayList;

public class WearchDuoyunView extends BaseWearchView {

   boolean night=false;
   ArrayList<ParticleSystem>  particles=new ArrayList<>();


    public WearchDuoyunView(Context context) {
        super(context);
        initLayout();
    }

    /**
     * Reads night, so its value must be set before this runs. Only the two-argument (Context,
     * boolean) constructor sets it to true first, and every other constructor gets the day
     * background.
     */
    private void initLayout(){
        View view = RelativeLayout.inflate(getContext(), R.layout.duoyun_activity, null);
        if(night){
            view.findViewById(R.id.id_la).setBackgroundResource(R.drawable.duoyun_bg_night);
        }else {
            view.findViewById(R.id.id_la).setBackgroundResource(R.drawable.duoyun_bg);

        }
        addView(view);
    }

    /**
     * Cancels and forgets every running system, so startEffects can begin again from an empty
     * list.
     */
    @Override
    public void stopEffects() {
        super.stopEffects();
        for (ParticleSystem particle : particles) {
            particle.cancel();
        }
        particles.clear();
    }

    public WearchDuoyunView(Context context, boolean night) {
        super(context);
        // Assigned after super but before initLayout, which is the order the background choice
        // needs.
        this.night=night;
        initLayout();
    }

    @Override
    public void startEffects(Activity activity) {
        super.startEffects(activity);

        // At most 50 particles, each living 10000 ms and fading over its final 5000 ms.
        ParticleSystem clB = new ParticleSystem(activity, 50, R.drawable.cl_b,
                10000L,R.id.wearch_view);

        particles.add(clB);

         clB
                .setSpeedModuleAndAngleRange(0.005f,0.18f,360-10,2)
                .setStartTime(5000L)
                .setFadeOut(5000L)//消失时间
                .setAcceleration(0.0f,90)
                .emit(DeviceUtil.dipToPixel(-300.0f,activity),DeviceUtil.dipToPixel(60.0f,activity),1);


        ParticleSystem testA = new ParticleSystem(activity, 10, R.drawable.testa,
                10000L,R.id.wearch_view);

        particles.add(testA);

        // An angle range of 0 to 2 sends these particles to the right with almost no spread.
        testA
                .setSpeedModuleAndAngleRange(0.01f,0.14f,0,2)
                .setStartTime(5000L)
                .setFadeOut(5000L)//消失时间
                .setAcceleration(0.0f,90)
                .emit(DeviceUtil.dipToPixel(-300.0f,activity),DeviceUtil.dipToPixel(80.0f,activity),1);



        ParticleSystem clBigA = new ParticleSystem(activity, 10, R.drawable.cl_big_a,
                10000L,R.id.wearch_view);

        particles.add(clBigA);

        clBigA
                .setSpeedModuleAndAngleRange(0.005f,0.12f,360-10,10)
                .setStartTime(5000L)
                .setFadeOut(5000L)//消失时间
                .setAcceleration(0.0f,90)
                .emit(DeviceUtil.dipToPixel(-300.0f,activity),DeviceUtil.dipToPixel(110.0f,activity),1);

        ParticleSystem testB = new ParticleSystem(activity, 10, R.drawable.testb,
                10000L,R.id.wearch_view);

        particles.add(testB);

        // Equal minimum and maximum angles of 0 make every particle of this layer move straight
        // right.
        testB
                .setSpeedModuleAndAngleRange(0.005f,0.13f,0,0)
                .setStartTime(5000L)
                .setFadeOut(5000L)//消失时间
                .setAcceleration(0.0f,90)
                .emit(DeviceUtil.dipToPixel(-300.0f,activity),DeviceUtil.dipToPixel(90.0f,activity),1);

        ParticleSystem testC = new ParticleSystem(activity, 10, R.drawable.testc,
                10000L,R.id.wearch_view);

        particles.add(testC);

        // Same motion as testB, but emitted from dipToPixel(300) down, below the other layers.
        testC
                .setSpeedModuleAndAngleRange(0.005f,0.13f,0,0)
                .setStartTime(5000L)
                .setFadeOut(5000L)//消失时间
                .setAcceleration(0.0f,90)
                .emit(DeviceUtil.dipToPixel(-300.0f,activity),DeviceUtil.dipToPixel(300.0f,activity),1);

    }

    public WearchDuoyunView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public WearchDuoyunView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WearchDuoyunView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout();
    }

}
