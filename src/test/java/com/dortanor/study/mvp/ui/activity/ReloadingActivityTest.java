/*
 * Exercises ReloadingActivity under Robolectric against a StudyServer started once for the class.
 * Each test logs in a mobile and copies the server's getUserInfo result into AppDataStore as the
 * current user. It then builds the activity, waits with LaunchApp.idle, and works with the
 * goodsList RecyclerView, where adapter position 1 is the part checked. Diamonds are set up by
 * ordering them and having the server mark that user's last order paid. Results are checked on the
 * views and through later server calls.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.mvp.model.entity.PartBean;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.ui.utils.SPUtils;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import server.StudyServer;

/**
 * Dress-up against the stand-in server: a part not owned shows its price and is bought from it; a
 * picked part shows on the figure in the server's image; a recreated screen still lists the parts.
 */
@RunWith(RobolectricTestRunner.class)
public class ReloadingActivityTest {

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
    public void buysAPartWithDiamonds() throws Exception {
        JsonObject user = LaunchApp.login(server, "13960000041");
        String token = user.get("token").getAsString();
        // Goods 2 is ordered and its order marked paid before getUserInfo is read, so the user
        // stored in AppDataStore already reflects that payment.
        LaunchApp.call("home/buyDiamond?goods_id=2&goods_number=1&payment=WeixinPay", token);
        server.markPaid(server.lastOrder(user.get("uid").getAsInt()));
        AppDataStore.getInstance().setUser(new Gson().fromJson(LaunchApp.call("home/getUserInfo", token).get("result"), UserBean.class));

        ReloadingActivity activity = Robolectric.buildActivity(ReloadingActivity.class).setup().get();
        LaunchApp.idle();
        RecyclerView parts = ((BaseSmartRefreshLayout) activity.findViewById(R.id.goodsList)).getRecyclerView();
        // Position 1 is the part named 运动装. A gone tv_desc is what this test takes as not yet
        // owned.
        View sporty = parts.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("运动装", ((TextView) sporty.findViewById(R.id.tv_goods_name)).getText().toString());
        assertEquals(View.GONE, sporty.findViewById(R.id.tv_desc).getVisibility());
        // Tapping ll_price adds a view to the window, and the decor view's last child is searched
        // for ll_diamond, which is tapped to pay with diamonds.
        sporty.findViewById(R.id.ll_price).performClick();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.getChildAt(decor.getChildCount() - 1).findViewById(R.id.ll_diamond).performClick();
        LaunchApp.idle();

        // Measuring and laying the list out at 1000 by 1000 makes findViewHolderForAdapterPosition
        // return a holder bound to the data after the purchase.
        parts.measure(0, 0);
        parts.layout(0, 0, 1000, 1000);
        TextView owned = parts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_desc);
        assertTrue(owned.getText().toString().startsWith("已拥有"));
        // The server's list for dress_up_type_id 1 must carry this user's uid on the entry at
        // index 1, matching the row bought in the UI.
        JsonObject bought = LaunchApp.call("home/dressUpGoodsList?page=1&limit=10&dress_up_type_id=1", token)
                .getAsJsonObject("result").getAsJsonArray("list").get(1).getAsJsonObject();
        assertEquals(user.get("uid").getAsInt(), bought.get("uid").getAsInt());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedPartShowsOnTheFigure() throws Exception {
        String token = LaunchApp.login(server, "13960000044").get("token").getAsString();
        AppDataStore.getInstance().setUser(new Gson().fromJson(LaunchApp.call("home/getUserInfo", token).get("result"), UserBean.class));
        // Unlike the other tests, visible() also attaches the activity's window before the figure
        // is read.
        ReloadingActivity activity = Robolectric.buildActivity(ReloadingActivity.class).setup().visible().get();
        LaunchApp.idle();
        RecyclerView parts = ((BaseSmartRefreshLayout) activity.findViewById(R.id.goodsList)).getRecyclerView();
        View sporty = parts.findViewHolderForAdapterPosition(1).itemView; // 运动装, worn: 基础身形
        sporty.findViewById(R.id.ll_goods).performClick();
        LaunchApp.idle();
        Drawable figure = ((ImageView) activity.findViewById(R.id.iv_reloading_figure)).getDrawable();
        // the server's image of 运动装: its own colour, neither the worn part's nor the default figure's
        Bitmap bitmap = ((BitmapDrawable) figure).getBitmap();
        assertEquals(0xFF4FC3F7, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
    }

    @Test
    public void savingAPickKeepsTheOtherRestoredParts() throws Exception {
        JsonObject user = LaunchApp.login(server, "13960000045");
        String token = user.get("token").getAsString();
        // Diamonds are bought and paid as in the purchase test, then goods 102 is bought straight
        // on the server, so the UI pick needs no payment.
        LaunchApp.call("home/buyDiamond?goods_id=2&goods_number=1&payment=WeixinPay", token);
        server.markPaid(server.lastOrder(user.get("uid").getAsInt()));
        LaunchApp.call("home/buySingleDressUp?goods_id=102", token); // 运动装
        AppDataStore.getInstance().setUser(new Gson().fromJson(LaunchApp.call("home/getUserInfo", token).get("result"), UserBean.class));
        // worn parts (基础身形, 短发, 微笑) restored from the saved preference, none in memory
        AppDataStore.getInstance().setParts(new ArrayList<>());
        // With AppDataStore's parts emptied above, the server's worn list stored as JSON under
        // myself_part is the only copy of the worn parts the activity can find.
        SPUtils.getInstance().put("myself_part", new Gson().toJson(
                new Gson().fromJson(LaunchApp.call("home/userDressUpInfo", token).get("result"), PartBean[].class)));

        ReloadingActivity activity = Robolectric.buildActivity(ReloadingActivity.class).setup().get();
        LaunchApp.idle();
        RecyclerView parts = ((BaseSmartRefreshLayout) activity.findViewById(R.id.goodsList)).getRecyclerView();
        // After save, the server's worn set must be 102 plus the restored parts 201 and 301. If
        // the restored parts were dropped, only 102 would remain.
        parts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_goods).performClick(); // 运动装
        activity.findViewById(R.id.tv_save).performClick();
        LaunchApp.idle();

        // A set is used so the order of the server's reply does not affect the comparison.
        Set<Integer> worn = new HashSet<>();
        for (JsonElement part : LaunchApp.call("home/userDressUpInfo", token).getAsJsonArray("result")) {
            worn.add(part.getAsJsonObject().get("goods_id").getAsInt());
        }
        assertEquals(Set.of(102, 201, 301), worn);
    }

    @Test
    public void aRecreatedScreenStillListsTheParts() throws Exception {
        // This reuses the mobile from the figure test. Neither test saves, so the part list read
        // here is unchanged.
        JsonObject user = LaunchApp.login(server, "13960000044");
        AppDataStore.getInstance().setUser(new Gson().fromJson(LaunchApp.call("home/getUserInfo", user.get("token").getAsString()).get("result"), UserBean.class));
        ActivityController<ReloadingActivity> screen = Robolectric.buildActivity(ReloadingActivity.class).setup();
        LaunchApp.idle();
        // as when the phone is turned
        screen.recreate();
        LaunchApp.idle();
        RecyclerView parts = ((BaseSmartRefreshLayout) screen.get().findViewById(R.id.goodsList)).getRecyclerView();
        // The recreated activity must load its list again and show three rows.
        assertEquals(3, parts.getAdapter().getItemCount());
    }
}
