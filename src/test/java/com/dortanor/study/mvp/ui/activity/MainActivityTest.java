/*
 * Checks collecting gold from a street's ad room on the main map screen under Robolectric, with
 * one study server shared by the class. The test signs in and reads the starting gold from the
 * server. StreetListActivity is built for city 1 first, and MainActivity is then opened for that
 * city at index 0. The test finds the room flagged as an ad room in the adapter's data and clicks
 * it. It then checks the gold shown, taps the double button, and compares the server balance with
 * the starting value.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.StreetRoomBean;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StudyServer;

/** J26: tapping a street's gold room collects its gold, and the ad doubles it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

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
    public void collectsAndDoublesTheGoldRoomsGold() throws Exception {
        String token = LaunchApp.login(server, "13930000021").get("token").getAsString();
        // The starting balance is read from the server so the final check is relative to it,
        // whatever the account held before.
        int gold = LaunchApp.call("home/getUserInfo", token).getAsJsonObject("result").get("gold").getAsInt();
        // the city's streets are cached by the street list, as the app reaches this screen
        Robolectric.buildActivity(StreetListActivity.class, new Intent().putExtra("cityId", 1)).setup();
        LaunchApp.idle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("cityId", 1).putExtra("cityName", "北京").putExtra("index", 0);
        // visible() attaches the activity's window, so the list rows get laid out and their view
        // holders can be looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();
        LaunchApp.idle();
        BaseSmartRefreshLayout layout = main.findViewById(R.id.cafes_refreshLayout);
        @SuppressWarnings("unchecked")
        List<StreetRoomBean> rooms = layout.getAdapter().getData();
        int pos = 0;
        while (rooms.get(pos).getIs_ad_room() != 1) pos++;
        RecyclerView list = layout.getRecyclerView();
        // A row that was never laid out has no view holder, so the list scrolls to it and idles
        // before the lookup.
        list.scrollToPosition(pos);
        LaunchApp.idle();
        list.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.layout1).performClick();
        // Advances the main looper clock by two seconds to run any delayed posts, and the idle
        // after it waits for the server's reply.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        LaunchApp.idle();
        assertEquals("+20", ((TextView) main.findViewById(R.id.tv_gold)).getText().toString());

        main.findViewById(R.id.tv_double).performClick();
        LaunchApp.idle();
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // 40 is the 20 from the tap plus 20 more from doubling. For example, a starting balance of
        // 100 must end at 140.
        assertEquals(gold + 40, LaunchApp.call("home/getUserInfo", token).getAsJsonObject("result").get("gold").getAsInt());
    }
}
