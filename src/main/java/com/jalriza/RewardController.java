/*
 * Runs one reward button with a rewarded video from the Mobile Ads SDK. The constructor inflates
 * the button layout into the given container, wires the button and the retry view, and starts a
 * load. Load results and video events come back through RewardLoadCallback and RewardCallback,
 * which are given this controller. onLoadFailed sets state back to STATE_NO_AD and shows retry.
 * Retry hides itself, shows the spinner and calls requestNewAd, which sets waitingForAd and loads
 * again. onRewardComplete clears the flag and hides the spinner.
 */
package com.jalriza;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.lib.ch.ChargingVersionService;
import com.welrovan.plauncher.R;

/**
 * Controller of a theme screen's reward button. It loads a rewarded video ahead of the click; a
 * click shows a loaded one, or asks for a new one after a close, or tells that none is there.
 */
public final class RewardController {

    // The state before any load result is STATE_NO_AD
    static final int STATE_NO_AD = 0;
    static final int STATE_LOADED = 1;
    static final int STATE_CLOSED = 2;
    static final int STATE_DISMISSED = 3;

    /**
     * Private preferences file that holds reward_time.
     */
    static final String PREFS = "theme_reward";

    /**
     * An activity, needed both to show the video and to show the toast.
     */
    final Activity context;

    /**
     * Replaced on each load, so showAd always uses the most recently requested video.
     */
    RewardedAd rewardedAd;

    int state = STATE_NO_AD;

    boolean adDismissed;

    boolean waitingForAd;

    View fallbackView;

    View loadingView;

    View retryView;

    public RewardController(Activity activity, ViewGroup container) {
        this.context = activity;
        // With attachToRoot true, inflate returns the container itself, so the lookups below
        // search the whole container.
        View root = LayoutInflater.from(activity).inflate(R.layout.reward_controller, container, true);
        root.findViewById(R.id.reward_button).setOnClickListener(new RewardClickListener(this));
        fallbackView = root.findViewById(R.id.reward_fallback);
        loadingView = root.findViewById(R.id.reward_loading);
        retryView = root.findViewById(R.id.reward_retry);
        // Hides retry and shows the spinner before the request, so the spinner is up during the
        // load; onLoadFailed undoes both.
        retryView.setOnClickListener(v -> {
            retryView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            requestNewAd();
        });
        loadAd();
    }

    private void loadAd() {
        // The ad unit id is the saved setting if there is one, else the resource default. A new
        // RewardedAd is created each time.
        rewardedAd = new RewardedAd(context, ChargingVersionService.getThemeAdmobReward(context));
        rewardedAd.loadAd(new AdRequest.Builder().build(), new RewardLoadCallback(this));
    }

    void requestNewAd() {
        // Set before loading, so the flag is already true when the load result arrives.
        waitingForAd = true;
        loadAd();
    }

    void onLoadFailed() {
        // Hides the spinner and offers retry in its place.
        state = STATE_NO_AD;
        loadingView.setVisibility(View.GONE);
        retryView.setVisibility(View.VISIBLE);
    }

    void onRewardComplete() {
        waitingForAd = false;
        loadingView.setVisibility(View.GONE);
    }

    static void showAd(RewardController controller) {
        // Shows whatever rewardedAd currently holds, on the controller's activity.
        controller.rewardedAd.show(controller.context, new RewardCallback(controller));
    }

    static void showNoAdState(RewardController controller) {
        // Only a short toast; state and views stay as they are.
        Toast.makeText(controller.context, R.string.reward_no_video, Toast.LENGTH_SHORT).show();
    }

    static void onAdClosed(RewardController controller) {
        // Hides both the fallback and the spinner after the video closes.
        controller.fallbackView.setVisibility(View.GONE);
        controller.loadingView.setVisibility(View.GONE);
    }

    static void grantReward(RewardController controller) {
        // Stores the wall-clock time of the reward; apply writes in the background.
        controller.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putLong("reward_time", System.currentTimeMillis()).apply();
    }

    // The app's release of a spent rewarded video
    static void releaseAd(Context context) {
        // Goes through the shared RewardedAdManager, not this controller's rewardedAd.
        RewardedAdManager.getInstance(context).release(context);
    }
}
