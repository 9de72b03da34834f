// Stand-in for the shrunk Mobile Ads switches for starting on an executor: both read false.
package com.google.android.gms.internal.ads;

public final class a8 {
    public static final a8 a = new a8();
    public static final a8 b = new a8();

    public Object t() {
        return Boolean.FALSE;
    }
}
