// Stand-in for the shrunk Mobile Ads flag store: every flag reads false.
package i1;

public final class r_2 {
    public static final r_2 d = new r_2();
    public final r_2 c = this;

    public Object a(Object flag) {
        return Boolean.FALSE;
    }
}
