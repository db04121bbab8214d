/*
 * Shows a bottom-pinned ad strip in a PopupWindow, filled either with a native ad view from
 * NativeAdsMachine or with an AdMob smart banner. The constructor posts creation of the AdView to
 * the UI thread, and Show and Remove post their work there too, while Destroy runs on the calling
 * thread. The first Show builds the popup, its layouts and the ad listener, and starts the only
 * load; later calls just refill and reposition the popup. Four flags, together with
 * NativeAdsMachine's native-showing flag, decide whether a regular banner impression is reported
 * at show time or when the load completes, at most once per Show.
 */
package bubble.ball.eight.ads;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import bubble.ball.eight.R;
import bubble.ball.eight.ads.nativeads.NativeAdLocation;
import bubble.ball.eight.ads.nativeads.NativeAdsMachine;
import bubble.ball.eight.analytics.FireBaseAnalytics;
import bubble.ball.eight.main.BubbleShooterOriginal;
import bubble.ball.eight.utilities.Logger;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Banner {
    private static final String TAG = "DevLog";
    private static final String TAG_2 = "Banner";
    private BubbleShooterOriginal _mainActivity;
    /**
     * layout is the popup's content and is emptied and refilled on each Show; mainLayout becomes
     * the activity's content view and anchors the popup.
     */
    private LinearLayout layout;
    private LinearLayout mainLayout;

    public Banner(BubbleShooterOriginal activity) {
        _mainActivity = activity;
        create();
    }


    private AdView _banner;
    private PopupWindow popUp;
    /**
     * Set when Show displays the popup and cleared by Remove; onAdLoaded needs it to be true
     * before reporting an impression.
     */
    private boolean mPopUpIsShowing;

    /**
     * mIsNewBanner is set by Show and cleared by Remove, so a load completing after Remove reports
     * nothing. mHasSentRegularBannerImpressionEvent holds each Show to one impression event.
     * mIsBannerAdLoaded follows the last load result.
     */
    private boolean mIsNewBanner = false;
    private boolean mHasSentRegularBannerImpressionEvent = false;
    private boolean mIsBannerAdLoaded = false;

    public AdView getAdView() {
        return _banner;
    }

    public PopupWindow getPopup() {
        return popUp;
    }

    public LinearLayout getMainLayout() {
        return mainLayout;
    }

    /**
     * The null check runs on the calling thread; if the posted creation has not run yet, the call
     * does nothing and must be repeated later.
     */
    public void Show() {
        if (banner_NotNull()) {
            _mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    banner_ShowBanner();
                }
            });
        }
    }

    public void Remove() {
        _mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                banner_RemoveBanner();
            }
        });
    }

    /**
     * Runs on the calling thread, unlike Show and Remove, and does nothing if the AdView was never
     * created.
     */
    public void Destroy() {
        banner_DestroyBanner();
    }

    /**
     * The AdView is built on the UI thread; its ad size and unit ID must be set before the first
     * loadAd, which happens in the first Show.
     */
    private void create() {
        LocalLog("Create");
        _mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _banner = new AdView(_mainActivity);
                _banner.setBackgroundColor(_mainActivity.getResources().getColor(android.R.color.transparent));
                _banner.setAdSize(AdSize.SMART_BANNER);
                _banner.setAdUnitId(_mainActivity
                        .getResources()
                        .getString(R.string.banner_ad_unit_id));
                Logger.logmsg("AdMobAds", "Creating Banner ad with unit id" + _banner.getAdUnitId());
            }
        });
    }

    private void banner_ShowBanner() {
        // Each Show restarts impression tracking, so each Show may report one regular impression.
        mIsNewBanner = true;
        mHasSentRegularBannerImpressionEvent = false;
        ViewGroup.MarginLayoutParams localAdViewLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        localAdViewLayoutParams.setMargins(0, 0, 0, 0);

        LocalLog("Show");
        // Built only once; everything in this block, including the single loadAd call, runs on the
        // first Show only.
        if (popUp == null) {
            LocalLog("Popup Null");
            popUp = new PopupWindow(_mainActivity);
            popUp.setWidth(320);
            popUp.setHeight(50);
            // The layout mode asks for full width and wrap-content height in place of the 320 by
            // 50 explicit size.
            popUp.setWindowLayoutMode(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popUp.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popUp.setClippingEnabled(false);
            layout = new LinearLayout(_mainActivity);
            mainLayout = new LinearLayout(_mainActivity);
            Rect rect = new Rect();
            popUp.getBackground().getPadding(rect);
            // Negative padding cancels whatever padding the popup background reports, so the ad
            // sits flush with the popup's edges.
            layout.setPadding(-rect.left, -rect.top, -rect.right, -rect.bottom);
            layout.setOrientation(LinearLayout.VERTICAL);
            popUp.setContentView(layout);
            // Replaces the activity's content with the empty mainLayout, which then serves as the
            // parent view for showAtLocation below.
            _mainActivity.setContentView(mainLayout, localAdViewLayoutParams);
            if (_banner.getAdListener() == null) {
                _banner.setAdListener(new AdListener() {
                    @Override
                    public void onAdLeftApplication() {
                        super.onAdLeftApplication();
                        FireBaseAnalytics.reportFireBaseEvent(AdType.BANNER, AdEvents.BANNER_TAP);
                        Logger.logmsg("AdMobAds", "Banner ad left application");
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        mIsBannerAdLoaded = false;
                        Logger.logmsg("AdMobAds", "Banner ad failed to load,"
                                + " details: " + AdMobMetaDataManager.ErrorCode.getErrorMessgae(errorCode));
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        Logger.logmsg("AdMobAds", "Banner ad opened");

                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        Logger.logmsg("AdMobAds", "Banner ad closed");

                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();

                        Logger.logmsg("AdMobAds", "Banner ad clicked");
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        Logger.logmsg("AdMobAds", "Banner ad loaded , " +
                                "adapter class name is " + _banner.getMediationAdapterClassName()
                                + " ad unit id is " + _banner.getAdUnitId());

                        mIsBannerAdLoaded = true;
                        NativeAdsMachine nativeAdsMachine = getNativeAdsMachine();
                        boolean isNativeBannerShowing = nativeAdsMachine.isIsNativeBannerShowing();
                        // Reports only when all of these hold: the Show has not been followed by
                        // Remove, nothing has been reported yet, the popup is up, and it holds the
                        // regular banner rather than a native ad. For example, a Show before
                        // loading finishes displays the popup without an event, and this callback
                        // then sends the one impression.
                        if (mIsNewBanner && !mHasSentRegularBannerImpressionEvent && mPopUpIsShowing && !isNativeBannerShowing) {
                            FireBaseAnalytics.reportFireBaseEvent(AdType.BANNER, AdEvents.BANNER_IMPRESSION);
                            mHasSentRegularBannerImpressionEvent = true;
                        }
                    }
                });
            }
            Logger.logmsg("AdMobAds", "Loading banner, ad unit id is " + _banner.getAdUnitId());
            _banner.loadAd(buildAdRequestWithTestDevices());
        }
        LocalLog("Post Popup null");

        _banner.setEnabled(true);
        _banner.setVisibility(View.VISIBLE);

        _banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                handleStatistics();

            }
        });

        NativeAdsMachine nativeAdsMachine = BubbleShooterOriginal._activity.getNativeAdsMachine();

        // A native ad for the banner slot takes precedence. The regular banner is used only when
        // that location does not ban it, and if neither applies the popup is left as it was.
        if (mainLayout != null) {
            if (nativeAdsMachine.shouldShowNativeAdOnLocation(NativeAdLocation.BANNER, true)) {
                // Dismissing first is required, because showAtLocation does nothing on a popup
                // that is already showing, so the new content and position would not apply.
                popUp.dismiss();
                layout.removeAllViews();
                nativeAdsMachine.displayNativeAdViewForBanner(layout);

                int margins = 0;

                if(BubbleShooterOriginal.bannerMarginsON) {

                    float density = _mainActivity.getResources().getDisplayMetrics().density;
                    // Lifts the strip 5 dp when bannerMarginsON is set; at density 2.0 that is 10
                    // pixels.
                    margins =  (int) (density * 5);

                    }
                Log.d("ALOG! ", "margins are = "+margins);

                // The y offset places the popup's top one smart-banner height plus margins above
                // the window bottom; for example a 1920-pixel decor view, a 100-pixel banner and
                // 10 pixels of margins give 1810.
                popUp.showAtLocation(mainLayout, Gravity.NO_GRAVITY, 0, _mainActivity.getWindow().getDecorView().getHeight() - AdSize.SMART_BANNER.getHeightInPixels(_mainActivity) - margins);
                popUp.update();

                mPopUpIsShowing = true;
                nativeAdsMachine.setIsNativeBannerShowing(true);

            } else if(!nativeAdsMachine.shuoldBanRegularAdType(NativeAdLocation.BANNER)){

                popUp.dismiss();
                layout.removeAllViews();
                layout.addView(_banner, localAdViewLayoutParams);


                int margins = 0;

                if(BubbleShooterOriginal.bannerMarginsON) {
                    float density = _mainActivity.getResources().getDisplayMetrics().density;
                    margins =  (int) (density * 5);
                }

                Log.d("ALOG! ", "margins are = "+margins);

                popUp.showAtLocation(mainLayout, Gravity.NO_GRAVITY, 0, _mainActivity.getWindow().getDecorView().getHeight() - AdSize.SMART_BANNER.getHeightInPixels(_mainActivity) - margins);
                popUp.update();

                mPopUpIsShowing = true;
                nativeAdsMachine.setIsNativeBannerShowing(false);

                // If the banner has already loaded, the impression is reported now; otherwise
                // onAdLoaded reports it when loading completes.
                if (mIsBannerAdLoaded) {
                    FireBaseAnalytics.reportFireBaseEvent(AdType.BANNER, AdEvents.BANNER_IMPRESSION);
                    mHasSentRegularBannerImpressionEvent = true;
                }
            }
        }
    }

    private boolean bannerIsVisible() {
        return (_banner.getVisibility() != View.GONE && _banner.getVisibility() != View.INVISIBLE);
    }

    /**
     * Adds each ID listed in the devices string array as a test device; an empty array yields a
     * plain request.
     */
    private AdRequest buildAdRequestWithTestDevices() {
        AdRequest.Builder builder = new AdRequest.Builder();

        String[] testDevices = _mainActivity.getResources().getStringArray(R.array.devices);
        for (String device : testDevices) {
            builder.addTestDevice(device);
        }

        return builder.build();
    }


    private void banner_RemoveBanner() {
        LocalLog("RemoveBanner");
        // Clearing this stops a later onAdLoaded from reporting an impression for a banner that is
        // no longer shown.
        mIsNewBanner = false;
        if (banner_NotNull()) {
            _banner.setEnabled(false);
            _banner.setVisibility(View.INVISIBLE);
        }
        if (popupNotNull()) {
            popUp.dismiss();
        }
        mPopUpIsShowing = false;
        getNativeAdsMachine().setIsNativeBannerShowing(false);

    }

    private void banner_DestroyBanner() {
        if (banner_NotNull()) _banner.destroy();

    }

    private boolean banner_NotNull() {
        return _banner != null;
    }

    private boolean popupNotNull() {
        return popUp != null;
    }

    private void LocalLog(String str) {
        Log.i(TAG, TAG_2 + " : " + str);
    }

    private void handleStatistics() {}

    public boolean isShowing() {
        return mPopUpIsShowing;
    }

    private NativeAdsMachine getNativeAdsMachine() {
        return BubbleShooterOriginal._activity.getNativeAdsMachine();
    }

    public boolean isLoaded() {
        return mIsBannerAdLoaded;
    }
}
