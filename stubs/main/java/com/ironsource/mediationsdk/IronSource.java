/*
 * Stand-in for the IronSource mediation SDK (not served here). A rewarded video becomes available
 * later on the main looper after init; showing it plays it through to the reward at once, uses it
 * up, and the next one becomes available later on the main looper.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
    private static final String TAG = "IronSource";
    private static final int ERROR_CODE_NO_ADS_TO_SHOW = 509;

    private static RewardedVideoListener sRewardedVideoListener;
    private static boolean sRewardedVideoAvailable;

    public enum AD_UNIT {
        REWARDED_VIDEO
    }

    public static void setUserId(String userId) {
        Log.i(TAG, "user id " + userId);
    }

    /**
     * Only posts one video's availability, unlike the SDK, which fetches ads from its networks.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        Log.i(TAG, "init with app key " + appKey);
        sRewardedVideoAvailable = false;
        loadNextRewardedVideo();
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        sRewardedVideoListener = listener;
    }

    public static boolean isRewardedVideoAvailable() {
        return sRewardedVideoAvailable;
    }

    /**
     * Every callback runs inside this call, unlike the SDK, which plays the video full screen and
     * calls back as it goes.
     */
    public static void showRewardedVideo(String placementName) {
        RewardedVideoListener listener = sRewardedVideoListener;
        if (!sRewardedVideoAvailable) {
            listener.onRewardedVideoAdShowFailed(new IronSourceError(ERROR_CODE_NO_ADS_TO_SHOW,
                    "No rewarded video is available for placement " + placementName));
            return;
        }
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoAdStarted();
        listener.onRewardedVideoAdEnded();
        listener.onRewardedVideoAdRewarded(new Placement(placementName));
        listener.onRewardedVideoAdClosed();
        setRewardedVideoAvailable(false);
        loadNextRewardedVideo();
    }

    private static void loadNextRewardedVideo() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setRewardedVideoAvailable(true);
            }
        });
    }

    private static void setRewardedVideoAvailable(boolean available) {
        sRewardedVideoAvailable = available;
        if (sRewardedVideoListener != null) {
            sRewardedVideoListener.onRewardedVideoAvailabilityChanged(available);
        }
    }
}
