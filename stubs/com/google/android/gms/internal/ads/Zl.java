// Stand-in for a shrunk Mobile Ads listener.
package com.google.android.gms.internal.ads;

public final class Zl {

    public Zl(Object owner, int kind) {
    }
}
