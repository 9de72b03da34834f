// Stand-in for the shrunk AndroidX LiveData.
package androidx.lifecycle;

public abstract class z_2 {
    public static final Object k = new Object();
    public final Object a = new Object();
    public Object f = k;

    public abstract void e(Object value);
}
