/*
 * Stand-in for Google Mobile Ads' AdView (the SDK is not served here). No network: a load
 * delivers onAdLoaded later on the main looper, and a tap acts as an ad click.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private AdSize mAdSize;
    private String mAdUnitId;
    private AdListener mAdListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        mAdSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public AdListener getAdListener() {
        return mAdListener;
    }

    /**
     * No mediation network serves the stand-in's ads.
     */
    public String getMediationAdapterClassName() {
        return null;
    }

    public void loadAd(AdRequest adRequest) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mAdListener != null) {
                    mAdListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public boolean performClick() {
        if (mAdListener != null) {
            mAdListener.onAdClicked();
            mAdListener.onAdOpened();
            mAdListener.onAdLeftApplication();
        }
        return super.performClick();
    }

    public void destroy() {
        mMainHandler.removeCallbacksAndMessages(null);
        mAdListener = null;
    }
}
