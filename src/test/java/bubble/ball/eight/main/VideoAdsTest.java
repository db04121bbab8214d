package bubble.ball.eight.main;

import static bubble.ball.eight.main.Logs.GAME;
import static bubble.ball.eight.main.Logs.runMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bubble.ball.eight.ads.VideoAds;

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
        runMainLooper();
        assertTrue(VideoAds.canShow());
        assertEquals(1, Logs.count(GAME, "callBackVideoAvailable(true)"));
        assertEquals("RV ad availability changed to true", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWatchedVideoReportsItsZoneOnceAsNotSkipped() {
        runMainLooper();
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
    public void aShowBeforeTheNextVideoFailsAndAVideoClosedWithoutRewardIsSkipped() {
        runMainLooper();
        VideoAds.Show("first");
        VideoAds.Show("second");
        assertEquals(1, Logs.count("Rewarded_Videos", "RV ad failed to show"));
        assertEquals(1, Logs.count(GAME, "callBackVideoFinished"));

        activity.mVideoAds.onRewardedVideoAdOpened(); // the SDK's calls for a video closed early
        activity.mVideoAds.onRewardedVideoAdClosed();
        assertEquals(1, Logs.count(GAME, "callBackVideoFinished(second, true)"));
    }
}
