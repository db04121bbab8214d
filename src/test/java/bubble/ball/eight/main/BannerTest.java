/*
 * Robolectric tests of the banner, driven through BubbleShooterOriginal's static showBanner and
 * removeBanner. Each test checks Banner's popup, its AdView and the Firebase events counted
 * through Logs. Ad loads finish only when runMainLooper drains the main looper, so each test
 * decides exactly when a load lands. Every test starts a new activity, and the static
 * bannerMarginsON is reset after each one.
 */
package bubble.ball.eight.main;

import static bubble.ball.eight.main.Logs.bannerEvents;
import static bubble.ball.eight.main.Logs.runMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import bubble.ball.eight.R;
import bubble.ball.eight.ads.AdsUnitProvider;
import bubble.ball.eight.ads.Banner;
import bubble.ball.eight.ads.nativeads.NativeAdLocation;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    private BubbleShooterOriginal activity;
    private Banner banner;

    @Before
    public void startGame() {
        // setup() takes the activity through create and resume, so onCreate has built mBanner
        // before it is read.
        activity = Robolectric.buildActivity(BubbleShooterOriginal.class).setup().get();
        banner = activity.mBanner;
    }

    @After
    public void resetMargins() {
        // Static, so without this reset a test that sets it would shift the banner in later tests.
        BubbleShooterOriginal.bannerMarginsON = false;
    }

    private View bannerContent() {
        // The popup holds one container whose first child is the ad view on screen, either the
        // AdView or a UnifiedNativeAdView.
        return ((ViewGroup) banner.getPopup().getContentView()).getChildAt(0);
    }

    private int popupY() {
        return ((WindowManager.LayoutParams) banner.getPopup().getContentView().getRootView().getLayoutParams()).y;
    }

    @Test
    public void startCreatesTheAdViewWithTheBannerUnit() {
        assertEquals(activity.getString(R.string.banner_ad_unit_id), banner.getAdView().getAdUnitId());
    }

    @Test
    public void showBannerPopsUpTheAdViewAndLogsOneImpressionOnceLoaded() {
        BubbleShooterOriginal.showBanner();
        assertSame(banner.getMainLayout(), ((ViewGroup) activity.mActivityContentView).getChildAt(0));
        assertTrue(banner.getPopup().isShowing());
        assertSame(banner.getAdView(), bannerContent());
        // No impression yet, because the load result waits on the main looper.
        assertEquals(0, bannerEvents("banner_impression"));

        runMainLooper();
        // The first load while the banner is shown counts one impression; a refresh with another
        // onAdLoaded must not count again.
        assertEquals(1, bannerEvents("banner_impression"));
        banner.getAdView().getAdListener().onAdLoaded(); // the network refreshes the ad
        assertEquals(1, bannerEvents("banner_impression"));
    }

    @Test
    public void marginsRaiseTheBannerByFiveDp() {
        BubbleShooterOriginal.showBanner();
        int y = popupY();
        BubbleShooterOriginal.removeBanner();
        BubbleShooterOriginal.bannerMarginsON = true;
        BubbleShooterOriginal.showBanner();
        // The banner must rise by density × 5, truncated: for example 5 px at density 1.0, or 13
        // px at 2.625 (13.125 truncated).
        assertEquals((int) (activity.getResources().getDisplayMetrics().density * 5), y - popupY());
    }

    @Test
    public void removeBannerHidesItAndALaterLoadLogsNoImpression() {
        BubbleShooterOriginal.showBanner();
        BubbleShooterOriginal.removeBanner();
        assertEquals(View.INVISIBLE, banner.getAdView().getVisibility());
        assertFalse(banner.getPopup().isShowing());
        assertFalse(banner.isShowing());

        // A load after removal sets isLoaded but counts no impression, since nothing is on screen.
        runMainLooper();
        assertTrue(banner.isLoaded());
        assertEquals(0, bannerEvents("banner_impression"));
    }

    @Test
    public void tapLogsBannerTapAndFailedLoadsLogReadableErrors() {
        BubbleShooterOriginal.showBanner();
        runMainLooper();
        // The tap reaches onAdClicked, onAdOpened and onAdLeftApplication, yet only one banner_tap
        // may be counted.
        banner.getAdView().performClick();
        assertEquals(1, bannerEvents("banner_tap"));

        AdListener listener = banner.getAdView().getAdListener();
        String[] details = {"Something happened internally", "The ad request was invalid",
                "The ad request was unsuccessful", "No Fill", "null"};
        // Each code from 0 to 4 is matched with the detail at its index, so code 3 must log "No
        // Fill" and code 4 the text null; every failure also clears isLoaded.
        for (int errorCode = 0; errorCode < details.length; errorCode++) {
            listener.onAdFailedToLoad(errorCode);
            assertFalse(banner.isLoaded());
            assertEquals(1, Logs.count("AdMobAds", "Banner ad failed to load, details: " + details[errorCode]));
        }
    }

    @Test
    public void adUnitsFollowTheTypeAndTheNativeLocation() {
        String interstitialUnit = activity.getString(R.string.interstitial_ad_unit_id);
        assertEquals(activity.getString(R.string.banner_ad_unit_id), AdsUnitProvider.getAdUnit(activity, AdsUnitProvider.BANNER));
        assertEquals(interstitialUnit, AdsUnitProvider.getAdUnit(activity, AdsUnitProvider.INTERSTITIAL));
        // MORE_GAMES shares the interstitial unit, while INTERSTITIAL_NATIVE and an unknown code
        // such as 9 give null.
        assertEquals(interstitialUnit, AdsUnitProvider.getAdUnit(activity, AdsUnitProvider.MORE_GAMES));
        assertNull(AdsUnitProvider.getAdUnit(activity, AdsUnitProvider.INTERSTITIAL_NATIVE));
        assertNull(AdsUnitProvider.getAdUnit(activity, (short) 9));

        int[] nativeUnits = {R.string.native_ad_unit_id_session_start, R.string.native_ad_unit_id_banner,
                R.string.native_ad_unit_id_interstitial};
        for (NativeAdLocation location : NativeAdLocation.values()) {
            // Indexing by ordinal ties this list to NativeAdLocation's declared order:
            // SESSION_START, BANNER, INTERSTITIAL.
            assertEquals(activity.getString(nativeUnits[location.ordinal()]), AdsUnitProvider.getNativeAdUnit(location));
        }
    }

    @Test
    public void aLoadedNativeAdReplacesTheRegularBanner() {
        BubbleShooterOriginal.showBanner();
        runMainLooper(); // the regular ad and a native ad load
        BubbleShooterOriginal.removeBanner();
        // Draining the looper also loaded a native ad for BANNER, so this second show puts that ad
        // up in place of the AdView and counts one native impression.
        BubbleShooterOriginal.showBanner();
        assertTrue(bannerContent() instanceof UnifiedNativeAdView);
        assertEquals(1, bannerEvents("native_impression"));

        // A regular ad load under the native banner adds no banner impression beyond the one from
        // the first show.
        banner.getAdView().getAdListener().onAdLoaded();
        assertEquals(1, bannerEvents("banner_impression"));
    }

    @Test
    public void theNativeBannerBansTheRegularOneUntilRemoved() {
        BubbleShooterOriginal.showBanner();
        runMainLooper();
        BubbleShooterOriginal.removeBanner();
        BubbleShooterOriginal.showBanner();
        View nativeAdView = bannerContent();

        BubbleShooterOriginal.showBanner(); // no fresh native ad is ready
        // While the native-banner flag is set, showBanner leaves the native view up rather than
        // the AdView.
        assertSame(nativeAdView, bannerContent());
        assertTrue(banner.isShowing());

        BubbleShooterOriginal.removeBanner();
        // removeBanner clears the flag, so the next show may use the regular ad.
        assertFalse(activity.getNativeAdsMachine().isIsNativeBannerShowing());
        BubbleShooterOriginal.showBanner(); // the regular ad, already loaded
        assertSame(banner.getAdView(), bannerContent());
        // The regular ad is already loaded, so showing it counts the second impression at once; a
        // later onAdLoaded adds none.
        assertEquals(2, bannerEvents("banner_impression"));
        banner.getAdView().getAdListener().onAdLoaded();
        assertEquals(2, bannerEvents("banner_impression"));
    }
}
