/*
 * Lists the banner, interstitial, native and video ad events, each holding the event-name string
 * getAdEventName returns; Banner passes these constants to FireBaseAnalytics when reporting taps
 * and impressions.
 */
package bubble.ball.eight.ads;

public enum AdEvents {

    BANNER_IMPRESSION("banner_impression"),
    BANNER_TAP("banner_tap"),

    INTERSTITIAL_IMPRESSION("interstitial_impression"),
    INTERSTITIAL_TAP("interstitial_tap"),

    NATIVE_IMPRESSION("native_impression"),
    NATIVE_TAP("native_tap"),

    VIDEO_WATCHED("interstitial_impression");


    private final String mAdEventName;

    AdEvents(String adEventName) {
        mAdEventName = adEventName;
    }

    public String getAdEventName() {
        return mAdEventName;
    }
}
