// Stand-in for AndroidX's drop-down list view.
package widget;

import android.content.Context;
import android.widget.ListView;

public class HighlightListView extends ListView {
    public Runnable pendingAction;

    public HighlightListView(Context context) {
        super(context);
    }

    /**
     * Only calls super; AndroidX may defer it and refreshes the selector.
     */
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
