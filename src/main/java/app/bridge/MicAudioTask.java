/*
 * Passes audioData to the page's processMicrophoneAudio function by loading a javascript: URL in
 * the activity's webView.
 */
package app.bridge;

import com.melrevia.mashaf_alshamarlaa_img.MainActivity;

public final class MicAudioTask implements Runnable {
    public final int taskId;
    public final MainActivity activity;
    public final String audioData;

    public MicAudioTask(MainActivity activity, String audioData, int taskId) {
        this.taskId = taskId;
        this.activity = activity;
        this.audioData = audioData;
    }

    @Override
    public final void run() {
        // Both branches do the same thing, so any task id has the same effect.
        switch (this.taskId) {
            case 0:
                // The text is placed between single quotes in the URL exactly as given.
                this.activity.webView.loadUrl("javascript:processMicrophoneAudio('" + this.audioData + "')");
                return;
            default:
                this.activity.webView.loadUrl("javascript:processMicrophoneAudio('" + this.audioData + "')");
                return;
        }
    }
}
