// Stand-in for the AdMob SDK's RewardItem: the reward a watched video earns.
package com.google.android.gms.ads.rewarded;

public final class RewardItem {
    RewardItem() {
    }
}
