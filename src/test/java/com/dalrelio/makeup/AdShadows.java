/*
 * Robolectric shadows that the activity tests install through @Config, each replacing one
 * ad-library class so tests run without real ads or network. ShadowMobileAds counts initialize
 * calls. ShadowAdView keeps the request last passed to loadAd, for tests to read through
 * Shadow.extract. ShadowFailingConsent returns a consent object whose update always fails. Its
 * canRequestAds answer comes from a static flag, so a test can change it between calls.
 */
package com.dalrelio.makeup;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowView;

/**
 * Test shadows that record what the app asks of the ad stand-ins, or answer otherwise than they do.
 */
public class AdShadows {
    @Implements(MobileAds.class)
    public static class ShadowMobileAds {
        /**
         * Static, so the count covers every activity in the process until a test resets it;
         * MainActivityTest zeroes it before each test.
         */
        static int initializeCalls;

        @Implementation
        protected static void initialize(Context context) {
            initializeCalls++;
        }
    }

    @Implements(AdView.class)
    public static class ShadowAdView extends ShadowView {
        /**
         * Null until loadAd runs, so a non-null value shows that the view asked for an ad.
         */
        AdRequest loadedRequest;

        @Implementation
        protected void loadAd(AdRequest adRequest) {
            loadedRequest = adRequest;
        }
    }

    /** Consent whose update fails, with ads allowed or not. */
    @Implements(UserMessagingPlatform.class)
    public static class ShadowFailingConsent {
        static boolean canRequestAds;

        @Implementation
        protected static ConsentInformation getConsentInformation(Context context) {
            return new ConsentInformation() {
                @Override
                public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                        OnConsentInfoUpdateSuccessListener successListener, OnConsentInfoUpdateFailureListener failureListener) {
                    // The failure listener is called synchronously inside the request, and the
                    // success listener is never called.
                    failureListener.onConsentInfoUpdateFailure(new FormError("offline"));
                }

                @Override
                public boolean canRequestAds() {
                    // Read at each call rather than captured when the object is built, so a flag
                    // changed after getConsentInformation still applies.
                    return canRequestAds;
                }
            };
        }
    }
}
