/*
 * Drives café creation end to end. The user buys diamonds, and the order is marked paid on the
 * server. The add screen is opened with an empty StreetRoomBean and city 1, shows the price, and
 * has its form filled and paid for in diamonds. The user's balance and the "my cafés" list are
 * then checked.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.StreetRoomBean;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StudyServer;

/** A café is created from the "+" tile, paid in diamonds, and then listed under "my cafés". */
@RunWith(RobolectricTestRunner.class)
public class AddCafesActivityTest {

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
    public void createsACafeAndListsItAsMine() throws Exception {
        JsonObject user = LaunchApp.login(server, "13940000001");
        String token = user.get("token").getAsString();
        LaunchApp.call("home/buyDiamond?goods_id=1&payment=AliPay", token);
        // The buy call alone doesn't leave the café payable; the diamonds count once the server
        // marks the user's latest order paid.
        server.markPaid(server.lastOrder(user.get("uid").getAsInt()));

        AddCafesActivity add = Robolectric.buildActivity(AddCafesActivity.class,
                new android.content.Intent().putExtra("item", new StreetRoomBean()).putExtra("cityId", 1)).setup().get();
        // The price comes from the server, so idling lets it reach tv_diamond before it is read.
        LaunchApp.idle();
        assertEquals("10", ((TextView) add.findViewById(R.id.tv_diamond)).getText().toString());
        ((EditText) add.findViewById(R.id.input_cafes_name)).setText("晨读小屋");
        ((EditText) add.findViewById(R.id.input_target)).setText("考研");
        ((EditText) add.findViewById(R.id.input_announcement)).setText("安静学习");
        add.findViewById(R.id.ll_diamond).performClick();
        LaunchApp.idle();
        // 60 diamonds bought minus the 10 shown as the café's price leaves 50.
        assertEquals(50, LaunchApp.call("home/getUserInfo", token).getAsJsonObject("result").get("diamond").getAsInt());

        MyCafesActivity mine = Robolectric.buildActivity(MyCafesActivity.class).setup().get();
        LaunchApp.idle();
        RecyclerView list = ((BaseSmartRefreshLayout) mine.findViewById(R.id.refresh_list)).getRecyclerView();
        // The user is new to this test, so the café just created is the only one listed.
        assertEquals(1, list.getAdapter().getItemCount());
        // Row 0 must carry the name typed into the form, showing the list comes from the saved
        // café.
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_cafes_name);
        assertEquals("晨读小屋", name.getText().toString());
    }
}
