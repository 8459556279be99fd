/*
 * Tests IncentiveActivity's prime button in two cases. With a video ready, a click shows it,
 * broadcasts the reward action, stores two reward times and finishes the activity. Without a
 * video, the click hides the button, shows the ad view, and a later retry loads the video and
 * shows it. The reset, setId and idle helpers come from RewardedAdManagerTest, and the manager
 * singleton is cleared before each test so no ad state carries over.
 */
package com.jalriza;

import static com.jalriza.RewardedAdManagerTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class IncentiveActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        reset();
    }

    /**
     * A reward means the first broadcast has the reward action, both timestamps in the "incentive"
     * preferences are set, and the activity is finishing.
     */
    private void assertRewarded(IncentiveActivity a) {
        assertEquals("com.welrovan.plauncher_action_free_admob_reward",
                shadowOf(app).getBroadcastIntents().get(0).getAction());
        for (String k : new String[] {"free_reward_time", "prime_click_time"}) {
            assertTrue(a.getSharedPreferences("incentive", 0).getLong(k, 0) > 0);
        }
        assertTrue(a.isFinishing());
    }

    @Test
    public void primeClickShowsReadyVideo() {
        ActivityController<IncentiveActivity> c = Robolectric.buildActivity(IncentiveActivity.class).setup();
        IncentiveActivity a = c.get();
        idle();
        assertEquals(View.GONE, a.loadingView.getVisibility());
        a.primeView.performClick();
        idle();
        assertRewarded(a);
        c.destroy();
        idle();
        // After destroy and idling, the manager reports an ad ready again.
        assertTrue(a.rewardedAdManager.isAdReady());
    }

    @Test
    public void primeClickWithoutVideoRequestsRetriesAndShows() {
        // With id "bad" the first load fails, so the prime click finds no ready ad.
        setId(app, "bad");
        IncentiveActivity a = Robolectric.buildActivity(IncentiveActivity.class).setup().get();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The looper is drained so that the failed load has settled before the click.
        looper.idle();
        assertTrue(looper.isIdle());
        a.primeView.performClick();
        assertEquals(View.GONE, a.primeView.getVisibility());
        assertEquals(View.VISIBLE, a.adView.getVisibility());
        // The good id is set before the pending retry task runs. The first task alone gives no
        // reward; the next task plus idling completes the load and the show.
        setId(app, "ca-app-pub-1/2");
        looper.runOneTask();
        assertFalse(a.isFinishing());
        looper.runOneTask();
        looper.idle();
        assertRewarded(a);
    }
}
