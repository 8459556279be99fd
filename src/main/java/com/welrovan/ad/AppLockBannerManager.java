/*
 * Keeps one standard-size AdMob banner for the app-lock screen, loads it on demand and announces
 * each successful load with a broadcast. getBannerView returns the view only once it has loaded;
 * otherwise it starts a load through loadBanner. refresh reloads the banner when it is older than
 * 30 minutes, failed or idle. The AdListener callbacks on this object set the state, loadedTime
 * and click reports, and release returns the state to idle.
 */
package com.welrovan.ad;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lib.ch.ChargingVersionService;
import com.p.launcher.LauncherApplication;
import com.p.launcher.util.MobclickAgentEvent;

public class AppLockBannerManager extends AdListener {

    public static final String TAG = AppLockBannerManager.class.getName();

    private static AppLockBannerManager instance;

    //  0 idle, 1 loading, 2 loaded, 3 load failed
    private int state = 0;

    private AdView bannerView;

    /**
     * Static, so it is shared by every instance; it is fetched again while empty.
     */
    private static String cachedAdUnitId = "";

    /**
     * Set on each successful load; refresh uses it to find how old the cached ad is.
     */
    private long loadedTime = - 1;

    private String pendingPlace = "";

    private AppLockBannerManager() {
    }

    public static AppLockBannerManager getInstance() {
        if (instance == null) {
            instance = new AppLockBannerManager();
        }

        return instance;
    }

    /**
     * Does nothing when ads may not be shown or no ad unit id is found, and leaves the state as it
     * was so callers retry. Otherwise it replaces bannerView with a new view and marks it as
     * loading.
     */
    private void loadBanner(final Context context) {
        if (!AdAvailabilityChecker.canShowAd(context)) {
            return;
        }
        String adUnitId = cachedAdUnitId;
        if (TextUtils.isEmpty(adUnitId)) {
            adUnitId = ChargingVersionService.getAdMobSmallBannerPid(context);
            cachedAdUnitId = adUnitId;
        }
        if (!TextUtils.isEmpty(adUnitId)) {
            bannerView = new AdView(context);
            bannerView.setAdSize(AdSize.BANNER);
            bannerView.setAdUnitId(adUnitId);
            bannerView.setAdListener(this);
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            bannerView.loadAd(adRequestBuilder.build());
            state = 1;
        }
    }

    /**
     * Returns the loaded banner, or null. A null result in the idle or failed state means a new
     * load has just started.
     */
    public AdView getBannerView(final Context context, final String place) {
        final Context applicationContext = context.getApplicationContext();
        AdView adView = null;
        if (bannerView != null && state == 2) {
            //  Cool. Use the banner.
            pendingPlace = place;
            adView = bannerView;
        } else if (state == 3 || state == 0) {
            //  Try to reload the banner.
            if (bannerView != null) {
                bannerView.destroy();
            }
            loadBanner(applicationContext);
        } else if (state == 1) {
            //  Wait for the request to complete.
        }

        return adView;
    }


    /**
     * The state returns to idle only when a view existed; pendingPlace is always cleared.
     */
    public void release(Context context) {
        pendingPlace = "";
        if (bannerView != null) {
            bannerView.destroy();
            state = 0;
        }
    }

    /**
     * Example: a banner in the loaded state from 20 minutes ago is kept. At 31 minutes, or in the
     * idle or failed state, the old view is destroyed and a new load starts. A load already
     * running is never restarted.
     */
    public void refresh(Context context) {
        final Context applicationContext = context.getApplicationContext();
        boolean needLoadBanner = true;
        final long now = System.currentTimeMillis();
        // 30 * 60 * 1000 is 1800000 ms.
        if (bannerView != null && state == 2 && now - loadedTime < 30 * 60 * 1000) {
            //  Single ad's cache is 30 minutes.
            needLoadBanner = false;
        }

        if (state == 1) {
            needLoadBanner = false;
        }

        if (needLoadBanner) {
            //  Try to reload the banner.
            if (bannerView != null) {
                bannerView.destroy();
            }
            loadBanner(applicationContext);
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        state = 3;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        loadedTime = System.currentTimeMillis();
        state = 2;
        //	Announce that a banner ad has loaded.
        final Intent intent = new Intent("com.welrovan.plauncher_add_ad_intent");
        final Context context = LauncherApplication.getContext();
        if (context != null) {
            context.sendBroadcast(intent);
        }
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        AdStatEvent eventOpen = new AdStatEvent();
        eventOpen.adSource = "admob";
        eventOpen.eventType = "click";
        // An empty place is reported as the app-lock default.
        eventOpen.place = TextUtils.isEmpty(pendingPlace) ? "app_lock" : pendingPlace;
        eventOpen.adType = "banner";
        eventOpen.appTag = "oreo_p";

        AdStatsReporter.report(LauncherApplication.getContext(), eventOpen);
        MobclickAgentEvent.onEvent(LauncherApplication.getContext(),
                "newad_admob_click_place_para",
                TextUtils.isEmpty(pendingPlace) ? "app_lock" : pendingPlace);
    }
}
