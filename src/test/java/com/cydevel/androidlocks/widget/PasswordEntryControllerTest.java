/*
 * Checks that PasswordEntryController turns key codes into edits of its EditText and switches
 * keyboards by mode. type sends each code through onKey as a keyboard would, with the code as the
 * only entry of the codes array.
 */
package com.cydevel.androidlocks.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasswordEntryControllerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final EditText field = new EditText(activity);
    private final PasswordEntryKeyboardView keyboard = new PasswordEntryKeyboardView(activity, null);
    private final PasswordEntryController controller = new PasswordEntryController(activity, keyboard, field);
    private int doneActions;

    private void type(int... codes) {
        for (int code : codes) {
            controller.onKey(code, new int[] {code});
        }
    }

    @Test
    public void pinKeyboardTypesDigitsDeletesAndEnters() {
        // the enter key is IME_NULL, as the password screens take it
        field.setOnEditorActionListener((v, actionId, event) -> actionId == EditorInfo.IME_NULL && ++doneActions > 0);
        controller.setMode(1);
        // Mode 1 yields a keyboard of 12 keys.
        assertEquals(12, keyboard.getKeyboard().getKeys().size());
        // The delete removes the 3, so the field reads 129.
        type('1', '2', '3', Keyboard.KEYCODE_DELETE, '9');
        assertEquals("129", field.getText().toString());
        // The newline key fires the editor action exactly once.
        type('\n');
        assertEquals(1, doneActions);
    }

    @Test
    public void passwordKeyboardsShiftAndSymbols() {
        controller.setMode(0);
        type('a', Keyboard.KEYCODE_SHIFT);
        // the shifted keyboard's second row starts with Q
        assertEquals('Q', keyboard.getKeyboard().getKeys().get(10).codes[0]);
        // B is typed while shifted, the mode change opens the symbols, and # is typed then deleted
        // before $ and a space.
        type('B', Keyboard.KEYCODE_MODE_CHANGE, '#', Keyboard.KEYCODE_DELETE, '$', ' ');
        assertEquals("aB$ ", field.getText().toString());
    }
}
