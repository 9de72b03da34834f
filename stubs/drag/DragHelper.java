// Stand-in for AndroidX's ViewDragHelper.
package drag;

public interface DragHelper {
    void setDragState(int state);

    boolean continueSettling();
}
