// Stand-in for a shrunk Mobile Ads remote callback.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface Zc {
    void m(int code) throws RemoteException;
}
