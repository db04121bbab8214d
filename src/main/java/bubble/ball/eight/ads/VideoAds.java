/*
 * Connects IronSource rewarded video to native game code. The constructor posts SDK setup to the
 * UI thread, using the device's Android ID as user ID, and registers this object as the listener;
 * Show resets the static flags and starts a video for a zone. Reward, close and show-failure
 * events all funnel into CallBackVideoFinished, which forwards one result per show to the native
 * callBackVideoFinished. Availability changes go to the native callBackVideoAvailable.
 */
package bubble.ball.eight.ads;

import android.provider.Settings;

import bubble.ball.eight.main.BubbleShooterOriginal;
import bubble.ball.eight.utilities.Logger;

import com.ilyon.crosspromotion.CrossPromotion;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.Locale;

public class VideoAds implements RewardedVideoListener {
    /**
     * Zone passed to the latest Show and echoed back in the finish callback; empty before any
     * Show.
     */
    private static String Zone = "";
    /**
     * Static state shared by all instances. It holds only the zone, skip flag and reported flag of
     * the most recent show.
     */
    private static boolean isSkiped = true;
    /**
     * Starts true, so SDK events arriving before the first Show report nothing.
     */
    private static boolean isReported = true;
    /**
     * Gates forwarding of availability changes to native code; the constructor sets it true.
     */
    private boolean monitizationEnable;

    public VideoAds() {
        monitizationEnable = true;
        BubbleShooterOriginal._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String userID = Settings.Secure.getString(BubbleShooterOriginal._activity.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                IronSource.setUserId(userID);
                IronSource.init(BubbleShooterOriginal._activity, "YOUR_IRONSOURCE_APP_KEY", (new IronSource.AD_UNIT[]{IronSource.AD_UNIT.REWARDED_VIDEO}));
                IntegrationHelper.validateIntegration(BubbleShooterOriginal._activity);
            }
        });
        // Registered on the calling thread, so the listener can be in place before the posted init
        // runs.
        IronSource.setRewardedVideoListener(this);

    }

    /**
     * Reflects the SDK's current availability, independent of the native availability callbacks.
     */
    public static boolean canShow() {
        return IronSource.isRewardedVideoAvailable();
    }

    /**
     * Each show starts as skipped until a reward event clears the flag, and its result is not yet
     * reported.
     */
    public static void Show(String zone) {
        isSkiped = true;
        isReported = false;
        Zone = zone;
        CrossPromotion.nativeOpened();
        IronSource.showRewardedVideo(zone);
    }

    public static void Hide() {
    }

    /**
     * The parameters shadow the static fields. Their values are captured before the native call is
     * posted to the UI thread. Only the first result of a show reaches native code.
     */
    public void CallBackVideoFinished(final String Zone, final boolean isSkiped) {
        if (isReported)
            return;
        isReported = true;

        BubbleShooterOriginal._activity.runOnUiThread(new Runnable() {
            public void run() {
                callBackVideoFinished(Zone, isSkiped);
            }
        });
    }

    public static native void callBackVideoFinished(String zone, boolean skipped);

    public static native void callBackVideoAvailable(boolean available);


    //Rewarded Videos

    @Override
    public void onRewardedVideoAdEnded() {
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        // Clearing the flag before reporting makes a rewarded view finish as not skipped; if the
        // close event came first, the show was already reported as skipped and this call is
        // dropped.
        isSkiped = false;
        CallBackVideoFinished(Zone, isSkiped);
        Logger.logmsg("Rewarded_Videos", String.format(Locale.getDefault(), "RV ad rewarded user. details:%s", placement.toString()));
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // A close after a reward finds isSkiped false and reports nothing, since the reward
        // already did; without a reward, the show is reported as skipped.
        if (isSkiped)
            CallBackVideoFinished(Zone, isSkiped);
        Logger.logmsg("Rewarded_Videos", "RV ad closed");
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Logger.logmsg("Rewarded_Videos", "RV ad opened");
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(final boolean available) {
        final String logMessage = String.format(Locale.getDefault(), "RV ad availability changed to %b", available);
        BubbleShooterOriginal._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The toast below is shown on every availability change, whether or not the change
                // is forwarded.
                if (monitizationEnable) {
                    callBackVideoAvailable(available);
                }
                Logger.showToast(BubbleShooterOriginal._activity, logMessage);
            }
        });
        Logger.logmsg("Rewarded_Videos", logMessage);
    }

    @Override
    public void onRewardedVideoAdStarted() {
        Logger.logmsg("Rewarded_Videos", "RV ad started");
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
        Logger.logmsg("Rewarded_Videos", "RV ad failed to show details:" + ironSourceError.toString());
        // Show set isSkiped to true, so a failed show reaches native code as skipped for its zone.
        CallBackVideoFinished(Zone, isSkiped);
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
        Logger.logmsg("Rewarded_Videos", "Rv ad clicked");
    }


}
