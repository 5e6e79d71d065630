/*
 * Opens WhiteNoiseActivity after a login and compares its list with home/goodsNoiseList fetched
 * directly. The row count and the first row's goods_name must both match.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;
import com.google.gson.JsonArray;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StudyServer;

/** The white-noise screen lists the server's noise tracks. */
@RunWith(RobolectricTestRunner.class)
public class WhiteNoiseActivityTest {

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
    public void listsTheServersNoiseTracks() throws Exception {
        String token = LaunchApp.login(server, "13920000003").get("token").getAsString();
        WhiteNoiseActivity noise = Robolectric.buildActivity(WhiteNoiseActivity.class).setup().get();
        LaunchApp.idle();
        // Fetched after the screen has loaded, with page 1 and limit 10, so the count is compared
        // against one page of the server's tracks.
        JsonArray tracks = LaunchApp.call("home/goodsNoiseList?page=1&limit=10", token).getAsJsonObject("result").getAsJsonArray("list");
        // The RecyclerView sits inside BaseSmartRefreshLayout and is reached through
        // getRecyclerView.
        RecyclerView list = ((BaseSmartRefreshLayout) noise.findViewById(R.id.smartRefresh_noise)).getRecyclerView();
        assertEquals(tracks.size(), list.getAdapter().getItemCount());
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_commodity_name);
        assertEquals(tracks.get(0).getAsJsonObject().get("goods_name").getAsString(), name.getText().toString());
    }
}
