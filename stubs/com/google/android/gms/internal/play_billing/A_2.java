// Stand-in for the shrunk Play billing list holder.
package com.google.android.gms.internal.play_billing;

public final class A_2 {
    public static final x_2 b = new x_2();
}
