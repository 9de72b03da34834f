// Stand-in for a shrunk Mobile Ads message type.
package i1;

public final class R0_2 {
}
