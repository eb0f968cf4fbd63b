/*
 * Carries a night-mode flag; the page fragment ignores it and re-reads the stored setting.
 */
package com.telberex.tamkeen.events;

public class NightModeChangeEvent {

    boolean nightMode;

    public NightModeChangeEvent(boolean nightMode) {
        this.nightMode = nightMode;
    }

    public boolean isNightMode() {
        return nightMode;
    }

}
