// Stand-in for a Mobile Ads initialization notifier.
package ads;

import com.google.android.gms.internal.ads.U9;

public abstract class InitCompleteNotifier {
    public U9 listener;
}
