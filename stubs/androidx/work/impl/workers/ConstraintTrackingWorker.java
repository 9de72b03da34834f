// Stand-in for WorkManager's ConstraintTrackingWorker (and the ListenableWorker it delegates to),
// only so that ActionRunnable's folded library callback compiles; nothing in the app runs it.
package androidx.work.impl.workers;

import android.content.Context;

import futures.PendingResult;

import java.util.UUID;
import java.util.concurrent.Executor;

public abstract class ConstraintTrackingWorker {
    public static final String l = "ConstraintTrkngWrkr";
    public Object g;
    public final Object h = new Object();
    public boolean i;
    public PendingResult j;
    public ConstraintTrackingWorker k;

    public interface Data {
        String b(String key);
    }

    public interface WorkerFactory {
        ConstraintTrackingWorker a(Context context, String className, Object parameters);
    }

    public abstract Data getInputData();

    public abstract WorkerFactory getWorkerFactory();

    public abstract Context getApplicationContext();

    public abstract UUID getId();

    public abstract Executor getTaskExecutor();

    public abstract Executor getBackgroundExecutor();

    public abstract PendingResult startWork();
}
