/*
 * Tap handler for RewardController's ad entry. It logs the click and then takes one of three
 * branches: show a loaded ad, show the no-ad fallback, or request a fresh ad after the state
 * reaches STATE_CLOSED or STATE_DISMISSED.
 */
package com.jalriza;

import android.view.View;

import com.charging.stats.StatsLogger;

final class RewardClickListener implements View.OnClickListener {
    final RewardController owner;

    RewardClickListener(RewardController controller) {
        this.owner = controller;
    }

    @Override
    public final void onClick(View view) {
        StatsLogger.log(this.owner.context, "admob_incent_click_position_para", "theme");
        // A loaded ad wins regardless of state, and the early return means only the hasad event is
        // logged.
        if (this.owner.rewardedAd.isLoaded()) {
            RewardController.showAd(this.owner);
            StatsLogger.log(this.owner.context, "admob_incent_click_has_ad_or_no_para", "hasad");
            return;
        }
        if (this.owner.state == RewardController.STATE_NO_AD) {
            RewardController.showNoAdState(this.owner);
            this.owner.fallbackView.setVisibility(View.VISIBLE);
            this.owner.loadingView.setVisibility(View.GONE);
            this.owner.retryView.setVisibility(View.GONE);
            // Clearing adDismissed here and in the request branch means a later successful load
            // can show the ad on its own.
            this.owner.adDismissed = false;
            StatsLogger.log(this.owner.context, "admob_incent_click_has_ad_or_no_para", "noad");
            return;
        }
        // Any state other than these falls through with only the click logged.
        if (this.owner.state == RewardController.STATE_CLOSED || this.owner.state == RewardController.STATE_DISMISSED) {
            this.owner.requestNewAd();
            this.owner.fallbackView.setVisibility(View.VISIBLE);
            this.owner.loadingView.setVisibility(View.GONE);
            this.owner.adDismissed = false;
        }
    }
}
