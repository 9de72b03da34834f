/*
 * Exposes MainActivity actions to page script in a WebView, and each annotated public method can
 * be called from JavaScript. The link methods build ACTION_VIEW or ACTION_SEND intents and start
 * them from the activity, catching a missing handler. Methods that touch activity state do one of
 * two things. Some post a runnable to the UI thread. Others check a runtime permission, request it
 * when it is absent, and continue into the activity only when it is already granted.
 */
package app.bridge;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import permissions.PermissionCompat;

import com.melrevia.mashaf_alshamarlaa_img.MainActivity;
import com.melrevia.mashaf_alshamarlaa_img.Subscriptions;

public final class MainActivityBridge {
    public final MainActivity activity;

    public MainActivityBridge(MainActivity activity) {
        this.activity = activity;
    }
  @android.webkit.JavascriptInterface
   public void Radio_page() {
        Uri uri = Uri.parse(
                "https://stations.example/?m=0");
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        // If no app can handle the link, the failure is only logged and the page gets no signal.
        try {
            activity.startActivity(i);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
    @android.webkit.JavascriptInterface
   public void goToChatbot(){
       Uri uri = Uri.parse(
               "https://www.youtube.com/watch?v=IJlQR3Ie6kw");
       Intent i = new Intent(Intent.ACTION_VIEW, uri);
       try {
           activity.startActivity(i);
       } catch (ActivityNotFoundException e) {
           e.printStackTrace();
       }

   }
   @android.webkit.JavascriptInterface
   public void closeApp(){
       // Passing true moves the whole task to the back even if this is not its root activity, and
       // the activity is not finished.
       activity.moveTaskToBack(true);
   }
    @android.webkit.JavascriptInterface

   public void goToSubscriptions(){
       activity.startActivity(new Intent(activity, Subscriptions.class));
   }
   @android.webkit.JavascriptInterface
   public void launch__Market() {
       // Uses the store's market scheme with this app's own package id. A device with no handler
       // for that scheme ends in the toast below.
       Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
       Intent goToMarketIntent = new Intent(Intent.ACTION_VIEW, uri);
       try {
           activity.startActivity(goToMarketIntent);

       } catch (ActivityNotFoundException anfe) {
           Toast.makeText(activity, " unable to find market app", Toast.LENGTH_LONG).show();
       }
   }
   @android.webkit.JavascriptInterface
   public void shareThisApp(){
       // Any failure while building or starting the share chooser is swallowed, so the script sees
       // no error.
       try {

           Intent sendIntent = new Intent(Intent.ACTION_SEND);
           sendIntent.setType("text/plain");
           String body = "مصحف الشمرلي الطبعة المصرية\n\n";
           body = body + "https://play.google.com/store/apps/details?id=" + activity.getPackageName() + "\n\n";
           String sub = "مصحف الشمرلي الطبعة المصرية";
           sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, sub);
           sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
           activity.startActivity(Intent.createChooser(sendIntent, "Choose one"));
       } catch (Exception e) {
       }
   }
   @android.webkit.JavascriptInterface
   public void goToSaveImage(final String wordFont) {
        // Bridge calls run off the UI thread, so the work is posted. The same task type is reused
        // with 0 here and 1 in go_To_pag, and the page's string is passed unchanged.
        activity.runOnUiThread(new OpenActivityTask(this, wordFont, 0));
    }
    @android.webkit.JavascriptInterface

    public void Start_Microphone(){

        String microphonePermission = Manifest.permission.RECORD_AUDIO;
        // When the microphone permission is missing, the request uses code 101 and the method ends
        // there. requestAudioPermission is reached only when the grant already exists.
        if (PermissionCompat.checkPermission(activity, microphonePermission) != PackageManager.PERMISSION_GRANTED) {
            //If mic access is not granted asks for permission
            PermissionCompat.requestPermissions(activity, new String[]{microphonePermission}, 101);
        } else {
            //Executed if mic access is granted
            activity.requestAudioPermission();
        }
    }
    @android.webkit.JavascriptInterface
    public void go_To_pag(final String pagNumber) {
        activity.runOnUiThread(new OpenActivityTask(this, pagNumber, 1));
    }
    @android.webkit.JavascriptInterface
    public void Stop_Microphone(){
        // Posted to the UI thread with selector 1. SubscriptionsBridge posts the same runnable
        // type with 2.
        activity.runOnUiThread(new ActionRunnable(this, 1));

    }
    @android.webkit.JavascriptInterface
    public void screenshot() {
        // From API 33 the check is READ_MEDIA_IMAGES, and below it WRITE_EXTERNAL_STORAGE. Both
        // branches share request code 112 and call saveScreenshot only when the permission is
        // already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String readMediaImages = Manifest.permission.READ_MEDIA_IMAGES;
            if (PermissionCompat.checkPermission(activity, readMediaImages) != PackageManager.PERMISSION_GRANTED) {
                //If image read access is not granted asks for permission
                PermissionCompat.requestPermissions(activity, new String[]{readMediaImages}, 112);
            } else
                activity.saveScreenshot();
        } else {
            String writeExternalStorage = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            if (PermissionCompat.checkPermission(activity, writeExternalStorage) != PackageManager.PERMISSION_GRANTED) {
                //If write access is not granted asks for permission
                PermissionCompat.requestPermissions(activity, new String[]{writeExternalStorage}, 112);
            } else
                activity.saveScreenshot();
        }

    }
}
