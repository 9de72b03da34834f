// Stand-in for the AppLovin ad formats the app names.
package com.applovin.mediation;

public enum MaxAdFormat {
    MREC
}
