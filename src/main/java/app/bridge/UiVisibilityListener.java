/*
 * Keeps the activity in sticky immersive full-screen mode by reapplying the layout and hide flags
 * to its decorView each time the system reports the bars shown.
 */
package app.bridge;

import android.view.View;

import com.melrevia.mashaf_alshamarlaa_img.MainActivity;

public final class UiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final MainActivity activity;

    public UiVisibilityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // A value of 0 means no hiding flags remain, for example after the user swipes the bars
        // in. Nonzero values are left alone.
        if (visibility == 0) {
            // Re-apply immersive full-screen flags
            activity.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
