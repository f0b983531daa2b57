/*
 * Keeps one interstitial ad loaded and shows it on every second request. The single instance from
 * getInstance loads an ad when it is created, and loads again after each dismissal, failed show or
 * paid event. showInterstitial shows only when its counter is even. The ad field is shared by the
 * load callback, the full-screen callbacks and showInterstitial.
 */
package com.dalrelio.makeup.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dalrelio.makeup.MyApplication;
import com.dalrelio.makeup.R;

public class InterstitialManager {

    private static final String LOG = "interst_log";

    /**
     * Each paid event starts loading the next ad, so a fresh one is ready for a later show.
     */
    protected class OnPaidListener implements OnPaidEventListener {
        @Override
        public void onPaidEvent(AdValue adValue) {
            Log.i("INTER", "onPaidEvent");
            loadInterstitial();
        }
    }

    protected class FullScreenCallbackListener extends FullScreenContentCallback {

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            Log.i("INTER", "onAdFailedToShowFullScreenContent");
            // Cleared so showInterstitial reloads instead of retrying the ad that failed to show.
            mInterstitialAd = null;
            loadInterstitial();
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            Log.i("INTER", "onAdDismissedFullScreenContent");
            // Cleared so showInterstitial does not show the dismissed ad again before the reload.
            mInterstitialAd = null;
            loadInterstitial();
        }
    }

    protected Context context;

    private InterstitialAd mInterstitialAd;

    private String interstitialAdUnitId = "";

    private static InterstitialManager singleton;

    private int failedCounter = 0;
    static final int SHOW_AD_FREQ = 2;
    private int showAdCounter = 1;

    private InterstitialManager(Context context) {
        createInterstitial(context);
    }

    /**
     * Only the first caller's context is kept; later calls return the same instance and ignore
     * their argument.
     */
    public static InterstitialManager getInstance(Context context) {
        if (singleton == null) {
            singleton = new InterstitialManager(context);
        }
        return singleton;
    }

    private void createInterstitial(Context context) {
        this.context = context;
        interstitialAdUnitId = context.getString(R.string.interstitial_ad_unit_id);
        loadInterstitial();
    }

    /**
     * Loading is asynchronous, so mInterstitialAd is set only when onAdLoaded runs; a failed load
     * clears it and counts the failure.
     */
    private void loadInterstitial() {
        AdRequest adRequest = MyApplication.getInstance().getAdRequest();
        InterstitialAd.load(context, interstitialAdUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        mInterstitialAd = null;
                        failedCounter++;
                        Log.i("INTER", "onAdFailedToLoad");
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        Log.i("INTER", "onAdLoaded");
                        mInterstitialAd = interstitialAd;
                        // Default callbacks, so a dismissal or show failure triggers a reload even
                        // if setListeners is never called.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenCallbackListener());
                        mInterstitialAd.setOnPaidEventListener(new OnPaidListener());
                        Log.i("INTER", "showInterstitial");
                    }
                });
    }

    /**
     * Replaces the callbacks on the ad that is loaded now, keeps the reload through the super
     * calls and then notifies the caller. Does nothing when no ad is loaded, and a later loaded ad
     * gets only the default callbacks.
     */
    public void setListeners(FullScreenUserCallback fullScreenUserCallback) {
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenCallbackListener() {

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    fullScreenUserCallback.onAdFailedToShowFullScreenContent(adError);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    fullScreenUserCallback.onAdDismissedFullScreenContent();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    fullScreenUserCallback.onAdShowedFullScreenContent();
                }
            });
        }
    }

    public InterstitialAd getInterstitial() {
        return mInterstitialAd;
    }

    /**
     * The counter starts at 1: the first call makes it 2 and shows, the second makes it 3 and
     * skips, the third makes it 4 and shows. With no ad loaded, the counter steps back to odd and
     * a load starts, so the next call tries again.
     */
    public void showInterstitial(Activity activity) {
        ++showAdCounter;
        if (showAdCounter % SHOW_AD_FREQ == 0) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(activity);
            } else {
                --showAdCounter;
                loadInterstitial();
            }
        }
    }

    /**
     * Base class with empty methods, so callers override only the events they need.
     */
    public static class FullScreenUserCallback {
        public void onAdFailedToShowFullScreenContent(AdError adError) {
        }

        public void onAdDismissedFullScreenContent() {
        }

        public void onAdShowedFullScreenContent() {
        }
    }

}
