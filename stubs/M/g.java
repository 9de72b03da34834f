// Stand-in for the shrunk Mobile Ads initialization listener.
package M;

public final class g {
}
