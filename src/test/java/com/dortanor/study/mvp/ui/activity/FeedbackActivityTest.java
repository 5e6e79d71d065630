/*
 * Drives the feedback screen under Robolectric against a StudyServer started once for the class.
 * Each test signs in through LaunchApp, fills the input, clicks submit and then calls
 * LaunchApp.idle, so the toast, the finishing state or the server's stored reports can be checked
 * afterwards. The helper withTwoImages prepares a signed-in screen with two picked images and some
 * text. Both the success test and the failure test submit from that screen. The failure test stops
 * the server and starts a new one afterwards, so the static field ends up pointing at a running
 * server.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StudyServer;

/**
 * Feedback: an empty report is refused on the screen, a written one is accepted by the server, one
 * with two images reaches it with the objects it keeps, and a failed upload says so.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /**
     * Shared by every test in the class. saysSoWhenTheUploadFails replaces it with a new instance,
     * so stopServer stops whichever instance is current.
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
    public void sendsWrittenFeedback() throws Exception {
        LaunchApp.login(server, "13910000006");
        // setup() takes the activity through create, start and resume, so its views exist and
        // their click listeners are set before the test clicks anything.
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_input_bug)).setText("   ");
        // Input made only of spaces counts as empty, so the hint toast appears and the screen
        // stays open.
        activity.findViewById(R.id.tv_submit).performClick();
        // Called after each click so that work the click queued can finish before the assertions
        // read the toast.
        LaunchApp.idle();
        assertEquals("请输入你在产品使用中遇到的bug，或是对我们的建议", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_input_bug)).setText("计时结束没有提醒音");
        activity.findViewById(R.id.tv_submit).performClick();
        LaunchApp.idle();
        assertEquals("反馈提交成功", ShadowToast.getTextOfLatestToast());
        // The screen closes only once the report was accepted; the blank attempt above left it
        // open.
        assertTrue(activity.isFinishing());
    }

    /** Opens the screen as a signed-in user and picks two images through the grid's add cell. */
    private FeedbackActivity withTwoImages(String mobile, List<byte[]> into) throws Exception {
        JsonObject user = LaunchApp.login(server, mobile);
        UserBean bean = new Gson().fromJson(user, UserBean.class);
        // Gson fills UserBean from the login JSON, but the id comes from the separate uid field,
        // so it is set by hand before the bean is stored as the current user.
        bean.setId(user.get("uid").getAsInt());
        AppDataStore.getInstance().setUser(bean);
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.imgList);
        // Position 0 of the image grid is the add cell while no image is chosen, and clicking it
        // is what LaunchApp.pickImages then answers.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_add).performClick();
        // The picked bytes are appended to the caller's list so the caller can compare them with
        // what the server stored.
        into.addAll(LaunchApp.pickImages(activity, 2));
        ((EditText) activity.findViewById(R.id.et_input_bug)).setText("截图在这里");
        return activity;
    }

    @Test
    public void sendsFeedbackWithTwoImages() throws Exception {
        List<byte[]> images = new ArrayList<>();
        FeedbackActivity activity = withTwoImages("13910000007", images);
        activity.findViewById(R.id.tv_submit).performClick();
        LaunchApp.idle();
        assertEquals("反馈提交成功", ShadowToast.getTextOfLatestToast());

        List<Map<String, Object>> reports = server.reports();
        @SuppressWarnings("unchecked")
        List<String> keys = (List<String>) reports.get(reports.size() - 1).get("resource");
        assertEquals(2, keys.size());
        // Each key is fetched back through LaunchApp.object and must equal the bytes picked at the
        // same index, so the order of keys follows the order of picking.
        assertArrayEquals(images.get(0), LaunchApp.object(keys.get(0)));
        assertArrayEquals(images.get(1), LaunchApp.object(keys.get(1)));
    }

    @Test
    public void saysSoWhenTheUploadFails() throws Exception {
        FeedbackActivity activity = withTwoImages("13910000008", new ArrayList<>());
        // The server is stopped only after the screen is ready, so only the upload on submit meets
        // it down.
        server.stop();
        try {
            activity.findViewById(R.id.tv_submit).performClick();
            // Idles at most five rounds and stops as soon as any toast appears, which gives the
            // retries time to give up without a fixed long wait.
            for (int i = 0; i < 5 && ShadowToast.getTextOfLatestToast() == null; i++) {
                LaunchApp.idle(); // the SDK retries three times, 0.2 s, 0.4 s and 0.8 s apart
            }
            assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
            // After the failure, the latest dialog must no longer be showing, and the screen stays
            // open for another try.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(activity.isFinishing());
        } finally {
            // The restart sits in finally, so even a failed assertion leaves a running server in
            // the static field that stopServer stops later.
            server = LaunchApp.startServer(); // for the tests after this one
        }
    }
}
