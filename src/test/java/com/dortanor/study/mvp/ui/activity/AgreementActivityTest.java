/*
 * Opens the agreement screen once for each of the five types. Each pass checks that the title
 * comes from the intent's title extra and that the WebView's last loaded URL ends with that type's
 * document path. Each pass builds a fresh activity, so a URL loaded for an earlier type can't
 * satisfy a later check.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StudyServer;

/** The legal texts: each type shows, under its title, the page whose URL the server gives for it. */
@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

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
    public void showsTheServersPageForEachType() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Pairs a type number with the document its URL must end in; for example, type 3 must load
        // a URL ending "/doc/vip_autopay".
        Object[][] cases = {{1, "privacy_policy"}, {2, "user_policy"}, {3, "vip_autopay"}, {4, "vip"}, {5, "community"}};
        for (Object[] c : cases) {
            Intent intent = new Intent(app, AgreementActivity.class).putExtra("type", (Integer) c[0]).putExtra("title", "协议" + c[0]);
            AgreementActivity activity = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
            // The URL is fetched from the server, so it is only loaded after idling.
            LaunchApp.idle();
            assertEquals("协议" + c[0], ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
            String url = shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
            // The URL is passed as the failure message, so a mismatch shows what was actually
            // loaded.
            assertTrue(url, url.endsWith("/doc/" + c[1]));
        }
    }
}
