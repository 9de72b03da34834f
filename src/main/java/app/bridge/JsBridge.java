/*
 * Exposes methods that JavaScript in the page's web view can call through @JavascriptInterface,
 * each acting on the AllPages activity the bridge was built with. One call closes the page, one
 * writes Base64-decoded video bytes to an .mp4 file in the first usable folder, one deletes that
 * file from every folder it may have landed in, and one opens a web address in another app. The
 * private isWithin check guards every file write and delete against names that resolve outside
 * their folder.
 */
package app.bridge;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.melrevia.mashaf_alshamarlaa_img.AllPages;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class JsBridge {
    public final AllPages page;

    public JsBridge(AllPages page) {
        this.page = page;
    }

    @JavascriptInterface
    public void MainPag() {
        this.page.finish();
    }

    @JavascriptInterface
    public void convertBase64(String base64String, String videoName) {
        final AllPages allPages = this.page;
        // Nothing happens unless external storage is mounted; the folder is the first that exists
        // or can be created among the root app folder, the Downloads app folder, and finally the
        // external cache dir.
        String state = Environment.getExternalStorageState();
        File file;
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return;
        }
        File rootFolder = new File(Environment.getExternalStorageDirectory(), allPages.appTitle + "/mp4");
        if (rootFolder.exists() || rootFolder.mkdirs()) {
            file = rootFolder;
        } else {
            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), allPages.appTitle + "/mp4");
            if (!file.exists() && !file.mkdirs()) {
                // Neither public folder is usable; fall back to the app's external cache.
                if (!isWithin(allPages.getExternalCacheDir(), videoName + ".mp4")) {
                    return;
                }
                file = new File(allPages.getExternalCacheDir().getAbsolutePath() + "/" + videoName + ".mp4");
                // Append mode means repeated calls with the same name add bytes to the end of the
                // file rather than replacing it.
                try (FileOutputStream fileOutputStream = new FileOutputStream(file, true)) {
                    // Input that is not valid Base64 throws IllegalArgumentException, which is not
                    // caught here.
                    fileOutputStream.write(Base64.decode(base64String, Base64.DEFAULT));
                    MediaScannerConnection.scanFile(allPages, new String[]{file.getAbsolutePath()}, null, null);
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
        if (!isWithin(file, videoName + ".mp4")) {
            return;
        }
        File videoFile = new File(file, videoName + ".mp4");
        // Scanning happens only after the write succeeds, so media apps can find the file; an
        // IOException is printed and skips the scan.
        try (FileOutputStream fileOutputStream = new FileOutputStream(videoFile, true)) {
            fileOutputStream.write(Base64.decode(base64String, Base64.DEFAULT));
            MediaScannerConnection.scanFile(allPages, new String[]{videoFile.getAbsolutePath()}, null, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void deleteMyFile(String videoName) {
        AllPages allPages = this.page;
        // Tries the cache, Downloads and root folders in turn, because convertBase64 may have
        // written to any of them; each delete runs only when the name stays inside that folder.
        if (isWithin(allPages.getExternalCacheDir(), videoName + ".mp4")) {
            AllPages.deleteFile(allPages.getExternalCacheDir().getAbsolutePath(), videoName + ".mp4");
        }
        File downloadsFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), allPages.appTitle + "/mp4");
        if (isWithin(downloadsFolder, videoName + ".mp4")) {
            AllPages.deleteFile(downloadsFolder.getAbsolutePath(), videoName + ".mp4");
        }
        File rootFolder = new File(Environment.getExternalStorageDirectory(), allPages.appTitle + "/mp4");
        if (isWithin(rootFolder, videoName + ".mp4")) {
            AllPages.deleteFile(rootFolder.getAbsolutePath(), videoName + ".mp4");
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links; the separator is appended so a sibling like
     * /d/mp4x does not count as inside /d/mp4. Example: dir /d/mp4 with ../a.mp4 resolves to
     * /d/a.mp4, lacking the /d/mp4/ prefix, so false. An IOException also gives false.
     */
    private static boolean isWithin(File dir, String name) {
        try {
            String base = dir.getCanonicalPath();
            String path = new File(dir, name).getCanonicalPath();
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @JavascriptInterface
    public void donations_and(String addressAfterWww) {
        // The argument is appended directly after the scheme and www prefix, so it must supply the
        // rest of the host starting with its dot.
        Uri parse = Uri.parse("https://www" + addressAfterWww);
        Intent intent = new Intent(Intent.ACTION_VIEW, parse);
        // If no installed app handles the view intent, the exception is printed and nothing opens.
        try {
            this.page.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
