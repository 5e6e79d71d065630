/*
 * Tests the report screen without LaunchApp.login. Its own login helper requests an SMS code,
 * captures the code from what the server prints to System.out, and logs in over plain HTTP.
 * Requests go to the base URL held in the study.base_url system property. Each test saves the
 * reporter's token under user_token in SPUtils and opens InformActivity with the reported uid as
 * its id extra. It then drives the type list and the submit button, calling idle between steps so
 * the screen's requests and callbacks can finish before the assertions.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.ui.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StudyServer;

/**
 * The report screen against the stand-in server: it lists the server's report types, refuses to
 * send without one, and reports the user under the chosen type, also with an image the server keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class InformActivityTest {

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
    public void reportsTheUserUnderTheChosenType() throws Exception {
        // The reported user signs in only to obtain a uid. The token saved for the app belongs to
        // the reporter.
        int reported = login("13900000002").get("uid").getAsInt();
        SPUtils.getInstance().put("user_token", login("13900000001").get("token").getAsString());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformActivity.class).putExtra("id", reported);
        InformActivity activity = Robolectric.buildActivity(InformActivity.class, intent).setup().get();
        idle();
        RecyclerView types = activity.findViewById(R.id.rv_list);
        // The list must hold five entries, the report types the server returns.
        assertEquals(5, types.getAdapter().getItemCount());

        activity.findViewById(R.id.tv_submit).performClick();
        idle();
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Chooses the type at position 2, after which the same submit succeeds and the screen
        // closes.
        types.findViewHolderForAdapterPosition(2).itemView.performClick();
        activity.findViewById(R.id.tv_submit).performClick();
        idle();
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reportsWithAnImage() throws Exception {
        int reported = login("13900000004").get("uid").getAsInt();
        JsonObject me = login("13900000003");
        SPUtils.getInstance().put("user_token", me.get("token").getAsString());
        UserBean user = new UserBean();
        user.setId(me.get("uid").getAsInt());
        // Unlike the first test, the current user is also set here, holding only its id, before
        // the screen that sends an image is opened.
        AppDataStore.getInstance().setUser(user);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformActivity.class).putExtra("id", reported);
        InformActivity activity = Robolectric.buildActivity(InformActivity.class, intent).setup().get();
        idle();
        RecyclerView grid = activity.findViewById(R.id.imgList);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_add).performClick();
        // One image is picked through the add cell, and its bytes are kept to compare with the
        // object the server stored.
        List<byte[]> images = LaunchApp.pickImages(activity, 1);
        ((RecyclerView) activity.findViewById(R.id.rv_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.findViewById(R.id.tv_submit).performClick();
        idle();
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());

        List<Map<String, Object>> reports = server.reports();
        @SuppressWarnings("unchecked")
        List<String> keys = (List<String>) reports.get(reports.size() - 1).get("resource");
        assertEquals(1, keys.size());
        assertArrayEquals(images.get(0), LaunchApp.object(keys.get(0)));
    }

    /** Signs in with the code the server prints for the mobile; returns {token, uid}. */
    private static JsonObject login(String mobile) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is replaced by a buffer only while sendSms runs, and the finally restores it,
        // so the code the server prints is captured even if the request throws.
        System.setOut(new PrintStream(printed, true));
        try {
            get("home/sendSms?mobile=" + mobile);
        } finally {
            System.setOut(out);
        }
        // Looks for the digits after the mobile and the word code. For example, printed text
        // containing the mobile followed by " code 4821" gives group 1 as 4821. If nothing
        // matches, the assertTrue fails before group is read.
        Matcher m = Pattern.compile(mobile + " code (\\d+)").matcher(printed.toString());
        assertTrue(m.find());
        // The result object of the login answer holds the token and uid that the tests read.
        return get("home/login?login_type=mobile&mobile=" + mobile + "&sms_code=" + m.group(1)).getAsJsonObject("result");
    }

    private static JsonObject get(String path) throws Exception {
        // The path is appended to study.base_url plus v1.2/, so the property must end with a
        // slash. An error status from the server makes openStream throw.
        try (InputStream in = new URL(System.getProperty("study.base_url") + "v1.2/" + path).openStream()) {
            // Reads the whole body as UTF-8 and parses it as one JSON object; a body that is not a
            // JSON object makes this call throw.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Waits about two seconds in all: twenty rounds of a 100 ms sleep, each followed by running
     * the main looper, so results posted from other threads get handled.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }
}
