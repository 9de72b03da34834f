// Stand-in for the shrunk Mobile Ads initialization callback.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

public interface U9 {
    void o1(List<?> statuses) throws RemoteException;
}
