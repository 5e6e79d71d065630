package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StudyServer;

/**
 * The launcher as LaunchApp starts it, against the stand-in server (started before the app reads
 * its host), then with that server stopped.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HomeActivityTest {

    private static StudyServer server;
    /**
     * Set once test b stops the server, so the class teardown does not stop it a second time.
     */
    private static boolean stopped;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LaunchApp.startServer();
    }

    @AfterClass
    public static void stopServer() {
        if (!stopped) server.stop();
    }

    /**
     * The a_ prefix and NAME_ASCENDING run this before b_, which leaves the server stopped.
     */
    @Test
    public void a_showsTheServersCityCardsAndTodaysStudyToALoggedOutUser() throws Exception {
        HomeActivity home = (HomeActivity) LaunchApp.launch();
        RecyclerView menu = home.findViewById(R.id.menu_list);
        // the server's five cities, then the "more" card
        assertEquals(6, menu.getAdapter().getItemCount());
        assertEquals("北京", ((TextView) menu.getChildAt(0).findViewById(R.id.tv_address)).getText().toString());
        assertEquals("0人正在学习", ((TextView) menu.getChildAt(0).findViewById(R.id.tv_study_num)).getText().toString());
        // the layout holds no text: this one is the server's answer for a user with no token
        assertEquals("今日未学习", ((TextView) home.findViewById(R.id.tv_state_txt)).getText().toString());
        assertEquals("0 min", ((TextView) home.findViewById(R.id.tv_duration)).getText().toString());
    }

    @Test
    public void b_showsTheErrorMessageWithTheServerStopped() throws Exception {
        server.stop();
        // Set before launch so teardown skips the stop even if an assert below fails.
        stopped = true;
        HomeActivity home = (HomeActivity) LaunchApp.launch();
        assertEquals("未知错误", ShadowToast.getTextOfLatestToast());
        // With no answer, the error toast shows and the state line stays empty.
        assertEquals("", ((TextView) home.findViewById(R.id.tv_state_txt)).getText().toString());
    }
}
