/*
 * Tests publishing posts and questions under Robolectric, with one study server shared by the
 * class. signIn logs an account in and stores it as the current user. open builds the publish
 * screen for a type, optionally picks images through the grid, types the text, taps create and
 * idles. newest reads the feed back and compares each stored image with the bytes that were
 * picked. Type 1 gives a post that finishes the screen, while type 2 gives a question that opens
 * the bounty popup. One test stops the server to make uploads fail and then starts a new one.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Editable;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.ui.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StudyServer;

/** Publishing a post, and a question with a cash bounty, each also with images, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PublishDynamicActivityTest {

    private static StudyServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LaunchApp.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private JsonObject signIn(String mobile) throws Exception {
        // Logs in and copies the login JSON into a UserBean, setting its id from uid explicitly.
        // It also sets the isShowIssueMsg flag in the spUtils_Login_info store before any screen
        // opens.
        JsonObject user = LaunchApp.login(server, mobile);
        UserBean bean = new Gson().fromJson(user, UserBean.class);
        bean.setId(user.get("uid").getAsInt());
        AppDataStore.getInstance().setUser(bean);
        SPUtils.getInstance("spUtils_Login_info").put("isShowIssueMsg", true);
        return user;
    }

    private PublishDynamicActivity open(int type, String text) throws Exception {
        // Publishes without images, so the grid's add cell is never tapped.
        return open(type, text, 0, new ArrayList<>());
    }

    /** Opens the screen, picks images through the grid's add cell, writes the text and publishes. */
    private PublishDynamicActivity open(int type, String text, int images, List<byte[]> picked) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishDynamicActivity.class).putExtra("type", type);
        PublishDynamicActivity activity = Robolectric.buildActivity(PublishDynamicActivity.class, intent).setup().get();
        if (images > 0) {
            RecyclerView grid = activity.findViewById(R.id.imgList);
            // While no image is picked, position 0 of the grid is the add cell.
            grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_add).performClick();
            // pickImages returns the bytes it fed to the screen. They are appended to the caller's
            // list so newest can compare them with what the server stored.
            picked.addAll(LaunchApp.pickImages(activity, images));
        }
        ((EditText) activity.findViewById(R.id.et_input_dynamic)).setText(text);
        activity.findViewById(R.id.tv_create).performClick();
        // The single idle after create must cover the image uploads and the publish request.
        LaunchApp.idle();
        return activity;
    }

    @Test
    public void publishesAPostAndRefusesAnEmptyOne() throws Exception {
        JsonObject user = signIn("13950000001");
        // Text of only spaces counts as empty: the screen shows a toast and stays open.
        PublishDynamicActivity empty = open(1, "  ");
        assertEquals("请输入发布内容", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());

        PublishDynamicActivity activity = open(1, "今天学了三小时");
        assertTrue(activity.isFinishing());
        // Page 1 of the type-1 feed lists the newest post first, so index 0 is the one just
        // published.
        JsonObject post = LaunchApp.call("home/momentList?page=1&limit=10&type=1", user.get("token").getAsString())
                .getAsJsonObject("result").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("今天学了三小时", post.get("content").getAsString());
        assertEquals(user.get("uid").getAsInt(), post.get("uid").getAsInt());
    }

    /** The newest post of the type in the feed, with the objects the server keeps for its images. */
    private static JsonObject newest(int type, String token, List<byte[]> images) throws Exception {
        JsonObject post = LaunchApp.call("home/momentList?page=1&limit=10&type=" + type, token)
                .getAsJsonObject("result").getAsJsonArray("list").get(0).getAsJsonObject();
        JsonArray urls = post.getAsJsonArray("moment_resource");
        // The number of resource URLs must equal the number of picked images. The i-th stored
        // object must also match the i-th picked image byte for byte, so upload order is kept.
        assertEquals(images.size(), urls.size());
        for (int i = 0; i < images.size(); i++) assertArrayEquals(images.get(i), LaunchApp.object(urls.get(i).getAsString()));
        return post;
    }

    @Test
    public void publishesAPostWithTwoImages() throws Exception {
        JsonObject user = signIn("13950000003");
        List<byte[]> images = new ArrayList<>();
        assertTrue(open(1, "今天的笔记", 2, images).isFinishing());
        assertEquals("今天的笔记", newest(1, user.get("token").getAsString(), images).get("content").getAsString());
    }

    @Test
    public void asksAQuestionWithTwoImages() throws Exception {
        JsonObject user = signIn("13950000004");
        List<byte[]> images = new ArrayList<>();
        PublishDynamicActivity activity = open(2, "这两张图哪里错了？", 2, images);
        // A question does not finish the screen: it opens the bounty popup, yet it is already in
        // the feed.
        assertTrue(activity.rewardPayPopup.isShow());
        assertEquals("这两张图哪里错了？", newest(2, user.get("token").getAsString(), images).get("content").getAsString());
    }

    @Test
    public void putsACashBountyOnANewQuestion() throws Exception {
        JsonObject user = signIn("13950000002");
        PublishDynamicActivity activity = open(2, "这道题怎么解？");
        assertFalse(activity.isFinishing());
        activity.rewardPayPopup.findViewById(R.id.rd_wxPay).performClick();
        ((EditText) activity.rewardPayPopup.findViewById(R.id.etMoney)).setText("5");
        activity.rewardPayPopup.findViewById(R.id.tv_pay).performClick();
        LaunchApp.idle();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        // Settling the order on the server is what attaches the bounty to the question.
        assertTrue(server.markPaid(server.lastOrder(user.get("uid").getAsInt())));
        String token = user.get("token").getAsString();
        JsonObject question = LaunchApp.call("home/momentList?page=1&limit=10&type=2", token)
                .getAsJsonObject("result").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("这道题怎么解？", question.get("content").getAsString());
        assertEquals(1, question.get("award").getAsInt());
        // award 1 marks the question as carrying a bounty, and award_amount holds the 5 that was
        // paid.
        assertEquals(5.0, question.get("award_amount").getAsDouble(), 0.001);
    }

    @Test
    public void holdsBackAPostWhoseImagesAllFailToUpload() throws Exception {
        signIn("13950000005");
        // With the server stopped every image upload fails. The finally block starts a new server
        // and stores it in the static field, so the class teardown stops a running server.
        server.stop();
        try {
            PublishDynamicActivity activity = open(1, "上传不了的图", 2, new ArrayList<>());
            // Idles up to five more times, stopping early once any toast has appeared, so the
            // retries have time to run out.
            for (int i = 0; i < 5 && ShadowToast.getTextOfLatestToast() == null; i++) {
                LaunchApp.idle(); // the SDK retries three times, 0.2 s, 0.4 s and 0.8 s apart
            }
            assertEquals("图片上传失败，请稍后再试", ShadowToast.getTextOfLatestToast());
            // When all uploads fail the post is held back and the screen stays open.
            assertFalse(activity.isFinishing());
        } finally {
            server = LaunchApp.startServer(); // for the tests after this one
        }
    }

    @Test
    public void refusesABountyOfOnlyAPoint() throws Exception {
        signIn("13950000006");
        PublishDynamicActivity activity = open(2, "这题的单位是什么？");
        // The bounty field holds 1.0 when the popup opens, and the two deletes below reduce it to
        // a lone point.
        Editable money = ((EditText) activity.rewardPayPopup.findViewById(R.id.etMoney)).getText();
        money.delete(money.length() - 1, money.length()); // "1.0" -> "1."
        money.delete(0, 1);                               // "1." -> "."
        activity.rewardPayPopup.findViewById(R.id.tv_pay).performClick();
        LaunchApp.idle();
        assertEquals("请输入悬赏金额", ShadowToast.getTextOfLatestToast());
        // A lone point is refused as no amount, and the popup stays open.
        assertTrue(activity.rewardPayPopup.isShow());
    }
}
