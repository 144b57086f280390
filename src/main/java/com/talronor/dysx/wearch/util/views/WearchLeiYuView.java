/*
 * Scene view that inflates R.layout.leiyu_activity. startEffects starts four Leonids cloud systems
 * emitting from dipToPixel(-300) at heights of 30 and 60 dp, each drawing into the view with id
 * wearch_view. It also adds a bolt layout holding five lightning views and starts a CountDownTimer
 * that ticks every 2000 ms and may flash one of them through AnimatorUtis. stopEffects undoes all
 * three: it cancels the particle systems, removes the bolt layout and cancels the timer.
 */
package com.talronor.dysx.wearch.util.views;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.talronor.dysx.R;
import com.talronor.dysx.utils.AnimatorUtis;
import com.talronor.dysx.utils.DeviceUtil;
import com.plattysoft.leonids.ParticleSystem;

import java.util.ArrayList;
import java.util.Random;

public class WearchLeiYuView extends BaseWearchView {

   boolean night=false;
   ArrayList<ParticleSystem>  particles=new ArrayList<>();


    /**
     * The five lightning views of the current bolt layout, in the order rl_leidian1 to
     * rl_leidian5. A tick picks one of them by index.
     */
    ArrayList<View> lights =new ArrayList<>();


    /**
     * Created anew by each startEffects. It is not reset afterwards, so a later stopEffects
     * cancels the most recent timer.
     */
    CountDownTimer  countDownTimer;

    public WearchLeiYuView(Context context) {
        super(context);
        initLayout();
    }

    private void initLayout(){
        View view = RelativeLayout.inflate(getContext(), R.layout.leiyu_activity, null);
        addView(view);
    }

    @Override
    public void stopEffects() {
        super.stopEffects();
        for (ParticleSystem particle : particles) {
            particle.cancel();
        }
        particles.clear();
        // The bolt layout that startEffects added goes with its lights.
        for (View light : lights) {
            removeView((View) light.getParent());
        }
        lights.clear();
        // The null check covers stopEffects being called before any startEffects.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }

    }

    public WearchLeiYuView(Context context, boolean night) {
        super(context);
        this.night=night;
        initLayout();
    }

    @Override
    public void startEffects(Activity activity) {
        super.startEffects(activity);

        // At most 50 particles, each living 10000 ms, emitted at one per second from
        // dipToPixel(-300) to the left of the screen.
        ParticleSystem duoyun1 = new ParticleSystem(activity, 50, R.drawable.duoyun1,
                10000L,R.id.wearch_view);

        particles.add(duoyun1);

         duoyun1
                .setSpeedModuleAndAngleRange(0.005f,0.18f,360-10,2)
                .setStartTime(5000L)
                .setFadeOut(5000L)//消失时间
                .setAcceleration(0.0f,90)
                .emit(DeviceUtil.dipToPixel(-300.0f,activity),DeviceUtil.dipToPixel(30.0f,activity),1);


        ParticleSystem duoyun2 = new ParticleSystem(activity, 10, R.drawable.duoyun2,
                10000L,R.id.wearch_view);

        particles.add(duoyun2);

        // An angle range of 0 to 2 sends this layer to the right with almost no spread.
        duoyun2
                .setSpeedModuleAndAngleRange(0.01f,0.14f,0,2)
                .setStartTime(5000L)
                .setFadeOut(5000L)//消失时间
                .setAcceleration(0.0f,90)
                .emit(DeviceUtil.dipToPixel(-300.0f,activity),DeviceUtil.dipToPixel(30.0f,activity),1);



        ParticleSystem duoyun3 = new ParticleSystem(activity, 10, R.drawable.duoyun3,
                10000L,R.id.wearch_view);

        particles.add(duoyun3);

        duoyun3
                .setSpeedModuleAndAngleRange(0.005f,0.12f,360-10,10)
                .setStartTime(5000L)
                .setFadeOut(5000L)//消失时间
                .setAcceleration(0.0f,90)
                .emit(DeviceUtil.dipToPixel(-300.0f,activity),DeviceUtil.dipToPixel(60.0f,activity),1);

        ParticleSystem leiyuCloud = new ParticleSystem(activity, 10, R.drawable.leiyu_cloud,
                10000L,R.id.wearch_view);

        particles.add(leiyuCloud);

        leiyuCloud
                .setSpeedModuleAndAngleRange(0.005f,0.13f,360-10,5)
                .setStartTime(5000L)
                .setFadeOut(5000L)//消失时间
                .setAcceleration(0.0f,90)
                .emit(DeviceUtil.dipToPixel(-300.0f,activity),DeviceUtil.dipToPixel(60.0f,activity),1);


        // This bolt layout is added on top of the scene each time startEffects runs, and
        // stopEffects removes it.
        View leiyu_rl = RelativeLayout.inflate(getContext(), R.layout.leiyu_rls, null);
        // Each found view is a child of the bolt layout, which is what stopEffects uses to remove
        // the layout through getParent.
        View rl_leidian1=leiyu_rl.findViewById(R.id.rl_leidian1);
        View rl_leidian2=leiyu_rl.findViewById(R.id.rl_leidian2);
        View rl_leidian3=leiyu_rl.findViewById(R.id.rl_leidian3);
        View rl_leidian4=leiyu_rl.findViewById(R.id.rl_leidian4);
        View rl_leidian5=leiyu_rl.findViewById(R.id.rl_leidian5);

        lights.add(rl_leidian1);
        lights.add(rl_leidian2);
        lights.add(rl_leidian3);
        lights.add(rl_leidian4);
        lights.add(rl_leidian5);

        addView(leiyu_rl);

        // A total of 100000000 ms with 2000 ms ticks keeps the timer ticking until stopEffects
        // cancels it. onFinish does nothing, so once the time runs out the flashes simply stop.
        countDownTimer =new CountDownTimer(100000000,2000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left. The first tick gives about 99998, and later ticks fall about
                // 2 apart.
                long second = millisUntilFinished/1000;
                if(blinkInterval==0){
                    blinkInterval=9;
                }

                // 秒数能被间隔或间隔-1整除时才打雷
                if(second%blinkInterval!=0&&second%(blinkInterval-1)!=0){
                    return;
                }
                // The cast binds to second before the modulo, so i is 0 to 4. For second 99998, i
                // is 3 and rl_leidian4 flashes.
                int i = (int) second%5;
                View view = lights.get(i);

                // A second divisible by the interval gets the short five-value alpha sequence. A
                // second divisible only by interval-1 gets the longer nine-value one.
                if(second%blinkInterval==0){
                    AnimatorUtis.showAlphaAnimation(view,0,1,0.5f,1,0);
                }else {
                    AnimatorUtis.showAlphaAnimation(view,0,1,0.5f,1,0.7f,1,0.3f,1);
                }
                // The next interval is 3 to 7, drawn with a fresh Random. For an interval of 4, a
                // flash follows at a second divisible by 4 or 3.
                blinkInterval=new Random().nextInt(5)+3;
            }

            @Override
            public void onFinish() {

            }
        };

        countDownTimer.start();

    }

    /**
     * Starts at 1, so every second is divisible by it and the first tick always flashes. The
     * interval-1 test is then skipped because the && short-circuits. The value persists across
     * stopEffects and startEffects.
     */
    int  blinkInterval=1;

    public WearchLeiYuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public WearchLeiYuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WearchLeiYuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout();
    }

}
