/*
 * Refreshes the ad consent status, shows a consent form if one is required, and then runs the
 * callback once ads may be requested. The callback can be reached from the update's success path,
 * the form result or the error path. The adsRequested flag makes it run at most once per instance.
 */
package com.dalrelio.makeup.utils;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentAd {
    private static final String TAG = "ConsentAd";

    private boolean adsRequested = false;

    public void gatherConsent(Activity activity, Runnable callback) {
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(), () -> {
            // Checked before the form too, so consent already given starts ads without waiting for
            // the form.
            requestAdsIfAllowed(consentInformation, callback);
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    activity,
                    formError -> requestAdsIfAllowed(consentInformation, callback));
        }, requestConsentError -> {
            Log.w(TAG, "Unable to update consent information: " + requestConsentError.getMessage());
            requestAdsIfAllowed(consentInformation, callback);
        });
    }

    private void requestAdsIfAllowed(ConsentInformation consentInformation, Runnable callback) {
        if (consentInformation.canRequestAds() && !adsRequested) {
            adsRequested = true;
            callback.run();
        }
    }
}
