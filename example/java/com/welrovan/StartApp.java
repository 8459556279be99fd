/*
 * Builds two screens under Robolectric and prints the visible view tree of each to standard
 * output: first the clear dialog with the place extra "boost", then the free-prime screen. show
 * runs the paused main looper forward before reading a window, so work posted during creation (the
 * circle animation, the ad or offer rows) is already in the tree. print then walks the decor view
 * depth first.
 */
package com.welrovan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalriza.IncentiveActivity;
import com.welrovan.ad.ClearAdDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The README's start: Robolectric creates LauncherApplication, then this launches the clear dialog
 * (place "boost") and the free-prime screen, and prints what each shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws InterruptedException {
        Intent boost = new Intent().putExtra("place", "boost");
        // setup() runs create, start and resume, so onCreate has already read the place extra,
        // started the circle animation and asked for a banner by the time show runs.
        show(Robolectric.buildActivity(ClearAdDialogActivity.class, boost).setup().get());
        // Built without extras; its onCreate starts a rewarded video load before the tree is
        // printed.
        show(Robolectric.buildActivity(IncentiveActivity.class).setup().get());
        // lets the stats uploads reach the server
        Thread.sleep(2000);
    }

    private static void show(Activity activity) {
        // Moves the paused looper clock ahead ten seconds and runs every task due in that span.
        // Without it, the dialog's 1.5-second animation would not have ended, and neither the
        // banner nor the offer rows would be in the tree yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A hidden view is skipped together with all its children, since none of them can be seen.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Every TextView yields a non-empty string, even with empty text, because the quotes alone
        // make it non-empty. Every visible TextView is therefore printed.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // A plain view with no id is not printed, but its children are still visited below.
        if (view.getId() != View.NO_ID || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of nesting adds two spaces of indent.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
