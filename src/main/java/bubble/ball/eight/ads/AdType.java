/*
 * Names the two ad placements, each carrying the placement string used when reporting Firebase
 * events, as Banner does with BANNER.
 */
package bubble.ball.eight.ads;

public enum AdType {

    BANNER("banner"),
    INTERSTITIAL("interstitial");

    private final String mPlaceMentNameForFireBaseEvents;

    AdType(String placeMentNameForFireBaseEvents) {
        mPlaceMentNameForFireBaseEvents = placeMentNameForFireBaseEvents;
    }

    public String getPlaceMentNameForFireBaseEvents() {
        return mPlaceMentNameForFireBaseEvents;
    }
}
