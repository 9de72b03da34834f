package owner;

import android.app.Activity;

/** Holds the screen that a billing answer belongs to. */
public final class ActivityOwner {
    public final Activity activity;

    public ActivityOwner(Activity activity) {
        this.activity = activity;
    }
}
