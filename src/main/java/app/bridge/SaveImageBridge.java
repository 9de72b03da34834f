/*
 * Lets page script in the saveImage activity save, share or replace the displayed image, and close
 * the screen. setBase64String decodes a data URL into the activity's image view, and the image
 * share reads the drawable that view currently holds. The save methods set the activity's fileType
 * and then start its permission-checked save.
 */
package app.bridge;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.widget.Toast;

import com.melrevia.mashaf_alshamarlaa_img.R;
import com.melrevia.mashaf_alshamarlaa_img.saveImage;

public final class SaveImageBridge {
    public final saveImage activity;

    public SaveImageBridge(saveImage activity) {
        this.activity = activity;
    }
    @android.webkit.JavascriptInterface
    public void saveMyImage(){
         // fileType is assigned before checkPermissionAndSave is called, so it holds jpg when the
         // save starts. saveMyPDF does the same with pdf.
         activity.fileType = "jpg";
         activity.checkPermissionAndSave();
    }
    @android.webkit.JavascriptInterface
    public void MyImgSharer() {
        try {
            Uri bmpUri = saveImage.getCacheImageUri(activity.imageView.getContext(), activity.imageView.getDrawable());
            final Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("image/*");
            emailIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            activity.startActivity(Intent.createChooser(emailIntent, "Share image using"));
        } catch (Exception e) {
        }
    }
    @android.webkit.JavascriptInterface
    public void saveMyPDF(){
        activity.fileType = "pdf";
        activity.checkPermissionAndSave();
    }
    @android.webkit.JavascriptInterface
    public void shereAyaFonts(final String textFonts) {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, textFonts);
            sendIntent.setType("text/plain");
            // This second put replaces the first. Concatenating with an empty string turns a null
            // argument into the text null.
            sendIntent.putExtra(Intent.EXTRA_TEXT, "" + textFonts);
            activity.startActivity(Intent.createChooser(sendIntent, "Choose one"));
        } catch (Exception e) {

        }
    }
    @android.webkit.JavascriptInterface
    public void MainPag() {
          activity.finish();

    }
    @android.webkit.JavascriptInterface
    public void setBase64String(final String dataUrl) {
        // Bridge calls arrive on a background thread; the toast and the view need the UI thread.
        activity.runOnUiThread(() -> {
            String base64 = dataUrl;
            Toast.makeText(activity, "The image is being processed", Toast.LENGTH_SHORT).show();
            activity.imageView = activity.findViewById(R.id.imgView);
            // Keeps what follows the first comma, so data:image/png;base64,AAAA gives AAAA. Input
            // with no comma throws on the UI thread.
            base64 = base64.split(",")[1];
            byte[] imageAsBytes = Base64.decode(base64, Base64.DEFAULT);
            // decodeByteArray returns null for bytes that are not an image, which leaves the view
            // empty instead of failing.
            Bitmap decodedByte = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
            activity.imageView.setImageBitmap(decodedByte);
        });
    }
}
