// Stand-in for the Mobile Ads load callback.
package ads;

import android.os.RemoteException;

public interface AdLoadCallback {
    void onAdFailedToLoad(int code) throws RemoteException;
}
