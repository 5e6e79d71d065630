/*
 * Android Handler that runs work for a task callback on one Looper thread. The posting methods
 * enqueue one of three message kinds (a work pass, an immediate job with a force flag, or a job
 * delayed by its own seconds), and handleMessage passes each to the callback. The engine host's
 * status is checked both when posting and when handling, and a disabled status makes the callback
 * quit instead. The callback is held weakly, so once it is collected, queued messages are dropped
 * without effect.
 */
package app.task.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

import com.funshion.toolkits.android.tksdk.common.core.TaskCallback;
import com.funshion.toolkits.android.tksdk.common.engine.job.Job;

import app.identity.EngineHost;
import app.diagnostics.ErrorLog;

import java.lang.ref.WeakReference;

public class TaskHandler extends Handler {
    /**
     * Weak so the queue does not keep the callback alive; every use null-checks get().
     */
    public WeakReference<TaskCallback> callbackRef;
    public EngineHost config;

    public TaskHandler(@NonNull Looper looper, @NonNull TaskCallback taskCallback, @NonNull EngineHost engineHost) {
        super(looper);
        callbackRef = new WeakReference<>(taskCallback);
        config = engineHost;
    }

    public void dispatchWork() {
        if (config.getStatus().isDisabled()) {
            quitUnexpectedly();
            return;
        }

        // Keeps at most one pending work message; hasMessages sees only queued messages, so a call
        // made while doWork is already running still enqueues a new pass.
        if (hasMessages(WHAT_DO_WORK)) {
            TaskCallback taskCallback = callbackRef.get();
            if (taskCallback != null) {
                taskCallback.getEnvironment().getLogger().e("WHAT_DO_WORK in message queue, quit");
            }
            return;
        }

        sendEmptyMessage(WHAT_DO_WORK);
    }

    private static final int WHAT_DO_WORK = 0;
    private static final int WHAT_RUN_JOB = 1;
    private static final int WHAT_RUN_JOB_DELAYED = 2;

    /**
     * Payload for WHAT_RUN_JOB, carrying the job and the force flag that runJob receives.
     */
    public static class TaskArgs {
        public final boolean force;
        @NonNull
        public final Job job;

        public TaskArgs(@NonNull Job job, boolean isForce) {
            this.job = job;
            force = isForce;
        }
    }

    public final void quitUnexpectedly() {
        TaskCallback taskCallback = callbackRef.get();
        if (taskCallback != null) {
            taskCallback.quit(TaskCallback.QuitReason.UnexpectQuit);
        }
    }

    public void postDelayed(@NonNull Job job) {
        if (config.getStatus().isDisabled()) {
            quitUnexpectedly();
            return;
        }

        Message message = obtainMessage(WHAT_RUN_JOB_DELAYED);
        message.obj = job;
        // The delay is converted from seconds to milliseconds, e.g. delaySeconds 30 gives 30000
        // ms.
        sendMessageDelayed(message, job.delaySeconds * 1000);
    }

    public void postTask(@NonNull Job job, boolean useForce) {
        if (config.getStatus().isDisabled()) {
            quitUnexpectedly();
            return;
        }

        Message message = obtainMessage(WHAT_RUN_JOB);
        message.obj = new TaskArgs(job, useForce);
        sendMessage(message);
    }

    @RequiresPermission(allOf = {"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE"})
    @Override
    public void handleMessage(Message msg) {
        try {
            if (config.getStatus().isDisabled()) {
                quitUnexpectedly();
                return;
            }

            TaskCallback taskCallback = callbackRef.get();
            if (taskCallback == null) {
                return;
            }

            int what = msg.what;
            if (what == WHAT_DO_WORK) {
                taskCallback.doWork();
                return;
            }

            if (what == WHAT_RUN_JOB) {
                Object arg = msg.obj;
                // A WHAT_RUN_JOB message with any other payload falls through and does nothing.
                if (arg instanceof TaskArgs) {
                    TaskArgs args = (TaskArgs) arg;
                    taskCallback.runJob(args.job, args.force);
                    return;
                }
            }

            if (what == WHAT_RUN_JOB_DELAYED) {
                Object arg = msg.obj;
                if (arg instanceof Job) {
                    ((Job) arg).execute(taskCallback);
                }
            }
        } catch (Throwable e) {
            // Any Throwable ends the task: an Error, such as OutOfMemoryError, also marks the host
            // status as fatal before logging and quitting.
            if (e instanceof Error) {
                config.getStatus().onFatalError();
            }

            ErrorLog.log(e);
            quitUnexpectedly();
        }
    }
}
