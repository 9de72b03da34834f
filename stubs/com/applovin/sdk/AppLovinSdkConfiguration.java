// Stand-in for the AppLovin SDK's configuration, which the app never reads.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}
