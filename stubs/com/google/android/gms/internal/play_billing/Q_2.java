// Stand-in for the shrunk Play billing empty list.
package com.google.android.gms.internal.play_billing;

public final class Q_2 extends x_2 {
    public static final Q_2 f = new Q_2();
}
