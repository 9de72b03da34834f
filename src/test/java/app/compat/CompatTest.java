/*
 * Robolectric checks of the compatibility wrappers: receiver registration with its permissions and
 * flags, starting the foreground service, the insets and downloads helpers, the ascending order of
 * AttributeIds.attributeIds, and one call the test expects to throw.
 */
package app.compat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Insets;
import android.view.WindowInsets;
import android.webkit.WebView;

import app.bridge.ApiCompat;
import app.ui.AttributeIds;

import com.iab.omid.library.applovin.utils.i_2;
import com.melrevia.mashaf_alshamarlaa_img.MyForegroundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CompatTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    @Test
    public void notExportedReceiverNeedsTheAppsOwnPermission() {
        IntentFilter filter = new IntentFilter("com.melrevia.TICK");
        String own = app.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
        // Until the app holds its own DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION, a not-exported
        // registration throws; once it is granted, the same call goes through.
        assertThrows(RuntimeException.class, () -> ReceiverCompat.registerReceiverCompat(
                app, receiver, filter, null, null, Context.RECEIVER_NOT_EXPORTED));
        shadowOf(app).grantPermissions(own);
        ReceiverCompat.registerReceiverCompat(app, receiver, filter, null, null, Context.RECEIVER_NOT_EXPORTED);
        // The exported registration keeps the permission it was given, and the test expects only
        // RECEIVER_VISIBLE_TO_INSTANT_APPS to be left in the stored flags.
        ReceiverCompat.registerReceiverCompat(app, receiver, filter, "x.PERMISSION", null,
                Context.RECEIVER_EXPORTED | Context.RECEIVER_VISIBLE_TO_INSTANT_APPS);
        // Indexes 0 and 1 follow the order of the successful registrations, so the call that threw
        // registered nothing.
        ShadowApplication.Wrapper guarded = shadowOf(app).getRegisteredReceivers().get(0);
        ShadowApplication.Wrapper exported = shadowOf(app).getRegisteredReceivers().get(1);
        assertEquals(own, guarded.broadcastPermission);
        assertEquals("x.PERMISSION", exported.broadcastPermission);
        assertEquals(Context.RECEIVER_VISIBLE_TO_INSTANT_APPS, exported.flags);
    }

    @Test
    public void platformWrappersDoWhatTheySay() {
        ReceiverCompat.startForegroundServiceCompat(app, new Intent(app, MyForegroundService.class));
        assertEquals(MyForegroundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        WindowInsets.Builder builder = ApiCompat.newInsetsBuilder();
        ApiCompat.setSystemWindowInsets(builder, Insets.of(1, 2, 3, 4));
        assertEquals(Insets.of(1, 2, 3, 4), builder.build().getSystemWindowInsets());
        // Expects the exact string of the primary external volume's downloads collection.
        assertEquals("content://media/external_primary/downloads", ApiCompat.downloadsContentUri().toString());
        // Sorting a clone and comparing it with the original checks that the array is already in
        // ascending order.
        int[] sorted = AttributeIds.attributeIds.clone();
        Arrays.sort(sorted);
        assertArrayEquals(sorted, AttributeIds.attributeIds);
        assertThrows(UnsupportedOperationException.class, () -> new i_2().a(new WebView(app), "Android"));
    }
}
