/*
 * Registers with the AppLovin SDK a completion callback that ignores the configuration and does
 * nothing.
 */
package app.bridge;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class EmptySdkInitListener implements AppLovinSdk.SdkInitializationListener {

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
    }
}
