/*
 * Show callback for IncentiveActivity's rewarded ad. Closing the ad finishes the activity. Earning
 * the reward broadcasts an action, calls recordFreeReward and logs a prime callback. The
 * failed-to-show and opened events only defer to the superclass.
 */
package com.jalriza;

import android.content.Intent;

import com.charging.stats.StatsLogger;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

final class IncentiveRewardCallback extends RewardedAdCallback {
    final IncentiveActivity activity;

    IncentiveRewardCallback(IncentiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRewardedAdClosed() {
        super.onRewardedAdClosed();
        this.activity.finish();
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
        // The action is the package name plus a fixed suffix, e.g. package com.example gives
        // com.example_action_free_admob_reward, so receivers must build the same string.
        Intent intent = new Intent(this.activity.getPackageName() + "_action_free_admob_reward");
        this.activity.sendBroadcast(intent);
        IncentiveActivity.recordFreeReward(this.activity.getApplicationContext());
        StatsLogger.log(this.activity, "admob_incent_call_back_position_para", "prime");
    }
}
