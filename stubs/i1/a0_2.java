// Stand-in for the shrunk Mobile Ads settings service.
package i1;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.La;
import com.google.android.gms.internal.ads.Zl;

public class a0_2 {

    public void r3(Zl listener) throws RemoteException {
    }

    public void z2(La adapter) throws RemoteException {
    }
}
