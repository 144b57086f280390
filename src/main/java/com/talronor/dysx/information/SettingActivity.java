/*
 * Hosts one of two settings fragments directly in the activity's content view, chosen by the
 * stored "applock" value. A value of 1 picks MajiaMainFragment, and 1 is also used when nothing is
 * stored; any other value picks UserNewCenterFragment.
 */
package com.talronor.dysx.information;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.talronor.dysx.future.main.fragment.MajiaMainFragment;
import com.talronor.dysx.future.user.fragment.UserNewCenterFragment;
import com.talronor.dysx.utils.BaseActivity;
import com.talronor.dysx.utils.PreferenceHelper;

/**
 * The settings screen: MajiaMainFragment when "applock" is 1 (the default), else UserNewCenterFragment.
 */
public class SettingActivity extends BaseActivity {

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    @Override
    public void initView() {
        // After recreation the fragment manager has already restored the earlier fragment, and
        // replacing it would throw away that restored one.
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) != null) {
            return;   // restored with the activity
        }
        Fragment settings = PreferenceHelper.ins().getIntShareData("applock", 1) == 1
                ? new MajiaMainFragment() : new UserNewCenterFragment();
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, settings).commit();
    }
}
