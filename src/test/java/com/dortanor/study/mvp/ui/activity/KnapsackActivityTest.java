/*
 * Drives the backpack screen under Robolectric against one study server, which is started once
 * before the class and stopped once after it. The test first gets the account some items. It buys
 * diamonds, marks that order paid through the server directly, and then buys goods 5, 6 and 12 one
 * each. Only then is the activity built. The test reads the tool list's rows, clicks two of them,
 * and checks the outcome twice: in the row labels, and in the backpack the server reports for the
 * same token.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StudyServer;

/**
 * The backpack against the stand-in server: tapping an owned clock skin activates it and tapping
 * a second record player makes it the default, and the server then holds both as in use.
 */
@RunWith(RobolectricTestRunner.class)
public class KnapsackActivityTest {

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
    public void activatesAClockAndChoosesAPlayer() throws Exception {
        JsonObject user = LaunchApp.login(server, "13960000031");
        String token = user.get("token").getAsString();
        LaunchApp.call("home/buyDiamond?goods_id=2&goods_number=1&payment=WeixinPay", token);
        // The payment is settled on the server side by its last order for this uid, so the diamond
        // balance exists before the goods purchases below spend it.
        server.markPaid(server.lastOrder(user.get("uid").getAsInt()));
        for (int goods : new int[]{5, 6, 12}) LaunchApp.call("home/goodsBuy?goods_num=1&use_gold=0&goods_id=" + goods, token);

        KnapsackActivity activity = Robolectric.buildActivity(KnapsackActivity.class).setup().get();
        LaunchApp.idle();
        RecyclerView tools = ((BaseSmartRefreshLayout) activity.findViewById(R.id.smartRefresh_tool)).getRecyclerView();
        // The positions used below rely on this count of four: position 3 is the clock row and
        // position 1 is the second row clicked.
        assertEquals(4, tools.getAdapter().getItemCount());
        View clock = tools.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("木质时钟", ((TextView) clock.findViewById(R.id.tv_commodity_name)).getText().toString());
        // Before the click, the clock row offers its use action rather than showing it as in use.
        assertEquals("使用", ((TextView) clock.findViewById(R.id.tv_state)).getText().toString());
        // Both clicks happen before a single idle, so their requests and replies are settled
        // together by the idle that follows.
        clock.performClick();
        tools.findViewHolderForAdapterPosition(1).itemView.performClick();
        LaunchApp.idle();
        // Only the clock's label is read again in the view; the other clicked row is checked
        // through the server's backpack below.
        assertEquals("使用中", ((TextView) tools.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_state)).getText().toString());

        JsonArray held = LaunchApp.call("home/userBackpack", token).getAsJsonArray("result");
        // Indexes 1 and 3 of the server's list must be in use and 0 and 2 must not, which are the
        // same indexes as the adapter positions clicked above.
        assertEquals(0, held.get(0).getAsJsonObject().get("using").getAsInt());
        assertEquals(1, held.get(1).getAsJsonObject().get("using").getAsInt());
        assertEquals(0, held.get(2).getAsJsonObject().get("using").getAsInt());
        assertEquals(1, held.get(3).getAsJsonObject().get("using").getAsInt());
    }
}
