/*
 * The constructor installs this object on the keyboard view; setMode then gives the view its
 * keyboard, building only the numeric layout for MODE_PIN and all three letter layouts otherwise.
 * onKey edits the text view directly and tells layouts apart by comparing the view's current
 * keyboard with the stored instances, so those fields must be the very objects set on the view.
 */
package com.cydevel.androidlocks.widget;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.HapticFeedbackConstants;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cydevel.androidlocks.R;

/**
 * Types the keys of a PasswordEntryKeyboardView into a text field: the numeric keyboard for a PIN,
 * the qwerty ones (shift and symbols) for a password. Enter is the field's IME_NULL action.
 */
public class PasswordEntryController implements KeyboardView.OnKeyboardActionListener {
    public static final int MODE_PASSWORD = 0;
    public static final int MODE_PIN = 1;

    private final Activity activity;
    private final PasswordEntryKeyboardView keyboardView;
    private final TextView textView;
    private Keyboard qwertyKeyboard;
    private Keyboard shiftedKeyboard;
    private Keyboard symbolsKeyboard;

    public PasswordEntryController(Activity activity, PasswordEntryKeyboardView keyboardView, TextView textView) {
        this.activity = activity;
        this.keyboardView = keyboardView;
        this.textView = textView;
        keyboardView.setOnKeyboardActionListener(this);
    }

    /**
     * Any value other than MODE_PIN means password mode, and each call builds fresh keyboards.
     */
    public void setMode(int mode) {
        if (mode == MODE_PIN) {
            keyboardView.setKeyboard(new Keyboard(activity, R.xml.password_kbd_numeric));
        } else {
            qwertyKeyboard = new Keyboard(activity, R.xml.password_kbd_qwerty);
            shiftedKeyboard = new Keyboard(activity, R.xml.password_kbd_qwerty_shifted);
            symbolsKeyboard = new Keyboard(activity, R.xml.password_kbd_symbols);
            keyboardView.setKeyboard(qwertyKeyboard);
        }
        // The popup preview of the pressed key is turned off.
        keyboardView.setPreviewEnabled(false);
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        Keyboard current = keyboardView.getKeyboard();
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            CharSequence text = textView.getText();
            // Delete on empty text does nothing; otherwise the last character is removed.
            if (text.length() > 0) {
                textView.setText(text.subSequence(0, text.length() - 1));
            }
        } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
            // Shift swaps lower and upper case; on the symbols keyboard it goes back to letters.
            keyboardView.setKeyboard(current == qwertyKeyboard ? shiftedKeyboard : qwertyKeyboard);
        } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
            // Mode change goes from symbols back to lower-case letters, and from either letter
            // layout to symbols.
            keyboardView.setKeyboard(current == symbolsKeyboard ? qwertyKeyboard : symbolsKeyboard);
        } else if (primaryCode == '\n') {
            // Enter reaches the field as an editor action instead of being typed as a newline.
            textView.onEditorAction(EditorInfo.IME_NULL);
        } else if (primaryCode > 0) {
            // Positive codes are typed as single chars and leave the shifted layout on; negative
            // codes of other special keys are dropped.
            textView.append(String.valueOf((char) primaryCode));
        }
    }

    @Override
    public void onPress(int primaryCode) {
        // No flags are passed, so unlike the pattern view the system haptic setting still applies.
        keyboardView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
        // Keys whose output is several characters arrive here and are appended whole.
        textView.append(text);
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
