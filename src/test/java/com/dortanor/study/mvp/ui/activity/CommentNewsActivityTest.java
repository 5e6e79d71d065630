/*
 * Sets up a post by one user with two comments by another. The test then opens the messages screen
 * and follows its comments entry to CommentNewsActivity, built from the intent the messages screen
 * started. The first row is checked for the newer comment's text, the commented post's text and
 * the commenter's nickname as the server reports it.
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

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StudyServer;

/**
 * The messages screen's comments entry lists the comments the server holds on the user's post.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentNewsActivityTest {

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
    public void listsTheCommentsOnMyPost() throws Exception {
        String commenter = LaunchApp.login(server, "13960000042").get("token").getAsString();
        // The owner logs in after the commenter. The screens below get no token of their own and
        // are checked against the owner's post, so this order matters.
        String token = LaunchApp.login(server, "13960000041").get("token").getAsString();
        int moment = LaunchApp.call("home/addMoment?type=1&content=hello", token).getAsJsonObject("result").get("moment_id").getAsInt();
        LaunchApp.call("home/commentMoment?content=first&id=" + moment, commenter);
        // Two comments give a count of 2 and an order to check, with "second" as the later one.
        LaunchApp.call("home/commentMoment?content=second&id=" + moment, commenter);

        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        LaunchApp.idle();
        RecyclerView list = ((BaseSmartRefreshLayout) news.findViewById(R.id.newsList)).getRecyclerView();
        // Row 0 of the messages list holds the ll_comment entry that starts the comments screen.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_comment).performClick();
        CommentNewsActivity comments = Robolectric.buildActivity(CommentNewsActivity.class, shadowOf(news).getNextStartedActivity()).setup().get();
        LaunchApp.idle();

        RecyclerView rows = ((BaseSmartRefreshLayout) comments.findViewById(R.id.commentList)).getRecyclerView();
        assertEquals(2, rows.getAdapter().getItemCount());
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        // Newest first: row 0 holds "second", not "first".
        assertEquals("second", ((TextView) row.findViewById(R.id.tv_desc)).getText().toString());
        // tv_comment shows the text of the post that was commented on, "hello".
        assertEquals("hello", ((TextView) row.findViewById(R.id.tv_comment)).getText().toString());
        // The nickname is read from the server rather than written out, because the server assigns
        // it.
        String nickname = LaunchApp.call("home/getUserInfo", commenter).getAsJsonObject("result").get("nickname").getAsString();
        assertEquals(nickname, ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
    }
}
