/*
 * Hosts the game and, in onCreate, builds one banner, pre-interstitial layer, video-ads object and
 * native-ad cache. onCreate also puts the activity into the static _activity, and the static ad
 * methods reach those objects through it, so those methods need onCreate to have run.
 * bannerMarginsON is a static flag shared across instances.
 */
package bubble.ball.eight.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import bubble.ball.eight.ads.Banner;
import bubble.ball.eight.ads.InterstitialPreLayer;
import bubble.ball.eight.ads.VideoAds;
import bubble.ball.eight.ads.nativeads.NativeAdsMachine;

/**
 * The game's activity. Its native side drives the ads through the static methods.
 */
public class BubbleShooterOriginal extends Activity {
    public static BubbleShooterOriginal _activity;
    public static boolean bannerMarginsON = false;

    /**
     * The window's content frame. It stays attached when Banner replaces the content view.
     */
    public View mActivityContentView;

    NativeAdsMachine mNativeAdsMachine;
    Banner mBanner;
    InterstitialPreLayer mInterstitialPreLayer;
    VideoAds mVideoAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so static code such as FireBaseAnalytics, which reads _activity, finds this
        // instance.
        _activity = this;
        mActivityContentView = findViewById(android.R.id.content);
        mNativeAdsMachine = new NativeAdsMachine(this);
        mBanner = new Banner(this);
        mInterstitialPreLayer = new InterstitialPreLayer();
        mVideoAds = new VideoAds();
    }

    @Override
    protected void onDestroy() {
        mBanner.Destroy();
        super.onDestroy();
    }

    public NativeAdsMachine getNativeAdsMachine() {
        return mNativeAdsMachine;
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Runs on the calling thread, unlike showPreInterstitial, so the caller must already be on the
     * UI thread.
     */
    public static void showBanner() {
        _activity.mBanner.Show();
    }

    public static void removeBanner() {
        _activity.mBanner.Remove();
    }

    public static void showPreInterstitial() {
        // Posted to the UI thread, where the popup must be built; runOnUiThread runs it at once
        // when the caller is already there.
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _activity.mInterstitialPreLayer.showPreInterstitial();
            }
        });
    }

    public static native void callBackAdFinished();
}
