/*
 * Holds AdMob constants in two static holders. One has fixed test app and ad unit identifiers
 * behind getters. The other maps load-failure codes to readable messages, which Banner writes to
 * its log when a banner fails to load.
 */
package bubble.ball.eight.ads;

import android.util.SparseArray;

@SuppressWarnings("unused")
public class AdMobMetaDataManager {

    /**
     * Groups the test app ID and one test ad unit per format; the fields are private, so callers
     * must go through the getters.
     */
    public static class AdsUnitsIdsTest {
        private static final String AD_MOB_APP_ID = "ca-app-pub-3940256099942544~3347511713";
        private static final String AD_UNIT_TEST_BANNER = "ca-app-pub-3940256099942544/6300978111";
        private static final String AD_UNIT_TEST_INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712";
        private static final String AD_UNIT_TEST_NATIVE = "ca-app-pub-3940256099942544/2247696110";
        private static final String AD_UNIT_TEST_REWARDED_VIDEO = "ca-app-pub-3940256099942544/5224354917";

        public static String getTestAppId() {
            return AD_MOB_APP_ID;
        }

        public static String getTestAdUnitBanner() {
            return AD_UNIT_TEST_BANNER;
        }

        public static String getTestAdUnitInterstitial() {
            return AD_UNIT_TEST_INTERSTITIAL;
        }

        public static String getTestAdUnitRewardedVideo() {
            return AD_UNIT_TEST_REWARDED_VIDEO;
        }

        public static String getTestAdUnitNativeAd() {
            return AD_UNIT_TEST_NATIVE;
        }
    }

    /**
     * Maps the four load-failure codes 0 to 3 to descriptions; the static block fills the table
     * once, when the class is first used, before any lookup can run.
     */
    public static class ErrorCode {
        private static final int ERROR_CODE_INTERNAL_ERROR = 0;
        private static final int ERROR_CODE_INVALID_REQUEST = 1;
        private static final int ERROR_CODE_NETWORK_ERROR = 2;
        private static final int ERROR_CODE_NO_FILL = 3;


        private static final SparseArray<String> ERROR_MESSAGES_PRIVATE = new SparseArray<>();

        static {
            ERROR_MESSAGES_PRIVATE.put(ERROR_CODE_INTERNAL_ERROR, "Something happened internally; for instance, an invalid response was received from the ad server.");
            ERROR_MESSAGES_PRIVATE.put(ERROR_CODE_INVALID_REQUEST, "The ad request was invalid; for instance, the ad unit ID was incorrect.");
            ERROR_MESSAGES_PRIVATE.put(ERROR_CODE_NETWORK_ERROR, "The ad request was unsuccessful due to network connectivity.");
            ERROR_MESSAGES_PRIVATE.put(ERROR_CODE_NO_FILL, "No Fill The ad request was successful, but no ad was returned due to lack of ad inventory.");
        }

        /**
         * Returns the stored text, or null for any code outside 0 to 3, because SparseArray.get
         * returns null for a missing key; for example code 7 gives null, and Banner's log then
         * reads "details: null".
         */
        public static String getErrorMessgae(int errorCode) {
            return ERROR_MESSAGES_PRIVATE.get(errorCode);
        }
    }
}
