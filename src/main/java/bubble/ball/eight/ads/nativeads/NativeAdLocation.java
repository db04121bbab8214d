/*
 * Places where native ads are loaded; NativeAdsMachine caches at most one per place.
 */
package bubble.ball.eight.ads.nativeads;

public enum NativeAdLocation {
    SESSION_START,
    BANNER,
    INTERSTITIAL
}
