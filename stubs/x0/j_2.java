// Stand-in for the shrunk Mobile Ads AdRequest builder.
package x0;

public final class j_2 {

    public j_2(int kind) {
    }
}
