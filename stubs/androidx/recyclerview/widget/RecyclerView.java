// Stand-in for AndroidX's RecyclerView, a plain view here: ApiCompat calls only View's own method.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;

public abstract class RecyclerView extends ViewGroup {

    public RecyclerView(Context context) {
        super(context);
    }
}
