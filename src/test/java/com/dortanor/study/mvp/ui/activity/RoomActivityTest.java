/*
 * Exercises RoomActivity against a StudyServer shared by all four tests, each logging in with its
 * own phone number so seats and favourites don't mix. The open helpers find a room by name through
 * home/searchRoom, turn the first hit into a StreetRoomBean, and pass it with the city id and an
 * optional StudyInfoBean as extras. After clicking through the screen, each test checks the
 * outcome by calling the server directly instead of only reading views.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.CollectRoomBean;
import com.dortanor.study.mvp.model.entity.SeatBean;
import com.dortanor.study.mvp.model.entity.StreetRoomBean;
import com.dortanor.study.mvp.model.entity.StudyInfoBean;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;
import com.dortanor.study.service.ClockService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StudyServer;

/** A public study room against the stand-in server: taking a seat (J19), cheering and following
 * someone studying there (J20), favouriting it (J21), a study there ended by the clock. */
@RunWith(RobolectricTestRunner.class)
public class RoomActivityTest {

    private static StudyServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LaunchApp.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Opens home first (it loads the signed-in user, as the app does), then the room found by name. */
    private static RoomActivity open(String token, String name) throws Exception {
        // Delegates with no running study and returns the built activity rather than its
        // controller.
        return open(token, name, null).get();
    }

    /** As above, with the user's study in the room (info) running, as the timer screen hands it back. */
    private static ActivityController<RoomActivity> open(String token, String name, StudyInfoBean info) throws Exception {
        // The HomeActivity controller is not kept; LaunchApp.idle runs before the search so home's
        // load has had its turn.
        Robolectric.buildActivity(HomeActivity.class).setup();
        LaunchApp.idle();
        // The name is URL-encoded because room names are Chinese text; the first hit on page 1 is
        // taken, so the name must match that room first.
        JsonObject found = LaunchApp.call("home/searchRoom?room_name=" + java.net.URLEncoder.encode(name, "UTF-8") + "&page=1&limit=10", token)
                .getAsJsonObject("result").getAsJsonArray("list").get(0).getAsJsonObject();
        StreetRoomBean room = new Gson().fromJson(found, StreetRoomBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomActivity.class).putExtra("item", room).putExtra("cityId", 1)
                .putExtra("info", info);
        // The controller is returned rather than the activity, so a caller can drive lifecycle
        // steps such as pause and resume afterwards.
        ActivityController<RoomActivity> controller = Robolectric.buildActivity(RoomActivity.class, intent).setup().visible();
        LaunchApp.idle();
        return controller;
    }

    @Test
    public void quickSitsDownAndStartsStudying() throws Exception {
        String token = LaunchApp.login(server, "13930000001").get("token").getAsString();
        LaunchApp.call("home/addTicket?name=math", token);
        RoomActivity room = open(token, "北京自习室1");
        // The math target added before opening is expected at tag position 0; a tag is chosen
        // before tv_start is clicked.
        room.findViewById(R.id.iv_mySeat).performClick();
        LaunchApp.idle();
        RecyclerView tags = room.findViewById(R.id.recyclerView_lable);
        tags.findViewHolderForAdapterPosition(0).itemView.performClick();
        room.findViewById(R.id.tv_start).performClick();
        LaunchApp.idle();
        Intent started = shadowOf(room).getNextStartedActivity();
        assertEquals(ConcentrationActivity.class.getName(), started.getComponent().getClassName());
        // The room id is read back from the activity's own intent, so the seat query targets the
        // room that was opened by name.
        JsonObject seats = LaunchApp.call("home/getSeatList?room_id=" + ((StreetRoomBean) room.getIntent().getSerializableExtra("item")).getId()
                + "&page=1&limit=100", token).getAsJsonObject("result");
        assertEquals(1, seats.get("in_room").getAsInt());
    }

    @Test
    public void favouritesTheRoomAndListsItAmongTheFavourites() throws Exception {
        String token = LaunchApp.login(server, "13930000002").get("token").getAsString();
        RoomActivity room = open(token, "东京自习室2");
        room.findViewById(R.id.iv_collect).performClick();
        LaunchApp.idle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        // MyCollectActivity gets no extras, so the single favourite it lists must come from the
        // server for the user who logged in last.
        MyCollectActivity collects = Robolectric.buildActivity(MyCollectActivity.class).setup().visible().get();
        LaunchApp.idle();
        @SuppressWarnings("unchecked")
        List<CollectRoomBean> list = ((BaseSmartRefreshLayout) collects.findViewById(R.id.refresh_list)).getAdapter().getData();
        assertEquals(1, list.size());
        assertEquals("东京自习室2", list.get(0).getRoom_name());
    }

    @Test
    public void cheersAndFollowsAStudyingUserFromTheSeatMap() throws Exception {
        JsonObject a = LaunchApp.login(server, "13930000003");
        // User a starts a study in room 3 to occupy a seat; the second user then opens that room
        // to cheer and follow a.
        LaunchApp.call("home/startStudy?study_time=25&rest_time=5&type=1&ticket_id=0&ticket_name=math&room_id=3", a.get("token").getAsString());
        String token = LaunchApp.login(server, "13930000004").get("token").getAsString();
        RoomActivity room = open(token, "北京自习室3");
        room.findViewById(R.id.iv_switch).performClick();
        LaunchApp.idle();
        RecyclerView grid = ((BaseSmartRefreshLayout) room.findViewById(R.id.refresh_room)).getRecyclerView();
        @SuppressWarnings("unchecked")
        List<SeatBean> seats = ((BaseSmartRefreshLayout) room.findViewById(R.id.refresh_room)).getAdapter().getData();
        // Searches the seats for a's uid; the same index pos is later used on the server's own
        // seat list.
        int pos = 0;
        while (seats.get(pos).getUid() != a.get("uid").getAsInt()) pos++;
        // Scrolling lets RecyclerView bind a holder at pos, so findViewHolderForAdapterPosition
        // returns a view instead of null.
        grid.scrollToPosition(pos);
        LaunchApp.idle();
        grid.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.iv_like).performClick();
        LaunchApp.idle();
        grid.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.iv_attention).performClick();
        LaunchApp.idle();
        JsonObject seat = LaunchApp.call("home/getSeatList?room_id=3&page=1&limit=100", token)
                .getAsJsonObject("result").getAsJsonArray("list").get(pos).getAsJsonObject();
        // exist_comeon and attention_seat_user both at 1 show that the cheer and the follow were
        // recorded for that seat.
        assertEquals(1, seat.get("exist_comeon").getAsInt());
        assertEquals(1, seat.get("attention_seat_user").getAsInt());
    }

    @Test
    public void theClocksKickOutAfterThePausedRoomResumesEndsTheStudy() throws Exception {
        String token = LaunchApp.login(server, "13930000005").get("token").getAsString();
        // The study in room 19 is started on the server first; its order and seat ids are copied
        // into the StudyInfoBean handed to the room.
        JsonObject order = LaunchApp.call("home/startStudy?study_time=25&rest_time=5&type=1&ticket_id=0&ticket_name=math&room_id=19", token)
                .getAsJsonObject("result");
        StudyInfoBean info = new StudyInfoBean();
        info.setOrderId(order.get("study_order_id").getAsInt());
        info.setRoomId(19);
        info.setSeatId(order.get("seat_id").getAsInt());
        info.setCity(4);
        info.setStudyTime(25);
        info.setRestTime(5);
        info.setStudyMode(1);
        info.setStudyState(1);
        // the room binds the clock, which hands it the service's own binder, as the system would
        Service clock = Robolectric.setupService(ClockService.class);
        // This registration must come before the room is built, or the bind made during setup
        // would find no binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(new Intent(RuntimeEnvironment.getApplication(), ClockService.class),
                new ComponentName(RuntimeEnvironment.getApplication(), ClockService.class), clock.onBind(new Intent()));
        ActivityController<RoomActivity> room = open(token, "巴黎自习室1", info);
        // Pausing, then resuming before the broadcast, matches the case the test names: the
        // kick-out arrives after the room has come back.
        room.pause().resume();
        // A broadcast on ClockService.ACTION with type 6 is what this test sends as the clock's
        // kick-out.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ClockService.ACTION).putExtra("type", 6));
        LaunchApp.idle();
        JsonObject seats = LaunchApp.call("home/getSeatList?room_id=19&page=1&limit=100", token).getAsJsonObject("result");
        // in_room dropping to 0 shows that the room ended the study on the server.
        assertEquals(0, seats.get("in_room").getAsInt());
    }
}
