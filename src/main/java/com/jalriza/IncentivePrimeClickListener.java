/*
 * Handles a tap on IncentiveActivity's prime option. It calls recordPrimeClick and logs the click.
 * It then shows the ad if the manager reports it ready, or otherwise switches the views and calls
 * requestAd, logging hasad or noad for each case.
 */
package com.jalriza;

import android.view.View;

import com.charging.stats.StatsLogger;

final class IncentivePrimeClickListener implements View.OnClickListener {
    final IncentiveActivity activity;

    IncentivePrimeClickListener(IncentiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        IncentiveActivity.recordPrimeClick(this.activity);
        StatsLogger.log(this.activity.getApplicationContext(), "admob_incent_click_position_para", "prime");
        // isAdReady also requires the ad to be loaded at most 30 minutes ago, so a stale loaded ad
        // still takes this request branch.
        if (!this.activity.rewardedAdManager.isAdReady()) {
            // Hides primeView and loadingView and shows adView before the request starts.
            this.activity.primeView.setVisibility(View.GONE);
            this.activity.adView.setVisibility(View.VISIBLE);
            this.activity.loadingView.setVisibility(View.GONE);
            IncentiveActivity.requestAd(this.activity);
            StatsLogger.log(this.activity.getApplicationContext(), "admob_incent_click_has_ad_or_no_para", "noad");
        } else {
            StatsLogger.log(this.activity.getApplicationContext(), "admob_incent_click_has_ad_or_no_para", "hasad");
            IncentiveActivity.showAd(this.activity);
        }
    }
}
