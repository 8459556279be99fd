/*
 * Exercises the ad SDK classes: a_2's width changing after taps and the link it opens, ac's load
 * and hand-out behaviour as seen by its listener, and AudienceNetworkActivity showing its ad type
 * and broadcasting events. Time advances only when the test idles the main looper by a set number
 * of milliseconds. Opened links are read back from the shadow application's queue of started
 * activities.
 */
package com.facebook.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private y ad(aa icon, boolean shown) {
        return new y(app, new com.facebook.ads.internal.adapters.h("1", icon, "http://l", null, shown, null, null, null));
    }

    /**
     * Runs the main-looper tasks that fall due within the next ms milliseconds and moves the clock
     * forward; idle(0) runs only the tasks due now.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Dispatches a single ACTION_DOWN and returns the data URI of the next started activity, or
     * null if none was started. Each call removes that intent from the queue, so a later call sees
     * only new starts.
     */
    private String tap(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Intent i = shadowOf(app).getNextStartedActivity();
        return i == null ? null : i.getDataString();
    }

    @Test
    public void adChoicesViewExpandsCollapsesAndOpensLink() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        a_2 v = new a_2(act, ad(new aa("x", 20, 20), true));
        FrameLayout host = new FrameLayout(act);
        host.addView(v);
        act.setContentView(host);
        // idle(0) lets the posted layout pass run so that the widths below are measured.
        idle(0);
        int w = v.getWidth();
        assertTrue(w > 0);
        // Before any tap the child e has zero width, and the first tap opens no link.
        assertEquals(0, v.e.getWidth());
        assertNull(tap(v));
        // After 400 ms the view is wider and e holds exactly the extra width; a tap in this state
        // opens the link.
        idle(400);
        int wide = v.getLayoutParams().width;
        assertTrue(wide > w);
        assertEquals(wide - w, v.e.getLayoutParams().width);
        assertEquals("http://l", tap(v));
        // After another 4000 ms the view is back to its first width, e is back to 0, and a tap
        // opens nothing again.
        idle(4000);
        assertEquals(w, v.getLayoutParams().width);
        assertEquals(0, v.e.getLayoutParams().width);
        assertNull(tap(v));

        // With no icon a single tap opens the link at once; with the flag false the view is GONE
        // and has no children.
        assertEquals("http://l", tap(new a_2(act, ad(null, true))));
        a_2 hidden = new a_2(act, ad(null, false));
        assertEquals(View.GONE, hidden.getVisibility());
        assertEquals(0, hidden.getChildCount());
    }

    @Test
    public void managerLoadsHandsOutInTurnAndReportsErrors() {
        List<Object> got = new ArrayList<>();
        af l = new af() {
            public void a() {
                got.add("loaded");
            }

            public void a(g error) {
                got.add(error);
            }
        };
        // The test expects a() to equal the count 3 given here once the load succeeds, and the
        // first three b() calls to return f's items in order.
        ac m = new ac(app, "P", 3);
        m.a(l);
        // Before any load, b() returns null.
        assertNull(m.b());
        m.a(ab.e);
        idle(0);
        assertEquals(List.of("loaded"), got);
        assertEquals(3, m.a());
        y[] out = new y[5];
        for (int i = 0; i < 5; i++) {
            out[i] = m.b();
        }
        for (int i = 0; i < 3; i++) {
            assertSame(m.f.get(i), out[i]);
        }
        // The fourth and fifth calls return new objects that share a() with the item three places
        // earlier, so the hand-out wraps around: out[3] pairs with out[0] and out[4] with out[1].
        assertNotSame(out[0], out[3]);
        assertSame(out[0].a(), out[3].a());
        assertNotSame(out[1], out[4]);
        assertSame(out[1].a(), out[4].a());

        // a second load drops only its own manager's earlier loader, not another manager's load
        List<Object> other = new ArrayList<>();
        ac first = new ac(app, "A", 1);
        ac second = new ac(app, "B", 2);
        second.a(new af() {
            public void a() {
                other.add("loaded");
            }

            public void a(g error) {
                other.add(error);
            }
        });
        // Calling first both before and after second's load checks that the repeat on first leaves
        // second's load alone: second's listener sees exactly one success, and a() is 2.
        first.a(ab.e);
        second.a(ab.e);
        first.a(ab.e);
        idle(0);
        assertEquals(List.of("loaded"), other);
        assertEquals(2, second.a());

        // An empty id makes the load end with a g object passed to the listener as the second
        // entry in got, and a() stays 0.
        ac empty = new ac(app, "", 2);
        empty.a(l);
        empty.a(ab.e);
        idle(0);
        assertTrue(got.get(1) instanceof g);
        assertEquals(0, empty.a());
    }

    @Test
    public void adActivityShowsContentAndSendsEvents() {
        // Started with adType REWARDED_VIDEO, the activity's container b holds one TextView whose
        // text includes that name.
        AudienceNetworkActivity act = Robolectric.buildActivity(AudienceNetworkActivity.class,
                new Intent().putExtra("adType", "REWARDED_VIDEO")).setup().get();
        assertEquals(1, act.b.getChildCount());
        assertTrue(((TextView) act.b.getChildAt(0)).getText().toString().contains("REWARDED_VIDEO"));
        Bundle data = new Bundle();
        data.putString("k", "v");
        // Sending event "ev" with a bundle must produce a broadcast whose action is "ev" and whose
        // "payload" bundle extra holds the same key and value.
        new m(act, (byte) 0).a("ev", new com.facebook.ads.internal.j.e(data));
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("ev", sent.getAction());
        assertEquals("v", sent.getBundleExtra("payload").getString("k"));
    }
}
