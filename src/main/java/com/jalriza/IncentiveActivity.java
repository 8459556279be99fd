/*
 * Screen that offers a reward for watching a rewarded video, driving the RewardedAdManager from
 * getInstance. onCreate finds the views, wires the prime and close buttons, gives the manager a
 * load callback and a reward callback, and starts a load; onDestroy releases the manager with this
 * activity. The static helpers each act on the activity passed to them: requestAd marks a wait and
 * reloads, showAd plays the video, hideLoading hides the spinner, and the record methods store
 * click and reward times.
 */
package com.jalriza;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.welrovan.plauncher.R;

/**
 * Free-prime screen. A rewarded video is loaded as the screen opens, so that the prime click can
 * show it at once; otherwise the click asks for one and shows it when it loads.
 */
public class IncentiveActivity extends Activity {

    /**
     * Private preferences file that holds prime_click_time and free_reward_time.
     */
    static final String PREFS = "incentive";

    /**
     * Set to true by requestAd; nothing in this class sets it back.
     */
    boolean waitingForAd;

    RewardedAdManager rewardedAdManager;

    View primeView;

    // Shown while a requested video is on its way
    View adView;

    View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.incentive_activity);
        primeView = findViewById(R.id.incentive_prime);
        primeView.setOnClickListener(new IncentivePrimeClickListener(this));
        adView = findViewById(R.id.incentive_ad_panel);
        loadingView = findViewById(R.id.incentive_loading);
        findViewById(R.id.incentive_close).setOnClickListener(new CloseClickListener(this));
        // Loading goes through the application context (loadAd), while showing needs this activity
        // (showAd).
        rewardedAdManager = RewardedAdManager.getInstance(this);
        rewardedAdManager.setCallbacks(new IncentiveLoadCallback(this), new IncentiveRewardCallback(this));
        loadAd();
    }

    @Override
    protected void onDestroy() {
        // Done before super.onDestroy, while this activity is still the one that was handed to the
        // manager.
        rewardedAdManager.release(this);
        super.onDestroy();
    }

    void loadAd() {
        // Uses the application context, so a load still running does not hold this activity.
        rewardedAdManager.loadAd(getApplicationContext());
    }

    static void hideLoading(IncentiveActivity activity) {
        activity.loadingView.setVisibility(View.GONE);
    }

    static void showAd(IncentiveActivity activity) {
        activity.rewardedAdManager.showAd(activity);
    }

    static void requestAd(IncentiveActivity activity) {
        // Set before the load starts, so it is already true when the load result comes back.
        activity.waitingForAd = true;
        activity.loadAd();
    }

    static void recordPrimeClick(IncentiveActivity activity) {
        // Stores the current wall-clock time in ms; apply writes in the background.
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putLong("prime_click_time", System.currentTimeMillis()).apply();
    }

    /**
     * Takes any Context instead of the activity, so it works where only a context is at hand. It
     * writes to the same file as recordPrimeClick.
     */
    static void recordFreeReward(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putLong("free_reward_time", System.currentTimeMillis()).apply();
    }
}
