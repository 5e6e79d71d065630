/*
 * Walks from SettingActivity through WalletActivity to WithdrawActivity, building each screen from
 * the intent the previous one recorded, with a wallet of 10 won through winBounty. A withdrawal of
 * 4 to Alipay must show 6.00 on the withdraw screen, on the server and on the settings row. A
 * withdrawal of 20 must be refused with a toast and leave the server at 6. A full restart of the
 * wallet's controller then checks that it reloads the balance.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StudyServer;

/**
 * Withdrawal from the wallet against the stand-in server: a bounty of 10 won on a question fills
 * the wallet, a withdrawal of 4 to Alipay lowers it to 6 (on the settings' row too), one of 20 is refused with the server's
 * message.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

    private static StudyServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LaunchApp.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The asker's bounty of 10 on a question, awarded to the answer of the signed-in mobile's user; returns their token. */
    static String winBounty(StudyServer server, String asker, String mobile) throws Exception {
        JsonObject q = LaunchApp.login(server, asker);
        String token = q.get("token").getAsString();
        // The post's moment_id links the award order and the answer to this post.
        int id = LaunchApp.call("home/addMoment?type=2&content=how", token).getAsJsonObject("result").get("moment_id").getAsInt();
        LaunchApp.call("home/createMomentAwardOrder?payment=WeixinPay&award_amount=10&moment_id=" + id, token);
        // The award order of 10 counts only once it is marked paid, and lastOrder finds it by the
        // asker's uid.
        server.markPaid(server.lastOrder(q.get("uid").getAsInt()));
        String user = LaunchApp.login(server, mobile).get("token").getAsString();
        int comment = LaunchApp.call("home/commentMoment?content=answer&id=" + id, user).getAsJsonObject("result").get("id").getAsInt();
        // The asker awards the answer, which puts the 10 in the answerer's wallet.
        LaunchApp.call("home/checkMomentAward?comment_id=" + comment, token);
        return user;
    }

    @Test
    public void withdrawsPartOfTheBalanceAndIsRefusedAboveIt() throws Exception {
        String token = winBounty(server, "13960000061", "13960000062");
        // The settings screen receives this user through its user extra, and its balance row
        // starts from that wallet.
        UserBean user = new Gson().fromJson(LaunchApp.call("home/getUserInfo", token).get("result"), UserBean.class);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class).putExtra("user", user)).setup().get();
        setting.findViewById(R.id.ll_wallet).performClick();
        // performClick only records the started intent, and the next screen is built from that
        // intent.
        ActivityController<WalletActivity> controller = Robolectric.buildActivity(WalletActivity.class, shadowOf(setting).getNextStartedActivity()).setup();
        WalletActivity wallet = controller.get();
        LaunchApp.idle();
        wallet.findViewById(R.id.tv_withdraw).performClick();
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        LaunchApp.idle();
        TextView balance = withdraw.findViewById(R.id.tv_balance);
        assertEquals("余额 10.00元", balance.getText().toString());

        ((EditText) withdraw.findViewById(R.id.et_money)).setText("4");
        withdraw.findViewById(R.id.tv_alipay).performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife takes the next tap once the looper has run
        ((EditText) withdraw.findViewById(R.id.et_account)).setText("user@example.com");
        withdraw.findViewById(R.id.tv_submit).performClick();
        LaunchApp.idle();
        // The screen's balance drops from 10.00 to 6.00 once the server accepts the withdrawal of
        // 4.
        assertEquals("余额 6.00元", balance.getText().toString());
        assertEquals(6.0, LaunchApp.call("home/getUserInfo", token).getAsJsonObject("result").get("wallet").getAsDouble(), 0.001);
        // The settings screen was never rebuilt, so this row changing to 6.00 shows that the
        // update reached it while it stayed open.
        assertEquals("6.00元", ((TextView) setting.findViewById(R.id.tv_balance)).getText().toString());

        ((EditText) withdraw.findViewById(R.id.et_money)).setText("20");
        withdraw.findViewById(R.id.tv_submit).performClick();
        LaunchApp.idle();
        assertEquals("提现金额超出余额", ShadowToast.getTextOfLatestToast());
        // The server refused it as well, and the wallet stays at 6.
        assertEquals(6.0, LaunchApp.call("home/getUserInfo", token).getAsJsonObject("result").get("wallet").getAsDouble(), 0.001);

        // Stops and restarts the wallet screen, so the balance it shows is whatever it loads again
        // on resume.
        controller.pause().stop().restart().start().resume();
        LaunchApp.idle();
        assertEquals("6.00元", ((TextView) wallet.findViewById(R.id.tv_balance)).getText().toString());
    }
}
