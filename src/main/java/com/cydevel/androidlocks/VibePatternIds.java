/*
 * Gives a name to one fixed int value for the virtual key vibration pattern.
 */
package com.cydevel.androidlocks;

public final class VibePatternIds {
    public static final int config_virtualKeyVibePattern = 2131230720;
}
