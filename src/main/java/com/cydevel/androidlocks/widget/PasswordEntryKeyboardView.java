/*
 * A KeyboardView for password entry that only passes its constructor arguments on to the framework
 * view. It also declares five consecutive negative key codes, running from -100 down to -104, that
 * are visible within the package.
 */
package com.cydevel.androidlocks.widget;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

public class PasswordEntryKeyboardView extends KeyboardView {

    static final int KEYCODE_CUSTOM_1 = -100;
    static final int KEYCODE_CUSTOM_2 = -101;
    static final int KEYCODE_CUSTOM_3 = -102;
    static final int KEYCODE_CUSTOM_4 = -103;
    static final int KEYCODE_CUSTOM_5 = -104;
    
    public PasswordEntryKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasswordEntryKeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
