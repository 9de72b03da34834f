// Stand-in for the shrunk Mobile Ads AdRequest.
package d1;

public final class d {

    public d(x0.j_2 builder) {
    }
}
