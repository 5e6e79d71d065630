/*
 * Opens SettingActivity for a freshly logged-in user and checks three actions: the beep switch,
 * the update flow and logout. A StudyServer is shared by the class. The open helper fetches the
 * user from home/getUserInfo and passes it as the "user" extra, so the screen starts from the
 * server's current values. Each test confirms the effect through the server or SharedPreferences,
 * not only through views.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.ui.utils.FileUtils;
import com.dortanor.study.mvp.ui.utils.SPUtils;
import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StudyServer;

/**
 * Settings against the stand-in server: the reminder-sound switch is saved, logging out ends the
 * session, and a newer release on the server is offered, downloaded and handed to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static StudyServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LaunchApp.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static SettingActivity open(String token) throws Exception {
        // The result object is mapped straight into UserBean, so the extra matches what the server
        // reports at that moment.
        UserBean user = new Gson().fromJson(LaunchApp.call("home/getUserInfo", token).get("result"), UserBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class).putExtra("user", user);
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    @Test
    public void togglesTheReminderSound() throws Exception {
        String token = LaunchApp.login(server, "13910000001").get("token").getAsString();
        SettingActivity activity = open(token);
        // A new user starts with the switch selected. Each click on ll_volumeControll flips it and
        // saves open_beep on the server: 1 to 0, then back to 1.
        assertTrue(activity.findViewById(R.id.iv_switch).isSelected());

        activity.findViewById(R.id.ll_volumeControll).performClick();
        LaunchApp.idle();
        assertFalse(activity.findViewById(R.id.iv_switch).isSelected());
        assertEquals(0, LaunchApp.call("home/getUserInfo", token).getAsJsonObject("result").get("open_beep").getAsInt());

        activity.findViewById(R.id.ll_volumeControll).performClick();
        LaunchApp.idle();
        assertEquals(1, LaunchApp.call("home/getUserInfo", token).getAsJsonObject("result").get("open_beep").getAsInt());
    }

    @Test
    public void downloadsANewerReleaseAndOpensTheInstaller() throws Exception {
        String token = LaunchApp.login(server, "13910000003").get("token").getAsString();
        // The release is published before the screen opens; the 2 passed here matches the V2.apk
        // name the download is looked up by below.
        server.release(2, "1.1", "新功能");
        SettingActivity activity = open(token);

        activity.findViewById(R.id.ll_version).performClick();
        LaunchApp.idle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The update dialog is taken to be the last child added to the decor view.
        View popup = decor.getChildAt(decor.getChildCount() - 1);
        assertEquals("新功能", ((TextView) popup.findViewById(R.id.tv_content)).getText().toString());
        popup.findViewById(R.id.tv_update).performClick();
        LaunchApp.idle();
        Intent install = shadowOf(activity).getNextStartedActivity();
        // The started intent carries the APK MIME type, which is how the installer is reached.
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download folder is searched by file-name suffix; apk[0] needs the download to have
        // finished with one matching file.
        File[] apk = new File(FileUtils.getDownApkPath()).listFiles((dir, name) -> name.endsWith("V2.apk"));
        // The file's bytes must equal the body the server served for release 1.1.
        assertEquals("release 1.1", new String(Files.readAllBytes(apk[0].toPath()), "UTF-8"));
    }

    @Test
    public void logsOutAndOpensHome() throws Exception {
        String token = LaunchApp.login(server, "13910000002").get("token").getAsString();
        SettingActivity activity = open(token);

        activity.findViewById(R.id.tv_logout).performClick();
        LaunchApp.idle();
        // Code 4001 from getUserInfo with the old token shows that the server ended that session.
        assertEquals("4001", LaunchApp.call("home/getUserInfo", token).get("code").getAsString());
        // The login_status flag in SPUtils must be false afterwards, and HomeActivity must be
        // started while settings finish.
        assertFalse(SPUtils.getInstance().getBoolean("login_status"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
