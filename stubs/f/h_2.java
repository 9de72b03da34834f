// Stand-in for the shrunk AndroidX base activity that every screen extends; android.app.Activity
// serves each call the screens make.
package f;

import android.app.Activity;

public class h_2 extends Activity {
}
