package com.dortanor.study.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.dortanor.study.R;

/**
 * The foreground notification while a study screen is left mid-session. The screen sets isRunning
 * and the seconds before starting it: the rest left in mild mode, or 0 in deep mode. In deep mode
 * the user has LEAVE_LIMIT_MILLIS to come back; after that the timeout flags are set and the
 * notification says the session is over. In mild mode the notification rings when the rest ends.
 * The screen reads the flags when it comes back and stops the service.
 */
public class NotificationService extends Service {

    public static final String CHANNEL_ID = "notification_channel_zdkj_zixishi";
    /**
     * The deep-mode notification text names the same 20-second limit; keep the two in step.
     */
    public static final long LEAVE_LIMIT_MILLIS = 20 * 1000;
    private static final int NOTIFICATION_ID = 1;

    public static boolean isRunning;
    public static int remainSeconds;
    /** Set once the time is up. */
    public static boolean isTimeout;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Read and cleared, so a later start without a new value runs in deep mode.
        final int seconds = remainSeconds;
        remainSeconds = 0;
        isTimeout = false;
        startForeground(NOTIFICATION_ID, seconds > 0
                ? build("休息中", "休息结束时会提醒你")
                : build("专注中", "请在20秒内回来，否则本次专注将结束"));
        // Drops the timeout of an earlier start, so only the latest one fires.
        handler.removeCallbacksAndMessages(null);
        // The delay is computed in long, so seconds * 1000 cannot overflow int. The timeout reuses
        // NOTIFICATION_ID, so it replaces the foreground notification instead of adding one.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isTimeout = true;
                ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, seconds > 0
                        ? build("休息时间到", "快回来继续专注吧")
                        : build("专注已结束", "离开时间过长，本次专注已结束"));
            }
        }, seconds > 0 ? seconds * 1000L : LEAVE_LIMIT_MILLIS);
        return START_NOT_STICKY;
    }

    private Notification build(String title, String text) {
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .build();
    }

    @Override
    public void onDestroy() {
        // Without this, a pending timeout could still set isTimeout and notify after the service
        // stopped.
        handler.removeCallbacksAndMessages(null);
        stopForeground(true);
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
