/*
 * Runs a diamond recharge end to end under Robolectric, with one study server shared by the class.
 * The test signs in through its own get helper rather than LaunchApp.login, and stores the token
 * in SPUtils so the screens send it. It picks the second pack, starts WeChat Pay, and settles the
 * order through the server. It then posts the WeChat success event on EventBus and counts the
 * refresh_diamond event that answers it. Finally, ConsumerListActivity must list the recharge
 * first.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.utils.SPUtils;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import server.StudyServer;

/**
 * Diamond recharge against the stand-in server: the screen lists the server's packs, orders the
 * chosen one through WeChat Pay, announces the balance change once paid, and the records screen
 * then lists the recharge.
 */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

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
    public void rechargesTheChosenPackAndListsIt() throws Exception {
        get("home/sendSms?mobile=13900000011");
        JsonObject user = get("home/login?login_type=mobile&mobile=13900000011&sms_code=" + server.smsCode("13900000011")).getAsJsonObject("result");
        // user_token is the key a real phone login fills in LoginActivityTest, so setting it here
        // lets the screens below act as this user.
        SPUtils.getInstance().put("user_token", user.get("token").getAsString());

        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        idle();
        RecyclerView packs = pay.findViewById(R.id.rv_list);
        // The server offers three packs, and the click below chooses the one at position 1.
        assertEquals(3, packs.getAdapter().getItemCount());
        packs.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        pay.findViewById(R.id.ll_wx).performClick();
        idle();
        // Without WeChat installed the client stops with this toast, and the order stays unpaid on
        // the server until markPaid is called.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        // markPaid must report success for the order just created for this uid.
        assertTrue(server.markPaid(server.lastOrder(user.get("uid").getAsInt())));

        Recorder recorder = new Recorder();
        EventBus.getDefault().register(recorder);
        // Posting true under the wx_pay_success tag plays the part of WeChat's success callback.
        // The screen must answer with exactly one refresh_diamond post.
        EventBus.getDefault().post(true, "wx_pay_success");
        // Unregistering straight away keeps later posts from changing the count.
        EventBus.getDefault().unregister(recorder);
        assertEquals(1, recorder.count);

        ConsumerListActivity records = Robolectric.buildActivity(ConsumerListActivity.class).setup().get();
        idle();
        RecyclerView list = ((BaseSmartRefreshLayout) records.findViewById(R.id.refresh_list)).getRecyclerView();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The newest record is the 300-diamond recharge bought above, shown at row 0.
        assertEquals("充值300钻石", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("+300钻石", ((TextView) row.findViewById(R.id.tv_amount)).getText().toString());
    }

    /**
     * Counts refresh_diamond events received while it is registered on the default EventBus.
     */
    public static class Recorder {
        int count;

        @Subscriber(tag = "refresh_diamond")
        public void onRefresh(boolean refresh) {
            count++;
        }
    }

    private static JsonObject get(String path) throws Exception {
        // study.base_url is used as a plain prefix, so it must end with the path separator that
        // comes before v1.2. The whole body is read as UTF-8 and parsed as a JSON object.
        try (InputStream in = new URL(System.getProperty("study.base_url") + "v1.2/" + path).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Sleeps 100 ms and drains the main looper twenty times, about two seconds in all, so replies
     * from other threads have run their callbacks before the checks.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }
}
