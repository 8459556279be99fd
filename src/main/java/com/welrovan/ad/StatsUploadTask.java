/*
 * Sends one statistics upload as an HTTP GET built from a URL and a bundle of parameters, and runs
 * as a Runnable. On a 200 response it stores lastUploadTime in preferences and logs success. Any
 * other response code, or any exception, is logged as a failure and leaves the stored time
 * unchanged.
 */
package com.welrovan.ad;

import android.content.Context;
import android.os.Bundle;

import com.charging.util.EventLogger;
import com.welrovan.theme.store.util.IoUtils;
import com.liblauncher.prefs.PrefHelper;
import com.p.launcher.LauncherApplication;
import com.p.launcher.util.UrlUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;

final class StatsUploadTask implements Runnable {
    final Bundle params;
    final String url;
    final Context context;
    final long lastUploadTime;

    StatsUploadTask(String url, Bundle params, Context context, long lastUploadTime) {
        this.url =  url;
        this.params = params;
        this.context = context;
        this.lastUploadTime = lastUploadTime;
    }

    @Override
    public final void run() {
        try {
            HttpURLConnection conn = (HttpURLConnection) UrlUtil.buildUrl
                    (url, params).openConnection();
            // Connect and read limits are 30 seconds each; a timeout throws and ends up in the
            // catch as a failure.
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            // Both headers ask caches not to serve a stored response, so each upload reaches the
            // server.
            conn.addRequestProperty("Cache-Control", "no-cache,max-age=0");
            conn.addRequestProperty("Pragma", "no-cache");
            conn.setRequestMethod("GET");
            conn.connect();
            InputStream is = null;
            try {
                int code = conn.getResponseCode();
                is = code == HttpURLConnection.HTTP_OK ? conn.getInputStream() : conn.getErrorStream();
                if (code != HttpURLConnection.HTTP_OK) {
                    EventLogger.logEvent(LauncherApplication.getContext(),
                            "ad_our_static_connect_server_err_code_para", String.valueOf(code));
                    EventLogger.logEvent(LauncherApplication.getContext(),
                            "ad_our_static_connect_server_resp_code_para", "fail");
                } else {
                    // The time is saved only after a 200 response, so a failed upload keeps the
                    // older time.
                    PrefHelper.getInstance(context).putLong
                            ("pref_astatis", "last_upload_times", lastUploadTime);
                    EventLogger.logEvent(LauncherApplication.getContext(),
                            "ad_our_static_connect_server_resp_code_para", "succ");
                }
            } finally {
                // Runs even when reading the response throws. is stays null if no stream was opened.
                IoUtils.closeQuietly(is);
            }
        } catch(Exception e) {
            EventLogger.logEvent(LauncherApplication.getContext(),
                    "ad_our_static_connect_server_err_code_para", e.getMessage());
            EventLogger.logEvent(LauncherApplication.getContext(),
                    "ad_our_static_connect_server_resp_code_para", "fail");
        }
    }
}
