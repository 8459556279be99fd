/*
 * Show callback that RewardedAdManager passes to each show call. Every event first runs the
 * superclass handler and then forwards to the manager's current rewardCallback. The field is read
 * when the event arrives, not when the ad is shown, so calling setCallbacks or release while an ad
 * is on screen changes or removes the receiver of later events.
 */
package com.jalriza;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

final class ManagerRewardCallback extends RewardedAdCallback {
    final RewardedAdManager manager;

    ManagerRewardCallback(RewardedAdManager rewardedAdManager) {
        this.manager = rewardedAdManager;
    }

    @Override
    public final void onRewardedAdClosed() {
        super.onRewardedAdClosed();
        // A null rewardCallback, such as release leaves behind, drops the event with no other
        // effect.
        if (this.manager.rewardCallback != null) {
            this.manager.rewardCallback.onRewardedAdClosed();
        }
    }

    @Override
    public final void onRewardedAdFailedToShow(int errorCode) {
        super.onRewardedAdFailedToShow(errorCode);
        if (this.manager.rewardCallback != null) {
            this.manager.rewardCallback.onRewardedAdFailedToShow(errorCode);
        }
    }

    @Override
    public final void onRewardedAdOpened() {
        super.onRewardedAdOpened();
        if (this.manager.rewardCallback != null) {
            this.manager.rewardCallback.onRewardedAdOpened();
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        super.onUserEarnedReward(reward);
        if (this.manager.rewardCallback != null) {
            this.manager.rewardCallback.onUserEarnedReward(reward);
        }
    }
}
