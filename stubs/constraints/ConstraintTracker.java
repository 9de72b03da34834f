// Stand-in for WorkManager's constraint tracker; it tracks no constraint.
package constraints;

import android.content.Context;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.util.Collection;
import java.util.concurrent.Executor;

public final class ConstraintTracker {

    public ConstraintTracker(Context context, Executor executor, ConstraintTrackingWorker callback) {
    }

    public void replace(Collection<?> workSpecs) {
    }

    /**
     * Always true, unlike WorkManager, which checks each constraint.
     */
    public boolean areAllConstraintsMet(String workSpecId) {
        return true;
    }
}
