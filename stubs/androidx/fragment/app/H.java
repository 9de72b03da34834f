// Stand-in for the shrunk AndroidX FragmentManager.
package androidx.fragment.app;

public interface H {
    void x(boolean now);
}
