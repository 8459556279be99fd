// Stand-in for the AdMob SDK's banner AdView: a plain box of the ad's size. A click on a loaded
// banner opens the ad (onAdClicked, onAdOpened); a loaded banner on screen reports its impression.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

/**
 * Unlike the AdMob SDK's AdView, a ViewGroup that holds the fetched creative, this is a plain View
 * sized from AdSize in dp that fills amber once loaded and grey before, and no request leaves the
 * device.
 */
public final class AdView extends android.view.View {
    private AdSize adSize = AdSize.BANNER;
    private String adUnitId;
    private AdListener listener = new AdListener() { };
    private boolean loaded;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
        setClickable(true);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = false;
        AdRequest.answer(adUnitId, () -> {
            if (destroyed) {
                return;
            }
            loaded = true;
            listener.onAdLoaded();
            if (isAttachedToWindow()) {
                listener.onAdImpression();
            }
        }, () -> {
            if (!destroyed) {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }

    @Override
    public boolean performClick() {
        if (loaded) {
            listener.onAdClicked();
            listener.onAdOpened();
        }
        return super.performClick();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) {
            listener.onAdImpression();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(loaded ? Color.rgb(255, 193, 7) : Color.LTGRAY);
    }
}
