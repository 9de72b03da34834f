// Stand-in for the shrunk Mobile Ads task that starts the SDK on an executor.
package i1;

import android.content.Context;

public final class A0_2 implements Runnable {
    private final B0_2 manager;
    private final Context context;

    public A0_2(B0_2 manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.p(context);
    }
}
