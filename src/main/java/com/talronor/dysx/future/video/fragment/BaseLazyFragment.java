/*
 * Base fragment that defers building its views and data until it is shown; triggerLazyLoad runs
 * loadLazyData, which calls initView then initData, at most once, guarded by lazyLoaded. Once the
 * root view exists, a true visibility hint from setUserVisibleHint triggers the load. If no hint
 * has ever arrived, onActivityCreated treats the fragment as visible and loads there. The inflated
 * root view is cached and reused when the framework recreates the view.
 */
package com.talronor.dysx.future.video.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.talronor.dysx.utils.BaseActivity;

public abstract class BaseLazyFragment<A extends BaseActivity> extends Fragment {

    /**
     * Set in onAttach and cleared by finishHostActivity; after that it is null for every helper
     * that reads it.
     */
    private A activity;

    private View rootView;

    private boolean lazyLoaded;

    private boolean userVisible;

    /**
     * True once setUserVisibleHint has been called at all; while false, onActivityCreated assumes
     * the fragment is visible.
     */
    private boolean userHintSet;

    protected <V extends View> V findViewInActivity(@IdRes int id) {
        return activity.findViewById(id);
    }

    public A getHostActivity(){
       return activity;
    }

    protected abstract int getLayoutResId();

    protected abstract void initData();

    protected abstract void initView();

    protected void loadLazyData() {
        initView();
        initData();
    }

    protected void onVisibleAgain() {

    }

    protected void triggerLazyLoad() {
        if (!lazyLoaded) {
            lazyLoaded = true;
            loadLazyData();
        }
    }

    public void openActivity(Class<? extends Activity> targetActivity) {
        startActivity(new Intent(activity, targetActivity));
    }

    public void startActivityAndFinish(Class<? extends Activity> targetActivity) {
        startIntentAndFinish(new Intent(activity, targetActivity));
    }

    public void startIntentAndFinish(Intent intent) {
        startActivity(intent);
        finishHostActivity();
    }

    public void finishHostActivity() {
        activity.finish();
        activity = null;
    }

    /**
     * Returns the cached root even after the framework destroys the view, since rootView is never
     * cleared.
     */
    @Override
    public View getView() {
        return this.rootView;
    }

    public boolean isUserVisible() {
        return this.userVisible;
    }

    protected boolean isLazyLoaded() {
        return lazyLoaded;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Example: a pager calls setUserVisibleHint(true) before the view exists, so nothing loads
        // there. Here userHintSet and userVisible are both true, and the load runs. A false hint
        // defers the load until a later true hint.
        if (userHintSet) {
            if (userVisible) {
                triggerLazyLoad();
            }
        } else {
            triggerLazyLoad();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Unchecked cast: a host activity that is not an A only fails where the field is used as
        // an A.
        this.activity = (A) requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The cached root is inflated once, without a parent, and later calls return the same
        // view.
        if (rootView == null) {
            if (getLayoutResId() > 0) {
                rootView = inflater.inflate(getLayoutResId(), null);
            }
        }
        // A reused root may still hang in its previous container, and a view can have only one
        // parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userHintSet = true;
        this.userVisible = isVisibleToUser;
        // After the first load, each later true hint with a view present calls onVisibleAgain
        // instead.
        if (isVisibleToUser && rootView != null) {
            if (!lazyLoaded) {
                triggerLazyLoad();
            } else {
                onVisibleAgain();
            }
        }
    }

    protected <V extends View> V findViewInRoot(@IdRes int id) {
        return rootView.findViewById(id);
    }

    /**
     * Returns false, meaning the key is not handled, unless a subclass overrides it.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Nullable
    public <T> T getSystemService(@NonNull Class<T> serviceClass) {
        return ContextCompat.getSystemService(activity, serviceClass);
    }

}
