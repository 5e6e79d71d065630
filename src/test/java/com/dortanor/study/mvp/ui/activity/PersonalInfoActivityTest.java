/*
 * Edits the profile screen under Robolectric, with one study server shared by the class. The test
 * signs in, parses the server's profile into a UserBean, forces sex 2 on it, and puts it into
 * AppDataStore before the activity is built. It then changes the nickname through the name dialog
 * and the sex through the sex picker. Each change is confirmed with tv_ok and followed by an idle,
 * and the result is checked both on screen and in the server's profile.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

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

import server.StudyServer;

/**
 * The profile screen against the stand-in server: a new nickname and a new sex are sent to the
 * server and shown once it took them.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {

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
    public void changesNicknameAndSex() throws Exception {
        String token = LaunchApp.login(server, "13960000011").get("token").getAsString();
        UserBean user = new Gson().fromJson(LaunchApp.call("home/getUserInfo", token).get("result"), UserBean.class);
        // Starting from 2 makes sure that choosing the man icon changes the value, so the later
        // check of 1 on the server is meaningful.
        user.setSex(2);
        // The user is stored before the activity is built, so the screen has this user available
        // when it starts.
        AppDataStore.getInstance().setUser(user);
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();

        activity.findViewById(R.id.tv_name).performClick();
        ((EditText) activity.findViewById(R.id.et_input)).setText("晨读者");
        activity.findViewById(R.id.tv_ok).performClick();
        LaunchApp.idle();
        // The label shows the new nickname only after the server's reply has been handled by the
        // idle.
        assertEquals("晨读者", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());

        activity.findViewById(R.id.tv_sex).performClick();
        activity.findViewById(R.id.iv_man).performClick();
        activity.findViewById(R.id.tv_ok).performClick();
        LaunchApp.idle();
        assertEquals("男", ((TextView) activity.findViewById(R.id.tv_sex)).getText().toString());

        JsonObject saved = LaunchApp.call("home/getUserInfo", token).getAsJsonObject("result");
        assertEquals("晨读者", saved.get("nickname").getAsString());
        // The man icon is saved on the server as sex 1, and the screen shows it as 男.
        assertEquals(1, saved.get("sex").getAsInt());
    }
}
