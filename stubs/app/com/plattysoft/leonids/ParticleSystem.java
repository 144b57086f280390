// Stand-in for the Leonids particle emitter (com.plattysoft.leonids), which no registry here serves.
// Written from its callers: setStartTime(long) starts the emitter as if it had already run that
// long, setFadeOut(long) fades each particle at the end of its life, cancel() stops emitting and
// removes every particle. Particles are image views of the drawable, added to the view group with
// the given id and moved by speed, angle and acceleration.
package com.plattysoft.leonids;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ParticleSystem {
    private static final long STEP_MS = 33;
    private final Activity activity;
    private final ViewGroup parent;
    private final int maxParticles;
    private final int drawableRes;
    private final long timeToLive;
    private final Random random = new Random();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Particle> particles = new ArrayList<>();
    private float speedMin, speedMax;
    private int angleMin, angleMax;
    private float acceleration;
    private int accelerationAngle;
    private long startTime;
    private long fadeOut;
    private int emitX, emitY;
    private float perMs;
    private float pending;
    private boolean emitting;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            step(STEP_MS);
            if (emitting) {
                handler.postDelayed(this, STEP_MS);
            }
        }
    };

    private class Particle {
        final ImageView view;
        final float vx, vy;
        long age;

        Particle(ImageView view, float vx, float vy) {
            this.view = view;
            this.vx = vx;
            this.vy = vy;
        }
    }

    public ParticleSystem(Activity activity, int maxParticles, int drawableRes, long timeToLive, int parentViewId) {
        this.activity = activity;
        this.parent = activity.findViewById(parentViewId);
        this.maxParticles = maxParticles;
        this.drawableRes = drawableRes;
        this.timeToLive = timeToLive;
    }

    /** Speed in px per ms, angle in degrees (0 is to the right, 90 down). */
    public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int minAngle, int maxAngle) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        this.angleMin = minAngle;
        this.angleMax = maxAngle < minAngle ? maxAngle + 360 : maxAngle;
        return this;
    }

    /** Start time: emitting begins as if this many ms had already passed. */
    public ParticleSystem setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    /** Fade-out time: particles fade during the last ms of their life. */
    public ParticleSystem setFadeOut(long fadeOut) {
        this.fadeOut = fadeOut;
        return this;
    }

    /** Acceleration in px per ms², in the direction of {@code angle} degrees. */
    public ParticleSystem setAcceleration(float acceleration, int angle) {
        this.acceleration = acceleration;
        this.accelerationAngle = angle;
        return this;
    }

    public void emit(int x, int y, int particlesPerSecond) {
        emitX = x;
        emitY = y;
        perMs = particlesPerSecond / 1000f;
        emitting = true;
        for (long t = 0; t < startTime; t += STEP_MS) {
            step(STEP_MS);
        }
        handler.postDelayed(tick, STEP_MS);
    }

    /** Stops emitting and removes every particle. */
    public void cancel() {
        emitting = false;
        handler.removeCallbacks(tick);
        for (Particle particle : particles) {
            parent.removeView(particle.view);
        }
        particles.clear();
    }

    private void step(long ms) {
        pending += perMs * ms;
        while (pending >= 1 && particles.size() < maxParticles) {
            pending -= 1;
            ImageView view = new ImageView(activity);
            view.setImageResource(drawableRes);
            parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            float speed = speedMin + random.nextFloat() * (speedMax - speedMin);
            double angle = Math.toRadians(angleMin + random.nextInt(angleMax - angleMin + 1));
            particles.add(new Particle(view, (float) (speed * Math.cos(angle)), (float) (speed * Math.sin(angle))));
        }
        pending = Math.min(pending, 1);
        double accAngle = Math.toRadians(accelerationAngle);
        for (int i = particles.size() - 1; i >= 0; i--) {
            Particle p = particles.get(i);
            p.age += ms;
            if (p.age >= timeToLive) {
                parent.removeView(p.view);
                particles.remove(i);
                continue;
            }
            float half = 0.5f * acceleration * p.age * p.age;
            p.view.setTranslationX(emitX + p.vx * p.age + (float) (half * Math.cos(accAngle)));
            p.view.setTranslationY(emitY + p.vy * p.age + (float) (half * Math.sin(accAngle)));
            long left = timeToLive - p.age;
            p.view.setAlpha(fadeOut > 0 && left < fadeOut ? (float) left / fadeOut : 1f);
        }
    }
}
