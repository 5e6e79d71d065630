/*
 * Tests the study timer screen and home's start popup against StudyServer. The start helper adds a
 * "math" label, picks it in home's popup and taps start. It binds ClockService and MusicService to
 * their own binders, then builds the timer from a parcel copy of the intent home started. The
 * tests then advance the main looper's clock, use the noise popup, recreate the screen and edit
 * labels. They check on-screen text and the server's records.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dortanor.study.service.ClockService;
import com.dortanor.study.service.MusicService;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StudyServer;

/**
 * A quick-started session against the stand-in server: home's start popup opens the timer
 * screen, which ends the session so that the server holds its record.
 */
@RunWith(RobolectricTestRunner.class)
public class ConcentrationActivityTest {

    /**
     * Static because JUnit's class-level setup and teardown methods must be static.
     */
    private static StudyServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LaunchApp.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void quickStartsASessionAndEndingItLeavesItsRecordOnTheServer() throws Exception {
        String token = LaunchApp.login(server, "13920000001").get("token").getAsString();
        ConcentrationActivity timer = start(token).get();
        // the clock's broadcasts count the picker's 45 minutes down
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three seconds off the picked 45:00 leaves 44:57.
        assertEquals("44:57", ((TextView) timer.findViewById(R.id.tv_count_down)).getText().toString());
        // Ending takes two taps: iv_over asks, and tv_confirm ends the session.
        timer.findViewById(R.id.iv_over).performClick();
        timer.findViewById(R.id.tv_confirm).performClick();
        LaunchApp.idle();
        // The session lasted only seconds, so the ending screen shows 0 whole minutes, yet a
        // record is still saved.
        assertEquals("0min", ((TextView) timer.findViewById(R.id.tv_ending_learnTime)).getText().toString());
        JsonArray records = LaunchApp.call("home/cityStudyList", token).getAsJsonObject("result").getAsJsonArray("list");
        assertEquals(1, records.size());
        // The single record carries the label picked in start, "math".
        assertEquals("math", records.get(0).getAsJsonObject().get("ticket_name").getAsString());
    }

    @Test
    public void theNoisePopupListsAllNoisesOrTheOnesInUse() throws Exception {
        JsonObject user = LaunchApp.login(server, "13920000002");
        String token = user.get("token").getAsString();
        // Buys and pays for a diamond pack first, so goods 5 and 22 can then be bought without
        // gold (use_gold=0).
        LaunchApp.call("home/buyDiamond?goods_id=2&goods_number=1&payment=WeixinPay", token);
        server.markPaid(server.lastOrder(user.get("uid").getAsInt()));
        for (int goods : new int[]{5, 22}) LaunchApp.call("home/goodsBuy?goods_num=1&use_gold=0&goods_id=" + goods, token);
        ConcentrationActivity timer = start(token).get();

        timer.findViewById(R.id.iv_recordplayer).performClick();
        LaunchApp.idle();
        // The popup's views are searched from the window's decor view.
        View popup = timer.getWindow().getDecorView();
        RecyclerView noises = popup.findViewById(R.id.rv_goods);
        // The popup lists 4 noises in all; "using" narrows it to the 2 bought above, and "all"
        // brings back 4.
        assertEquals(4, noises.getAdapter().getItemCount());
        popup.findViewById(R.id.tv_using).performClick();
        LaunchApp.idle();
        assertEquals(2, noises.getAdapter().getItemCount());
        popup.findViewById(R.id.tv_all).performClick();
        LaunchApp.idle();
        assertEquals(4, noises.getAdapter().getItemCount());
    }

    @Test
    public void aRecreatedTimerGoesOnFromTheTimeAlreadyStudied() throws Exception {
        String token = LaunchApp.login(server, "13920000005").get("token").getAsString();
        ActivityController<ConcentrationActivity> screen = start(token);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // recreate destroys and rebuilds the activity. The new instance must go on from the 3
        // seconds already counted, so it shows 44:57 rather than 45:00.
        ConcentrationActivity timer = screen.recreate().get();
        LaunchApp.idle();
        assertEquals("44:57", ((TextView) timer.findViewById(R.id.tv_count_down)).getText().toString());
    }

    @Test
    public void addsAndDeletesAStudyLabelInTheStartPopup() throws Exception {
        String token = LaunchApp.login(server, "13920000004").get("token").getAsString();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LaunchApp.idle();
        home.findViewById(R.id.tv_state).performClick();
        LaunchApp.idle();
        home.findViewById(R.id.tv_edit).performClick();
        RecyclerView tags = home.findViewById(R.id.recyclerView_lable);
        // A RecyclerView creates view holders only when laid out, so it is measured and laid out
        // by hand. Without this, findViewHolderForAdapterPosition returns null.
        tags.measure(0, 0);
        tags.layout(0, 0, 1000, 1000);
        // In edit mode, row 0 brings up et_input for a new label's name.
        tags.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((TextView) home.findViewById(R.id.et_input)).setText("english");
        home.findViewById(R.id.tv_ok).performClick();
        LaunchApp.idle();
        // The label list must hold exactly one entry named english, whatever ids the server gives
        // it.
        assertTrue(labels(token).matches("\\[\\{\"id\":\\d+,\"uid\":\\d+,\"name\":\"english\"}]"));
        // Laid out again so the newly added label's row gets a view holder.
        tags.measure(0, 0);
        tags.layout(0, 0, 1000, 1000);
        // The label added above sits at position 1; its delete icon removes it on the server,
        // leaving "[]".
        tags.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_del).performClick();
        LaunchApp.idle();
        assertEquals("[]", labels(token));
    }

    /**
     * Returns the user's label list from home/beforeStudyData as raw JSON text for exact
     * comparison.
     */
    private static String labels(String token) throws Exception {
        return LaunchApp.call("home/beforeStudyData", token).getAsJsonObject("result").getAsJsonObject("ticket_list").get("list").toString();
    }

    /** Quick-starts a session from home's start popup and opens the timer screen it starts. */
    private static ActivityController<ConcentrationActivity> start(String token) throws Exception {
        // Adds the "math" label so the popup's first row has a label to pick.
        LaunchApp.call("home/addTicket?name=math", token);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LaunchApp.idle();
        home.findViewById(R.id.tv_state).performClick();
        LaunchApp.idle();
        RecyclerView tags = home.findViewById(R.id.recyclerView_lable);
        tags.findViewHolderForAdapterPosition(0).itemView.performClick();
        home.findViewById(R.id.tv_start).performClick();
        LaunchApp.idle();
        // The intent home started must name the timer screen before anything is built from it.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ConcentrationActivity.class.getName(), started.getComponent().getClassName());

        // Registered before the timer is built, so the bindService calls during its setup receive
        // these binders.
        bind(ClockService.class);
        bind(MusicService.class);
        // the system delivers the intent to the screen's process as a parcel, not as home's object
        Parcel parcel = Parcel.obtain();
        // Written and read back so the screen gets an independent Intent whose extras went through
        // parceling.
        started.writeToParcel(parcel, 0);
        // Rewinds to the start so createFromParcel reads what was just written.
        parcel.setDataPosition(0);
        ActivityController<ConcentrationActivity> timer = Robolectric.buildActivity(ConcentrationActivity.class, Intent.CREATOR.createFromParcel(parcel)).setup();
        // Returns the parcel once the copy is made; the new Intent no longer reads from it.
        parcel.recycle();
        LaunchApp.idle();
        return timer;
    }

    /** Hands the screen the service's own binder when it binds, as the system would. */
    static void bind(Class<? extends Service> cls) {
        // setupService creates the service and runs its onCreate before its binder is asked for.
        Service service = Robolectric.setupService(cls);
        // Registers the service's binder for bindService calls made with an intent for this class,
        // so the screen's connection gets the real binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(RuntimeEnvironment.getApplication(), cls), new ComponentName(RuntimeEnvironment.getApplication(), cls), service.onBind(new Intent()));
    }
}
