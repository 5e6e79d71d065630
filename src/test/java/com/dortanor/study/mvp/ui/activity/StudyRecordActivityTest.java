/*
 * Builds StudyRecordActivity from the server's own city-history data and checks that deleting a
 * record from its row menu removes it on screen and on the server. The test makes two finished
 * studies and takes the first city summary from home/cityStudyHistoryCount. It passes that summary
 * with a one-item list and the login result as a UserBean. The records helper reads that city's
 * list directly from the server, and popup returns the newest window child.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.CityHistoryBean;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StudyServer;

/** A city's study records against the stand-in server: listing them and deleting one. */
@RunWith(RobolectricTestRunner.class)
public class StudyRecordActivityTest {

    private static StudyServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LaunchApp.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static JsonArray records(String token, int city) throws Exception {
        // Only page 1 with a limit of 10 is read, which is enough for the two records made here.
        return LaunchApp.call("home/cityStudyList?page=1&limit=10&city_id=" + city, token).getAsJsonObject("result").getAsJsonArray("list");
    }

    @Test
    public void listsTheCitysRecordsAndDeletesOne() throws Exception {
        JsonObject user = LaunchApp.login(server, "13950000041");
        String token = user.get("token").getAsString();
        int city = 0;
        for (int i = 0; i < 2; i++) {
            // No room or target is given, so the server picks the city; the city id is read from
            // each reply and the last one is kept.
            JsonObject order = LaunchApp.call("home/startStudy?study_time=25&type=1", token).getAsJsonObject("result");
            city = order.get("city_id").getAsInt();
            LaunchApp.call("home/endStudy?complete_type=3&study_order_id=" + order.get("study_order_id").getAsInt(), token);
        }
        JsonArray cities = LaunchApp.call("home/cityStudyHistoryCount", token).getAsJsonArray("result");
        CityHistoryBean item = new Gson().fromJson(cities.get(0), CityHistoryBean.class);
        ArrayList<CityHistoryBean> list = new ArrayList<>();
        list.add(item);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudyRecordActivity.class)
                .putExtra("item", item).putExtra("list", list).putExtra("user", new Gson().fromJson(user, UserBean.class));
        StudyRecordActivity activity = Robolectric.buildActivity(StudyRecordActivity.class, intent).setup().get();
        LaunchApp.idle();
        RecyclerView rows = ((BaseSmartRefreshLayout) activity.findViewById(R.id.bsrl_record)).getRecyclerView();
        assertEquals(2, rows.getAdapter().getItemCount());

        // The id of the first record is noted before deleting, so the check afterwards can show
        // that this one is gone.
        int first = records(token, city).get(0).getAsJsonObject().get("study_order_id").getAsInt();
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_operation).performClick();
        // Two popups appear in turn, the row menu with tv_action and then a confirm dialog; popup
        // is looked up again each time so it finds the newer one.
        popup(activity).findViewById(R.id.tv_action).performClick();
        popup(activity).findViewById(R.id.tv_confirm).performClick();
        LaunchApp.idle();
        assertEquals(1, rows.getAdapter().getItemCount());
        JsonArray left = records(token, city);
        assertEquals(1, left.size());
        // The one record left must differ from the first one, so it was the top row that was
        // deleted.
        assertEquals(false, left.get(0).getAsJsonObject().get("study_order_id").getAsInt() == first);
    }

    private static android.view.View popup(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        return decor.getChildAt(decor.getChildCount() - 1);
    }
}
