/*
 * Sends a device report at most once per 24 hours, and only for TV channels. reportAsync checks
 * the channel and hands the work to the shared task pool; reportNow then calls reportIfDue on that
 * thread, which reads the last report time from shared preferences, sends through ReportSender and
 * stores the new time.
 */
package sdk.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;
import androidx.annotation.WorkerThread;

import app.identity.ChannelConfig;
import app.identity.EngineHost;
import app.sdk.android.lib.core.base.log.Logger;
import app.sdk.android.lib.core.report.ReportSender;
import app.sdk.android.lib.engine.task.TaskPool;

public final class Reporter {
    @RequiresPermission("android.permission.INTERNET")
    @WorkerThread
    public static void reportIfDue(@NonNull EngineHost engineHost) {
        Context context = engineHost.getConfig().getContext();
        ChannelConfig channelConfig = engineHost.getConfig().channel;
        SharedPreferences sharedPreferences = context.getSharedPreferences("SP_NAME", 0);
        // reports at most once per day
        if (System.currentTimeMillis() - sharedPreferences.getLong("SP_REPORT_TIME", 0L) <= 86400000L) {
            return;
        }
        // The time is saved only after send returns, so if send throws, nothing is stored and the
        // next call tries again.
        ReportSender.send(engineHost, channelConfig.getClient(), "", channelConfig.getFudid());
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putLong("SP_REPORT_TIME", System.currentTimeMillis());
        // commit writes synchronously, which this worker-thread method can afford.
        edit.commit();
    }

    public static void reportAsync(@NonNull final EngineHost engineHost) {
        Logger logger = engineHost.getLogger();
        logger.info("report device info");
        // Non-TV channels log and return without scheduling anything.
        if (!engineHost.getConfig().channel.isTv()) {
            logger.info("not tv, dont report");
        } else {
            TaskPool.get().executor.execute(new Runnable() {
                @Override // java.lang.Runnable
                @RequiresPermission("android.permission.INTERNET")
                public void run() {
                    Reporter.reportNow(engineHost);
                }
            });
        }
    }

    public static void reportNow(EngineHost engineHost) {
        reportIfDue(engineHost);
    }
}
