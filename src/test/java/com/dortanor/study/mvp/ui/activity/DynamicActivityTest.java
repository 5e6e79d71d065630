/*
 * Runs DynamicActivity under Robolectric against a StudyServer that LaunchApp starts once for the
 * class and that is stopped after all tests. Each test first signs in its own mobile number
 * through signIn, which puts the login reply into AppDataStore as the current user. It then drives
 * the feed and calls LaunchApp.idle before reading the newest tab's adapter list through posts.
 * Both tests share that one server, so anything a test writes there stays visible to the other
 * unless it is deleted.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.mvp.model.entity.DynamicItemBean;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.ui.utils.SPUtils;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StudyServer;

/**
 * The feed against the stand-in server: a post published from it shows in its newest tab on
 * return; a recreated feed still refreshes from its tab.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicActivityTest {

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
    public void showsANewPostOnReturn() throws Exception {
        // The newest tab must be empty right after setup, which the first assertion checks.
        signIn("13970000001");
        ActivityController<DynamicActivity> feed = Robolectric.buildActivity(DynamicActivity.class).setup();
        // Lets the load started by setup reach the adapter before its list is read.
        LaunchApp.idle();
        assertEquals(0, posts(feed.get()).size());

        // Pausing before the publish screen is built means the resume below runs the feed's return
        // path.
        feed.pause();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishDynamicActivity.class).putExtra("type", 1);
        PublishDynamicActivity publish = Robolectric.buildActivity(PublishDynamicActivity.class, intent).setup().get();
        ((EditText) publish.findViewById(R.id.et_input_dynamic)).setText("刚学完一章");
        // Tapping tv_create submits the typed text, and idle lets that request reach the server
        // before the feed comes back.
        publish.findViewById(R.id.tv_create).performClick();
        LaunchApp.idle();
        // The new post must appear at index 0 after the resume and idle, with no manual refresh.
        feed.resume();
        LaunchApp.idle();
        assertEquals("刚学完一章", posts(feed.get()).get(0).getContent());
    }

    @Test
    public void aRecreatedFeedRefreshesFromItsTab() throws Exception {
        JsonObject user = signIn("13970000002");
        ActivityController<DynamicActivity> feed = Robolectric.buildActivity(DynamicActivity.class).setup();
        LaunchApp.idle();
        // as when the phone is turned
        feed.recreate();
        LaunchApp.idle();
        String token = user.get("token").getAsString();
        // The moment is added straight on the server rather than through the UI, and its id is
        // kept for the delete at the end.
        int id = LaunchApp.call("home/addMoment?type=1&content=turned", token).getAsJsonObject("result").get("moment_id").getAsInt();
        // After recreate, tapping tv_newest must still reload this tab's list, which the next
        // assertion reads.
        feed.get().findViewById(R.id.tv_newest).performClick();
        LaunchApp.idle();
        assertEquals("turned", posts(feed.get()).get(0).getContent());
        LaunchApp.call("home/delMoment?id=" + id, token); // the other case starts from an empty feed
    }

    /**
     * Gson fills a UserBean from the login reply, then the id is set from the reply's uid field.
     * The bean becomes AppDataStore's user, and isShowIssueMsg is set to true in the
     * spUtils_Login_info preferences before any activity is built.
     */
    private static JsonObject signIn(String mobile) throws Exception {
        JsonObject user = LaunchApp.login(server, mobile);
        UserBean bean = new Gson().fromJson(user, UserBean.class);
        bean.setId(user.get("uid").getAsInt());
        AppDataStore.getInstance().setUser(bean);
        SPUtils.getInstance("spUtils_Login_info").put("isShowIssueMsg", true);
        return user;
    }

    /**
     * The unchecked cast assumes the refresh_newest adapter holds DynamicItemBean items. A wrong
     * element type would fail only when an element is read.
     */
    private static List<DynamicItemBean> posts(DynamicActivity activity) {
        BaseSmartRefreshLayout<?, ?> newest = activity.findViewById(R.id.refresh_newest);
        @SuppressWarnings("unchecked")
        List<DynamicItemBean> data = (List<DynamicItemBean>) newest.getAdapter().getData();
        return data;
    }
}
