/*
 * Checks that a user who starts studying in room 2 is the only entry on both of RankingActivity's
 * boards. The test logs in through LaunchApp, starts a study in room 2 through the server API, and
 * opens the screen with the same room id as the "roomId" extra. It reads the day board from the
 * ranking_list adapter, then clicks ranking_total and reads that same list again. The server is
 * started once for the class and shared by its one test.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.RankBean;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StudyServer;

/** J25: a room's day and total leaderboards list who studies there. */
@RunWith(RobolectricTestRunner.class)
public class RankingActivityTest {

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
    public void listsTheRoomsStudentsOnBothBoards() throws Exception {
        JsonObject user = LaunchApp.login(server, "13930000011");
        // The study is started before the screen is built, so the board the screen loads already
        // holds this user; room_id=2 here must match the extra below.
        LaunchApp.call("home/startStudy?study_time=25&rest_time=5&type=1&ticket_id=0&ticket_name=math&room_id=2", user.get("token").getAsString());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankingActivity.class).putExtra("roomId", 2);
        RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class, intent).setup().visible().get();
        LaunchApp.idle();
        BaseSmartRefreshLayout list = ranking.findViewById(R.id.ranking_list);
        @SuppressWarnings("unchecked")
        List<RankBean> day = list.getAdapter().getData();
        assertEquals(1, day.size());
        assertEquals(user.get("uid").getAsInt(), day.get(0).getUid());

        // Switching to the total board reuses the same ranking_list view, so its adapter is read a
        // second time rather than a new view being looked up.
        ranking.findViewById(R.id.ranking_total).performClick();
        LaunchApp.idle();
        @SuppressWarnings("unchecked")
        List<RankBean> total = list.getAdapter().getData();
        assertEquals(1, total.size());
        assertEquals(user.get("uid").getAsInt(), total.get(0).getUid());
    }
}
