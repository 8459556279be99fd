// Stand-in for the AdMob SDK's NativeAdOptions.
package com.google.android.gms.ads.formats;

/**
 * Keeps only the image-URL flag, whereas the AdMob class has further options.
 */
public final class NativeAdOptions {
    final boolean returnUrlsForImageAssets;

    private NativeAdOptions(boolean returnUrlsForImageAssets) {
        this.returnUrlsForImageAssets = returnUrlsForImageAssets;
    }

    public static final class Builder {
        private boolean returnUrls;

        public Builder setReturnUrlsForImageAssets(boolean returnUrls) {
            this.returnUrls = returnUrls;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(returnUrls);
        }
    }
}
