package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StudyServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void theLauncherShowsTheServersCityCardsAndTodaysStudyToALoggedOutUser() throws Exception {
        StudyServer server = LaunchApp.startServer();
        try {
            HomeActivity home = (HomeActivity) LaunchApp.launch();
            TextView today = home.findViewById(R.id.tv_state_txt);
            for (int i = 0; i < 50 && today.getText().length() == 0; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            RecyclerView menu = home.findViewById(R.id.menu_list);
            // the five cities of the server, then the "more" card
            assertEquals(6, menu.getAdapter().getItemCount());
            assertEquals("北京", ((TextView) menu.getChildAt(0).findViewById(R.id.tv_address)).getText().toString());
            assertEquals("纽约", ((TextView) menu.getChildAt(4).findViewById(R.id.tv_address)).getText().toString());
            assertEquals("0人正在学习", ((TextView) menu.getChildAt(0).findViewById(R.id.tv_study_num)).getText().toString());
            System.out.println("DEBUG toasts " + ShadowToast.shownToastCount() + " " + ShadowToast.getTextOfLatestToast() + " tvState=" + ((TextView) home.findViewById(R.id.tv_state)).getText());
            assertEquals("今日未学习", today.getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void withTheServerDownTheErrorMessageShows() throws Exception {
        LaunchApp.startServer().stop();
        HomeActivity home = (HomeActivity) LaunchApp.launch();
        assertEquals("未知错误", ShadowToast.getTextOfLatestToast());
        assertTrue(((TextView) home.findViewById(R.id.tv_state_txt)).getText().toString().isEmpty());
    }
}
