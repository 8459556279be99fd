/*
 * Handles taps on offer items in ClearAdDialogActivity. It reads the Offer stored in the view's
 * tag, opens it in a way that depends on the offer type, and reports a native click with the
 * activity's place.
 */
package com.welrovan.ad;

import android.view.View;

import com.charging.model.MobiOfferService;
import com.charging.model.Offer;
import com.charging.util.EventLogger;
import com.charging.util.UrlOpener;

final class ClearAdItemClickListener implements View.OnClickListener {
    final ClearAdDialogActivity activity;

    ClearAdItemClickListener(final ClearAdDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tapped view must carry an Offer as its tag; the cast or the title read fails
        // otherwise.
        Offer o = (Offer) v.getTag();
        EventLogger.logEvent(activity, "kkad_user_click", o.title);
        String url;
        //  Offer types 6 and 8 open their link directly; other types go through the market.
        if (o.type == 6) {
            url = MobiOfferService.getDirectUrl(activity, o.link, "ypidplb");
            MobiOfferService.markOfferClicked(activity);
            UrlOpener.open(activity, url);
        } else if (o.type == 8) {
            url = MobiOfferService.getInstallUrl(activity.getApplicationContext(), o.link, "pidplb");
            MobiOfferService.markOfferClicked(activity);
            UrlOpener.open(activity, url);
        } else {
            // Other types open a market URL and report the click to the offer service; types 6 and
            // 8 mark the offer as clicked instead.
            url = MobiOfferService.getMarketUrl(activity, o.link, "mpidplb");
            MobiOfferService.openMarket(activity.getApplicationContext(), url);
            MobiOfferService.reportClick(activity, o.id + "", "boost", o.packageName, o.trackingId, "manual_direct_url");
        }
        // A native click statistic is sent for every offer type.
        AdStatEvent eventClick = new AdStatEvent();
        eventClick.adSource = "our";
        eventClick.adType = "native";
        eventClick.place = activity.place;
        eventClick.appTag = "oreo_p";
        eventClick.eventType = "click";
        AdStatsReporter.report(activity.getApplicationContext(), eventClick);
    }
}
