/*
 * Exercises the post detail screen against StudyServer. Helpers sign a mobile in as the app's
 * user, post through home/addMoment, and open the screen from home/momentInfo data as if tapped at
 * position 0 of NewestDynamicFragment. Another helper finds the newest popup in the window. Tests
 * act in the UI, idle, and confirm through commentList, momentList or the feed adapter's own list.
 * The last signIn decides whose post is on screen, so several tests sign in again just before
 * opening.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.mvp.model.entity.CommentItemBean2;
import com.dortanor.study.mvp.model.entity.DynamicItemBean;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.ui.adapter.DynamicAdapter3;
import com.dortanor.study.mvp.ui.fragment.NewestDynamicFragment;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.StudyServer;

/**
 * A post's detail page against the stand-in server: its comments, replying (also with an image),
 * deleting (which drops the post's row from the feed it was opened from), reporting.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailActivityTest {

    /**
     * Static because JUnit's class-level setup and teardown methods must be static.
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

    /** Signs the mobile in as the app's current user; returns its token. */
    private static String signIn(String mobile) throws Exception {
        JsonObject user = LaunchApp.login(server, mobile);
        UserBean bean = new Gson().fromJson(user, UserBean.class);
        // The login JSON carries the user's id as uid. It is copied into the bean by hand so the
        // current user's id matches the author ids on posts.
        bean.setId(user.get("uid").getAsInt());
        // Overwrites any earlier signIn, so the last call decides which user the screens act as.
        AppDataStore.getInstance().setUser(bean);
        return user.get("token").getAsString();
    }

    private static int post(String token, String content) throws Exception {
        // content goes into the query unescaped, so callers pass plain words only.
        return LaunchApp.call("home/addMoment?type=1&content=" + content, token).getAsJsonObject("result").get("moment_id").getAsInt();
    }

    private static DynamicDetailActivity open(int id, String token) throws Exception {
        JsonObject info = LaunchApp.call("home/momentInfo?id=" + id, token).getAsJsonObject("result");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class)
                .putExtra("position", 0).putExtra("from", "NewestDynamicFragment")
                .putExtra("dynamicInfo", new Gson().fromJson(info, DynamicItemBean.class));
        DynamicDetailActivity activity = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
        LaunchApp.idle();
        return activity;
    }

    private static View popup(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Popups are attached on top of the decor view, so the newest one is its last child.
        return decor.getChildAt(decor.getChildCount() - 1);
    }

    private static RecyclerView comments(Activity activity) {
        return ((BaseSmartRefreshLayout) activity.findViewById(R.id.bsrl_comment)).getRecyclerView();
    }

    private static JsonArray commentList(int id, String token) throws Exception {
        // Reads the first page of up to 10 top-level comments straight from the server.
        return LaunchApp.call("home/commentList?page=1&limit=10&id=" + id, token).getAsJsonObject("result").getAsJsonArray("list");
    }

    private static void send(DynamicDetailActivity activity, String text) throws Exception {
        ((EditText) activity.sendCommentPopup.findViewById(R.id.et_input)).setText(text);
        activity.sendCommentPopup.findViewById(R.id.iv_send).performClick();
        LaunchApp.idle();
    }

    @Test
    public void opensAPostWithItsComments() throws Exception {
        String other = signIn("13950000011");
        int id = post(signIn("13950000012"), "detail");
        LaunchApp.call("home/commentMoment?id=" + id + "&content=nice", other);
        // Signs the author in again after the other user's comment, so the screen runs as the
        // post's owner.
        String mine = signIn("13950000012");

        DynamicDetailActivity activity = open(id, mine);
        assertEquals("detail", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        // The count shows the one comment made by the other user.
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_comment_count)).getText().toString());
        // The follow button is hidden on one's own post.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_follow).getVisibility());
        assertEquals(1, comments(activity).getAdapter().getItemCount());
    }

    @Test
    public void commentsRepliesAndDeletesAComment() throws Exception {
        int id = post(signIn("13950000021"), "question");
        String token = signIn("13950000022");
        DynamicDetailActivity activity = open(id, token);

        activity.findViewById(R.id.tv_input).performClick();
        send(activity, "first");
        assertEquals("first", commentList(id, token).get(0).getAsJsonObject().get("content").getAsString());
        assertEquals(1, comments(activity).getAdapter().getItemCount());

        // Tapping a comment row opens the popup as a reply to that comment.
        comments(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        Thread.sleep(1000);
        send(activity, "reply");
        // The reply nests under the first comment's "child", whose total is 1.
        JsonObject child = commentList(id, token).get(0).getAsJsonObject().getAsJsonObject("child");
        assertEquals(1, child.get("total").getAsInt());

        comments(activity).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // A long press offers deletion through tv_action, then tv_confirm. Deleting the only
        // top-level comment leaves the list empty.
        popup(activity).findViewById(R.id.tv_action).performClick();
        popup(activity).findViewById(R.id.tv_confirm).performClick();
        LaunchApp.idle();
        assertEquals(0, commentList(id, token).size());
    }

    @Test
    public void repliesWithAnImage() throws Exception {
        int id = post(signIn("13950000041"), "look");
        String token = signIn("13950000042");
        DynamicDetailActivity activity = open(id, token);

        activity.findViewById(R.id.tv_input).performClick();
        activity.sendCommentPopup.findViewById(R.id.iv_pic).performClick();
        // Supplies one image to the picker the iv_pic tap opened and returns its bytes for
        // comparison.
        List<byte[]> images = LaunchApp.pickImages(activity, 1);
        send(activity, "like this");
        JsonObject comment = commentList(id, token).get(0).getAsJsonObject();
        assertEquals("like this", comment.get("content").getAsString());
        assertEquals(1, comment.getAsJsonArray("comment_resource").size());
        // The stored resource, fetched back by its key, must match the picked image byte for byte.
        assertArrayEquals(images.get(0), LaunchApp.object(comment.getAsJsonArray("comment_resource").get(0).getAsString()));
    }

    @Test
    public void reportsAnotherPostAndDeletesMyOwn() throws Exception {
        int theirs = post(signIn("13950000031"), "theirs");
        String token = signIn("13950000032");
        int mine = post(token, "mine");

        DynamicDetailActivity other = open(theirs, token);
        other.findViewById(R.id.iv_more).performClick();
        // On someone else's post the action reports it with no confirm step, and the post then
        // leaves the reporter's feed.
        popup(other).findViewById(R.id.tv_action).performClick();
        LaunchApp.idle();
        JsonArray feed = LaunchApp.call("home/momentList?page=1&limit=10&type=1", token).getAsJsonObject("result").getAsJsonArray("list");
        // The quotes make the check match the whole content value rather than any longer text
        // containing it.
        assertFalse(feed.toString().contains("\"theirs\""));

        DynamicDetailActivity own = open(mine, token);
        own.findViewById(R.id.iv_more).performClick();
        popup(own).findViewById(R.id.tv_action).performClick();
        // Deleting one's own post needs tv_confirm, and then the screen finishes itself.
        popup(own).findViewById(R.id.tv_confirm).performClick();
        LaunchApp.idle();
        assertTrue(own.isFinishing());
        feed = LaunchApp.call("home/momentList?page=1&limit=10&type=1", token).getAsJsonObject("result").getAsJsonArray("list");
        assertFalse(feed.toString().contains("\"mine\""));
        // The other post's screen stays open.
        assertFalse(other.isFinishing());
    }

    @Test
    public void deletingMyPostDropsItsRowFromTheFeed() throws Exception {
        String token = signIn("13950000071");
        post(token, "older");
        post(token, "newer");
        // A bare FragmentActivity hosts the real feed fragment, so the delete made on the detail
        // screen reaches a live feed.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewestDynamicFragment()).commitNow();
        LaunchApp.idle();
        BaseSmartRefreshLayout<?, ?> feed = host.findViewById(R.id.refresh_newest);
        // rows is the adapter's own list, kept here and read again after the delete.
        List<DynamicItemBean> rows = ((DynamicAdapter3) feed.getAdapter()).getData();
        int shown = rows.size();
        assertEquals("newer", rows.get(0).getContent());

        // Measured and laid out so row 0 has a view holder to click.
        feed.getRecyclerView().measure(1080, 1920);
        feed.getRecyclerView().layout(0, 0, 1080, 1920);
        feed.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        // The detail screen is built from the intent the feed started, which carries the row's
        // position and source.
        Intent opened = shadowOf(host).getNextStartedActivity();
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, opened).setup().get();
        LaunchApp.idle();
        detail.findViewById(R.id.iv_more).performClick();
        popup(detail).findViewById(R.id.tv_action).performClick();
        popup(detail).findViewById(R.id.tv_confirm).performClick();
        LaunchApp.idle();
        // The feed list lost exactly the deleted row, and "older" moved up to position 0.
        assertEquals(shown - 1, rows.size());
        assertEquals("older", rows.get(0).getContent());
    }

    @Test
    public void awardsTheBountyToAnAnswer() throws Exception {
        String asker = signIn("13950000061");
        // type=2 creates a question post, which the next call puts a 5-unit bounty on.
        int id = LaunchApp.call("home/addMoment?type=2&content=how", asker).getAsJsonObject("result").get("moment_id").getAsInt();
        LaunchApp.call("home/createMomentAwardOrder?payment=WeixinPay&award_amount=5&moment_id=" + id, asker);
        // Logging in again returns the asker's uid to find the bounty order; markPaid returning
        // true is asserted.
        assertTrue(server.markPaid(server.lastOrder(LaunchApp.login(server, "13950000061").get("uid").getAsInt())));
        // The answer comes from a second user, whose signIn replaces the asker as current user.
        LaunchApp.call("home/commentMoment?content=answer&id=" + id, signIn("13950000062"));

        // The asker signs in again so the screen runs as the question's owner.
        asker = signIn("13950000061");
        DynamicDetailActivity activity = open(id, asker);
        TextView accept = comments(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_accept);
        // The answer row offers "采纳" (accept) to the asker.
        assertEquals("采纳", accept.getText().toString());
        accept.performClick();
        popup(activity).findViewById(R.id.tv_confirm).performClick();
        LaunchApp.idle();
        assertEquals(1, commentList(id, asker).get(0).getAsJsonObject().get("award_checked").getAsInt());
        // The row is looked up again after accepting; it must now read "已采纳" (accepted).
        accept = comments(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_accept);
        assertEquals("已采纳", accept.getText().toString());
    }

    @Test
    public void showsEachReplyOnceAfterTwoPagesOfMore() throws Exception {
        String token = signIn("13950000081");
        int id = post(token, "many");
        // The top comment's id is what each reply passes as comment_id.
        int comment = LaunchApp.call("home/commentMoment?id=" + id + "&content=top", token).getAsJsonObject("result").get("id").getAsInt();
        // Twelve replies under one top comment.
        for (int i = 1; i <= 12; i++) LaunchApp.call("home/commentMoment?id=" + id + "&comment_id=" + comment + "&content=r" + i, token);

        DynamicDetailActivity activity = open(id, token);
        for (int page = 0; page < 2; page++) {
            // Each tap on tv_add_more in the first comment's row loads another page of its
            // replies; this taps twice.
            comments(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_add_more).performClick();
            LaunchApp.idle();
        }
        BaseSmartRefreshLayout<?, ?> list = activity.findViewById(R.id.bsrl_comment);
        // The child list must hold exactly 12 replies. Any page loaded twice, or a page repeating
        // earlier replies, would change this count.
        assertEquals(12, ((CommentItemBean2) list.getAdapter().getData().get(0)).getChild().getList().size());
    }
}
