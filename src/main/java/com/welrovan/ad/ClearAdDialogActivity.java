/*
 * Animates a memory-use ring for 1.5 seconds, then fills a container with an ad. onCreate reads
 * the place extra, asks AdMobBannerManager for a banner early, and starts a ValueAnimator from 0
 * to the current percentage with an update listener and an end listener. onClearAnimationEnd asks
 * for the banner again: it adds the banner if there is one, or else one row per offer plus a show
 * event. onDestroy detaches the animator's listeners, cancels it and releases the banner manager.
 */
package com.welrovan.ad;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.charging.model.MobiOfferService;
import com.charging.model.Offer;
import com.google.android.gms.ads.AdView;
import com.welrovan.plauncher.R;

/**
 * Shows the share of memory in use on a circle, then the shared banner if one is loaded, else our
 * own offers.
 */
public class ClearAdDialogActivity extends Activity {

    //  When the dialog showed its ad; AdMobBannerManager times banner clicks from it.
    public static long showBeginTime = 0;

    /**
     * The place extra; null when the intent has none, and passed on unchanged to the banner
     * manager and the stats event.
     */
    String place;

    private ClearAdCircle circle;

    private ViewGroup adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.clear_ad_title);
        setContentView(R.layout.clear_ad_dialog);
        place = getIntent().getStringExtra("place");
        circle = findViewById(R.id.clear_ad_circle);
        adContainer = findViewById(R.id.clear_ad_container);
        findViewById(R.id.clear_ad_close).setOnClickListener(new ClearAdCloseListener(this));
        //  Starts a load now, so that a banner may be ready when the animation ends.
        AdMobBannerManager.getInstance().getBannerView(this, place);

        // Set before the animator is built, since it is the animator's end value.
        circle.targetProgress = getMemoryInUse();
        circle.animator = ValueAnimator.ofFloat(0f, circle.targetProgress);
        circle.animator.setDuration(1500);
        circle.animator.addUpdateListener(new ClearAdCircleAnimatorListener(circle));
        circle.animator.addListener(new ClearAdAnimationEndListener(this));
        circle.animator.start();
    }

    private float getMemoryInUse() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        // Guards against dividing by zero when the total is not reported.
        if (info.totalMem <= 0) {
            return 0f;
        }
        // Percentage in use. With a total of 4000 and 1000 available this gives 3000 × 100 / 4000
        // = 75. Multiplying by 100f first keeps the result a float.
        return (info.totalMem - info.availMem) * 100f / info.totalMem;
    }

    void onClearAnimationEnd() {
        // The second call for the same place; null means no banner is ready yet.
        AdView banner = AdMobBannerManager.getInstance().getBannerView(this, place);
        if (banner != null) {
            adContainer.addView(banner);
        } else {
            LayoutInflater inflater = LayoutInflater.from(this);
            // An empty offer list, for example after a read error, adds no rows, but the show
            // event below is still sent.
            for (Offer offer : MobiOfferService.getOffers(this)) {
                // With attachToRoot false, the row gets the container's layout params but is added
                // only by addView. Its tag carries the Offer for the click listener.
                TextView item = (TextView) inflater.inflate(R.layout.clear_ad_dialog_item, adContainer, false);
                item.setText(offer.title);
                item.setTag(offer);
                item.setOnClickListener(new ClearAdItemClickListener(this));
                adContainer.addView(item);
            }
            AdStatEvent eventShow = new AdStatEvent();
            eventShow.adSource = "our";
            eventShow.adType = "native";
            eventShow.place = place;
            eventShow.appTag = "oreo_p";
            eventShow.eventType = "show";
            AdStatsReporter.report(getApplicationContext(), eventShow);
        }
        // Set on both the banner and the offer path. Being static, it holds the time of the most
        // recent dialog.
        showBeginTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        //  Closed before the circle finished: no ad is shown any more.
        circle.animator.removeAllListeners();
        // ValueAnimator.cancel notifies listeners of cancel and end. Removing them first keeps the
        // end handling from running on a destroyed screen.
        circle.animator.cancel();
        AdMobBannerManager.getInstance().release(this);
        super.onDestroy();
    }
}
