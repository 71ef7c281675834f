/*
 * A HashMap filled by an instance initializer, with digit and line-break characters as int keys
 * and KeyEvent codes as values. Both '\n' and '\r' map to Enter, and get returns null for any
 * character that is not listed.
 */
package com.cydevel.androidlocks.widget;

import android.view.KeyEvent;

import java.util.HashMap;

// Maps typed characters to the key codes they produce
class PasswordEntryKeyMap extends HashMap<Integer, Integer> {{
    put((int) '1', KeyEvent.KEYCODE_1);
    put((int) '2', KeyEvent.KEYCODE_2);
    put((int) '3', KeyEvent.KEYCODE_3);
    put((int) '4', KeyEvent.KEYCODE_4);
    put((int) '5', KeyEvent.KEYCODE_5);
    put((int) '6', KeyEvent.KEYCODE_6);
    put((int) '7', KeyEvent.KEYCODE_7);
    put((int) '8', KeyEvent.KEYCODE_8);
    put((int) '9', KeyEvent.KEYCODE_9);
    put((int) '\n', KeyEvent.KEYCODE_ENTER);
    put((int) '\r', KeyEvent.KEYCODE_ENTER);
    
}}
