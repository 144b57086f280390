/*
 * Receives the outcome of one permission request: granted or denied.
 */
package com.talronor.dysx.utils.permission;

public interface OnPermissionListener {
    void onGranted();

    void onDenied();
}
