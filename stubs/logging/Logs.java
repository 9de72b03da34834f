// Stand-in for a shrunk library logger.
package logging;

import android.util.Log;

public final class Logs {

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
