// Stand-in for the Play billing library's purchases listener; the stand-in client never calls it.
package common;

public interface UpdateListener {
}
