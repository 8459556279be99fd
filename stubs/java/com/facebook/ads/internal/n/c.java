// Stand-in for the ad SDK's image downloader. Without a network it shows a local image
// (file:, content:, android.resource:) and a plain colour for anything else.
package com.facebook.ads.internal.n;

import android.content.ContentResolver;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.ImageView;

public class c {
    public static void a(String url, ImageView view) {
        Uri uri = url == null ? null : Uri.parse(url);
        String scheme = uri == null ? null : uri.getScheme();
        if (ContentResolver.SCHEME_FILE.equals(scheme) || ContentResolver.SCHEME_CONTENT.equals(scheme)
                || ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
            view.setImageURI(uri);
        } else {
            view.setImageDrawable(new ColorDrawable(0xFF3F7FBF));
        }
    }
}
