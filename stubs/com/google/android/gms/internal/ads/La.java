// Stand-in for a shrunk Mobile Ads adapter.
package com.google.android.gms.internal.ads;

public final class La {
}
