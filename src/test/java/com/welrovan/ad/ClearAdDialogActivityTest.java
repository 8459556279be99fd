/*
 * Tests ClearAdDialogActivity's circle animation and what follows it. When a banner has loaded,
 * the banner fills the container at the end of the animation. When no banner loads, three offer
 * views appear whose clicks open links and send stats. Closing the dialog mid-animation leaves no
 * ad. Before each test the banner manager's instance and cached id are reset, showBeginTime is
 * cleared, and memory info is set to 1000 available of 4000 total. start builds the activity with
 * place "boost" and can idle three seconds so the animation completes.
 */
package com.welrovan.ad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.gms.ads.AdView;
import com.welrovan.plauncher.R;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ClearAdDialogActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<ClearAdDialogActivity> controller;
    private ClearAdDialogActivity activity;
    private ViewGroup container;

    @Before
    public void setUp() throws Exception {
        for (String name : new String[] {"instance", "cachedAdUnitId"}) {
            Field f = AdMobBannerManager.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, name.equals("instance") ? null : "");
        }
        // showBeginTime is static, so it is zeroed to tell whether this test's run set it.
        ClearAdDialogActivity.showBeginTime = 0;
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = 4000;
        info.availMem = 1000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    }

    /**
     * With runAnimation false, the pending animation frames stay unrun, so the test can act
     * mid-animation.
     */
    private void start(boolean runAnimation) {
        controller = Robolectric.buildActivity(ClearAdDialogActivity.class,
                new Intent().putExtra("place", "boost")).setup();
        activity = controller.get();
        container = activity.findViewById(R.id.clear_ad_container);
        if (runAnimation) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
    }

    // Flushes the stats uploads, then counts their result lines.
    private static long reports() throws Exception {
        // Queues a latch task on the reporter's executor and waits up to 30 s for it to run; if
        // the executor runs tasks in order, earlier uploads have finished by then.
        Field f = AdStatsReporter.class.getDeclaredField("executor");
        f.setAccessible(true);
        CountDownLatch done = new CountDownLatch(1);
        ((Executor) f.get(null)).execute(done::countDown);
        assertTrue(done.await(30, TimeUnit.SECONDS));
        // Counts response log lines whether they end in fail or succ, so each finished upload adds
        // one.
        return ShadowLog.getLogsForTag("EventTracker").stream()
                .filter(l -> l.msg.startsWith("ad_our_static_connect_server_resp_code_para=")).count();
    }

    @Test
    public void showsLoadedBannerAtAnimationEndAndReleasesItOnDestroy() {
        start(true);
        // A target of 75 matches the memory set up: 1 − 1000/4000 = 0.75.
        assertEquals(75f, ((ClearAdCircle) activity.findViewById(R.id.clear_ad_circle)).targetProgress, 0.01f);
        assertEquals(1, container.getChildCount());
        View banner = container.getChildAt(0);
        assertTrue(banner instanceof AdView);
        assertTrue(ClearAdDialogActivity.showBeginTime > 0);
        // Destroy detaches the banner from the container.
        controller.destroy();
        assertNull(banner.getParent());
    }

    @Test
    public void withoutBannerShowsOffersAndClicksOpenTheirLinks() throws Exception {
        // A "bad" small-banner id makes the banner load fail, so the offers are shown instead.
        app.getSharedPreferences("charging_version", 0).edit().putString("admob_small_banner_pid", "bad").commit();
        long before = reports();
        start(true);
        assertEquals(3, container.getChildCount());
        assertEquals("Example News", ((TextView) container.getChildAt(0)).getText().toString());
        // Showing the offers sends one stats report, and each of the three clicks sends one more,
        // four in all.
        assertEquals(before + 1, reports());
        // Expected link for each offer, in container order; each carries its own tag or referrer.
        String[] urls = {"https://example.com/news?tag=ypidplb", "https://example.com/install/game?tag=pidplb",
                "market://details?id=com.example.cleaner&referrer=mpidplb"};
        for (int i = 0; i < 3; i++) {
            container.getChildAt(i).performClick();
            assertEquals(urls[i], shadowOf(app).getNextStartedActivity().getDataString());
        }
        assertEquals(before + 4, reports());
        // The click event for offer 103 carries its tracking value in the message.
        assertTrue(ShadowLog.getLogsForTag("EventTracker").stream()
                .anyMatch(l -> l.msg.startsWith("mobi_offer_click=id=103,") && l.msg.contains("trk-103")));
    }

    @Test
    public void closeFinishesAndNoAdShowsAfterDestroy() {
        // Pausing the choreographer keeps the circle animation running, so the close happens
        // mid-animation.
        ShadowChoreographer.setPaused(true);
        start(false);
        assertTrue(((ClearAdCircle) activity.findViewById(R.id.clear_ad_circle)).animator.isRunning());
        activity.findViewById(R.id.clear_ad_close).performClick();
        assertTrue(activity.isFinishing());
        controller.destroy();
        ShadowChoreographer.setPaused(false);
        // After destroy, three seconds of looper time, enough for the animation, still add no
        // banner and leave showBeginTime at 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, container.getChildCount());
        assertEquals(0, ClearAdDialogActivity.showBeginTime);
    }
}
