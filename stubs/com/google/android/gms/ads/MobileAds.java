package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' MobileAds, which is not served from Maven Central. Initialising
 * it does nothing: no ad service is reached.
 */
public class MobileAds {
    public static void initialize(Context context) {
    }
}
