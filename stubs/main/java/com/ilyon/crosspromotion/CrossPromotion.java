/*
 * Stand-in for the maker's cross-promotion library (not served here): it writes to the log that a
 * full-screen ad opened.
 */
package com.ilyon.crosspromotion;

import android.util.Log;

public class CrossPromotion {

    public static void nativeOpened() {
        Log.i("CrossPromotion", "nativeOpened: a full-screen ad opened");
    }
}
