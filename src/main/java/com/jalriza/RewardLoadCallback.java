/*
 * Load callback for RewardController's ad. Failure logs fail and calls onLoadFailed, while success
 * sets STATE_LOADED and logs succ.
 */
package com.jalriza;

import com.charging.stats.StatsLogger;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

final class RewardLoadCallback extends RewardedAdLoadCallback {
    final RewardController owner;

    RewardLoadCallback(RewardController controller) {
        this.owner = controller;
    }

    @Override
    public final void onRewardedAdFailedToLoad(int errorCode) {
        super.onRewardedAdFailedToLoad(errorCode);
        StatsLogger.log(this.owner.context, "admob_incent_video_ad_request_para", "fail");
        this.owner.onLoadFailed();
    }

    @Override
    public final void onRewardedAdLoaded() {
        super.onRewardedAdLoaded();
        this.owner.state = RewardController.STATE_LOADED;
        // The condition reduces to waitingForAd and not adDismissed: waitingForAd true with
        // adDismissed false shows the ad at once, while a dismissal or no waiting leaves it loaded
        // for a later tap.
        if (!(this.owner.adDismissed || !this.owner.waitingForAd)) {
            RewardController.showAd(this.owner);
        }
        StatsLogger.log(this.owner.context, "admob_incent_video_ad_request_para", "succ");
    }
}
