/*
 * Robolectric tests of rewarded videos. VideoAds listens to the IronSource SDK and reports to the
 * game's native side, which shows up here as GameNative log lines read through Logs. Availability
 * arrives only when the main looper runs, and availability changes also raise
 * callBackVideoAvailable and a toast. A show reports callBackVideoFinished with the zone and
 * whether it counts as skipped.
 */
package bubble.ball.eight.main;

import static bubble.ball.eight.main.Logs.GAME;
import static bubble.ball.eight.main.Logs.runMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bubble.ball.eight.ads.VideoAds;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoAdsTest {
    private BubbleShooterOriginal activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(BubbleShooterOriginal.class).setup().get();
    }

    @Test
    public void aVideoBecomesAvailableAfterStart() {
        // Availability is posted after start, so canShow turns true only once the looper has run.
        runMainLooper();
        assertTrue(VideoAds.canShow());
        assertEquals(1, Logs.count(GAME, "callBackVideoAvailable(true)"));
        assertEquals("RV ad availability changed to true", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWatchedVideoReportsItsZoneOnceAsNotSkipped() {
        runMainLooper();
        // The SDK plays this show through to its reward at once, so it must give one finished
        // call, not skipped, and then stay unavailable until the looper runs again.
        VideoAds.Show("first");
        assertEquals(1, Logs.count("CrossPromotion", "nativeOpened"));
        assertEquals(1, Logs.count(GAME, "callBackVideoFinished"));
        assertEquals(1, Logs.count(GAME, "callBackVideoFinished(first, false)"));
        assertFalse(VideoAds.canShow());
        assertEquals(1, Logs.count(GAME, "callBackVideoAvailable(false)"));
        assertEquals("RV ad availability changed to false", ShadowToast.getTextOfLatestToast());

        runMainLooper();
        assertTrue(VideoAds.canShow());
        VideoAds.Show("second");
        assertEquals(1, Logs.count(GAME, "callBackVideoFinished(second, false)"));
        assertEquals(2, Logs.count(GAME, "callBackVideoFinished"));
    }

    @Test
    public void aFailedShowIsReportedAsSkippedAndAVideoClosedBeforeItsRewardOnce() {
        runMainLooper();
        VideoAds.Show("first");
        // No video was reloaded, because the looper did not run, so this show fails and is
        // reported once as skipped.
        VideoAds.Show("second");
        assertEquals(1, Logs.count("Rewarded_Videos", "RV ad failed to show"));
        assertEquals(1, Logs.count(GAME, "callBackVideoFinished(second, true)"));
        assertEquals(2, Logs.count(GAME, "callBackVideoFinished"));

        // With a listener that ignores every call, nothing from the SDK reaches VideoAds, so the
        // test delivers the open, close and reward calls itself.
        IronSource.setRewardedVideoListener((RewardedVideoListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{RewardedVideoListener.class},
                (proxy, method, args) -> null)); // a show the SDK leaves open
        VideoAds.Show("third");
        activity.mVideoAds.onRewardedVideoAdOpened(); // the SDK's calls for a close before the reward
        activity.mVideoAds.onRewardedVideoAdClosed();
        activity.mVideoAds.onRewardedVideoAdRewarded(new Placement("third"));
        // A reward after the close must not add a second finished call for third: there is one,
        // marked skipped.
        assertEquals(1, Logs.count(GAME, "callBackVideoFinished(third"));
        assertEquals(1, Logs.count(GAME, "callBackVideoFinished(third, true)"));
    }
}
