/*
 * Application subclass that publishes itself through a static instance during onCreate,
 * initializes Fresco for the process and holds the flags that activities read to decide whether to
 * show ads.
 */
package com.dalrelio.makeup;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.ads.AdRequest;

/**
 * Allow to obtain one instance of this application
 */

public class MyApplication extends Application {
    private boolean showAds = true;
    private boolean showRemoveAds = false;  // always false
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        instance = this;
        Fresco.initialize(this);
    }

    public AdRequest getAdRequest(){
        // A new, unconfigured request is built on every call.
        return new AdRequest.Builder().build();
    }

    public boolean getShowAds() {
        return this.showAds;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public void setShowAds(boolean showAds) {
        this.showAds = showAds;
    }

    public boolean getShowRemoveAds() {
        return showRemoveAds;
    }
}
