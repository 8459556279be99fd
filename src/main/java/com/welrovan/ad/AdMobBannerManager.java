/*
 * Keeps one process-wide medium-rectangle AdMob banner and hands it to callers only after it has
 * loaded. getBannerView drives the load: in idle or failed state it destroys any old view and
 * starts a new request, and while loading it waits. The AdListener callbacks on this same object
 * move the state to loaded or failed. release returns it to idle. A broadcast receiver registered
 * in the constructor calls getBannerView, so a load can start without any caller waiting for a
 * view.
 */
package com.welrovan.ad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.analytics.tracker.EventTracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lib.ch.ChargingVersionService;
import com.p.launcher.LauncherApplication;
import com.p.launcher.util.MobclickAgentEvent;

@Deprecated
public class AdMobBannerManager extends AdListener {

    static final String TAG = AdMobBannerManager.class.getName();

    private static AdMobBannerManager instance;

    //  0 idle, 1 loading, 2 loaded, 3 load failed
    private int state = 0;

    private AdView bannerView;

    /**
     * Static, so it is shared by every instance; while empty, it is fetched again on the next load
     * attempt.
     */
    private static String cachedAdUnitId = "";

    private long loadedTime = - 1;

    /**
     * Place of the last caller that received the loaded banner; onAdOpened reports it, or the
     * unlock-screen default when it is empty.
     */
    private String pendingPlace = "";

    private BroadcastReceiver reloadReceiver = new BannerReloadReceiver(this);

    private AdMobBannerManager() {
        final Context context = LauncherApplication.getContext();
        try {
            // Any error from registration is swallowed, so building the singleton never fails
            // because of the receiver.
            context.registerReceiver(reloadReceiver,
                    new IntentFilter("com.welrovan.plauncher_RELOAD_AD_ACTION"));
        } catch(Exception e) {}
    }

    public static AdMobBannerManager getInstance() {
        if (instance == null) {
            instance = new AdMobBannerManager();
        }

        return instance;
    }

    /**
     * Returns null unless the banner is loaded, so callers must try again later. Example: the
     * first call in state 0 starts a load and returns null; a call after onAdLoaded returns the
     * view and stores the place.
     */
    public AdView getBannerView(final Context context, final String place) {
        // The new view is built on the application context, not on the caller's context.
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
            // When ads may not be shown, it returns null without loading; any old view has already
            // been destroyed, but the state is left as it was.
            if (!AdAvailabilityChecker.canShowAd(applicationContext)) {
                return adView;
            }
            String adUnitId = cachedAdUnitId;
            if (TextUtils.isEmpty(adUnitId)) {
                adUnitId = ChargingVersionService.getAdMobSmallBannerPid(applicationContext);
                cachedAdUnitId = adUnitId;
            }
            // With no ad unit id, no view is created and the state stays idle or failed, so the
            // next call tries again.
            if (! TextUtils.isEmpty(adUnitId)) {
                bannerView = new AdView(applicationContext);
                bannerView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                bannerView.setAdUnitId(adUnitId);
                bannerView.setAdListener(this);
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                bannerView.loadAd(adRequestBuilder.build());
                // Marking the banner as loading makes later calls wait instead of starting a
                // second request.
                state = 1;
            }
        } else if (state == 1) {
            //  Wait for the request to complete.
        }

        return adView;
    }


    /**
     * Destroys the banner and detaches it from any parent layout. The state returns to idle only
     * if a view existed, but pendingPlace is always cleared.
     */
    public void release(Context context) {
        pendingPlace = "";
        if (bannerView != null) {
            bannerView.destroy();
            if(bannerView.getParent() != null) {
                try {
                    ((ViewGroup) bannerView.getParent()).removeView(bannerView);
                } catch(Exception e) {}
            }
            state = 0;
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // The failed state lets the next getBannerView call retry the load.
        state = 3;
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        EventTracker.onEvent(LauncherApplication.getContext(), "ad_enter_product_banner_show_callback");
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        loadedTime = System.currentTimeMillis();
        state = 2;
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();

        AdStatEvent eventOpen = new AdStatEvent();
        eventOpen.adSource = "admob";
        eventOpen.eventType = "click";
        // An empty place, such as the one the reload broadcast passes, is reported as the
        // unlock-screen default.
        eventOpen.place = TextUtils.isEmpty(pendingPlace) ? "unlock_screen" : pendingPlace;
        eventOpen.adType = "banner";
        eventOpen.appTag = "oreo_p";

        AdStatsReporter.report(LauncherApplication.getContext(), eventOpen);
        MobclickAgentEvent.onEvent(LauncherApplication.getContext(),
                "newad_admob_click_place_para",
                TextUtils.isEmpty(pendingPlace) ? "unlock_screen" : pendingPlace);

        if (ClearAdDialogActivity.showBeginTime > 0) {
            final long now = System.currentTimeMillis();
            // Casts the elapsed milliseconds to int and rounds down to whole 100 ms steps, so 1234
            // ms is reported as 1200.
            final int clickTimeSpan = ((int) (now - ClearAdDialogActivity.showBeginTime)) / 100 * 100;
            MobclickAgentEvent.onEvent(LauncherApplication.getContext(),
                    "admob_show_begin_clickend_time_ms_p", String.valueOf(clickTimeSpan));
        }
    }
}
