// Stand-in for a shrunk Play services API owner.
package com.google.android.gms.common.api.internal;

public final class i_2 {
}
