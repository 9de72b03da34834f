// Stand-in for AndroidX ViewCompat's per-view state.
package compat;

import java.util.WeakHashMap;

public final class ViewCompatState {
    public static final WeakHashMap<Object, Object> registry = new WeakHashMap<>();
}
