/*
 * Checks the cheers entry of the messages screen under Robolectric, with one study server shared
 * by the class. Two accounts sign in first, and the session owner signs in last and starts a study
 * session. Each of the other two then cheers that session with the same request. The messages
 * screen's cheer entry yields the intent for NewsLikeActivity, whose list must hold two rows with
 * the second cheerer's nickname on top.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StudyServer;

/**
 * The messages screen's cheers entry lists who cheered the user's study session on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsLikeActivityTest {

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
    public void listsTheCheersOnMySession() throws Exception {
        // The owner signs in after both cheerers, so the screens built below are checked as the
        // owner's view.
        String first = LaunchApp.login(server, "13960000052").get("token").getAsString();
        String second = LaunchApp.login(server, "13960000053").get("token").getAsString();
        JsonObject user = LaunchApp.login(server, "13960000051");
        int order = LaunchApp.call("home/startStudy?study_time=25&type=1", user.get("token").getAsString())
                .getAsJsonObject("result").get("study_order_id").getAsInt();
        // The same request string is sent with each cheerer's token, giving two cheers from two
        // different accounts.
        String cheer = "home/comeonForUser?uid=" + user.get("uid").getAsInt() + "&study_order_id=" + order;
        LaunchApp.call(cheer, first);
        LaunchApp.call(cheer, second);

        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        LaunchApp.idle();
        RecyclerView list = ((BaseSmartRefreshLayout) news.findViewById(R.id.newsList)).getRecyclerView();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_cheer).performClick();
        NewsLikeActivity cheers = Robolectric.buildActivity(NewsLikeActivity.class, shadowOf(news).getNextStartedActivity()).setup().get();
        LaunchApp.idle();

        RecyclerView rows = ((BaseSmartRefreshLayout) cheers.findViewById(R.id.cheerList)).getRecyclerView();
        assertEquals(2, rows.getAdapter().getItemCount());
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        String nickname = LaunchApp.call("home/getUserInfo", second).getAsJsonObject("result").get("nickname").getAsString();
        // Row 0 carries the second cheerer's nickname, so the most recent cheer is listed first.
        assertEquals(nickname, ((TextView) row.findViewById(R.id.tv_news_title)).getText().toString());
        assertEquals("为你加油", ((TextView) row.findViewById(R.id.tv_news_content)).getText().toString());
    }
}
