/*
 * Tests the ad manager singletons for banners, interstitials and native ads, the network and ad-id
 * checks that block loading, and the stats upload to a local HTTP server. Before each test every
 * manager's static instance and PrefHelper's instance are nulled by reflection and the banner id
 * caches emptied, so each test begins with a first getInstance. Loads finish when the main looper
 * is idled. Click and show events are checked in the EventTracker log tag, with polling when the
 * event comes from a background thread.
 */
package com.welrovan.ad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.p.launcher.Launcher;
import com.liblauncher.prefs.PrefHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AdManagersTest {
    private Application app;

    /**
     * Reads a declared field by reflection and sets it first when a value is passed; a Class owner
     * means a static field, so null is used as the target. Only fields declared on that exact
     * class are found, not inherited ones.
     */
    static Object field(Object owner, String name, Object... value) throws Exception {
        Field f = (owner instanceof Class ? (Class<?>) owner : owner.getClass()).getDeclaredField(name);
        f.setAccessible(true);
        if (value.length > 0) {
            f.set(owner instanceof Class ? null : owner, value[0]);
        }
        return f.get(owner instanceof Class ? null : owner);
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        for (Class<?> c : new Class<?>[] {AdMobBannerManager.class, AppLockBannerManager.class,
                AdMobInterstitialManager.class, AdMobEesInterstitialManager.class, NativeAdManager.class,
                PrefHelper.class}) {
            // The cast passes null as one varargs element; an uncast null would be taken as a null
            // array and value.length would throw.
            field(c, "instance", (Object) null);
        }
        // Static fields keep their values across tests, so both cached ids are emptied here.
        field(AdMobBannerManager.class, "cachedAdUnitId", "");
        field(AppLockBannerManager.class, "cachedAdUnitId", "");
        // sShowFocusCP is static and one test sets it true, so it is cleared here.
        Launcher.sShowFocusCP = false;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Compares the whole message, so an event logged with a value has to be given as
     * "event=value".
     */
    static boolean logged(String line) {
        return ShadowLog.getLogsForTag("EventTracker").stream().anyMatch(l -> l.msg.equals(line));
    }

    /**
     * Polls up to 100 times at 100 ms, about 10 s in all, for a line logged from another thread,
     * then checks once more.
     */
    static boolean awaitLog(String line) throws InterruptedException {
        for (int i = 0; i < 100 && !logged(line); i++) {
            Thread.sleep(100);
        }
        return logged(line);
    }

    private void setting(String key, String value) {
        app.getSharedPreferences("charging_version", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    @Test
    public void unlockBannerLoadsHandsOutReleasesReloadsOnBroadcastAndReportsClick() {
        AdMobBannerManager manager = AdMobBannerManager.getInstance();
        // The first call only starts a load and returns null; after idling, later calls return the
        // same AdView.
        assertNull(manager.getBannerView(app, "boost"));
        idle();
        AdView banner = manager.getBannerView(app, "boost");
        assertNotNull(banner);
        assertSame(banner, manager.getBannerView(app, "boost"));
        banner.performClick();
        assertTrue(logged("newad_admob_click_place_para=boost"));
        manager.release(app);
        // After release, the reload broadcast starts a new load. A click on that banner, fetched
        // with an empty place, logs place unlock_screen.
        app.sendBroadcast(new Intent("com.welrovan.plauncher_RELOAD_AD_ACTION"));
        idle();
        AdView reloaded = manager.getBannerView(app, "");
        assertNotNull(reloaded);
        assertNotSame(banner, reloaded);
        reloaded.performClick();
        assertTrue(logged("newad_admob_click_place_para=unlock_screen"));
    }

    @Test
    public void appLockBannerBroadcastsLoadAndRefreshesAfterThirtyMinutes() throws Exception {
        AppLockBannerManager manager = AppLockBannerManager.getInstance();
        // The load sends the add-ad broadcast once; a refresh within 30 minutes keeps the same
        // banner.
        assertNull(manager.getBannerView(app, "lock"));
        idle();
        assertEquals("com.welrovan.plauncher_add_ad_intent",
                shadowOf(app).getBroadcastIntents().get(0).getAction());
        AdView banner = manager.getBannerView(app, "lock");
        manager.refresh(app);
        assertSame(banner, manager.getBannerView(app, "lock"));
        // Backdating loadedTime by 31 minutes makes refresh drop the banner; the two refresh calls
        // still produce only one new load broadcast, two in total.
        field(manager, "loadedTime", System.currentTimeMillis() - 31 * 60 * 1000);
        manager.refresh(app);
        manager.refresh(app);
        assertNull(manager.getBannerView(app, "lock"));
        idle();
        AdView fresh = manager.getBannerView(app, "lock");
        assertNotSame(banner, fresh);
        assertEquals(2, shadowOf(app).getBroadcastIntents().size());
        fresh.performClick();
        assertTrue(logged("newad_admob_click_place_para=lock"));
        manager.release(app);
        assertNull(manager.getBannerView(app, "lock"));
    }

    @Test
    public void popupInterstitialShowsWithStatsReloadsOnCloseAndKeepsIntervals() throws Exception {
        AdMobInterstitialManager manager = AdMobInterstitialManager.getInstance();
        // Both intervals start elapsed. Two showOrLoad calls before idling both return false, and
        // the show succeeds only after idling with sShowFocusCP set true.
        assertTrue(manager.isCpIntervalElapsed() && manager.isAllPopupIntervalElapsed());
        assertFalse(manager.showOrLoad(app, "pop"));
        assertFalse(manager.showOrLoad(app, "pop"));
        idle();
        Launcher.sShowFocusCP = true;
        assertTrue(manager.showOrLoad(app, "pop"));
        assertTrue(logged("newad_admob_show_place_para=pop") && logged("newad_admob_addition_pop_show"));
        assertTrue(app.getSharedPreferences("charging_version", 0).contains("popup_ad_show_time"));
        // With cp_interval set to 0, the cp check passes right after a show, while the all-popup
        // check still blocks.
        app.getSharedPreferences("charging_version", 0).edit().putFloat("cp_interval", 0f).commit();
        assertTrue(manager.isCpIntervalElapsed());
        assertFalse(manager.isAllPopupIntervalElapsed());
        Dialog ad = ShadowDialog.getLatestDialog();
        ((android.view.ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(logged("newad_admob_addition_pop_click"));
        ad.dismiss();
        idle();
        // Dismissing the dialog and idling clears sShowFocusCP and leaves state at 2.
        assertFalse(Launcher.sShowFocusCP);
        assertEquals(2, manager.state);
    }

    @Test
    public void eesInterstitialLoadsIfNeededThenShowsAndReloads() {
        AdMobEesInterstitialManager manager = AdMobEesInterstitialManager.getInstance(app);
        // loadIfNeeded returns false while the load is pending and true once it has loaded. After
        // a show, the interstitial is not loaded until the dialog is dismissed and the looper
        // idled.
        assertFalse(manager.loadIfNeeded(app, "ees"));
        idle();
        assertTrue(manager.loadIfNeeded(app, "ees"));
        assertTrue(manager.showOrLoad(app, "ees"));
        assertTrue(logged("newad_admob_show_place_para=ees"));
        assertFalse(manager.interstitial.isLoaded());
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertTrue(manager.loadIfNeeded(app, "ees"));
    }

    @Test
    public void nativeAdLoadsReportsClickFailsAndReleases() throws Exception {
        NativeAdManager manager = NativeAdManager.getInstance(app);
        // State is 3 right after loadAd and 4 once idling completes the load; release sets it to
        // 1, and an empty id then leads to 2.
        manager.loadAd(app, "ca-app-pub-1/2", "clean");
        assertEquals(3, manager.state);
        idle();
        assertEquals(4, manager.state);
        ((UnifiedNativeAd) field(manager, "nativeAd")).performClick(null);
        assertTrue(awaitLog("ad_our_static_connect_server_resp_code_para=fail"));
        manager.release();
        assertEquals(1, manager.state);
        manager.loadAd(app, "", "clean");
        idle();
        assertEquals(2, manager.state);
    }

    @Test
    public void managersLoadNothingWithoutNetworkOrAdUnitIdAndRetryAfterFailure() throws Exception {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network, the availability check refuses, no interstitial is created and
        // the banner load yields nothing. The saved NetworkInfo is put back afterwards.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(AdAvailabilityChecker.canShowAd(app));
        assertFalse(AdMobInterstitialManager.getInstance().showOrLoad(app, "pop"));
        assertNull(AdMobInterstitialManager.getInstance().interstitial);
        AdMobBannerManager.getInstance().getBannerView(app, "boost");
        idle();
        assertNull(AdMobBannerManager.getInstance().getBannerView(app, "boost"));
        shadowOf(cm).setActiveNetworkInfo(network);
        setting("admob_ees_cp_pid", "");
        AdMobEesInterstitialManager ees = AdMobEesInterstitialManager.getInstance(app);
        assertFalse(ees.showOrLoad(app, "ees"));
        // An empty ees id keeps state 0 and showOrLoad false; with "bad", the state is 3 after
        // idling.
        assertEquals(0, ees.state);
        setting("admob_ees_cp_pid", "bad");
        ees.showOrLoad(app, "ees");
        idle();
        assertEquals(3, ees.state);
        setting("admob_ees_cp_pid", "ca-app-pub-1/2");
        // Nulling the cached adUnitId lets the new preference take effect: the first call only
        // loads, and the second, after idling, shows.
        field(ees, "adUnitId", (Object) null);
        assertFalse(ees.showOrLoad(app, "ees"));
        idle();
        assertTrue(ees.showOrLoad(app, "ees"));
    }

    @Test
    public void statsUploadStoresTimeOnlyWhenServerAnswers200() throws Exception {
        // Launches a separate JVM that runs StatsServer.java from source on port 8765. Its first
        // stdout line signals that it is listening, and destroy in finally stops it even when an
        // assertion fails.
        Process server = new ProcessBuilder("java", "stubs/server/StatsServer.java", "8765").start();
        try {
            BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
            assertTrue(out.readLine().startsWith("stats server listening"));
            // A post to path /other is expected to fail, logging fail and storing no upload time;
            // run() is called directly, so this part is synchronous.
            new StatsUploadTask("http://localhost:8765/other", new android.os.Bundle(), app, 5).run();
            assertTrue(logged("ad_our_static_connect_server_resp_code_para=fail"));
            assertFalse(app.getSharedPreferences("pref_astatis", 0).contains("last_upload_times"));
            AdStatEvent event = new AdStatEvent();
            event.adSource = "our";
            event.eventType = "show";
            event.place = "boost";
            // report hands the upload to the reporter's executor, so success is awaited; the
            // server's next output line echoes the posted place.
            AdStatsReporter.report(app, event);
            assertTrue(awaitLog("ad_our_static_connect_server_resp_code_para=succ"));
            assertTrue(app.getSharedPreferences("pref_astatis", 0).getLong("last_upload_times", 0) > 0);
            assertTrue(out.readLine().contains("place=boost"));
        } finally {
            server.destroy();
        }
    }
}
