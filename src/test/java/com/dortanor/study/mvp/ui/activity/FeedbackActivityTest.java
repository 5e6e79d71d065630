package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StudyServer;

/** Feedback: an empty report is refused on the screen, a written one is accepted by the server. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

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
    public void sendsWrittenFeedback() throws Exception {
        LaunchApp.login(server, "13910000006");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_input_bug)).setText("   ");
        activity.findViewById(R.id.tv_submit).performClick();
        LaunchApp.idle();
        assertEquals("请输入你在产品使用中遇到的bug，或是对我们的建议", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_input_bug)).setText("计时结束没有提醒音");
        activity.findViewById(R.id.tv_submit).performClick();
        LaunchApp.idle();
        assertEquals("反馈提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
