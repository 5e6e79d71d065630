/*
 * Covers a café owner's edit and renewal screens. Each test calls ownCafe with its own mobile, so
 * each gets a fresh user and café. ownCafe buys diamonds, marks the order paid and creates the
 * café through the API. It returns the room JSON, which becomes the StreetRoomBean extra, plus the
 * token. Results are read back through home/getRoomInfo and, for the balance, home/getUserInfo.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.StreetRoomBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import server.StudyServer;

/** The owner edits the name, goal and notice of a café, and renews it for another week in diamonds. */
@RunWith(RobolectricTestRunner.class)
public class CafesManageActivityTest {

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

    /** Logs in with 60 diamonds bought and creates a free café of 7 days and 4 seats; returns its room info. */
    private static JsonObject ownCafe(String mobile) throws Exception {
        return ownCafe(mobile, 4);
    }

    /** Logs in with 60 diamonds bought and creates a free café of 7 days and the given seats; returns its room info. */
    private static JsonObject ownCafe(String mobile, int seats) throws Exception {
        JsonObject user = LaunchApp.login(server, mobile);
        String token = user.get("token").getAsString();
        LaunchApp.call("home/buyDiamond?goods_id=1&payment=AliPay", token);
        server.markPaid(server.lastOrder(user.get("uid").getAsInt()));
        // A 7-day café paid in diamonds; editsTheCafe checks the room name "Quiet" as the form's
        // starting value.
        JsonObject room = LaunchApp.call("home/addRoomV2?city_id=1&limit_time=7&max_number=" + seats + "&is_free=1&use_diamond=1&room_name=Quiet", token)
                .getAsJsonObject("result");
        // The token rides along in the returned JSON so a test can later query the owner's
        // balance, as renewsTheCafeForAWeek does.
        room.addProperty("token", token);
        return room;
    }

    @Test
    public void editsTheCafe() throws Exception {
        JsonObject room = ownCafe("13940000002");
        CafesManageActivity manage = Robolectric.buildActivity(CafesManageActivity.class,
                new Intent().putExtra("room", new Gson().fromJson(room, StreetRoomBean.class))).setup().get();
        assertEquals("Quiet", ((EditText) manage.findViewById(R.id.input_cafes_name)).getText().toString());
        ((EditText) manage.findViewById(R.id.input_cafes_name)).setText("晚自习");
        ((EditText) manage.findViewById(R.id.input_target)).setText("四级");
        ((EditText) manage.findViewById(R.id.input_announcement)).setText("禁止闲聊");
        manage.findViewById(R.id.tv_update).performClick();
        LaunchApp.idle();
        // After the idled save, the screen has finished itself, so the room is read back only once
        // the update was submitted.
        assertTrue(manage.isFinishing());
        // getRoomInfo is called with a null token here, with no login.
        JsonObject info = LaunchApp.call("home/getRoomInfo?room_id=" + room.get("id").getAsInt(), null).getAsJsonObject("result");
        assertEquals("晚自习", info.get("room_name").getAsString());
        assertEquals("四级", info.get("room_target").getAsString());
        assertEquals("禁止闲聊", info.get("announcement").getAsString());
    }

    @Test
    public void renewsTheCafeForAWeek() throws Exception {
        JsonObject room = ownCafe("13940000003");
        RenewalCafesActivity renew = Robolectric.buildActivity(RenewalCafesActivity.class,
                new Intent().putExtra("item", new Gson().fromJson(room, StreetRoomBean.class))).setup().get();
        LaunchApp.idle();
        assertEquals("10", ((TextView) renew.findViewById(R.id.tv_diamond)).getText().toString());
        renew.findViewById(R.id.ll_diamond).performClick();
        LaunchApp.idle();
        // 1100 is the result code the renewal screen sets after a successful renewal.
        assertEquals(1100, Shadows.shadowOf(renew).getResultCode());
        long end = LaunchApp.call("home/getRoomInfo?room_id=" + room.get("id").getAsInt(), null).getAsJsonObject("result").get("end_time").getAsLong();
        // 7 * 86400 is one week in seconds (604800), so the new end must be exactly one week past
        // the end time the café was created with.
        assertEquals(room.get("end_time").getAsLong() + 7 * 86400L, end);
        // The caller gets the new end time through the result's "time" extra, and it must equal
        // the server's value.
        assertEquals(end, Shadows.shadowOf(renew).getResultIntent().getLongExtra("time", 0));
        // 60 bought, 10 spent creating the café and 10 renewing it: 60 - 10 - 10 = 40.
        assertEquals(40, LaunchApp.call("home/getUserInfo", room.get("token").getAsString()).getAsJsonObject("result").get("diamond").getAsInt());
    }

    @Test
    public void renewsACafeOfEightSeatsAtItsPrice() throws Exception {
        JsonObject room = ownCafe("13940000004", 8);
        RenewalCafesActivity renew = Robolectric.buildActivity(RenewalCafesActivity.class,
                new Intent().putExtra("item", new Gson().fromJson(room, StreetRoomBean.class))).setup().get();
        LaunchApp.idle();
        assertEquals("20", ((TextView) renew.findViewById(R.id.tv_diamond)).getText().toString()); // 7 days 10 + 8 seats 10
        renew.findViewById(R.id.ll_diamond).performClick();
        LaunchApp.idle();
        assertEquals(1100, Shadows.shadowOf(renew).getResultCode());
        // After renewal the café keeps its 8 seats on the server.
        assertEquals(8, LaunchApp.call("home/getRoomInfo?room_id=" + room.get("id").getAsInt(), null).getAsJsonObject("result").get("max_number").getAsInt());
    }

    @Test
    public void opensTheRenewalOfACafeWhoseSeatsMatchNoOption() throws Exception {
        JsonObject room = ownCafe("13940000005");
        // Changed only in the JSON handed to the screen, not on the server, so the screen opens
        // with a seat count outside its options.
        room.addProperty("max_number", 6); // the seat options are 4, 8 and 12
        RenewalCafesActivity renew = Robolectric.buildActivity(RenewalCafesActivity.class,
                new Intent().putExtra("item", new Gson().fromJson(room, StreetRoomBean.class))).setup().get();
        LaunchApp.idle();
        assertEquals("10", ((TextView) renew.findViewById(R.id.tv_diamond)).getText().toString()); // 7 days 10 + 4 seats 0
    }
}
