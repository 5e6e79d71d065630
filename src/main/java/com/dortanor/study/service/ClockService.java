package com.dortanor.study.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

/**
 * The study clock. Once a second it broadcasts ACTION with "time" (long, seconds) and "type":
 * <ul>
 * <li>study countdown: 1 with the seconds left; at 0, 2 instead (time is up: the screen starts the
 * count-up);</li>
 * <li>study count-up: 1 with the seconds studied;</li>
 * <li>either study clock, once a rest was asked for (setResting(true)): 3 instead, and it stops (the
 * screen starts the rest countdown);</li>
 * <li>rest countdown: 4 with the seconds left, then 5 at 0;</li>
 * <li>kick-out countdown: 7 with the seconds left, then 6 at 0.</li>
 * </ul>
 * A clock stops after its last broadcast; starting one replaces the one running.
 */
public class ClockService extends Service {

    public static final String ACTION = "com.dortanor.studylounge.clock";

    private static final int STUDY_DOWN = 1;
    private static final int STUDY_UP = 2;
    private static final int REST = 3;
    private static final int KICK_OUT = 4;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTick();
            // onTick's stopTimer sets mode to 0, and that is what ends the loop here.
            // removeCallbacks cannot drop the run already in progress.
            if (mode != 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };
    private int mode;
    private long time;
    private boolean resting;

    public class ClockBinder extends Binder {
        public ClockService getService() {
            return ClockService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ClockBinder();
    }

    @Override
    public void onDestroy() {
        stopTimer();
        super.onDestroy();
    }

    public void startStudyCountdown(int seconds) {
        start(STUDY_DOWN, seconds);
    }

    public void startStudyCountUp(int studiedSeconds) {
        start(STUDY_UP, studiedSeconds);
    }

    public void startRestCountdown(int seconds) {
        start(REST, seconds);
    }

    public void startKickOutCountdown(int seconds) {
        start(KICK_OUT, seconds);
    }

    public void stopTimer() {
        mode = 0;
        handler.removeCallbacks(tick);
    }

    /**
     * true: a rest was granted, so the running study clock ends with type 3 on its next second.
     */
    public void setResting(boolean resting) {
        this.resting = resting;
    }

    private void start(int mode, long seconds) {
        stopTimer();
        this.mode = mode;
        time = seconds;
        // The first broadcast comes one second after start, not at once. Each later delay counts
        // from the end of the previous tick.
        handler.postDelayed(tick, 1000);
    }

    private void onTick() {
        if (mode == STUDY_DOWN || mode == STUDY_UP) {
            if (resting) {
                resting = false;
                stopTimer();
                send(3);
            } else if (mode == STUDY_UP) {
                time++;
                send(1);
            } else if (--time > 0) {
                send(1);
            } else {
                time = 0;
                stopTimer();
                send(2);
            }
        } else {
            boolean rest = mode == REST;
            // Clamped at 0, so a start of 0 or less still ends on the first tick. At zero two
            // broadcasts go out: 4 or 7 with time 0, then 5 or 6.
            time = Math.max(0, time - 1);
            send(rest ? 4 : 7);
            if (time == 0) {
                stopTimer();
                send(rest ? 5 : 6);
            }
        }
    }

    private void send(int type) {
        Intent intent = new Intent(ACTION);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        sendBroadcast(intent);
    }
}
