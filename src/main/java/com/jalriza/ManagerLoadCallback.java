/*
 * Load callback that RewardedAdManager attaches to every load it starts. It forwards the outcome
 * to whatever loadCallback the manager holds at that moment, or drops it when that is null.
 */
package com.jalriza;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

final class ManagerLoadCallback extends RewardedAdLoadCallback {
    final RewardedAdManager manager;

    ManagerLoadCallback(RewardedAdManager rewardedAdManager) {
        this.manager = rewardedAdManager;
    }

    @Override
    public final void onRewardedAdFailedToLoad(int errorCode) {
        if (this.manager.loadCallback != null) {
            this.manager.loadCallback.onRewardedAdFailedToLoad(errorCode);
        }
    }

    @Override
    public final void onRewardedAdLoaded() {
        // Stamping loadTime before forwarding lets isAdReady measure the ad's age even when no
        // listener is set.
        this.manager.loadTime = System.currentTimeMillis();
        if (this.manager.loadCallback != null) {
            this.manager.loadCallback.onRewardedAdLoaded();
        }
    }
}
