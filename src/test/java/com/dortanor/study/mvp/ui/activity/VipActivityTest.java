/*
 * Drives VipActivity under Robolectric against a StudyServer that is started once for the class,
 * and checks VIP state both on screen and through home/getUserInfo. Each test logs in its own
 * mobile, so one case's orders and VIP flags stay separate from another's. open puts the current
 * user into AppDataStore, builds the screen, taps a price row and the confirm button.
 * orderMonthCard then taps WeChat, and deliverPayResult replays the SDK's message into
 * WXPayEntryActivity. The server marks an order paid only through markPaid on the last order, so a
 * test places the order, marks it paid, and only then delivers the result.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StudyServer;

/**
 * VIP against the stand-in server: a month card ordered through WeChat Pay turns the user VIP once
 * the order is paid and WeChat delivers the result; a user who leaves the payment unpaid is offered
 * the 1-day trial instead; the Alipay sign-up of the monthly renewal returns through SchemeActivity to the VIP screen that
 * opened it, which then shows the subscription.
 */
@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {

    /**
     * Shared by every test in the class: it is started before the first test and stopped after the
     * last.
     */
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
        // login returns a JSON object with the token, which the screen and the calls use, and the
        // uid, which finds the user's orders.
        JsonObject user = LaunchApp.login(server, "13960000041");
        VipActivity activity = orderMonthCard(user.get("token").getAsString());
        // The Robolectric package manager has no WeChat package, so the tap shows this toast
        // instead of opening WeChat, and the user is still not VIP.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals(0, vip(user));
        // The payment is settled on the server first, so that the ERR_OK delivered next meets an
        // order that is already paid.
        server.markPaid(server.lastOrder(user.get("uid").getAsInt()));
        deliverPayResult(BaseResp.ErrCode.ERR_OK);
        assertEquals(1, vip(user));
        // The confirm button switches to the renewal label once the screen sees the user as VIP.
        assertEquals("VIP续费", ((TextView) activity.findViewById(R.id.btn_confirm)).getText().toString());
    }

    @Test
    public void offersTheOneDayTrialAfterAnUnpaidOrder() throws Exception {
        JsonObject user = LaunchApp.login(server, "13960000042");
        VipActivity activity = orderMonthCard(user.get("token").getAsString());
        // A cancelled result leaves the order unpaid. The trial row tapped next brings valid_vip
        // to 1 with no order paid.
        deliverPayResult(BaseResp.ErrCode.ERR_USER_CANCEL);
        activity.findViewById(R.id.ll_experience).performClick();
        LaunchApp.idle();
        assertEquals(1, vip(user));
        assertEquals("VIP续费", ((TextView) activity.findViewById(R.id.btn_confirm)).getText().toString());
    }

    @Test
    public void returnsFromTheMonthlySignUpToSchemeActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registers an activity in the Alipay package with a VIEW filter for alipays links, so the
        // app finds a handler when it opens the sign-up.
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "AlipayEntry");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(alipay);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(alipay, viewFilter("alipays"));
        JsonObject user = LaunchApp.login(server, "13960000043");
        // This case uses price position 0, the monthly renewal; orderMonthCard uses position 1,
        // the month card.
        ActivityController<VipActivity> controller = open(user.get("token").getAsString(), 0);
        controller.get().findViewById(R.id.ll_alipay).performClick();
        LaunchApp.idle();
        // The started intent resolves to SchemeActivity. It is the same link that is later handed
        // to SchemeActivity, as if the user came back from Alipay.
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(SchemeActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // Pauses and stops the VIP screen as leaving for Alipay would, so that the restart and
        // resume below run its check on resume.
        controller.pause().stop();
        server.markPaid(server.lastOrder(user.get("uid").getAsInt()));

        // SchemeActivity handles the link during setup, starts VipActivity and finishes.
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, link).setup().get();
        LaunchApp.idle();
        assertTrue(scheme.isFinishing());
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(VipActivity.class.getName(), back.getComponent().getClassName());
        // singleTask: the start returns to the screen that opened the sign-up, which checks it on resume.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().resolveActivity(back, 0).activityInfo.launchMode);
        // Replays what the singleTask start does to the screen that is still alive: it comes back,
        // receives the intent and resumes, and on resume it shows the subscription.
        controller.restart().start().newIntent(back).resume();
        LaunchApp.idle();
        assertEquals("VIP连续订阅中", ((TextView) controller.get().findViewById(R.id.tv_vip_state)).getText().toString());
    }

    /**
     * The filter matches VIEW intents with the default category and the given data scheme, which
     * is what resolveActivity needs in order to match a link.
     */
    private static IntentFilter viewFilter(String scheme) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        return filter;
    }

    /** WeChat's delivery of a pay result: the SDK's message to the app's WXPayEntryActivity. */
    private static void deliverPayResult(int errCode) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The bundle carries the serialized PayResp together with this token key before it goes to
        // the app.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // Robolectric records the activity that send starts instead of launching it, so the intent
        // is taken back from the shadow application.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The entry activity must be exported, because WeChat reaches it from another app.
        assertTrue(app.getPackageManager().resolveActivity(intent, 0).activityInfo.exported);
        // Building the activity hands it the result, and it finishes itself once it has handled
        // the result.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get().isFinishing());
        LaunchApp.idle();
    }

    private static VipActivity orderMonthCard(String token) throws Exception {
        // Position 1 in the price list, then WeChat in the pay popup.
        VipActivity activity = open(token, 1).get();
        activity.findViewById(R.id.ll_wx).performClick();
        LaunchApp.idle();
        return activity;
    }

    /** Opens the VIP screen, picks the price at the position and confirms: the pay popup is up. */
    private static ActivityController<VipActivity> open(String token, int price) throws Exception {
        // The user from home/getUserInfo goes into AppDataStore before the screen is built, so the
        // screen starts from the server's current state. The assert below needs a user who is not
        // yet VIP.
        AppDataStore.getInstance().setUser(new Gson().fromJson(LaunchApp.call("home/getUserInfo", token).get("result"), UserBean.class));
        ActivityController<VipActivity> controller = Robolectric.buildActivity(VipActivity.class).setup();
        VipActivity activity = controller.get();
        LaunchApp.idle();
        assertEquals("未开通VIP", ((TextView) activity.findViewById(R.id.tv_vip_state)).getText().toString());
        RecyclerView prices = activity.findViewById(R.id.vip_list);
        // Under Robolectric the list has no size until it is measured and laid out. Without this,
        // findViewHolderForAdapterPosition finds no holder for the position.
        prices.scrollToPosition(price);
        prices.measure(0, 0);
        prices.layout(0, 0, prices.getMeasuredWidth(), prices.getMeasuredHeight());
        prices.findViewHolderForAdapterPosition(price).itemView.performClick();
        activity.findViewById(R.id.btn_confirm).performClick();
        return controller;
    }

    private static int vip(JsonObject user) throws Exception {
        // valid_vip is 0 before, and 1 after, a paid order or the trial.
        return LaunchApp.call("home/getUserInfo", user.get("token").getAsString()).getAsJsonObject("result").get("valid_vip").getAsInt();
    }
}
