/*
 * Checks WhiteListActivity against StudyServer. A user made VIP through the one-day trial sees the
 * single launcher app the test registers, taps its icon and leaves through the back button.
 * Leaving must store the package on the server, read back through home/whiteAppList, and must post
 * the list's size on EventBus under the refresh tag, which Recorder catches. call goes to the
 * server directly over HTTP, and idle gives the screen's requests time to come back.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import server.StudyServer;

/**
 * The app white list against the stand-in server: a VIP ticks an installed app, and leaving the
 * screen saves the list on the server and announces its size to the start popups.
 */
@RunWith(RobolectricTestRunner.class)
public class WhiteListActivityTest {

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
    public void savesTheTickedAppForAVip() throws Exception {
        // The server issues a code per mobile, and smsCode reads it back so the login below can
        // use it.
        call("home/sendSms?mobile=13900000021", null);
        String token = call("home/login?login_type=mobile&mobile=13900000021&sms_code=" + server.smsCode("13900000021"), null)
                .getAsJsonObject("result").get("token").getAsString();
        // Makes the user a VIP through the one-day trial, the case this test covers.
        call("home/exOneDayVip", token);
        // Stored under user_token for the app's requests to use.
        SPUtils.getInstance().put("user_token", token);

        // A ResolveInfo for one launcher activity. The package manager returns it for
        // MAIN/LAUNCHER queries, so the screen lists exactly this one app.
        ResolveInfo notes = new ResolveInfo();
        notes.nonLocalizedLabel = "Notes";
        notes.activityInfo = new ActivityInfo();
        notes.activityInfo.packageName = "com.example.notes";
        notes.activityInfo.name = "com.example.notes.Main";
        notes.activityInfo.applicationInfo = new ApplicationInfo();
        notes.activityInfo.applicationInfo.packageName = "com.example.notes";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), notes);

        WhiteListActivity activity = Robolectric.buildActivity(WhiteListActivity.class).setup().get();
        idle();
        RecyclerView apps = activity.findViewById(R.id.app_list);
        assertEquals(1, apps.getAdapter().getItemCount());
        // Tapping the icon ticks the app.
        apps.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_appIcon).performClick();

        Recorder recorder = new Recorder();
        // Registered only around the back tap, so only the event sent on leaving is recorded.
        EventBus.getDefault().register(recorder);
        activity.findViewById(R.id.title_back_img).performClick();
        idle();
        EventBus.getDefault().unregister(recorder);
        // count starts at -1, so an event that never arrives fails this check rather than reading
        // as a size of 0.
        assertEquals(1, recorder.count);
        assertTrue(activity.isFinishing());
        // The server's list holds only the ticked package name.
        assertEquals("[\"com.example.notes\"]", call("home/whiteAppList", token).getAsJsonObject("result").get("list").toString());
    }

    /**
     * EventBus calls onRefresh with the int posted under the tag on its Subscriber annotation.
     */
    public static class Recorder {
        int count = -1;

        @Subscriber(tag = "refresh_whiteApp_lsit")
        public void onRefresh(int count) {
            this.count = count;
        }
    }

    private static JsonObject call(String path, String token) throws Exception {
        // Paths sit under v1.2/ of the base URL from the study.base_url system property. A token,
        // when given, goes in the Token header.
        URLConnection connection = new URL(System.getProperty("study.base_url") + "v1.2/" + path).openConnection();
        if (token != null) connection.setRequestProperty("Token", token);
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static void idle() throws InterruptedException {
        // Twenty rounds of a 100 ms sleep and a main-looper drain, about two seconds in all. This
        // lets responses from other threads reach the main looper and be handled there.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }
}
