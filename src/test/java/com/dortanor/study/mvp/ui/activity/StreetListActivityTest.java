/*
 * Opens StreetListActivity for city 1 with its name and checks the street rows shown. It then taps
 * the first street and follows the started intent into MainActivity, whose cafes list must hold
 * that street's rooms. The server is started once for the class, and no login is made.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import server.StudyServer;

import static org.robolectric.Shadows.shadowOf;

/** J17: a city's streets from the stand-in server, then a street's rooms. */
@RunWith(RobolectricTestRunner.class)
public class StreetListActivityTest {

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
    public void listsTheCitysStreetsAndOpensAStreetsRooms() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StreetListActivity.class)
                .putExtra("cityId", 1).putExtra("cityName", "北京");
        StreetListActivity streets = Robolectric.buildActivity(StreetListActivity.class, intent).setup().visible().get();
        LaunchApp.idle();
        RecyclerView rows = ((BaseSmartRefreshLayout) streets.findViewById(R.id.streetList)).getRecyclerView();
        // the server's three streets of Beijing in two rows
        assertEquals(2, rows.getAdapter().getItemCount());
        // Each row shows streets side by side; tv_name_left is the first street in row 0.
        assertEquals("北京自习街", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name_left)).getText().toString());

        rows.getChildAt(0).findViewById(R.id.ll_house_left).performClick();
        // The main looper is run two seconds ahead instead of calling LaunchApp.idle, so any
        // delayed start the click posts has come due.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(streets).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // MainActivity is built from the very intent the street screen started, so it receives
        // whatever street extras were put in it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        LaunchApp.idle();
        List<StreetRoomBean> rooms = ((BaseSmartRefreshLayout) main.findViewById(R.id.cafes_refreshLayout)).getAdapter().getData();
        StringBuilder names = new StringBuilder();
        for (StreetRoomBean room : rooms) names.append(room.getRoom_name()).append(',');
        // contains allows other rooms around the expected three, but those three must appear
        // together and in this order; the joined names serve as the failure message.
        assertTrue(names.toString(), names.toString().contains("北京自习室1,北京自习室2,北京自习室3,"));
    }
}
