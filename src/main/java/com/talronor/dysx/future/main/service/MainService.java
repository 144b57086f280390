/*
 * Runs as a foreground service under notification id 3010 and counts 5-second ticks in the static
 * tickCount from 1 s after creation until onDestroy. On API levels 18 to 25 it also starts
 * InnerService, which goes foreground under the same id, then leaves the foreground state, cancels
 * that id's notification and stops itself. onBind throws, so the service can only be started, not
 * bound.
 */
package com.talronor.dysx.future.main.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.talronor.dysx.R;

public class MainService extends Service {

    private static final String TAG = MainService.class.getSimpleName();

    /**
     * Used by both services as the foreground notification id and, as a string, as the channel id.
     */
    private static final int GRAY_SERVICE_ID = 3010;
    /**
     * Static and public, so it can be read without a service reference; 11 s after onCreate the
     * ticks at 1, 6 and 11 s have made it 3.
     */
    public static int tickCount = 0;
    NotificationChannel fanqieChannel; // 8.0 新通知渠道

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the service.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 120:
                    // Dropping any queued tick before reposting keeps at most one pending 120
                    // message, so the count advances once per 5 s even if 120 is sent again.
                    handler.removeMessages(120);
                    tickCount++;
                    handler.sendEmptyMessageDelayed(120, 5000);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Below API 18 an empty Notification is passed to startForeground.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            startForeground(GRAY_SERVICE_ID, new Notification());
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Notification.Builder builder = new Notification.Builder(this);
            builder.setSmallIcon(R.mipmap.logo);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                fanqieChannel = new NotificationChannel(String.valueOf(GRAY_SERVICE_ID), "影视大全", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(fanqieChannel);
                Notification noti2 = new Notification.Builder(getApplicationContext(), String.valueOf(GRAY_SERVICE_ID)).build();
                startForeground(GRAY_SERVICE_ID, noti2);
            } else {
                startForeground(GRAY_SERVICE_ID, builder.build());
            }
            // Reached only in the API 18 to 25 branch; on API 26 and above neither startForeground
            // nor InnerService is run from here.
            startService(new Intent(this, InnerService.class));
        }
        // First tick after 1 s; each handled tick schedules the next one.
        handler.sendEmptyMessageDelayed(120, 1000);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // The tick reposts itself, so it is removed here or it would outlive the service.
        handler.removeMessages(120);
        super.onDestroy();
    }

    /**
     * Repeats the outer service's foreground setup under the same GRAY_SERVICE_ID, then undoes it
     * on a separate thread.
     */
    public static class InnerService extends Service {
        NotificationChannel fanqieChannel;

        @Override
        public void onCreate() {
            super.onCreate();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                startForeground(GRAY_SERVICE_ID, new Notification());
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                Notification.Builder builder = new Notification.Builder(this);
                builder.setSmallIcon(R.mipmap.logo);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    fanqieChannel = new NotificationChannel(String.valueOf(GRAY_SERVICE_ID), "影视大全", NotificationManager.IMPORTANCE_HIGH);
                    notificationManager.createNotificationChannel(fanqieChannel);
                    Notification noti2 = new Notification.Builder(getApplicationContext(), String.valueOf(GRAY_SERVICE_ID)).build();
                    startForeground(GRAY_SERVICE_ID, noti2);
                } else {
                    startForeground(GRAY_SERVICE_ID, builder.build());
                }

                // Leaves the foreground state removing its notification, cancels any notification
                // posted under GRAY_SERVICE_ID, and stops itself so InnerService does not keep
                // running.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        stopForeground(true);//关闭通知
                        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(GRAY_SERVICE_ID);
                        stopSelf();
                    }
                }).start();
            }
        }

        @Override
        public IBinder onBind(Intent intent) {
            // Returns null, so binding to InnerService yields no interface.
            return null;
        }
    }
}
