/*
 * Load callback for IncentiveActivity's rewarded ad. On either outcome it calls hideLoading, acts
 * further only while the activity's waitingForAd flag is set, and then logs fail or succ.
 */
package com.jalriza;

import com.charging.stats.StatsLogger;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

final class IncentiveLoadCallback extends RewardedAdLoadCallback {
    final IncentiveActivity activity;

    IncentiveLoadCallback(IncentiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRewardedAdFailedToLoad(int errorCode) {
        super.onRewardedAdFailedToLoad(errorCode);
        IncentiveActivity.hideLoading(this.activity);
        // A failed load calls loadAd again only while waitingForAd is still set, so each failure
        // during the wait starts another request.
        if (this.activity.waitingForAd) {
            this.activity.loadAd();
        }
        StatsLogger.log(this.activity, "admob_incent_video_ad_request_para", "fail");
    }

    @Override
    public final void onRewardedAdLoaded() {
        super.onRewardedAdLoaded();
        IncentiveActivity.hideLoading(this.activity);
        if (this.activity.waitingForAd) {
            IncentiveActivity.showAd(this.activity);
        }
        StatsLogger.log(this.activity, "admob_incent_video_ad_request_para", "succ");
    }
}
