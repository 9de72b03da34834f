// Stand-in for a shrunk Play services API connection manager.
package com.google.android.gms.common.api.internal;

import client.ApiClient;

public abstract class k_2 {
    public ApiClient b;

    public abstract void e();
}
