package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdValue: the type that a paid event reports.
 */
public class AdValue {
}
