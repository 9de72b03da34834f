/*
 * Robolectric check of Chatbot. It loads its site with a desktop user agent. Its chrome client
 * starts one file picker at a time under request code 1, gives the page exactly one answer per
 * picker, and takes a new picker once that answer is given.
 */
package com.melrevia.mashaf_alshamarlaa_img;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ChatbotTest.ShadowFileChooserParams.class)
public class ChatbotTest {

    /** The host's WebView provider, which Robolectric lacks: the picked file, none on cancel. */
    @Implements(WebChromeClient.FileChooserParams.class)
    public static class ShadowFileChooserParams {
        @Implementation
        protected static Uri[] parseResult(int resultCode, Intent data) {
            // Only RESULT_OK with a data Uri yields a one-element array; a cancel or a result
            // without data yields null.
            return resultCode != Activity.RESULT_OK || data == null || data.getData() == null ? null : new Uri[]{data.getData()};
        }
    }

    /** A page's file input that accepts any file. */
    private static final WebChromeClient.FileChooserParams ANY_FILE = new WebChromeClient.FileChooserParams() {
        public int getMode() { return MODE_OPEN; }
        public String[] getAcceptTypes() { return new String[]{"*/*"}; }
        public boolean isCaptureEnabled() { return false; }
        public CharSequence getTitle() { return null; }
        public String getFilenameHint() { return null; }
        // FileChooserClient starts this intent, so the test can check the picker's action.
        public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"); }
    };

    @Test
    public void loadsTheSiteAndAnswersEachFileChooserOnce() {
        Chatbot chatbot = Robolectric.buildActivity(Chatbot.class).setup().get();
        assertEquals("https://chatbot.example/", shadowOf(chatbot.webView).getLastLoadedUrl());
        // The user agent string is expected to carry a Windows desktop token.
        assertTrue(chatbot.webView.getSettings().getUserAgentString().contains("Windows NT 10.0"));
        WebChromeClient client = shadowOf(chatbot.webView).getWebChromeClient();
        List<Uri[]> answers = new ArrayList<>();
        ValueCallback<Uri[]> page = answers::add;

        assertTrue(client.onShowFileChooser(chatbot.webView, page, ANY_FILE));
        // A second chooser while the first is still waiting is refused and starts nothing.
        assertFalse(client.onShowFileChooser(chatbot.webView, page, ANY_FILE));
        ShadowActivity.IntentForResult picker = shadowOf(chatbot).getNextStartedActivityForResult();
        assertEquals(1, picker.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        Uri picked = Uri.parse("content://media/external/file/7");
        shadowOf(chatbot).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The same result delivered twice reaches the page once: answers stays at one entry
        // holding the picked Uri.
        shadowOf(chatbot).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(1, answers.size());
        assertArrayEquals(new Uri[]{picked}, answers.get(0));

        // Once answered, the chooser takes a new picker; a cancel still answers the page, with
        // null.
        assertTrue(client.onShowFileChooser(chatbot.webView, page, ANY_FILE));
        shadowOf(chatbot).receiveResult(shadowOf(chatbot).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(2, answers.size());
        assertNull(answers.get(1));
    }
}
