/*
 * Opens a URL through a view intent in a new task, so the caller's context need not be an
 * activity.
 */
package com.charging.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class UrlOpener {

    public static void open(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
