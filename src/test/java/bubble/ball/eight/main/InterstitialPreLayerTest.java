/*
 * Robolectric tests of the layer shown before an interstitial. showPreInterstitial opens a popup
 * as high as the screen that stays hidden and disabled for two seconds; after that, a tap
 * dismisses it and reports callBackAdFinished once. latestLayer reads the newest popup from
 * Robolectric's application shadow, and wait advances the main looper's clock so delayed steps
 * fire.
 */
package bubble.ball.eight.main;

import static bubble.ball.eight.main.Logs.GAME;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialPreLayerTest {
    private BubbleShooterOriginal activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(BubbleShooterOriginal.class).setup().get();
    }

    private PopupWindow latestLayer() {
        return shadowOf(activity.getApplication()).getLatestPopupWindow();
    }

    private static void wait(int millis) {
        // idleFor moves the looper clock on and runs every post that falls due, so timings are
        // exact.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void theLayerWaitsTwoSecondsThenATapReportsTheAdFinished() {
        activity.mInterstitialPreLayer.dismissPreInterstitial(); // nothing to dismiss yet
        BubbleShooterOriginal.showPreInterstitial();
        PopupWindow layer = latestLayer();
        View content = layer.getContentView();
        assertTrue(layer.isShowing());
        assertEquals(activity.getScreenHeight(), layer.getHeight());
        wait(1999);
        assertEquals(View.INVISIBLE, content.getVisibility());
        assertFalse(content.isEnabled());
        // At 1999 ms the layer is still hidden, and one more ms shows it, which pins the delay to
        // exactly 2000 ms.
        wait(1);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertTrue(content.isEnabled());

        content.performClick();
        assertFalse(layer.isShowing());
        assertEquals(1, Logs.count(GAME, "callBackAdFinished()"));
        // Dismissing again after the tap has already dismissed the layer must not fail.
        activity.mInterstitialPreLayer.dismissPreInterstitial();

        BubbleShooterOriginal.showPreInterstitial();
        // Each show builds a new popup, hidden again for its own two seconds.
        assertNotSame(layer, latestLayer());
        assertEquals(View.INVISIBLE, latestLayer().getContentView().getVisibility());
    }

    @Test
    public void theLayerShowsOverTheActivityAfterTheBannerReplacedItsContent() {
        BubbleShooterOriginal.showBanner();
        BubbleShooterOriginal.showPreInterstitial();
        PopupWindow layer = latestLayer();
        assertTrue(layer.isShowing());
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) layer.getContentView().getRootView().getLayoutParams();
        assertNotNull(params.token);
        // The layer must attach with the decor view's window token, even after Banner has replaced
        // the content view.
        assertSame(activity.getWindow().getDecorView().getWindowToken(), params.token);
    }
}
