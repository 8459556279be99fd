/*
 * On the reload broadcast, it asks AdMobBannerManager for its banner only so that a load starts;
 * the returned view is ignored.
 */
package com.welrovan.ad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class BannerReloadReceiver extends BroadcastReceiver {

    final AdMobBannerManager owner;

    BannerReloadReceiver(final AdMobBannerManager manager) {
        owner = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.getBannerView(context, "");
    }
}
