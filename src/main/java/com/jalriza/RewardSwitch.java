/*
 * Process-wide boolean flag kept in a static field; it stays enabled until setEnabled changes it.
 */
package com.jalriza;

public final class RewardSwitch {
    private static boolean enabled = true;

    public static void setEnabled(boolean enabled) {
        RewardSwitch.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
