/*
 * Checks the messages screen and the likes screen it opens, under Robolectric, with one study
 * server shared by the class. One account signs in as the liker, and a second signs in last as the
 * author. The author publishes a moment, and the liker likes it through the server. The news list
 * must then show a like count of 1 in its first row and an announcement in its second. Tapping the
 * like entry gives the intent used to build LikeActivity, whose single row must carry the liker's
 * nickname, and after that the author's like summary must be back at 0.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
 * Messages against the stand-in server: the news screen counts a new like above the official
 * announcements, and the likes screen lists who liked, which reads the like.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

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
    public void countsALikeAndListsItsUser() throws Exception {
        JsonObject liker = LaunchApp.login(server, "13960000022");
        String token = LaunchApp.login(server, "13960000021").get("token").getAsString();
        // The moment id from the result is what the liker's request targets.
        int moment = LaunchApp.call("home/addMoment?type=1&content=hello", token).getAsJsonObject("result").get("moment_id").getAsInt();
        LaunchApp.call("home/likeMoment?id=" + moment, liker.get("token").getAsString());

        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        LaunchApp.idle();
        RecyclerView list = ((BaseSmartRefreshLayout) news.findViewById(R.id.newsList)).getRecyclerView();
        // Row 0 is the summary row that carries the like count, and row 1 is the first
        // announcement.
        TextView likes = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_like_point);
        assertEquals("1", likes.getText().toString());
        TextView title = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_news_title);
        assertEquals("欢迎来到自习室", title.getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_like).performClick();
        // getNextStartedActivity returns the intent the click started, so building LikeActivity
        // from it passes along whatever extras the news screen set.
        Intent next = shadowOf(news).getNextStartedActivity();
        LikeActivity like = Robolectric.buildActivity(LikeActivity.class, next).setup().get();
        LaunchApp.idle();
        RecyclerView rows = ((BaseSmartRefreshLayout) like.findViewById(R.id.likeList)).getRecyclerView();
        // Exactly one row is expected, because one account liked the moment.
        assertEquals(1, rows.getAdapter().getItemCount());
        TextView name = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        String nickname = LaunchApp.call("home/getUserInfo", liker.get("token").getAsString()).getAsJsonObject("result").get("nickname").getAsString();
        assertEquals(nickname, name.getText().toString());
        // With like_num at 0 after the likes screen loaded, opening that screen is what cleared
        // the author's unread count.
        assertEquals(0, LaunchApp.call("home/announcementSummary", token).getAsJsonObject("result").get("like_num").getAsInt());
    }
}
