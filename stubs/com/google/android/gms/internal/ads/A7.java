// Stand-in for the shrunk Mobile Ads flag definitions.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class A7 {
    public static final Object ha = new Object();

    public static void a(Context context) {
    }
}
