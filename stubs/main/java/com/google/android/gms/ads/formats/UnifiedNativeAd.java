/*
 * Stand-in for Google Mobile Ads' native ad (the SDK is not served here): a headline only.
 */
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    private final String mHeadline;

    public UnifiedNativeAd(String headline) {
        mHeadline = headline;
    }

    public String getHeadline() {
        return mHeadline;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
