/*
 * Binds ClockService under Robolectric, records each broadcast it sends on the clock action as a
 * type:time string, and advances fake time on the main looper. setUp registers the receiver before
 * the service exists so no tick is missed, and seconds(n) runs every task due within n seconds.
 * The asserted lists pin both the order of ticks and the type that ends each timer.
 */
package com.dortanor.study.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClockServiceTest {

    private final List<String> ticks = new ArrayList<>();
    private ClockService clock;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // Registered the way the study screens register their TimerReceiver.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // A missing type reads as 0 and a missing time as -1, so a broadcast without
                // extras would show as 0:-1.
                ticks.add(intent.getIntExtra("type", 0) + ":" + intent.getLongExtra("time", -1));
            }
        }, new IntentFilter("com.dortanor.studylounge.clock"), Context.RECEIVER_NOT_EXPORTED);
        ClockService service = Robolectric.setupService(ClockService.class);
        clock = ((ClockService.ClockBinder) service.onBind(new Intent())).getService();
    }

    private void seconds(int n) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n));
    }

    @Test
    public void studyCountdownTicksEachSecondThenSaysTimeIsUpAndStops() {
        clock.startStudyCountdown(3);
        seconds(10);
        // A countdown of 3 sends 2 and 1 with type 1, then 0 with type 2, and nothing more within
        // the ten seconds.
        assertEquals(List.of("1:2", "1:1", "2:0"), ticks);
    }

    @Test
    public void aGrantedRestEndsTheCountUpAndIsUsedOnce() {
        clock.startStudyCountUp(100);
        seconds(2);
        clock.setResting(true);
        seconds(5);
        clock.startStudyCountdown(2);
        seconds(5);
        // The count-up from 100 sends 101 and 102; setResting(true) ends it with one type 3 at
        // 102, and nothing else arrives until the new countdown sends 1:1 and 2:0.
        assertEquals(List.of("1:101", "1:102", "3:102", "1:1", "2:0"), ticks);
    }

    @Test
    public void restAndKickOutCountdownsEndWithTheirOwnTypes() {
        clock.startRestCountdown(2);
        seconds(5);
        clock.startKickOutCountdown(2);
        seconds(1);
        clock.stopTimer();
        seconds(5);
        clock.startKickOutCountdown(1);
        seconds(5);
        // The rest countdown sends 4:1 and 4:0 and ends with 5:0; stopTimer after one kick-out
        // tick (7:1) silences it, and a new kick-out of 1 sends 7:0 then ends with 6:0.
        assertEquals(List.of("4:1", "4:0", "5:0", "7:1", "7:0", "6:0"), ticks);
    }
}
