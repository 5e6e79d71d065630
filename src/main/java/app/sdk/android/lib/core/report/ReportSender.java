package app.sdk.android.lib.core.report;

import android.os.Build;

import app.diagnostics.ErrorLog;
import app.identity.EngineHost;
import app.sdk.android.lib.core.net.http.HttpClient;
import app.sdk.android.lib.core.net.http.HttpResponse;

import net.jalvovia.body.FormBody;

/**
 * Sends the device report: a GET to the report URL (system property sdk.report.url) with client,
 * fudid, extra and the device model as form-encoded query. A failure is logged, not thrown.
 */
public final class ReportSender {
    public static void send(EngineHost engineHost, String client, String extra, String fudid) {
        // Setting the system property overrides the default report URL.
        String url = System.getProperty("sdk.report.url", "https://report.example/device");
        FormBody query = new FormBody.Builder().add("client", client).add("fudid", fudid).add("extra", extra).add("model", Build.MODEL).build();
        try {
            // The form body is already URL-encoded, so its bytes are used as the query unchanged.
            HttpResponse response = HttpClient.get().execute(url + "?" + new String(query.content, "utf-8"));
            engineHost.getLogger().info("report sent: " + response.code);
        } catch (Exception e) {
            ErrorLog.log(e);
        }
    }
}
