// Stand-in for the shrunk Mobile Ads utilities holder.
package m1;

public final class e_2 {
    public static final M1.e_2 b = new M1.e_2();
}
