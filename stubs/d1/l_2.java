// Stand-in for a shrunk Mobile Ads settings holder.
package d1;

public final class l_2 {
}
