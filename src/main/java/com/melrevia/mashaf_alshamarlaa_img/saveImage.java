/*
 * Shows a page that draws the verse text from the "BsaSa" extra and puts the picture into
 * imageView. The bridge sets fileType and calls checkPermissionAndSave, which saves at once or
 * asks for a permission under code 112; onRequestPermissionsResult then saves on a grant.
 * saveImageFile writes the picture as JPEG, or wraps that JPEG in a hand-built one-page PDF, under
 * the appTitle folder on external storage. getCacheImageUri writes a PNG copy to the cache for
 * CacheImageProvider to serve when sharing.
 */
package com.melrevia.mashaf_alshamarlaa_img;

import app.bridge.SaveImageBridge;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import f.h_2;

import permissions.PermissionCompat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Verse image screen: its page draws the text from the "BsaSa" extra and hands the picture to
 * imageView, which is saved as JPEG or PDF and shared from here.
 */
public class saveImage extends h_2 {
    public final String appTitle = "مصحف الشمرلي الطبعة المصرية";
    public WebView webView;
    public ImageView imageView;
    /** "jpg" or "pdf", set by the bridge before checkPermissionAndSave. */
    public String fileType;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_image);
        imageView = findViewById(R.id.imgView);

        webView = findViewById(R.id.my_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        webView.addJavascriptInterface(new SaveImageBridge(this), "Android");
        webView.getSettings().setTextZoom(100);
        // The verse's text goes to the page in the URL's fragment.
        String text = getIntent().getStringExtra("BsaSa");
        // Uri.encode keeps characters such as # or spaces in the verse from breaking the URL; a
        // missing extra loads the page with an empty fragment.
        webView.loadUrl("file:///android_asset/www/saveImage.html#" + Uri.encode(text == null ? "" : text));
    }

    // The same permission as MainActivityBridge.screenshot, asked under the same code 112.
    public final void checkPermissionAndSave() {
        // From API 33 (TIRAMISU) the image media permission is asked; below it,
        // WRITE_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (PermissionCompat.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            PermissionCompat.requestPermissions(this, new String[]{permission}, 112);
        } else saveImageFile();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read because a single permission is asked; a denial or an empty
        // result saves nothing and shows nothing.
        if (requestCode == 112 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            saveImageFile();
    }

    /** Writes imageView's picture under <external storage>/appTitle/fileType. */
    public final void saveImageFile() {
        File folder = new File(Environment.getExternalStorageDirectory(), appTitle + "/" + fileType);
        folder.mkdirs();
        // The millisecond time names each save, so saving again makes a second file such as
        // <millis>.pdf rather than replacing the first.
        File file = new File(folder, System.currentTimeMillis() + "." + fileType);
        // The cast needs the page to have put a BitmapDrawable into imageView before a save
        // starts. Any fileType other than "pdf" is written as JPEG.
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        try (OutputStream out = new FileOutputStream(file)) {
            if ("pdf".equals(fileType)) writePdf(bitmap, out);
            else bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            Toast.makeText(this, "file Manager / " + appTitle + " / " + fileType, Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Log.d("saveImage", "Something went wrong.");
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
        }
    }

    /** A one-page PDF whose page, the size of the picture in points, holds the picture as JPEG. */
    private static void writePdf(Bitmap bitmap, OutputStream out) throws IOException {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // Scales the unit image square to w by h points at the origin so the picture fills the
        // MediaBox; an 800 by 600 bitmap gives "q 800 0 0 600 0 0 cm /Im0 Do Q".
        String content = "q " + w + " 0 0 " + h + " 0 0 cm /Im0 Do Q";
        // The array index plus one is the object number that the "n 0 R" references use: 1
        // catalog, 2 page tree, 3 page, 4 image, 5 content stream.
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "]"
                        + " /Resources << /XObject << /Im0 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /XObject /Subtype /Image /Width " + w + " /Height " + h + " /ColorSpace /DeviceRGB"
                        + " /BitsPerComponent 8 /Filter /DCTDecode /Length " + jpeg.size() + " >>\nstream\n",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream"};
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        pdf.write("%PDF-1.4\n".getBytes(StandardCharsets.US_ASCII));
        // Six entries: the free entry 0 and one per object, each padded to the fixed width that
        // the PDF cross-reference table needs.
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            // Each object's offset is taken before it is written. The 9-byte "%PDF-1.4\n" header
            // puts object 1 at offset 9, written as 0000000009.
            xref.append(String.format("%010d 00000 n \n", pdf.size()));
            pdf.write(((i + 1) + " 0 obj\n" + objects[i]).getBytes(StandardCharsets.US_ASCII));
            // Object 4's header ends in "stream\n", so its raw JPEG bytes and endstream go here;
            // its /Length of jpeg.size() tells readers where the data ends.
            if (i == 3) {
                jpeg.writeTo(pdf);
                pdf.write("\nendstream".getBytes(StandardCharsets.US_ASCII));
            }
            pdf.write("\nendobj\n".getBytes(StandardCharsets.US_ASCII));
        }
        // startxref must point at the xref keyword, so the offset is taken after every object and
        // before the table is written.
        int xrefStart = pdf.size();
        pdf.write((xref + "trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n" + xrefStart + "\n%%EOF\n")
                .getBytes(StandardCharsets.US_ASCII));
        pdf.writeTo(out);
    }

    /** The drawable as a PNG in the app's cache, as a content: Uri that CacheImageProvider serves. */
    public static Uri getCacheImageUri(Context context, Drawable drawable) throws IOException {
        File folder = new File(context.getCacheDir(), CacheImageProvider.FOLDER);
        folder.mkdirs();
        // The fixed name means each share overwrites the last picture, and it is the last path
        // segment that CacheImageProvider.openFile looks up.
        File file = new File(folder, "verse.png");
        try (OutputStream out = new FileOutputStream(file)) {
            ((BitmapDrawable) drawable).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The authority is the package name plus ".images"; it has to match the provider's
        // declared authority for the Uri to resolve.
        return new Uri.Builder().scheme("content").authority(context.getPackageName() + ".images")
                .appendPath(file.getName()).build();
    }
}
