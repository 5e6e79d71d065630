/*
 * Builds a café through the server's API and then drives FriendRoomActivity as a second signed-in
 * user. cafe has the owner buy diamonds, marks that order paid on the server and creates the room.
 * open starts the screen with that room as its item extra. startStudying adds a tag, builds
 * HomeActivity once, takes the visitor's seat, picks the first tag and presses start, then returns
 * the intent it started. Each test uses its own pair of mobiles, so rooms and users do not collide
 * on the shared server.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.StreetRoomBean;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;
import com.dortanor.study.service.ClockService;
import com.dortanor.study.service.MusicService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import server.StudyServer;

/** A visitor of someone's café sits down and starts studying there, or opens its notice board from the bulletin and reports it. */
@RunWith(RobolectricTestRunner.class)
public class FriendRoomActivityTest {

    private static StudyServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LaunchApp.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The owner (mobile) buys 60 diamonds and creates a free café of 4 seats; returns its room info. */
    private static JsonObject cafe(String mobile) throws Exception {
        JsonObject owner = LaunchApp.login(server, mobile);
        String token = owner.get("token").getAsString();
        LaunchApp.call("home/buyDiamond?goods_id=1&payment=AliPay", token);
        // Buying only creates an order. Marking the owner's latest order as paid is what provides
        // the diamonds that use_diamond=1 spends in the next call.
        server.markPaid(server.lastOrder(owner.get("uid").getAsInt()));
        // The result object is the room that open later turns into a StreetRoomBean.
        return LaunchApp.call("home/addRoomV2?city_id=1&limit_time=7&max_number=4&is_free=1&use_diamond=1&room_name=Quiet&announcement=Hello", token)
                .getAsJsonObject("result");
    }

    private static FriendRoomActivity open(JsonObject room) throws Exception {
        FriendRoomActivity friendRoom = Robolectric.buildActivity(FriendRoomActivity.class, new Intent()
                .putExtra("item", new Gson().fromJson(room, StreetRoomBean.class)).putExtra("cityId", 1)).setup().get();
        LaunchApp.idle();
        return friendRoom;
    }

    /** The signed-in visitor (token) takes a seat in the café and starts studying there; returns the intent of the study screen it starts. */
    private static Intent startStudying(JsonObject room, String token) throws Exception {
        // Gives the visitor one tag, which the tag list then offers at adapter position 0.
        LaunchApp.call("home/addTicket?name=math", token);
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Idling after building HomeActivity lets its start-up work finish before the café screen
        // is opened.
        LaunchApp.idle();
        FriendRoomActivity friendRoom = open(room);
        // Takes the visitor's seat. The tag list and start button used next are then looked up in
        // the same activity view.
        friendRoom.findViewById(R.id.iv_mySeat).performClick();
        LaunchApp.idle();
        RecyclerView tags = friendRoom.findViewById(R.id.recyclerView_lable);
        tags.findViewHolderForAdapterPosition(0).itemView.performClick();
        friendRoom.findViewById(R.id.tv_start).performClick();
        LaunchApp.idle();
        // getNextStartedActivity hands back the intent without running the new screen. A test that
        // needs FriendConcentrationActivity builds it from this intent itself.
        Intent started = Shadows.shadowOf(friendRoom).getNextStartedActivity();
        assertEquals(FriendConcentrationActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void studiesInSomeonesCafe() throws Exception {
        JsonObject room = cafe("13940000023");
        String token = LaunchApp.login(server, "13940000024").get("token").getAsString();
        startStudying(room, token);
        // limit=100 fetches every seat in one page. in_room must be 1: the visitor alone.
        JsonObject seats = LaunchApp.call("home/getSeatList?room_id=" + room.get("id").getAsInt() + "&page=1&limit=100", token).getAsJsonObject("result");
        assertEquals(1, seats.get("in_room").getAsInt());
    }

    @Test
    public void takesARestRightAwayInSomeonesCafe() throws Exception {
        JsonObject room = cafe("13940000025");
        String token = LaunchApp.login(server, "13940000026").get("token").getAsString();
        Intent started = startStudying(room, token);
        // The clock and music services are bound through ConcentrationActivityTest's helper before
        // the study screen is built from the started intent.
        ConcentrationActivityTest.bind(ClockService.class);
        ConcentrationActivityTest.bind(MusicService.class);
        FriendConcentrationActivity study = Robolectric.buildActivity(FriendConcentrationActivity.class, started).setup().get();
        study.findViewById(R.id.tv_rest).performClick();
        LaunchApp.idle();
        JsonObject state = LaunchApp.call("home/userStartApp", token).getAsJsonObject("result").getAsJsonObject("study");
        // After rest is pressed straight away, the server must report study_status 2 for the
        // visitor.
        assertEquals(2, state.get("study_status").getAsInt());
    }

    @Test
    public void reportsTheNoticeBoardOfSomeonesCafe() throws Exception {
        JsonObject room = cafe("13940000021");
        // Only signs the visitor in; reporting the notice board needs no seat.
        LaunchApp.login(server, "13940000022");
        FriendRoomActivity friendRoom = open(room);
        RecyclerView seats = ((BaseSmartRefreshLayout) friendRoom.findViewById(R.id.is_list)).getRecyclerView();
        seats.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_bulletin).performClick();
        LaunchApp.idle();
        // The notice views are looked up from the window's decor view. The notice must show the
        // announcement the café was created with.
        View decor = friendRoom.getWindow().getDecorView();
        assertEquals("Hello", ((TextView) decor.findViewById(R.id.tv_notice)).getText().toString());
        decor.findViewById(R.id.tv_report).performClick();
        LaunchApp.idle();
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }
}
