package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdError: the type that error callbacks receive.
 */
public class AdError {
}
