/*
 * A Runnable that closes the given activity when run, only when kind is 1; any other kind does
 * nothing.
 */
package tasks;

import android.app.Activity;

/** Kind 1 closes the activity; SubscriptionsBridge.MainPag posts it. */
public final class ActivityTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) activity.finish();
    }
}
