/*
 * Checks the account screen's unbinding flow. A real user is fetched from StudyServer, given QQ
 * and WeChat openids locally, and stored as the app's user before the screen is built. Tapping
 * each row opens the unbind popup. Confirming sends the request, and after idling the row shows
 * the unbound label.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StudyServer;

/** Account management: a bound QQ or WeChat account is unbound through the popup and shown as unbound. */
@RunWith(RobolectricTestRunner.class)
public class AccountManageActivityTest {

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
    public void unbindsQqAndWechat() throws Exception {
        String token = LaunchApp.login(server, "13910000007").get("token").getAsString();
        UserBean user = new Gson().fromJson(LaunchApp.call("home/getUserInfo", token).get("result"), UserBean.class);
        user.setQq_openid("qq-openid");
        user.setWeixin_openid("wx-openid");
        // Must come before buildActivity: the screen reads the stored user when it is set up. The
        // openids set above are what make both rows start as "已绑定" (bound).
        AppDataStore.getInstance().setUser(user);
        AccountManageActivity activity = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        assertEquals("13910000007", ((TextView) activity.findViewById(R.id.tv_phone_state)).getText().toString());
        assertEquals("已绑定", ((TextView) activity.findViewById(R.id.tv_qq_state)).getText().toString());

        activity.findViewById(R.id.ll_qq).performClick();
        assertEquals("是否解除QQ绑定", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        activity.findViewById(R.id.tv_unbind).performClick();
        // Lets the unbind request and its callback finish; read before this, the label would still
        // show the bound state.
        LaunchApp.idle();
        assertEquals("未绑定", ((TextView) activity.findViewById(R.id.tv_qq_state)).getText().toString());

        activity.findViewById(R.id.ll_wechat).performClick();
        // tv_unbind is looked up again because the WeChat popup carries the same id as the QQ one.
        activity.findViewById(R.id.tv_unbind).performClick();
        LaunchApp.idle();
        assertEquals("未绑定", ((TextView) activity.findViewById(R.id.tv_wechat_state)).getText().toString());
    }
}
