/*
 * Follows a user into the weekly challenge. The pay button opens a popup, and choosing WeChat Pay
 * only brings a "please install WeChat" toast. At that point the server still shows the user as
 * not joined. The test then marks the latest order paid and posts the "wx_pay_success" event. Once
 * idled, the screen shows the joined state, today's record and the rank.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import server.StudyServer;

/**
 * Joining the weekly challenge through WeChat Pay: the order stays unpaid (not joined) until the
 * server marks it paid; then the screen shows the user joined, with today's record and a rank.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeActivityTest {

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
    public void joinsOncePaidAndShowsRecordsAndRank() throws Exception {
        JsonObject user = LaunchApp.login(server, "13940000011");
        String token = user.get("token").getAsString();
        ActivityController<ChallengeActivity> controller = Robolectric.buildActivity(ChallengeActivity.class).setup();
        ChallengeActivity challenge = controller.get();
        LaunchApp.idle();
        TextView pay = challenge.findViewById(R.id.tv_pay);
        // The price text ("pay 5.0 yuan, join the challenge") comes from the server and is read
        // after idling.
        assertEquals("支付5.0元,参与挑战", pay.getText().toString());
        pay.performClick();
        LaunchApp.idle();
        challenge.payPopup.findViewById(R.id.ll_wx).performClick();
        LaunchApp.idle();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        // Even though the WeChat step failed, join_challenge stays 0 until the order is paid.
        assertEquals(0, LaunchApp.call("home/challenge", token).getAsJsonObject("result").get("join_challenge").getAsInt());

        // lastOrder finds the user's most recent order by uid, which markPaid then settles.
        server.markPaid(server.lastOrder(user.get("uid").getAsInt()));
        // Posts true under the "wx_pay_success" tag on the default EventBus; the screen's reaction
        // goes through the server, hence the idle before checking.
        EventBus.getDefault().post(true, "wx_pay_success");
        LaunchApp.idle();
        assertEquals(View.GONE, pay.getVisibility());
        assertEquals(View.VISIBLE, challenge.findViewById(R.id.ll_challenge_count_down).getVisibility());
        assertEquals("共1人参与>", ((TextView) challenge.findViewById(R.id.tv_person_num)).getText().toString());
        RecyclerView records = challenge.findViewById(R.id.my_record_list);
        // Uses ">= 1" because at least today's record must be listed, without fixing how many.
        assertTrue(records.getAdapter().getItemCount() >= 1);

        challenge.findViewById(R.id.tv_willpower).performClick();
        LaunchApp.idle();
        // Tapping willpower loads the ranking, whose header counts the 1 user who checked in.
        assertEquals("———1人已学习打卡———", ((TextView) challenge.findViewById(R.id.tv_challenge_num)).getText().toString());
        // Runs the screen's destroy step before the test ends.
        controller.destroy();
    }
}
