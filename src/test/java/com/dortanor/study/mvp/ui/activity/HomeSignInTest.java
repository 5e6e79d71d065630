/*
 * Signs a user in and builds HomeActivity, whose first visit of the day shows the sign-in popup.
 * It checks that the popup's week list has seven cells and that today's cell shows its signed
 * state. It also checks that the reward text matches the balance the server now reports for the
 * user.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StudyServer;

/** Home's daily sign-in popup against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeSignInTest {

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
    public void theFirstVisitOfTheDaySignsInAndShowsTheWeek() throws Exception {
        String token = LaunchApp.login(server, "13920000002").get("token").getAsString();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LaunchApp.idle();
        RecyclerView week = home.findViewById(R.id.recyclerView_signIn);
        assertEquals(7, week.getAdapter().getItemCount());
        // getDayOfWeek().getValue() runs from Monday as 1 to Sunday as 7, so subtracting 1 gives
        // positions 0 to 6; for example Wednesday 3 becomes cell 2, and Sunday is 6.
        int today = (java.time.LocalDate.now().getDayOfWeek().getValue() - 1);
        // findViewByPosition returns the laid-out cell for today's index, and that cell's state
        // icon must be visible.
        View cell = week.getLayoutManager().findViewByPosition(today);
        assertEquals(View.VISIBLE, cell.findViewById(R.id.iv_item_signin_state).getVisibility());
        String reward = ((TextView) cell.findViewById(R.id.tv_item_signin_goods)).getText().toString();
        // The balance is read after the sign-in, so it includes today's reward. The test expects
        // this user's whole balance to equal the number in the cell text.
        JsonObject user = LaunchApp.call("home/getUserInfo", token).getAsJsonObject("result");
        // the server credited today's reward: 10 gold a day more each weekday, 5 diamonds on Sunday
        assertEquals(reward, today == 6 ? "钻石*" + user.get("diamond").getAsInt() : "金币*" + user.get("gold").getAsInt());
    }
}
