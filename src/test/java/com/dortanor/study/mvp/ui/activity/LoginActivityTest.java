/*
 * Walks the phone-login screen through the full SMS flow under Robolectric, with one study server
 * started for the class. The test types the number, requests a code, and reads the code the server
 * sent back through smsCode. It then submits three times. The first submit comes before the
 * agreement is ticked, the second uses a code chosen to be wrong, and the third uses the real
 * code. Each step is followed by the class's own idle, so the replies have arrived before the
 * toast, the stored login and the next activity are checked.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.utils.SPUtils;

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

/**
 * Phone login against the stand-in server: the SMS code is sent, nothing is submitted until the
 * agreement is ticked, a wrong code is refused, and the right one stores the login and opens the
 * home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * This number is both typed into the screen and used as the key for reading back the code the
     * server sent to it.
     */
    private static final String PHONE = "13800000009";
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
    public void logsInWithTheSmsCodeAndOpensHome() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.input_phone)).setText(PHONE);
        activity.findViewById(R.id.tv_getCode).performClick();
        idle();
        String code = server.smsCode(PHONE);
        // The server must have recorded a code for this number once the request from tv_getCode
        // has been handled.
        assertNotNull(code);

        EditText inputCode = activity.findViewById(R.id.input_code);
        // The typed code can never equal the real one: if the server sent 000000 the test types
        // 111111, and otherwise it types 000000.
        inputCode.setText(code.equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.tv_submit).performClick();
        idle();
        assertEquals(activity.getString(R.string.agreement_hint), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.check_agree).performClick();
        idle();
        activity.findViewById(R.id.tv_submit).performClick();
        idle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(SPUtils.getInstance().getBoolean("login_status"));
        // A refused code must leave the user signed out with no next screen queued.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The same field and the same sent code are used again, and no new code is requested.
        inputCode.setText(code);
        activity.findViewById(R.id.tv_submit).performClick();
        idle();
        assertTrue(SPUtils.getInstance().getBoolean("login_status"));
        // A successful login must store a non-empty user_token next to the login flag.
        assertFalse(SPUtils.getInstance().getString("user_token").isEmpty());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Sleeps 100 ms and drains the main looper twenty times, about two seconds in all. Replies
     * that arrive on other threads and post callbacks later are therefore still run before the
     * test checks the screen.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }
}
