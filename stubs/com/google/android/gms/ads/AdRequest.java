package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdRequest: a plain request that carries nothing.
 */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
