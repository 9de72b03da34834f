/*
 * Interface with three callbacks: a, which takes an R0_2 message, and i and zzc, which take no
 * arguments.
 */
package com.google.android.gms.internal.ads;

import i1.R0_2;

public interface Il {

    void a(R0_2 message);
    void i();
    void zzc();
}
