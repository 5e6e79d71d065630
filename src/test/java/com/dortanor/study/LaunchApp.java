package com.dortanor.study;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.mvp.ui.utils.SPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import server.StudyServer;

/**
 * The start: `mvn -q test-compile exec:java` runs main(), which starts the stand-in server on
 * this machine, points the app at it and starts the app in Robolectric as a launcher does (the
 * manifest's launcher intent, the app's own Application). It prints the view tree of the screen
 * it reaches and writes a PNG of it under target/. Surefire's naming rules don't run it as a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    public static void main(String[] args) throws Exception {
        StudyServer server = startServer();
        // Running the class through JUnitCore gives it Robolectric's runner and its Android
        // environment.
        Result r = JUnitCore.runClasses(LaunchApp.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        server.stop();
        // The exit status reports whether the test passed.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /** Starts the stand-in server on a free port and points the app's hosts at it. */
    public static StudyServer startServer() throws Exception {
        StudyServer server = new StudyServer();
        // Port 0 lets the server pick a free port; start returns it.
        String url = "http://127.0.0.1:" + server.start(0);
        // These are set before the app starts, because the app takes its hosts from them. The base
        // and STS URLs end in "/", the OSS endpoint does not.
        System.setProperty("study.base_url", url + "/");
        System.setProperty("study.sts_url", url + "/");
        System.setProperty("study.oss_endpoint", url);
        return server;
    }

    /** Calls the stand-in server directly (GET, path below v1.2/), as the user whose token is given. */
    public static JsonObject call(String path, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("study.base_url") + "v1.2/" + path).openConnection();
        // For a non-2xx reply getInputStream throws, so server errors surface as IOException.
        if (token != null) c.setRequestProperty("Token", token);
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Signs the mobile in on the server with the code it sent and stores the token as the app does; returns {token, uid}. */
    public static JsonObject login(StudyServer server, String mobile) throws Exception {
        // Sending first makes the server hold a code for this mobile; smsCode reads that code
        // back.
        call("home/sendSms?mobile=" + mobile, null);
        JsonObject user = call("home/login?login_type=mobile&mobile=" + mobile + "&sms_code=" + server.smsCode(mobile), null)
                .getAsJsonObject("result");
        SPUtils.getInstance().put("user_token", user.get("token").getAsString());
        SPUtils.getInstance().put("login_status", true);
        AppDataStore.getInstance().setUser(null); // the app's data of an earlier user is not this one's
        return user;
    }

    /**
     * Answers the picture picker (PictureSelector) that the screen just started with small image
     * files, as a user picks and the picker compresses them; returns the files' contents.
     */
    public static List<byte[]> pickImages(Activity activity, int count) throws Exception {
        // This is null, and fails below, unless the screen has just started an activity for
        // result.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        List<byte[]> contents = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = File.createTempFile("picked", ".jpg");
            // The time stamp makes every file's content distinct, so an uploaded object can be
            // matched to its pick.
            byte[] bytes = ("image " + i + " " + System.nanoTime()).getBytes(StandardCharsets.UTF_8);
            Files.write(file.toPath(), bytes);
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setCompressed(true);
            // Path and compressed path are the same file, so whichever one the app uploads has
            // these bytes.
            media.setCompressPath(file.getPath());
            picked.add(media);
            contents.add(bytes);
        }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        return contents;
    }

    /** The object the stand-in server keeps under an OSS object key (or at the URL it gives for one), or null. */
    public static byte[] object(String key) throws Exception {
        // Keys are joined to the endpoint with "/", which study.oss_endpoint lacks.
        String url = key.startsWith("http") ? key : System.getProperty("study.oss_endpoint") + "/" + key;
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Any status but 200 gives null instead of an exception.
        if (c.getResponseCode() != 200) return null;
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }

    /** Lets the server's replies, which arrive on other threads, reach the main looper. */
    public static void idle() throws InterruptedException {
        // About two seconds of wall time in all; a reply later than that is not seen.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Starts the launcher activity and lets the replies of the server reach the screen. */
    public static Activity launch() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start and resume; visible attaches the window so that views are
        // measured and laid out.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
        idle();
        return activity;
    }

    @Test
    public void launch_() throws Exception {
        Activity activity = launch();
        System.out.println("Launched " + activity.getClass().getName()
                + " (application " + activity.getApplication().getClass().getName() + ")");
        View root = activity.getWindow().getDecorView().getRootView();
        dump(root, 0);
        // createBitmap fails on a zero size, so this needs the laid-out window from launch().
        // NATIVE graphics mode makes draw render real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target", "start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void dump(View v, int depth) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                Resources res = v.getResources();
                // Ids made at run time have no entry name and throw; those are printed in hex.
                sb.append(" #").append(res.getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException e) {
                sb.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        sb.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v.getVisibility() != View.VISIBLE) sb.append(v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
