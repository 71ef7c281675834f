/*
 * Gives names to two fixed int values tied to configuration settings.
 */
package com.cydevel.androidlocks;

public final class BypassConfigIds {
    public static final int config_bypass_keyguard_if_slider_open = 2131296256;
    public static final int config_sf_slowBlur = 2131296257;
}
