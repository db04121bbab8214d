/*
 * Caches native ads in an EnumMap, one slot per location. shouldShowNativeAdOnLocation answers
 * from that map and, when asked, starts an asynchronous load whose listener fills the slot later.
 * displayNativeAdViewForBanner then empties the BANNER slot into a new view. The native-banner
 * flag is only stored here and read by shuoldBanRegularAdType, so whoever shows or removes the
 * native banner must keep it set.
 */
package bubble.ball.eight.ads.nativeads;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.EnumMap;
import java.util.Map;

import bubble.ball.eight.ads.AdEvents;
import bubble.ball.eight.ads.AdType;
import bubble.ball.eight.ads.AdsUnitProvider;
import bubble.ball.eight.analytics.FireBaseAnalytics;
import bubble.ball.eight.utilities.Logger;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Loads native ads per location and keeps each loaded ad until it is shown once.
 */
public class NativeAdsMachine {
    private final Context mContext;
    private final Map<NativeAdLocation, UnifiedNativeAd> mLoadedAds = new EnumMap<>(NativeAdLocation.class);
    private boolean mIsNativeBannerShowing = false;

    public NativeAdsMachine(Context context) {
        mContext = context;
    }

    /**
     * True when a loaded ad for the location waits to be shown. Otherwise, if asked, starts
     * loading one.
     */
    public boolean shouldShowNativeAdOnLocation(final NativeAdLocation location, boolean loadIfMissing) {
        // A cached ad wins: no load starts, even if loadIfMissing is true.
        if (mLoadedAds.containsKey(location)) {
            return true;
        }
        // Loads in flight are not tracked, so two calls before the listener fires start two loads,
        // and the later ad overwrites the earlier one in the map.
        if (loadIfMissing) {
            String adUnit = AdsUnitProvider.getNativeAdUnit(location);
            Logger.logmsg("NativeAds", "Loading native ad for " + location + ", ad unit id is " + adUnit);
            new AdLoader.Builder(mContext, adUnit)
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            Logger.logmsg("NativeAds", "Native ad loaded for " + location);
                            mLoadedAds.put(location, unifiedNativeAd);
                        }
                    })
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        }
        // This is false right after a load starts, because the ad lands in the map only when the
        // listener runs, so the caller must ask again later.
        return false;
    }

    public void displayNativeAdViewForBanner(LinearLayout layout) {
        // remove makes each ad show once; with no BANNER ad cached, nativeAd is null and
        // getHeadline throws, so a true answer from shouldShowNativeAdOnLocation(BANNER, ...) must
        // come first.
        UnifiedNativeAd nativeAd = mLoadedAds.remove(NativeAdLocation.BANNER);
        UnifiedNativeAdView adView = new UnifiedNativeAdView(mContext);
        TextView headlineView = new TextView(mContext);
        headlineView.setText(nativeAd.getHeadline());
        adView.addView(headlineView);
        adView.setHeadlineView(headlineView);
        adView.setNativeAd(nativeAd);
        layout.addView(adView);
        FireBaseAnalytics.reportFireBaseEvent(AdType.BANNER, AdEvents.NATIVE_IMPRESSION);
    }

    /**
     * A regular banner may not replace a native banner that is up.
     */
    public boolean shuoldBanRegularAdType(NativeAdLocation location) {
        // Any other location gives false, whatever the flag.
        return location == NativeAdLocation.BANNER && mIsNativeBannerShowing;
    }

    public boolean isIsNativeBannerShowing() {
        return mIsNativeBannerShowing;
    }

    public void setIsNativeBannerShowing(boolean isNativeBannerShowing) {
        mIsNativeBannerShowing = isNativeBannerShowing;
    }
}
