/*
 * Opens another screen of the app, carrying the extra string. Id 0 starts saveImage with the key
 * "BsaSa", and any other id starts AllPages with the key "openPag". Both use owner.activity to
 * launch, so that field must be set before the task runs.
 */
package app.bridge;

import android.content.Intent;

import com.melrevia.mashaf_alshamarlaa_img.AllPages;
import com.melrevia.mashaf_alshamarlaa_img.saveImage;

public final class OpenActivityTask implements Runnable {
    public final int taskId;
    public final MainActivityBridge owner;
    public final String extra;

    public OpenActivityTask(MainActivityBridge owner, String extra, int taskId) {
        this.taskId = taskId;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                Intent imageIntent = new Intent(owner.activity, saveImage.class);
                imageIntent.putExtra("BsaSa", this.extra);
                owner.activity.startActivity(imageIntent);
                return;
            default:
                Intent pageIntent = new Intent(owner.activity, AllPages.class);
                pageIntent.putExtra("openPag", this.extra);
                owner.activity.startActivity(pageIntent);
                return;
        }
    }
}
