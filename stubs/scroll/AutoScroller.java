// Stand-in for AndroidX's ListView auto-scroll helper.
package scroll;

import android.view.View;
import android.widget.ListView;

public abstract class AutoScroller {
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;
    public ScrollAnimator animator;
    public View target;
    public ListView list;

    /**
     * Abstract in this stub; AndroidX computes this itself.
     */
    public abstract boolean shouldAnimate();
}
