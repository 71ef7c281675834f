/*
 * Gives names to two fixed int values for the lock screen enter and exit animations.
 */
package com.cydevel.androidlocks;

public final class AnimationIds {
    public static final int lock_screen_enter = 2130968576;
    public static final int lock_screen_exit = 2130968577;
}
