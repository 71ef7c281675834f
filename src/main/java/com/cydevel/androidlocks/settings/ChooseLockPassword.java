/*
 * onCreate reads the lock type, minimum and maximum length from the intent extras and sets the
 * keyboard mode. handleNext runs on the next button or the enter key. In Introduction it validates
 * the entry and keeps it in firstPassword. In any later stage it compares the entry with
 * firstPassword, saving on a match and moving to ConfirmWrong otherwise. A validation error shows
 * for 3 s, after which PasswordStageRunnable is given the stage to return to.
 */
package com.cydevel.androidlocks.settings;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cydevel.androidlocks.R;
import com.cydevel.androidlocks.libs.LockSettings;
import com.cydevel.androidlocks.widget.PasswordEntryController;
import com.cydevel.androidlocks.widget.PasswordEntryKeyboardView;

/**
 * Records a new PIN (lock type 2) or password (lock type 3): entered once within the length of the
 * extras, then confirmed, then saved as the secure lock.
 */
public class ChooseLockPassword extends Activity implements View.OnClickListener, TextView.OnEditorActionListener {

	/**
	 * Each stage carries a header for password mode and one for PIN mode; setStage picks one by
	 * isPin.
	 */
	enum Stage {
		Introduction(R.string.lockpassword_choose_your_password_header, R.string.lockpassword_choose_your_pin_header),
		NeedToConfirm(R.string.lockpassword_confirm_your_password_header, R.string.lockpassword_confirm_your_pin_header),
		ConfirmWrong(R.string.lockpassword_confirm_passwords_dont_match, R.string.lockpassword_confirm_pins_dont_match);

		final int alphaHint;
		final int numericHint;

		Stage(int alphaHint, int numericHint) {
			this.alphaHint = alphaHint;
			this.numericHint = numericHint;
		}
	}

	private static final long errorDelayMs = 3000;

	private TextView passwordEntry;
	private TextView headerText;
	private LockSettings lockHelper;
	private final Handler handler = new Handler();
	private Stage stage = Stage.Introduction;
	/**
	 * Set only by a valid first entry in Introduction, and kept through ConfirmWrong so the
	 * confirmation can be retried.
	 */
	private String firstPassword;
	private int lockType;
	private int minLength;
	private int maxLength;
	private boolean isPin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		lockHelper = new LockSettings(this);
		// 2: PIN lock, 3: password lock
		lockType = getIntent().getIntExtra("lockscreen.lock_type", 2);
		minLength = getIntent().getIntExtra("lockscreen.password_min", 4);
		maxLength = getIntent().getIntExtra("lockscreen.password_max", LockSettings.MAX_PASSWORD_LENGTH);
		// Only type 2 is a PIN; any other value, such as 3, gives password mode.
		isPin = lockType == 2;

		setContentView(R.layout.choose_lock_password);
		findViewById(R.id.cancel_button).setOnClickListener(this);
		findViewById(R.id.next_button).setOnClickListener(this);
		passwordEntry = (TextView) findViewById(R.id.password_entry);
		passwordEntry.setOnEditorActionListener(this);
		headerText = (TextView) findViewById(R.id.headerText);

		PasswordEntryKeyboardView keyboardView = (PasswordEntryKeyboardView) findViewById(R.id.keyboard);
		// 0: password mode, 1: PIN mode
		new PasswordEntryController(this, keyboardView, passwordEntry).setMode(isPin ? 1 : 0);
		keyboardView.requestFocus();

		setStage(Stage.Introduction);
	}

	void setStage(Stage stage) {
		this.stage = stage;
		headerText.setText(isPin ? stage.numericHint : stage.alphaHint);
	}

	/**
	 * Returns the message for an entry that breaks the rules, or null for a valid one.
	 */
	String validatePassword(String password) {
		// With the default minimum of 4, "123" fails here and the message is given the number 4.
		if (password.length() < minLength) {
			return getString(isPin ? R.string.lockpassword_pin_too_short : R.string.lockpassword_password_too_short, minLength);
		}
		// An entry exactly maxLength long passes.
		if (password.length() > maxLength) {
			return getString(isPin ? R.string.lockpassword_pin_too_long : R.string.lockpassword_password_too_long, maxLength + 1);
		}
		for (int i = 0; i < password.length(); i++) {
			char c = password.charAt(i);
			// Only printable ASCII is allowed.
			if (c <= 32 || c > 127) {
				return getString(R.string.lockpassword_illegal_character);
			}
			// The ASCII check runs first for each character, so "12a4" gives the non-digit message
			// but "12 4" gives the illegal-character one.
			if (isPin && (c < '0' || c > '9')) {
				return getString(R.string.lockpassword_pin_contains_non_digits);
			}
		}
		return null;
	}

	private void handleNext() {
		final String pin = passwordEntry.getText().toString();
		// an earlier error's pending reset does not outlive this entry
		handler.removeCallbacksAndMessages(null);
		// Both NeedToConfirm and ConfirmWrong take the else branches, so every later entry is
		// compared with firstPassword.
		if (stage == Stage.Introduction) {
			String error = validatePassword(pin);
			if (error == null) {
				firstPassword = pin;
				setStage(Stage.NeedToConfirm);
				passwordEntry.setText("");
			} else {
				showError(error, Stage.Introduction);
			}
		} else if (pin.equals(firstPassword)) {
			// The password, then the type, then the secure flag are saved before RESULT_OK is
			// returned.
			lockHelper.setPassword(pin);
			lockHelper.setLockType(lockType);
			lockHelper.setSecure(true);
			setResult(RESULT_OK);
			finish();
		} else {
			// firstPassword is kept, so only the confirmation must be entered again.
			passwordEntry.setText("");
			setStage(Stage.ConfirmWrong);
		}
	}

	private void showError(String message, Stage next) {
		headerText.setText(message);
		passwordEntry.setText(null);
		// handleNext removes this pending post if the user submits again within 3 s.
		handler.postDelayed(new PasswordStageRunnable(this, next), errorDelayMs);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.next_button) {
			handleNext();
		} else {
			// The cancel button finishes without setting a result, so the caller gets
			// RESULT_CANCELED.
			finish();
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// IME_NULL is the enter key.
		if (actionId == EditorInfo.IME_NULL) {
			handleNext();
			return true;
		}
		// Other actions are left to default handling.
		return false;
	}
}
