package com.dalrelio.makeup;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowView;

/**
 * Test shadows that record what the app asks of the ad stand-ins.
 */
public class AdShadows {
    @Implements(MobileAds.class)
    public static class ShadowMobileAds {
        static int initializeCalls;

        @Implementation
        protected static void initialize(Context context) {
            initializeCalls++;
        }
    }

    @Implements(AdView.class)
    public static class ShadowAdView extends ShadowView {
        AdRequest loadedRequest;

        @Implementation
        protected void loadAd(AdRequest adRequest) {
            loadedRequest = adRequest;
        }
    }
}
