// Stand-in for the shrunk AndroidX Fragment.
package androidx.fragment.app;

public abstract class q_2 {
    public Object I;

    public abstract Object j();
}
