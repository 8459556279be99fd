/*
 * Tests RewardController's button inside a plain activity. When the video has loaded, a click
 * shows it, sends a reward broadcast and stores the reward time, and from the closed state a
 * second click rewards again. When the load fails, the controller enters a no-ad state with retry
 * and fallback views. make idles the main looper after building the controller so the first load
 * has finished before any assertion.
 */
package com.jalriza;

import static com.jalriza.RewardedAdManagerTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import com.welrovan.plauncher.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RewardControllerTest {
    private final Activity a = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Container the controller is built with; the reward button is looked up inside it.
     */
    private final FrameLayout box = new FrameLayout(a);

    private RewardController make() {
        RewardController c = new RewardController(a, box);
        idle();
        return c;
    }

    /**
     * Counts every broadcast sent so far; each reward sends exactly one, so the count equals the
     * number of rewards.
     */
    private int rewards() {
        return shadowOf(a.getApplication()).getBroadcastIntents().size();
    }

    private void click() {
        box.findViewById(R.id.reward_button).performClick();
        idle();
    }

    @Test
    public void clickShowsLoadedVideoThenAsksForNewAfterClose() {
        RewardController c = make();
        assertEquals(RewardController.STATE_LOADED, c.state);
        assertEquals(0, rewards());
        click();
        assertEquals("com.welrovan.plauncher_action_admob_reward",
                shadowOf(a.getApplication()).getBroadcastIntents().get(0).getAction());
        assertTrue(a.getSharedPreferences("theme_reward", 0).getLong("reward_time", 0) > 0);
        assertEquals(RewardController.STATE_CLOSED, c.state);
        // From STATE_CLOSED a second click produces a second reward broadcast, so another video
        // was available after the close.
        click();
        assertEquals(2, rewards());
    }

    @Test
    public void failedLoadGivesNoAdStateAndRetry() {
        setId(a, "bad");
        RewardController c = make();
        assertEquals(RewardController.STATE_NO_AD, c.state);
        assertEquals(View.VISIBLE, c.retryView.getVisibility());
        // Clicking with no ad shows the no-video toast, shows the fallback view in place of retry,
        // and sends nothing.
        click();
        assertEquals(a.getString(R.string.reward_no_video), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, c.fallbackView.getVisibility());
        assertEquals(View.GONE, c.retryView.getVisibility());
        assertEquals(0, rewards());
        setId(a, "ca-app-pub-1/2");
        // Retry with a good id shows the loading view until idling completes the load; then one
        // reward is sent and loading hides.
        c.retryView.performClick();
        assertEquals(View.VISIBLE, c.loadingView.getVisibility());
        idle();
        assertEquals(1, rewards());
        assertEquals(View.GONE, c.loadingView.getVisibility());
    }
}
