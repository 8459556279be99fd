package com.p.launcher;

public class Launcher {

    /**
     * Set while the launcher's extra focus popup asks for an interstitial; the interstitial
     * listener clears it when the ad closes.
     */
    public static boolean sShowFocusCP = false;
}
