/*
 * Gives static entry points to platform and library calls. The two factories make a
 * WindowInsets.Builder, either empty or seeded from existing insets, which the setters then fill
 * one inset category per call before the caller builds it. The remaining helpers resolve the
 * Downloads collection URI, promote the service to the foreground, set an audio capture policy and
 * record styleable attribute data on a RecyclerView.
 */
package app.bridge;

import android.app.Notification;
import android.content.Context;
import android.graphics.Insets;
import android.view.WindowInsets;

import com.melrevia.mashaf_alshamarlaa_img.MyForegroundService;

// Static wrappers around platform calls.
public abstract class ApiCompat {

    public static WindowInsets.Builder newInsetsBuilder() { return new WindowInsets.Builder(); }
    public static WindowInsets.Builder newInsetsBuilderFrom(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    public static android.net.Uri downloadsContentUri() {
        // Resolves against the primary external volume only, so files on other storage volumes
        // fall outside this collection URI.
        return android.provider.MediaStore.Downloads.getContentUri(
                android.provider.MediaStore.VOLUME_EXTERNAL_PRIMARY);
    }

    // Insets
    public static void setSystemWindowInsets(WindowInsets.Builder b, Insets insets) {
        b.setSystemWindowInsets(insets);
    }
    public static void setStableInsets(WindowInsets.Builder b, Insets insets) {
        b.setStableInsets(insets);
    }
    public static void setSystemGestureInsets(WindowInsets.Builder b, Insets insets) {
        b.setSystemGestureInsets(insets);
    }
    public static void setTappableInsets(WindowInsets.Builder b, Insets insets) {
        b.setTappableElementInsets(insets);
    }
    public static void setMandatoryGestureInsets(WindowInsets.Builder b, Insets insets) {
        b.setMandatorySystemGestureInsets(insets);
    }

    // startForeground with explicit foreground-service type
    public static void startForegroundCompat(MyForegroundService svc, Notification n) {
        // Notification id 1 is fixed, so each call posts or replaces the same notification, and
        // the media-playback service type is passed explicitly.
        svc.startForeground(1, n,
                android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
    }

    public static void setAllowedCapturePolicy(android.media.AudioAttributes.Builder attrB, int policy) {
        attrB.setAllowedCapturePolicy(policy);
    }

    public static void saveStyleableAttributes(androidx.recyclerview.widget.RecyclerView rv, Context context,
            int[] attrs, android.util.AttributeSet attrSet, android.content.res.TypedArray ta, int defaultStyle) {
        // The trailing 0 is passed as the default style resource, so only the supplied default
        // style attribute is recorded.
        rv.saveAttributeDataForStyleable(context, attrs, attrSet, ta, defaultStyle, 0);
    }
}
