/*
 * Hosts NewestDynamicFragment, either in a bare FragmentActivity or in DynamicActivity, and checks
 * it against StudyServer for post order, likes, retry after a network error, a comment with an
 * image, and deleting one's own posts. Each test signs in its own mobiles through login, which
 * reads the code the server prints to standard output. The token goes under user_token in SPUtils
 * before the screen is built. Posts are created and read back directly through get, and idle gives
 * requests time to reach the main looper.
 */
package com.dortanor.study.mvp.ui.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.mvp.model.entity.DynamicItemBean;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.ui.activity.DynamicActivity;
import com.dortanor.study.mvp.ui.adapter.DynamicAdapter3;
import com.dortanor.study.mvp.ui.utils.SPUtils;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.StudyServer;

/**
 * The newest-posts feed against the stand-in server: hosted in an activity, it lists the server's
 * posts newest first, and a tap on like likes the post on the server and counts it in the row;
 * its retry after a network error shows the posts again; a comment with an image sent from it.
 * Cases that post delete their posts, as the first case counts the feed's posts.
 */
@RunWith(RobolectricTestRunner.class)
public class NewestDynamicFragmentTest {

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
    public void listsTheServersPostsAndLikesOne() throws Exception {
        // Two posts in order, and the feed must show the later one first.
        String author = login("13900000021").get("token").getAsString();
        get("home/addMoment?content=" + URLEncoder.encode("第一条动态", "UTF-8"), author);
        get("home/addMoment?content=" + URLEncoder.encode("第二条动态", "UTF-8"), author);
        // A second user reads the feed, so the like below is not the author's own.
        String reader = login("13900000022").get("token").getAsString();
        SPUtils.getInstance().put("user_token", reader);

        // commitNow attaches the fragment synchronously, so its views exist before idling.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new NewestDynamicFragment()).commitNow();
        idle();
        BaseSmartRefreshLayout<?, ?> refresh = activity.findViewById(R.id.refresh_newest);
        RecyclerView list = refresh.getRecyclerView();
        List<DynamicItemBean> posts = ((DynamicAdapter3) refresh.getAdapter()).getData();
        assertEquals(2, posts.size());
        assertEquals("第二条动态", posts.get(0).getContent());
        assertEquals("第一条动态", posts.get(1).getContent());

        // Measured and laid out at 1080 by 1920 so that holders exist for the top rows.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals("0", likes(list));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_like_layout).performClick();
        idle();
        // Laid out again so the row is rebound with the new count before it is read.
        list.layout(0, 0, 1080, 1920);
        assertEquals("1", likes(list));
        JsonObject first = get("home/momentList?page=1&limit=10", reader).getAsJsonObject("result")
                .getAsJsonArray("list").get(0).getAsJsonObject();
        // The server counts one like and marks the post liked for the reader.
        assertEquals(1, first.get("like_num").getAsInt());
        assertEquals(1, first.get("like_status").getAsInt());
    }

    @Test
    public void retryAfterANetworkErrorShowsThePostsWithoutTheErrorOverlay() throws Exception {
        String token = login("13900000023").get("token").getAsString();
        SPUtils.getInstance().put("user_token", token);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new NewestDynamicFragment()).commitNow();
        idle();
        BaseSmartRefreshLayout<?, ?> refresh = activity.findViewById(R.id.refresh_newest);
        refresh.setNetworkError(); // as a failed load of the feed shows it
        // The retry view of the error overlay, which is visible after setNetworkError.
        View retry = refresh.findViewById(R.id.tv_refersh);
        assertTrue(retry.isShown());

        // The post is added after the error is shown, so finding it first after retry proves that
        // the retry reloaded from the server.
        int id = get("home/addMoment?content=" + URLEncoder.encode("重试后的动态", "UTF-8"), token)
                .getAsJsonObject("result").get("moment_id").getAsInt();
        retry.performClick();
        idle();
        get("home/delMoment?id=" + id, token);
        // After the retry the overlay is gone and the list is visible again.
        assertFalse(retry.isShown());
        assertTrue(refresh.getRecyclerView().isShown());
        assertEquals("重试后的动态", ((DynamicAdapter3) refresh.getAdapter()).getData().get(0).getContent());
    }

    @Test
    public void sendsACommentWithAnImageFromTheFeed() throws Exception {
        JsonObject user = login("13900000024");
        String token = user.get("token").getAsString();
        int id = get("home/addMoment?content=look", token).getAsJsonObject("result").get("moment_id").getAsInt();
        SPUtils.getInstance().put("user_token", token);
        UserBean bean = new Gson().fromJson(user, UserBean.class);
        // The id is set from uid by hand before the bean goes into AppDataStore as the current
        // user.
        bean.setId(user.get("uid").getAsInt());
        AppDataStore.getInstance().setUser(bean);
        SPUtils.getInstance("spUtils_Login_info").put("isShowIssueMsg", true);
        // the feed's own screen, which hands it the picked images
        DynamicActivity activity = Robolectric.buildActivity(DynamicActivity.class).setup().get();
        idle();
        RecyclerView list = ((BaseSmartRefreshLayout<?, ?>) activity.findViewById(R.id.refresh_newest)).getRecyclerView();
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_comment).performClick();
        // The comment popup is added as the decor view's last child, so that is where it is found,
        // not in the activity's content.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View popup = decor.getChildAt(decor.getChildCount() - 1);
        popup.findViewById(R.id.iv_pic).performClick();
        // Answers the picker that the tap started with one image and returns its bytes, which are
        // compared later with the stored comment resource.
        List<byte[]> images = LaunchApp.pickImages(activity, 1);
        ((EditText) popup.findViewById(R.id.et_input)).setText("like this");
        popup.findViewById(R.id.iv_send).performClick();
        idle();
        // Read before the post is deleted, since the comments belong to it.
        JsonArray comments = get("home/commentList?page=1&limit=10&id=" + id, token).getAsJsonObject("result").getAsJsonArray("list");
        get("home/delMoment?id=" + id, token);
        assertEquals(1, comments.size());
        JsonObject comment = comments.get(0).getAsJsonObject();
        assertEquals("like this", comment.get("content").getAsString());
        assertEquals(1, comment.getAsJsonArray("comment_resource").size());
        // LaunchApp.object fetches the stored object at that path, and its bytes must equal the
        // picked image exactly.
        assertArrayEquals(images.get(0), LaunchApp.object(comment.getAsJsonArray("comment_resource").get(0).getAsString()));
    }

    @Test
    public void deletesTwoOfMyPostsOneAfterTheOther() throws Exception {
        JsonObject user = login("13900000025");
        String token = user.get("token").getAsString();
        get("home/addMoment?content=a", token);
        get("home/addMoment?content=b", token);
        SPUtils.getInstance().put("user_token", token);
        UserBean bean = new Gson().fromJson(user, UserBean.class);
        bean.setId(user.get("uid").getAsInt());
        AppDataStore.getInstance().setUser(bean);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new NewestDynamicFragment()).commitNow();
        idle();
        BaseSmartRefreshLayout<?, ?> refresh = activity.findViewById(R.id.refresh_newest);
        List<DynamicItemBean> posts = ((DynamicAdapter3) refresh.getAdapter()).getData();
        // Other users' posts stay, and only the two made here should go.
        int others = posts.size() - 2;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Each round lays out again and acts on row 0, because deleting the first post moves the
        // second post to the top.
        for (int i = 0; i < 2; i++) {
            RecyclerView list = refresh.getRecyclerView();
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_more).performClick();
            decor.getChildAt(decor.getChildCount() - 1).findViewById(R.id.tv_action).performClick(); // 删除
            // The confirm dialog is the decor's newest child after the action tap.
            decor.getChildAt(decor.getChildCount() - 1).findViewById(R.id.tv_confirm).performClick();
            idle();
        }
        // posts is the adapter's own list, so it shows the deletions without being fetched again.
        assertEquals(others, posts.size());
        // None of the posts left belongs to this user.
        for (DynamicItemBean post : posts) assertFalse(post.getUid() == bean.getId());
    }

    private static String likes(RecyclerView list) {
        TextView count = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_like_count);
        return count.getText().toString();
    }

    /** Signs in with the code the server prints for the mobile; returns {token, uid}. */
    private static JsonObject login(String mobile) throws Exception {
        // The server prints the code to standard output. Output is captured only around sendSms
        // and is restored in finally even if the call throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            get("home/sendSms?mobile=" + mobile, null);
        } finally {
            System.setOut(out);
        }
        // Takes the digits printed after the mobile and the word code, and fails the test if none
        // were printed.
        Matcher m = Pattern.compile(mobile + " code (\\d+)").matcher(printed.toString());
        assertTrue(m.find());
        return get("home/login?login_type=mobile&mobile=" + mobile + "&sms_code=" + m.group(1), null).getAsJsonObject("result");
    }

    private static JsonObject get(String path, String token) throws Exception {
        // Paths sit under v1.2/ of the study.base_url property, with the Token header set only
        // when a token is given.
        URLConnection c = new URL(System.getProperty("study.base_url") + "v1.2/" + path).openConnection();
        if (token != null) c.setRequestProperty("Token", token);
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static void idle() throws InterruptedException {
        // About two seconds of sleeping and draining the main looper, so responses posted to it
        // are handled before the asserts.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }
}
