package com.welrovan.ad;

/**
 * One ad event for the stats server: where the ad came from, what happened, where and to which ad.
 */
public final class AdStatEvent {
    public String adSource;
    public String eventType;
    public String place;
    public String adType;
    public String appTag;
}
