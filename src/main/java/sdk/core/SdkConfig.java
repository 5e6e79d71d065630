/*
 * An UpdateConfig whose protected constructor passes false, false and two nulls to its parent,
 * adding an optional listener field. The static shared task info starts as null and is returned by
 * getSharedBuilder.
 */
package sdk.core;

import androidx.annotation.Nullable;

import app.sdk.android.lib.core.base.update.UpdateConfig;
import app.update.task.TaskRegistry;

import java.util.HashSet;

public class SdkConfig extends UpdateConfig {
    public static TaskRegistry.TaskInfo sharedBuilder;
    @Nullable
    public Listener config;

    static {
        new HashSet<>();
        sharedBuilder = null;
    }

    protected SdkConfig() {
        super(false, false, null, null);
    }

    public static TaskRegistry.TaskInfo getSharedBuilder() {
        return sharedBuilder;
    }

}
