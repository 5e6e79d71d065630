/*
 * Sets NotificationService's static fields as the activities do when they leave, starts the
 * service under Robolectric and advances fake time on the main looper. The tests read the static
 * isTimeout and isRunning flags, which the service and tests share, so each test sets isRunning
 * and remainSeconds before starting the service.
 */
package com.dortanor.study.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    @Test
    public void deepModeTimesOutTwentySecondsAfterLeavingAndStoppingClearsRunning() {
        // As ConcentrationActivity.onPause does in deep mode.
        NotificationService.isRunning = true;
        NotificationService.remainSeconds = 0;
        // create() then startCommand(0, 1), with flags 0 and start id 1, which brings the service
        // into its started state.
        ServiceController<NotificationService> controller = Robolectric.buildService(NotificationService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        // After 19 s isTimeout is still false and the next second sets it, so with remainSeconds 0
        // the timeout falls at exactly 20 s.
        assertFalse(NotificationService.isTimeout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(NotificationService.isTimeout);
        controller.destroy();
        // Destroying the service clears isRunning.
        assertFalse(NotificationService.isRunning);
    }

    @Test
    public void restAlarmRingsWhenTheRestLeftRunsOut() {
        // As RoomActivity.onPause does in mild mode, with 60 s of rest left.
        NotificationService.isRunning = true;
        NotificationService.remainSeconds = 60;
        Robolectric.buildService(NotificationService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // With 60 s of rest left, isTimeout is false at 30 s and true at 60 s.
        assertFalse(NotificationService.isTimeout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(NotificationService.isTimeout);
    }
}
