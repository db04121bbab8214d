/*
 * Shows a full-screen transparent popup layer ahead of an interstitial. The layer is attached at
 * once but stays invisible and disabled for 2000 ms. After that, a tap on it dismisses it and
 * calls BubbleShooterOriginal.callBackAdFinished. Dismissal drops the popup, so the next show
 * builds a fresh, invisible layer.
 */
package bubble.ball.eight.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import bubble.ball.eight.R;
import bubble.ball.eight.main.BubbleShooterOriginal;

public class InterstitialPreLayer {
    /**
     * Null until the first show, and again after each dismissal.
     */
    private PopupWindow mPreInterstitialPopUp;

    public void showPreInterstitial() {
        if (mPreInterstitialPopUp == null) {
            initPoUp();
        }
        final View contentView = mPreInterstitialPopUp.getContentView();
        // Disabled so that taps during the delay do not trigger the click listener and end the
        // layer early.
        contentView.setEnabled(false);

        // Anchored to the activity's content view at the top-left corner; since the popup is sized
        // to the screen, it covers the whole display.
        mPreInterstitialPopUp.showAtLocation(BubbleShooterOriginal._activity.mActivityContentView, Gravity.NO_GRAVITY, 0, 0);
        mPreInterstitialPopUp.update();

        // reveal and enable the layer after a short delay
        contentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                contentView.setVisibility(View.VISIBLE);
                contentView.setEnabled(true);
            }
        }, 2000);
    }

    private void initPoUp() {
        BubbleShooterOriginal activity = BubbleShooterOriginal._activity;
        mPreInterstitialPopUp = new PopupWindow(activity);
        LinearLayout popUpLayout = getPopUpLayout();
        mPreInterstitialPopUp.setContentView(popUpLayout);
        mPreInterstitialPopUp.setWidth(BubbleShooterOriginal._activity.getScreenWidth());
        mPreInterstitialPopUp.setHeight(BubbleShooterOriginal._activity.getScreenHeight());
        mPreInterstitialPopUp.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Starts invisible; only the delayed runnable in showPreInterstitial makes it visible.
        popUpLayout.setVisibility(View.INVISIBLE);
    }

    private LinearLayout getPopUpLayout() {
        LinearLayout mainLayout = new LinearLayout(BubbleShooterOriginal._activity);
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPreInterstitial();
                BubbleShooterOriginal.callBackAdFinished();
            }
        });
        mainLayout.addView(LayoutInflater.from(BubbleShooterOriginal._activity)
                .inflate(R.layout.pre_interstitial_popup, mainLayout, false));
        return mainLayout;
    }

    public void dismissPreInterstitial() {
        if (mPreInterstitialPopUp != null && mPreInterstitialPopUp.isShowing()) {
            mPreInterstitialPopUp.dismiss();
            // Dropping the reference forces showPreInterstitial to rebuild, since the already
            // revealed layout would otherwise skip the invisible start.
            mPreInterstitialPopUp = null;
        }
    }
}
