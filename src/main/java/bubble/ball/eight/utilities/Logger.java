/*
 * Thin wrappers: debug-level log lines under a tag, and short toasts, which need a thread with a
 * looper.
 */
package bubble.ball.eight.utilities;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class Logger {

    public static void logmsg(String tag, String message) {
        Log.d(tag, message);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
