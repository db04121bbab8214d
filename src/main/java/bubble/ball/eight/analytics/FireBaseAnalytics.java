package bubble.ball.eight.analytics;

import android.os.Bundle;

import bubble.ball.eight.ads.AdEvents;
import bubble.ball.eight.ads.AdType;
import bubble.ball.eight.main.BubbleShooterOriginal;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends ad events to Firebase Analytics, named by the event, with the ad type's placement.
 */
public class FireBaseAnalytics {
    private static final String PARAM_PLACEMENT = "placement";

    public static void reportFireBaseEvent(AdType adType, AdEvents adEvent) {
        Bundle params = new Bundle();
        params.putString(PARAM_PLACEMENT, adType.getPlaceMentNameForFireBaseEvents());
        FirebaseAnalytics.getInstance(BubbleShooterOriginal._activity).logEvent(adEvent.getAdEventName(), params);
    }
}
