/*
 * Stand-in for the game's native (C++) side, which is not here: the activity's native callback is
 * written to the Android log under the tag GameNative.
 */
package bubble.ball.eight.nativeside;

import android.util.Log;

import bubble.ball.eight.main.BubbleShooterOriginal;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(BubbleShooterOriginal.class)
public class ShadowBubbleShooterOriginal extends ShadowActivity {
    public static final String TAG = "GameNative";

    @Implementation
    protected static void callBackAdFinished() {
        Log.i(TAG, "callBackAdFinished()");
    }
}
