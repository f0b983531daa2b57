package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' LoadAdError: the type that a failed load reports.
 */
public class LoadAdError extends AdError {
}
