/*
 * Calls the page's start_Record function by loading a javascript: URL in the activity's webView.
 * Every task id does the same thing, so the id changes nothing.
 */
package app.bridge;

import com.melrevia.mashaf_alshamarlaa_img.MainActivity;

public final class StartRecordTask implements Runnable {
    public final int taskId;
    public final MainActivity activity;

    public StartRecordTask(MainActivity activity, int taskId) {
        this.taskId = taskId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                this.activity.webView.loadUrl("javascript:start_Record()");
                return;
            default:
                this.activity.webView.loadUrl("javascript:start_Record()");
                return;
        }
    }
}
