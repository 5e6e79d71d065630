/*
 * Walks the three cancellation screens in order: the overview, the reason form and the final
 * confirmation. Each screen is built from the intent the previous one started, as the system would
 * pass it on. The end result is checked both on the server, where the old token is refused, and in
 * the app, which moves to MainActivity.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StudyServer;

/** Cancelling the account: what will be lost is shown, a reason is required, and confirming closes the account on the server. */
@RunWith(RobolectricTestRunner.class)
public class CancelAccountActivityTest {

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
    public void cancelsTheAccountWithAReason() throws Exception {
        String token = LaunchApp.login(server, "13910000005").get("token").getAsString();
        UserBean user = new Gson().fromJson(LaunchApp.call("home/getUserInfo", token).get("result"), UserBean.class);
        // The user fetched from the server is passed as the extra the overview reads its figures
        // from.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CancelAccountActivity.class).putExtra("user", user);
        CancelAccountActivity cancel = Robolectric.buildActivity(CancelAccountActivity.class, intent).setup().get();
        LaunchApp.idle();
        // An account created in this test counts as registered for 1 day, so the formatted string
        // is built with "1".
        assertEquals(String.format(cancel.getString(R.string.account_registered_day), "1"),
                ((TextView) cancel.findViewById(R.id.tv_registered_day)).getText().toString());
        cancel.findViewById(R.id.tv_next).performClick();
        // The started intent is captured so the next screen is built from it and receives the
        // extras the overview put in.
        Intent next = shadowOf(cancel).getNextStartedActivity();

        CancelAccountFeedbackActivity feedback = Robolectric.buildActivity(CancelAccountFeedbackActivity.class, next).setup().get();
        feedback.findViewById(R.id.tv_next).performClick();
        // With an empty reason, tapping next only shows a toast asking for one; assertNull checks
        // that no screen was started.
        assertEquals("请告诉我们您的注销原因", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(feedback).getNextStartedActivity());
        LaunchApp.idle();
        ((EditText) feedback.findViewById(R.id.et_input)).setText("不再使用");
        feedback.findViewById(R.id.tv_next).performClick();
        next = shadowOf(feedback).getNextStartedActivity();
        // With a reason entered, the same tv_next now starts AccountLogoutActivity.
        assertEquals(AccountLogoutActivity.class.getName(), next.getComponent().getClassName());

        AccountLogoutActivity logout = Robolectric.buildActivity(AccountLogoutActivity.class, next).setup().get();
        // The confirmation screen stays open until the user taps to confirm.
        assertFalse(logout.isFinishing());
        logout.findViewById(R.id.tv_next).performClick();
        LaunchApp.idle();
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        // Once the account is cancelled, the same token gets code "4003" from home/getUserInfo
        // instead of a user.
        assertEquals("4003", LaunchApp.call("home/getUserInfo", token).get("code").getAsString());
        // Confirming starts MainActivity and finishes the logout screen.
        assertEquals(MainActivity.class.getName(), shadowOf(logout).getNextStartedActivity().getComponent().getClassName());
        assertTrue(logout.isFinishing());
    }
}
