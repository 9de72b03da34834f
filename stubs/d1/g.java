// Stand-in for the shrunk Mobile Ads base ad view; no ad is ever loaded.
package d1;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class g extends FrameLayout {

    public g(Context context) {
        super(context);
    }

    public g(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(e_2 adSize) {
    }

    /** Loads the ad for the request: nothing, since the ads service is not rebuilt. */
    public void a(d request) {
    }
}
