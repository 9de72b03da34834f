// Stand-in for the shrunk Mobile Ads utilities.
package M1;

public final class e_2 {
}
