/*
 * Stand-in for the game's native (C++) side, which is not here: the rewarded video's native
 * callbacks are written to the Android log under the tag GameNative.
 */
package bubble.ball.eight.nativeside;

import android.util.Log;

import bubble.ball.eight.ads.VideoAds;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(VideoAds.class)
public class ShadowVideoAds {

    @Implementation
    protected static void callBackVideoFinished(String zone, boolean skipped) {
        Log.i(ShadowBubbleShooterOriginal.TAG, "callBackVideoFinished(" + zone + ", " + skipped + ")");
    }

    @Implementation
    protected static void callBackVideoAvailable(boolean available) {
        Log.i(ShadowBubbleShooterOriginal.TAG, "callBackVideoAvailable(" + available + ")");
    }
}
