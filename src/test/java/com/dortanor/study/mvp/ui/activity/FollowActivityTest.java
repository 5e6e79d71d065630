/*
 * Sets up three users and tests both list buttons. The fan and the followed user sign in first and
 * the main user signs in last; direct API calls then make the main user follow one user and the
 * fan follow the main user. The test opens FollowActivity, clicks the first row's button and
 * checks on the server that the follow list is empty. It then opens FansActivity, clicks the first
 * row and checks through the server's follow list that the fan is now followed back.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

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
 * Follow and fan lists against the stand-in server: a row's button unfollows a followed user,
 * and follows back a fan, which the server then holds as a mutual follow.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowActivityTest {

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
    public void unfollowsFromTheFollowListAndFollowsBackAFan() throws Exception {
        JsonObject fan = LaunchApp.login(server, "13960000002");
        JsonObject followed = LaunchApp.login(server, "13960000003");
        // Signed in last. The screens opened below show this user's follow and fan lists, as the
        // row assertions show.
        JsonObject me = LaunchApp.login(server, "13960000001");
        String token = me.get("token").getAsString();
        LaunchApp.call("home/attentionUser?uid=" + followed.get("uid").getAsInt(), token);
        // The fan follows the main user using the fan's own token. Before any screen opens, the
        // main user therefore has exactly one followed user and one fan.
        LaunchApp.call("home/attentionUser?uid=" + me.get("uid").getAsInt(), fan.get("token").getAsString());

        FollowActivity follows = Robolectric.buildActivity(FollowActivity.class).setup().get();
        LaunchApp.idle();
        TextView button = row(((BaseSmartRefreshLayout) follows.findViewById(R.id.bsrl_follow)).getRecyclerView());
        assertEquals("已关注", button.getText().toString());
        button.performClick();
        LaunchApp.idle();
        // Checked on the server rather than on the screen: after the click, the total of the
        // follow list must drop to zero.
        assertEquals(0, LaunchApp.call("home/myAttentionList?page=1&limit=10", token).getAsJsonObject("result").get("total").getAsInt());

        FansActivity fans = Robolectric.buildActivity(FansActivity.class).setup().get();
        LaunchApp.idle();
        RecyclerView list = ((BaseSmartRefreshLayout) fans.findViewById(R.id.bsrl_fans)).getRecyclerView();
        assertEquals("关注", row(list).getText().toString());
        row(list).performClick();
        LaunchApp.idle();
        assertEquals("互相关注", row(list).getText().toString());
        // Following the fan back makes the fan the first, and only, entry of the main user's
        // follow list.
        JsonObject back = LaunchApp.call("home/myAttentionList?page=1&limit=10", token).getAsJsonObject("result")
                .getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(fan.get("uid").getAsInt(), back.get("uid").getAsInt());
        assertEquals(3, back.get("attention_fans").getAsInt());
    }

    /**
     * Returns the follow button of adapter position 0. findViewHolderForAdapterPosition returns
     * null for a row that is not laid out, so callers idle after the list loads.
     */
    private static TextView row(RecyclerView list) {
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_attention);
    }
}
