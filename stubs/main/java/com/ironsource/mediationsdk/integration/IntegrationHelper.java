/*
 * Stand-in for the IronSource SDK's integration check (not served here).
 */
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public class IntegrationHelper {

    public static void validateIntegration(Activity activity) {
        Log.i("IntegrationHelper", "stand-in of the IronSource SDK: nothing to validate");
    }
}
