// Stand-in for WorkManager's settable future.
package futures;

import java.util.concurrent.Executor;

public interface PendingResult {

    void addListener(Runnable listener, Executor executor);

    /** Sets the result. */
    void k(Object result);
}
