// Stand-in for the Funshion toolkit (com.funshion.toolkits.android.tksdk, not served; written from its callers here):
// what a task engine drives: its environment (logger), quitting, its work and its jobs.
package com.funshion.toolkits.android.tksdk.common.core;

import com.funshion.toolkits.android.tksdk.common.engine.job.Job;

public interface TaskCallback {
    enum QuitReason {
        UnexpectQuit
    }

    interface Logger {
        void e(String msg);
    }

    interface Environment {
        Logger getLogger();
    }

    Environment getEnvironment();

    void quit(QuitReason reason);

    void doWork();

    void runJob(Job job, boolean force);
}
