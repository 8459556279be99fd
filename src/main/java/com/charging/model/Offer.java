package com.charging.model;

/**
 * One offer of the feed. Types 6 and 8 open link directly; other types point at an app in the
 * market.
 */
public class Offer {
    public int id;
    public int type;
    public String title;
    public String link;
    public String packageName;
    public String trackingId;
}
