/*
 * Walks the phone-number change from ReplacePhoneActivity into BindingPhoneActivity against a
 * StudyServer started once for the class. The test requests an SMS code for the old number and
 * reads it back with server.smsCode. It first types a code that differs from it and expects a
 * toast with the screen still open. Then it types the real code and expects BindingPhoneActivity
 * to be started and the first screen to be finishing. The started intent is used to build the
 * binding screen, where the new number gets its own code, and getUserInfo must then report the new
 * mobile.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StudyServer;

/** Replacing the phone number: the old number is verified by SMS (a wrong code is refused), then the new one is bound. */
@RunWith(RobolectricTestRunner.class)
public class ReplacePhoneActivityTest {

    /**
     * OLD is used both for login and as the "phone" extra, so the screen verifies the account's
     * own number; NEW must not belong to any other test's user.
     */
    private static final String OLD = "13910000003", NEW = "13910000004";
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
    public void verifiesTheOldNumberThenBindsTheNewOne() throws Exception {
        String token = LaunchApp.login(server, OLD).get("token").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReplacePhoneActivity.class).putExtra("phone", OLD);
        ReplacePhoneActivity replace = Robolectric.buildActivity(ReplacePhoneActivity.class, intent).setup().get();
        replace.findViewById(R.id.tv_check).performClick();
        LaunchApp.idle();
        // The wrong code is chosen to differ from the real one: 111111 if the server sent 000000,
        // otherwise 000000. This means the refusal can't pass by chance.
        String code = server.smsCode(OLD);
        ((EditText) replace.findViewById(R.id.et_check)).setText(code.equals("000000") ? "111111" : "000000");
        replace.findViewById(R.id.tv_next).performClick();
        LaunchApp.idle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(replace.isFinishing());

        ((EditText) replace.findViewById(R.id.et_check)).setText(code);
        replace.findViewById(R.id.tv_next).performClick();
        LaunchApp.idle();
        Intent next = shadowOf(replace).getNextStartedActivity();
        assertEquals(BindingPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(replace.isFinishing());

        // Building from next hands BindingPhoneActivity whatever extras the first screen put into
        // that intent.
        BindingPhoneActivity bind = Robolectric.buildActivity(BindingPhoneActivity.class, next).setup().get();
        ((EditText) bind.findViewById(R.id.et_phone)).setText(NEW);
        bind.findViewById(R.id.tv_check).performClick();
        LaunchApp.idle();
        ((EditText) bind.findViewById(R.id.et_check)).setText(server.smsCode(NEW));
        bind.findViewById(R.id.tv_binding).performClick();
        LaunchApp.idle();
        // The new number is read back with the token from the first login, which shows the same
        // account now carries NEW.
        assertEquals(NEW, LaunchApp.call("home/getUserInfo", token).getAsJsonObject("result").get("mobile").getAsString());
        assertTrue(bind.isFinishing());
    }
}
