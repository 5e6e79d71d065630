package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.ui.utils.SPUtils;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StudyServer;

/** Settings against the stand-in server: the reminder-sound switch is saved, and logging out ends the session. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static StudyServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LaunchApp.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static SettingActivity open(String token) throws Exception {
        UserBean user = new Gson().fromJson(LaunchApp.call("home/getUserInfo", token).get("result"), UserBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class).putExtra("user", user);
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    @Test
    public void togglesTheReminderSound() throws Exception {
        String token = LaunchApp.login(server, "13910000001").get("token").getAsString();
        SettingActivity activity = open(token);
        assertTrue(activity.findViewById(R.id.iv_switch).isSelected());

        activity.findViewById(R.id.ll_volumeControll).performClick();
        LaunchApp.idle();
        assertFalse(activity.findViewById(R.id.iv_switch).isSelected());
        assertEquals(0, LaunchApp.call("home/getUserInfo", token).getAsJsonObject("result").get("open_beep").getAsInt());

        activity.findViewById(R.id.ll_volumeControll).performClick();
        LaunchApp.idle();
        assertEquals(1, LaunchApp.call("home/getUserInfo", token).getAsJsonObject("result").get("open_beep").getAsInt());
    }

    @Test
    public void logsOutAndOpensHome() throws Exception {
        String token = LaunchApp.login(server, "13910000002").get("token").getAsString();
        SettingActivity activity = open(token);

        activity.findViewById(R.id.tv_logout).performClick();
        LaunchApp.idle();
        assertEquals("4001", LaunchApp.call("home/getUserInfo", token).get("code").getAsString());
        assertFalse(SPUtils.getInstance().getBoolean("login_status"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
