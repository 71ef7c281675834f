/*
 * Gives names to two fixed int values for password keyboard key height and spacebar correction.
 */
package com.cydevel.androidlocks;

public final class KeyboardDimenIds {
    public static final int password_keyboard_key_height = 2131361792;
    public static final int password_keyboard_spacebar_vertical_correction = 2131361793;
}
