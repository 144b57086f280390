package com.talronor.dysx.utils;

import android.animation.ObjectAnimator;
import android.view.View;

public class AnimatorUtis {

    /** Runs the view's alpha through the given values, 200 ms a step. */
    public static void showAlphaAnimation(View view, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", values);
        animator.setDuration(200L * (values.length - 1));
        animator.start();
    }
}
