/*
 * Tests the RewardedAdManager singleton: loading, the 30-minute freshness limit in isAdReady,
 * showing with callbacks forwarded in order, reloading after release, and failure or refusal with
 * a bad or empty id. Its static helpers are shared by the other reward tests. reset clears the
 * singleton by reflection, setId writes the ad unit id preference read at load time, and idle
 * drains the main looper, where the load callbacks arrive.
 */
package com.jalriza;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.rewarded.*;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RewardedAdManagerTest {
    /**
     * Sets the static field instance to null so the next getInstance builds a fresh manager; it
     * must run before getInstance in each test.
     */
    static void reset() throws Exception {
        java.lang.reflect.Field f = RewardedAdManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    static void setId(Context c, String id) {
        // commit() writes synchronously, so the new id is already stored when the next load reads
        // it.
        c.getSharedPreferences("charging_version", 0).edit().putString("theme_admob_reward", id).commit();
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    private final List<String> events = new ArrayList<>();
    private final Context app = RuntimeEnvironment.getApplication();
    private RewardedAdManager m;

    @Before
    public void setUp() throws Exception {
        reset();
        m = RewardedAdManager.getInstance(app);
        m.setCallbacks(new RewardedAdLoadCallback() {
            public void onRewardedAdLoaded() { events.add("loaded"); }
            public void onRewardedAdFailedToLoad(int e) { events.add("failed"); }
        }, new RewardedAdCallback() {
            public void onRewardedAdOpened() { events.add("opened"); }
            public void onUserEarnedReward(RewardItem r) { events.add("reward"); }
            public void onRewardedAdClosed() { events.add("closed"); }
        });
    }

    @Test
    public void loadsShowsForwardsAndReloadsAfterShow() {
        assertTrue(m.loadAd(app));
        assertFalse(m.isAdReady());
        idle();
        assertTrue(m.isAdReady());
        // Moves loadTime back 1,800,001 ms, one millisecond past 30 minutes, which makes isAdReady
        // false.
        m.loadTime -= 1800001;
        assertFalse(m.isAdReady());
        m.loadTime = System.currentTimeMillis();
        // Showing clears readiness at once; on idle the callbacks arrive in the order loaded,
        // opened, reward, closed.
        m.showAd(Robolectric.buildActivity(Activity.class).setup().get());
        assertFalse(m.isAdReady());
        idle();
        assertEquals(List.of("loaded", "opened", "reward", "closed"), events);
        // After release and idling a new ad is ready, yet the event list stays at four entries.
        m.release(app);
        idle();
        assertTrue(m.isAdReady());
        assertEquals(4, events.size());
    }

    @Test
    public void failedOrMissingIdLeavesNoAd() {
        setId(app, "bad");
        assertTrue(m.loadAd(app));
        idle();
        assertEquals(List.of("failed"), events);
        // An empty id makes loadAd return false without starting a load.
        setId(app, "");
        assertFalse(m.loadAd(app));
    }
}
