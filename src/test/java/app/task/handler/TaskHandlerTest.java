/*
 * Drives TaskHandler on Robolectric's main looper with a TaskCallback that records each call in
 * events, so the order of work, jobs, quits and log lines can be compared as one list. work is a
 * field so that a test can make doWork throw.
 */
package app.task.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.identity.EngineHost;
import app.sdk.android.lib.engine.task.EngineFactory;
import com.funshion.toolkits.android.tksdk.common.core.TaskCallback;
import com.funshion.toolkits.android.tksdk.common.engine.job.Job;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskHandlerTest {
    private final List<String> events = new ArrayList<>();
    private Runnable work = () -> events.add("work");

    private final TaskCallback callback = new TaskCallback() {
        @Override public Environment getEnvironment() { return () -> msg -> events.add("log " + msg); }
        @Override public void quit(QuitReason reason) { events.add("quit " + reason); }
        @Override public void doWork() { work.run(); }
        @Override public void runJob(Job job, boolean force) { events.add("job " + force); }
    };
    /**
     * A real host from EngineFactory; the error test reads its status.
     */
    private final EngineHost host = EngineFactory.createHost(RuntimeEnvironment.getApplication(), "cid", "client", "fudid");
    private final TaskHandler handler = new TaskHandler(Looper.getMainLooper(), callback, host);

    @Test
    public void coalescesWorkRequestsWhileOneIsQueued() {
        handler.dispatchWork();
        // The first request is still queued, so this one only logs and adds no work. The job
        // posted next runs after that first work once the looper idles.
        handler.dispatchWork();
        handler.postTask(new Job() {
            @Override public void execute(TaskCallback callback) {}
        }, true);
        shadowOf(Looper.getMainLooper()).idle();
        // With the queue drained, a new request is accepted again.
        handler.dispatchWork();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("log WHAT_DO_WORK in message queue, quit", "work", "job true", "work"), events);
    }

    @Test
    public void anErrorDisablesTheHostAndLaterWorkQuits() {
        // An Error, not an Exception, thrown from doWork.
        work = () -> { throw new OutOfMemoryError("test"); };
        handler.dispatchWork();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.getStatus().isDisabled());
        // There is no idle here, so the second quit must happen inside this call: once the host is
        // disabled, dispatchWork quits instead of queueing work.
        handler.dispatchWork();
        assertEquals(List.of("quit UnexpectQuit", "quit UnexpectQuit"), events);
    }
}
