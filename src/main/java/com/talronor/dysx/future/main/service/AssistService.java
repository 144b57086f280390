/*
 * Binding returns a new LocalBinder each time, whose getService gives the caller this running
 * service instance for direct in-process calls.
 */
package com.talronor.dysx.future.main.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class AssistService extends Service {

    public class LocalBinder extends Binder {
        public AssistService getService() {
            return AssistService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }
}
