package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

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

/**
 * The store against the stand-in server with its ad switch on: the app reads the switch at its
 * start, and a user who isn't VIP gets gold for a video through the store's gold button.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {

    private static StudyServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LaunchApp.startServer();
        // Set in the class setup so the ad switch is already on when the app starts and reads it.
        server.setOpenAd(100);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void givesGoldForAVideoWhenAdsAreOn() throws Exception {
        JsonObject user = LaunchApp.login(server, "13970000011");
        // Taken from the server before the store opens, so the check below compares server
        // balances and not screen text.
        int gold = gold(user);
        LaunchApp.idle();
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        LaunchApp.idle();
        store.findViewById(R.id.tv_glod).performClick();
        // The gold tap adds the play button to the window's decor view, so it is looked up there.
        store.getWindow().getDecorView().findViewById(R.id.ll_play).performClick();
        LaunchApp.idle();
        // One video pays 10 gold, read back from the server.
        assertEquals(gold + 10, gold(user));
    }

    private static int gold(JsonObject user) throws Exception {
        // The user's gold as the server reports it, read with their token.
        return LaunchApp.call("home/getUserInfo", user.get("token").getAsString()).getAsJsonObject("result").get("gold").getAsInt();
    }
}
