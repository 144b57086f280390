/*
 * Checks runtime permissions and, when any is missing, asks for them through a headless fragment
 * added to the activity. The fragment carries the permissions and the listener, launches the
 * system request, and on the answer removes itself and calls exactly one of the listener's two
 * methods.
 */
package com.talronor.dysx.utils.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Runtime permissions: granted at once when all are held, else asked for through a headless
 * fragment with its own launcher, so that each request's answer goes to the listener that asked
 * for it.
 */
public class PermissionUtil {

    public static void requestPermission(Context context, String[] permissions, OnPermissionListener listener) {
        // Starts true and ANDs in each check, so a single missing permission forces a request; an
        // empty array counts as all held.
        boolean held = true;
        for (String permission : permissions) {
            held &= ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (held) {
            listener.onGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.listener = listener;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        fragment.launcher.launch(permissions);
    }

    public static class RequestFragment extends Fragment {
        private String[] permissions;
        private OnPermissionListener listener;
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), results -> {
                    // Granted only when an answer came back for every entry asked and each was
                    // true; a cancelled request returns an empty map, and duplicate names shrink
                    // the map, so both end in denied.
                    boolean granted = results.size() == permissions.length;
                    for (Boolean result : results.values()) {
                        granted &= result;
                    }
                    // Removed before the listener runs; allowing state loss keeps the commit from
                    // throwing when the answer arrives after the activity saved its state.
                    getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                    if (granted) {
                        listener.onGranted();
                    } else {
                        listener.onDenied();
                    }
                });
    }
}
