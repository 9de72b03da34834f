// Stand-in for AppLovin's MAX ad view: a plain view, since the ads service is not rebuilt.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;

public class MaxAdView extends FrameLayout {

    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        super(context);
    }

    public void loadAd() {
    }

    public void startAutoRefresh() {
    }
}
