// Stand-in for a shrunk Play services API call holder.
package com.google.android.gms.common.api.internal;

import common.ConnectionStatus;

public abstract class s_2 {
    public Callbacks i;

    public interface Callbacks {
        void b(ConnectionStatus status);
    }
}
