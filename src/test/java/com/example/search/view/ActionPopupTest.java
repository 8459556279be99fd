/*
 * Robolectric tests for ActionPopup placement, item clicks and dismissal. setUp makes an activity
 * whose whole content is one anchor view. show builds a popup for a 100×40 rect at a given top,
 * adds two items and checks that it is showing. The first test checks where the item list sits
 * among the content's children near the bottom and at the top of the screen, and that a click
 * reports id 102 and closes the popup. The second checks dismissal by the back key and by a touch
 * outside the content.
 */
package com.example.search.view;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.example.search.R;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ActionPopupTest {
    private Activity activity;
    private View anchor;
    /**
     * Stays -1 until the popup's listener stores the clicked id.
     */
    private int clicked = -1;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        anchor = new View(activity);
        activity.setContentView(anchor);
        // Lets the content view be laid out before any popup is anchored to it.
        ShadowLooper.idleMainLooper();
    }

    private ActionPopup show(int top) {
        ActionPopup p = new ActionPopup(activity, new Rect(100, top, 200, top + 40), anchor, id -> clicked = id);
        p.addItem(101, android.R.drawable.ic_menu_search, android.R.string.copy);
        p.addItem(102, android.R.drawable.ic_menu_delete, android.R.string.cut);
        p.show();
        // Runs the work that show posted, so isShowing reflects the shown window.
        ShadowLooper.idleMainLooper();
        assertTrue(p.popupWindow.isShowing());
        return p;
    }

    private static void idle() {
        // Runs main-looper tasks due within the next 60 ms, so work the popup posted after a click
        // or key has run before the check.
        ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS);
    }

    @Test
    public void showsBesideAnchorAndHandsClickOn() {
        int screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        // A rect whose bottom is 20 px above the screen's bottom edge; here the item list must be
        // the content's first child.
        ActionPopup above = show(screenHeight - 60);
        assertEquals(R.id.action_popup_items, above.contentView.getChildAt(0).getId());
        ViewGroup items = above.contentView.findViewById(R.id.action_popup_items);
        assertEquals(2, items.getChildCount());
        // Only the last item is checked: its divider is GONE.
        assertEquals(View.GONE, items.getChildAt(1).findViewById(R.id.action_item_divider).getVisibility());
        above.popupWindow.dismiss();

        ActionPopup below = show(0);
        // With the rect at the top of the screen, the item list moves to the second child.
        assertEquals(R.id.action_popup_items, below.contentView.getChildAt(1).getId());
        ((ViewGroup) below.contentView.getChildAt(1)).getChildAt(1).findViewById(R.id.action_item_title).performClick();
        assertEquals(102, clicked);
        idle();
        assertFalse(below.popupWindow.isShowing());
    }

    @Test
    public void backAndOutsideTapDismiss() {
        ActionPopup p = show(0);
        // An UP at (2, 2) lies inside the content, and the back DOWN alone must not dismiss; the
        // popup is still showing after idle.
        p.contentView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 2, 2, 0));
        p.contentView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(p.popupWindow.isShowing());
        // The back key's UP is what dismisses.
        p.contentView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertFalse(p.popupWindow.isShowing());

        p = show(0);
        // A touch at (-5, -5) lies outside the content's bounds and dismisses the popup.
        p.contentView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, -5, -5, 0));
        idle();
        assertFalse(p.popupWindow.isShowing());
    }
}
