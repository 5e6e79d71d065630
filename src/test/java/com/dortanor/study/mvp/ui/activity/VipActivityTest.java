package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import server.StudyServer;

/**
 * VIP against the stand-in server: a month card ordered through WeChat Pay turns the user VIP once
 * the order is paid; a user who leaves the payment unpaid is offered the 1-day trial instead.
 */
@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {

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
    public void buysAMonthCardThroughWechat() throws Exception {
        JsonObject user = LaunchApp.login(server, "13960000041");
        VipActivity activity = orderMonthCard(user.get("token").getAsString());
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals(0, vip(user));
        server.markPaid(server.lastOrder(user.get("uid").getAsInt()));
        EventBus.getDefault().post(true, "refresh_diamond");
        LaunchApp.idle();
        assertEquals(1, vip(user));
        assertEquals("VIP续费", ((TextView) activity.findViewById(R.id.btn_confirm)).getText().toString());
    }

    @Test
    public void offersTheOneDayTrialAfterAnUnpaidOrder() throws Exception {
        JsonObject user = LaunchApp.login(server, "13960000042");
        VipActivity activity = orderMonthCard(user.get("token").getAsString());
        EventBus.getDefault().post(false, "wx_pay_callBack");
        LaunchApp.idle();
        activity.findViewById(R.id.ll_experience).performClick();
        LaunchApp.idle();
        assertEquals(1, vip(user));
        assertEquals("VIP续费", ((TextView) activity.findViewById(R.id.btn_confirm)).getText().toString());
    }

    private static VipActivity orderMonthCard(String token) throws Exception {
        AppDataStore.getInstance().setUser(new Gson().fromJson(LaunchApp.call("home/getUserInfo", token).get("result"), UserBean.class));
        VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        LaunchApp.idle();
        assertEquals("未开通VIP", ((TextView) activity.findViewById(R.id.tv_vip_state)).getText().toString());
        RecyclerView prices = activity.findViewById(R.id.vip_list);
        prices.scrollToPosition(1);
        prices.measure(0, 0);
        prices.layout(0, 0, prices.getMeasuredWidth(), prices.getMeasuredHeight());
        prices.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.findViewById(R.id.btn_confirm).performClick();
        activity.findViewById(R.id.ll_wx).performClick();
        LaunchApp.idle();
        return activity;
    }

    private static int vip(JsonObject user) throws Exception {
        return LaunchApp.call("home/getUserInfo", user.get("token").getAsString()).getAsJsonObject("result").get("valid_vip").getAsInt();
    }
}
