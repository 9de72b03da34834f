// Stand-in for the shrunk Mobile Ads initialization manager; the ads service is not rebuilt, so
// starting it only marks it started.
package i1;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

public final class B0_2 {
    private static B0_2 instance;
    public final Object a = new Object();
    public boolean b;
    public boolean c;
    public final Object d = new Object();
    public final ArrayList<Object> e = new ArrayList<>();
    public final a0_2 f = new a0_2();
    public final d1.l_2 g = new d1.l_2();

    public static synchronized B0_2 f() {
        if (instance == null) instance = new B0_2();
        return instance;
    }

    /** Hands the finished start to the waiting listeners. */
    public void d() {
    }

    public void a(Context context) throws RemoteException {
    }

    /** Starts the SDK on the calling thread. */
    public void p(Context context) {
        synchronized (a) {
            b = false;
            c = true;
        }
    }
}
