package app.bridge;

import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.melrevia.mashaf_alshamarlaa_img.Chatbot;

/**
 * Opens the picker for the page's file input. The page's callback waits in
 * chatbot.filePathCallback until Chatbot.onActivityResult answers request code 1.
 */
public final class FileChooserClient extends WebChromeClient {
    public final Chatbot chatbot;

    public FileChooserClient(Chatbot chatbot) {
        this.chatbot = chatbot;
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        // A chooser still waiting for its answer refuses another one.
        if (chatbot.filePathCallback != null) return false;
        chatbot.filePathCallback = filePathCallback;
        try {
            chatbot.startActivityForResult(fileChooserParams.createIntent(), 1);
        } catch (ActivityNotFoundException e) {
            chatbot.filePathCallback = null;
            return false;
        }
        return true;
    }
}
