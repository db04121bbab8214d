package bubble.ball.eight.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowLog;

/**
 * Reads what the stand-ins of the game's native side and of Firebase Analytics wrote to the log.
 */
final class Logs {
    static final String GAME = "GameNative";

    static int count(String tag, String messageStart) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(messageStart)) {
                count++;
            }
        }
        return count;
    }

    static int bannerEvents(String name) {
        return count("FirebaseAnalytics", "logEvent " + name + " Bundle[{placement=banner}]");
    }

    static void runMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
