/*
 * Serves, read only, the PNG files in the cache's images folder, picked by the last segment of a
 * content: Uri, so that the app receiving a shared verse can open the picture. It answers no
 * queries, inserts, deletes or updates, and always reports image/png.
 */
package com.melrevia.mashaf_alshamarlaa_img;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Lets the app that receives a shared verse image read it: serves, read only, the files that
 * saveImage.getCacheImageUri writes to the cache's images folder.
 */
public class CacheImageProvider extends ContentProvider {
    /**
     * Shared with saveImage.getCacheImageUri, which writes into this folder; changing it on one
     * side only leaves the provider looking where nothing was written.
     */
    public static final String FOLDER = "images";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(new File(getContext().getCacheDir(), FOLDER), uri.getLastPathSegment());
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
