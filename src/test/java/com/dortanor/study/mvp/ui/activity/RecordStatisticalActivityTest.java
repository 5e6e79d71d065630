/*
 * Drives RecordStatisticalActivity and checks that its rv_record list has one row per study target
 * name. A StudyServer is started once for the class. Each test logs in with its own number and
 * creates finished studies through home/startStudy and home/endStudy. It then builds the activity
 * and reads the list after LaunchApp.idle. The second test also removes one record with
 * home/deleteCityStudyInfo before the screen opens, so it must not be counted.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StudyServer;

/**
 * The study statistics against the stand-in server: one row (and pie slice) per study target; a
 * record the user deleted is not counted.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordStatisticalActivityTest {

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
    public void showsTheStudyTimeByTarget() throws Exception {
        String token = LaunchApp.login(server, "13950000051").get("token").getAsString();
        for (String target : new String[] {"math", "english"}) {
            // Each target gets its own order: startStudy returns the study_order_id that the
            // endStudy call needs to close that same study.
            int order = LaunchApp.call("home/startStudy?study_time=25&type=1&ticket_name=" + target, token)
                    .getAsJsonObject("result").get("study_order_id").getAsInt();
            LaunchApp.call("home/endStudy?complete_type=3&study_order_id=" + order, token);
        }

        RecordStatisticalActivity activity = Robolectric.buildActivity(RecordStatisticalActivity.class).setup().get();
        LaunchApp.idle();
        RecyclerView rows = activity.findViewById(R.id.rv_record);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Position 1 holds the second target, so the rows are expected in the order the studies
        // were made: math, then english.
        assertEquals("english", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name)).getText().toString());

        // After tv_month is clicked, the button must be selected and both targets still listed,
        // since both studies were made during this run.
        activity.findViewById(R.id.tv_month).performClick();
        LaunchApp.idle();
        assertEquals(true, activity.findViewById(R.id.tv_month).isSelected());
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void leavesOutADeletedRecord() throws Exception {
        String token = LaunchApp.login(server, "13950000052").get("token").getAsString();
        // Both studies are ended before either is deleted, so the only difference between them is
        // the deletion of the english one.
        int kept = LaunchApp.call("home/startStudy?study_time=25&type=1&ticket_name=math", token)
                .getAsJsonObject("result").get("study_order_id").getAsInt();
        LaunchApp.call("home/endStudy?complete_type=3&study_order_id=" + kept, token);
        int deleted = LaunchApp.call("home/startStudy?study_time=25&type=1&ticket_name=english", token)
                .getAsJsonObject("result").get("study_order_id").getAsInt();
        LaunchApp.call("home/endStudy?complete_type=3&study_order_id=" + deleted, token);
        // Only the english study is deleted, after it was ended, so the screen should list math
        // alone.
        LaunchApp.call("home/deleteCityStudyInfo?study_order_id=" + deleted, token);

        RecordStatisticalActivity activity = Robolectric.buildActivity(RecordStatisticalActivity.class).setup().get();
        LaunchApp.idle();
        RecyclerView rows = activity.findViewById(R.id.rv_record);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("math", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
    }
}
