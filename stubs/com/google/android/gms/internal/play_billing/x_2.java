// Stand-in for the shrunk Play billing immutable list.
package com.google.android.gms.internal.play_billing;

public class x_2 {
}
