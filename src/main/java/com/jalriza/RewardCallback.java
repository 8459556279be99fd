/*
 * Show callback for RewardController's rewarded ad that writes the controller's state and
 * adDismissed fields directly. Closing sets STATE_CLOSED, calls onAdClosed and marks adDismissed.
 * Earning the reward calls grantReward and releaseAd, logs a theme callback, broadcasts an action
 * and calls onRewardComplete.
 */
package com.jalriza;

import android.content.Intent;

import com.charging.stats.StatsLogger;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

final class RewardCallback extends RewardedAdCallback {
    final RewardController owner;

    RewardCallback(RewardController controller) {
        this.owner = controller;
    }

    @Override
    public final void onRewardedAdClosed() {
        super.onRewardedAdClosed();
        // State is set before onAdClosed runs, so that method sees STATE_CLOSED; adDismissed is
        // set only after it returns.
        this.owner.state = RewardController.STATE_CLOSED;
        RewardController.onAdClosed(this.owner);
        this.owner.adDismissed = true;
    }

    @Override
    public final void onRewardedAdFailedToShow(int errorCode) {
        super.onRewardedAdFailedToShow(errorCode);
    }

    @Override
    public final void onRewardedAdOpened() {
        super.onRewardedAdOpened();
    }

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        super.onUserEarnedReward(reward);
        RewardController.grantReward(this.owner);
        RewardController.releaseAd(this.owner.context);
        StatsLogger.log(this.owner.context, "admob_incent_call_back_position_para", "theme");
        // The action is the package name plus _action_admob_reward, which is separate from the
        // free-reward action.
        Intent intent = new Intent(this.owner.context.getPackageName() + "_action_admob_reward");
        this.owner.context.sendBroadcast(intent);
        this.owner.onRewardComplete();
        this.owner.state = RewardController.STATE_CLOSED;
    }
}
