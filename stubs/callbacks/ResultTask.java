// Stand-in for WorkManager's task that hands a delegate's result on.
package callbacks;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import futures.PendingResult;

public final class ResultTask implements Runnable {

    public ResultTask(ConstraintTrackingWorker worker, int kind, PendingResult result) {
    }

    @Override
    public void run() {
    }
}
