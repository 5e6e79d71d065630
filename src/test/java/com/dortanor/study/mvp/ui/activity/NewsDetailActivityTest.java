/*
 * Opens an announcement from the messages screen and follows it to its detail screen under
 * Robolectric, with one study server shared by the class. The detail activity is built from the
 * intent that the news list's click started. The test checks the title and body the detail screen
 * shows. It then asks the server's announcement list whether that announcement now has a read
 * time.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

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
 * An announcement of the messages screen opens its detail, which the server then counts as read.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {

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
    public void opensTheAnnouncementAndReadsIt() throws Exception {
        String token = LaunchApp.login(server, "13960000031").get("token").getAsString();
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        LaunchApp.idle();
        RecyclerView list = ((BaseSmartRefreshLayout) news.findViewById(R.id.newsList)).getRecyclerView();
        // Position 1 is the first announcement, because position 0 of this list is the summary
        // row.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_item_news).performClick();

        // Building from the started intent passes along the news screen's extras that tell the
        // detail screen which announcement to load.
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, shadowOf(news).getNextStartedActivity()).setup().get();
        LaunchApp.idle();
        assertEquals("欢迎来到自习室", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("在城市里找一个座位，开始你的专注吧。", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        // The first entry of page 1 is expected to be the announcement that was just opened.
        JsonObject notice = LaunchApp.call("home/officialAnnouncementList?page=1&limit=10", token)
                .getAsJsonObject("result").getAsJsonArray("list").get(0).getAsJsonObject();
        // A read_time of 0 means the announcement is unread, so any other value shows that the
        // detail screen's load was recorded as a read.
        assertNotEquals(0, notice.get("read_time").getAsLong());
    }
}
