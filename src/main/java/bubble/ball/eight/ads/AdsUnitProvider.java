/*
 * Resolves ad unit IDs from string resources and logs each lookup. Native units are chosen by
 * NativeAdLocation and read through the static activity. Banner and interstitial units are chosen
 * by a short type code and read through a given context.
 */
package bubble.ball.eight.ads;

import android.content.Context;

import bubble.ball.eight.R;
import bubble.ball.eight.ads.nativeads.NativeAdLocation;
import bubble.ball.eight.main.BubbleShooterOriginal;
import bubble.ball.eight.utilities.Logger;

public class AdsUnitProvider {
    /**
     * Type codes for getAdUnit; only BANNER, INTERSTITIAL and MORE_GAMES map to a resource, while
     * INTERSTITIAL_NATIVE only gets a log name.
     */
    public static final short BANNER = 0;
    public static final short INTERSTITIAL = 1;
    public static final short MORE_GAMES = 2;
    public static final short INTERSTITIAL_NATIVE = 3;

    /**
     * Needs BubbleShooterOriginal._activity to be set before the call; a location outside the
     * three cases leaves the result null, and a null location fails in the switch.
     */
    public static String getNativeAdUnit(NativeAdLocation adLocation) {
        String nativeAdUnit = null;
        Context context = BubbleShooterOriginal._activity;
        switch (adLocation) {
            case SESSION_START:
                nativeAdUnit = context.getString(R.string.native_ad_unit_id_session_start);
                break;
            case BANNER:
                nativeAdUnit = context.getString(R.string.native_ad_unit_id_banner);
                break;
            case INTERSTITIAL:
                nativeAdUnit = context.getString(R.string.native_ad_unit_id_interstitial);
                break;
        }
        return nativeAdUnit;
    }

    public static String getAdUnit(Context context, short typeOfAd) {
        int id = 0;
        switch (typeOfAd) {
            case BANNER:
                id = R.string.banner_ad_unit_id;
                break;
            case MORE_GAMES:
            case INTERSTITIAL:
                id = R.string.interstitial_ad_unit_id;
                break;
        }

        // Zero marks an unmapped type, so INTERSTITIAL_NATIVE or any unknown code yields null;
        // MORE_GAMES falls through and reuses the interstitial unit.
        String adUnit = id != 0 ? context.getResources().getString(id) : null;
        Logger.logmsg("AdMobAds", "Getting ad unit for type " + getTypeName(typeOfAd) + ", "
                + " Ad unit is " + adUnit);
        return adUnit;
    }

    private static String getTypeName(short typeOfAd) {
        switch (typeOfAd) {
            case BANNER:
                return "Banner";
            case MORE_GAMES:
                return "More games";
            case INTERSTITIAL:
                return "Interstitial";
            case INTERSTITIAL_NATIVE:
                return "Interstitial native";
            default:
                return null;
        }

    }
}
