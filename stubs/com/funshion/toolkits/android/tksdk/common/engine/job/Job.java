// Stand-in for the Funshion toolkit (com.funshion.toolkits.android.tksdk, not served; written from its callers here):
// a unit of work a task runs now or after delaySeconds.
package com.funshion.toolkits.android.tksdk.common.engine.job;

import com.funshion.toolkits.android.tksdk.common.core.TaskCallback;

public abstract class Job {
    public long delaySeconds;

    public abstract void execute(TaskCallback callback);
}
