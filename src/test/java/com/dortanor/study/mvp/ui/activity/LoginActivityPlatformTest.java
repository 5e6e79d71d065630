/*
 * Exercises the platform sign-in buttons of the login screen under Robolectric, with one study
 * server shared by the class. The first WeChat tap comes before the agreement box is ticked and
 * must only raise the agreement toast. After the box is ticked, WeChat and then QQ are tapped, and
 * one idle lets both settle. The checks then read the stored login flag, the started-activity
 * queue and the screen's finishing state.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.utils.SPUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StudyServer;

/** WeChat/QQ sign-in: refused until the agreement is ticked; a platform that reports an error leaves the user signed out on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityPlatformTest {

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
    public void platformErrorLeavesTheUserSignedOut() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.ic_login_wechat).performClick();
        // ShadowToast holds the most recent toast, so this confirms that the unticked tap stopped
        // at the agreement check.
        assertEquals(activity.getString(R.string.agreement_hint), ShadowToast.getTextOfLatestToast());

        // Clicking the check box ticks the agreement, which lets the next taps go past the check
        // the first tap hit.
        activity.findViewById(R.id.check_agree).performClick();
        activity.findViewById(R.id.ic_login_wechat).performClick();
        activity.findViewById(R.id.ic_login_QQ).performClick();
        // A single idle covers both platform taps, so anything either platform reports has been
        // handled before the checks.
        LaunchApp.idle();
        // login_status is the flag a successful phone login sets in LoginActivityTest, so false
        // here means neither platform signed the user in.
        assertFalse(SPUtils.getInstance().getBoolean("login_status"));
        // A null next intent means no screen was started, and the screen not finishing means the
        // user stays on the login screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
