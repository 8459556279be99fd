/*
 * Loads the offer list from a raw JSON resource, builds the URLs an offer click opens, starts them
 * with a view intent, and records clicks both in preferences and as a stats event. getOffers is
 * read in full on every call, with nothing cached. Each URL builder takes an offer's link plus a
 * tag and returns a string that openMarket can start.
 */
package com.charging.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.charging.util.EventLogger;
import com.welrovan.plauncher.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Offers for the clear dialog, and the links and stats of their clicks.
 * The feed is res/raw/offers.json, an array of {id, type, title, link, packageName, trackingId};
 * a market offer (type not 6 or 8) links to https://play.google.com/store/apps/details?id=<package>.
 */
public final class MobiOfferService {

    /**
     * Private preferences file that holds last_click_time.
     */
    static final String PREFS = "mobi_offer";

    public static List<Offer> getOffers(Context context) {
        List<Offer> offers = new ArrayList<>();
        // try-with-resources closes the stream even when reading or parsing fails.
        try (InputStream in = context.getResources().openRawResource(R.raw.offers)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Copies the whole resource into memory in 4 KB chunks, since JSONArray parses a
            // complete string.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            JSONArray array = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                Offer offer = new Offer();
                // getInt and getString throw JSONException when id, type, title or link is
                // missing. packageName and trackingId use optString, which does not throw when
                // they are absent.
                offer.id = json.getInt("id");
                offer.type = json.getInt("type");
                offer.title = json.getString("title");
                offer.link = json.getString("link");
                offer.packageName = json.optString("packageName");
                offer.trackingId = json.optString("trackingId");
                offers.add(offer);
            }
        } catch (IOException | JSONException e) {
            // Any read or parse error, even in a single entry, empties the list. The caller gets
            // all offers or none.
            offers.clear();
        }
        return offers;
    }

    public static String getDirectUrl(Context context, String link, String tag) {
        // Keeps the link's own query and adds tag after it. A link with query a=1 and tag t ends
        // up with query a=1&tag=t.
        return Uri.parse(link).buildUpon().appendQueryParameter("tag", tag).build().toString();
    }

    public static String getInstallUrl(Context context, String link, String tag) {
        return Uri.parse(link).buildUpon().appendQueryParameter("tag", tag).build().toString();
    }

    public static String getMarketUrl(Context context, String link, String tag) {
        // Keeps only the id query parameter of the link. For a link whose id is pkg and tag t, the
        // result has scheme market, host details and query id=pkg&referrer=t.
        return new Uri.Builder().scheme("market").authority("details")
                .appendQueryParameter("id", Uri.parse(link).getQueryParameter("id"))
                .appendQueryParameter("referrer", tag).build().toString();
    }

    public static void openMarket(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets the intent start from an application or service context, not only from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void markOfferClicked(Context context) {
        // apply writes in the background, so the stored time may not be on disk yet when this
        // returns.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putLong("last_click_time", System.currentTimeMillis()).apply();
    }

    public static void reportClick(Context context, String id, String from, String packageName,
            String trackingId, String clickType) {
        // Packs the fields into one comma-separated key=value string. A null argument appears as
        // the text null.
        EventLogger.logEvent(context, "mobi_offer_click", "id=" + id + ",from=" + from + ",package="
                + packageName + ",tracking_id=" + trackingId + ",type=" + clickType);
    }
}
