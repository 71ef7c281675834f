/*
 * Asks the user to re-enter the current PIN or password and reports RESULT_OK to the caller on a
 * match, or RESULT_CANCELED on cancel. setupViews chooses PIN or password mode from the stored
 * lock type and hooks an on-screen keyboard to the entry field. The next button and the editor's
 * enter action both run checkPassword. A wrong entry clears the field, shows an error header and
 * posts ResetHeaderRunnable to restore the header after three seconds, while the activity stays
 * open for another try.
 */
package com.cydevel.androidlocks.settings;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cydevel.androidlocks.R;
import com.cydevel.androidlocks.libs.LockSettings;
import com.cydevel.androidlocks.widget.PasswordEntryController;
import com.cydevel.androidlocks.widget.PasswordEntryKeyboardView;

public class ConfirmLockPasswordActivity extends Activity implements View.OnClickListener, TextView.OnEditorActionListener {

    private TextView passwordEntry;
    private LockSettings lockHelper;
    private Handler handler = new Handler();
    TextView headerText;
    /**
     * Milliseconds the wrong-password header stays up before ResetHeaderRunnable restores it.
     */
    private static final long wrongPasswordDelayMs = 3000;
    private PasswordEntryController passwordEntryController;
    private PasswordEntryKeyboardView keyboardView;
    
    private void setupViews() {

    	setContentView(R.layout.confirm_lock_password);

        // 3: password lock
        final boolean isPassword = lockHelper.getLockType() == 3;

        // Password/PIN entry

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        findViewById(R.id.cancel_button).setOnClickListener(this);
        findViewById(R.id.next_button).setOnClickListener(this);

        passwordEntry = (TextView) findViewById(R.id.password_entry);
        passwordEntry.setOnEditorActionListener(this);

        keyboardView = (PasswordEntryKeyboardView) findViewById(R.id.keyboard);

        headerText = (TextView) findViewById(R.id.headerText);        
        headerText.setText(isPassword ? R.string.lockpassword_confirm_your_password_header
            : R.string.lockpassword_confirm_your_pin_header);
        
        passwordEntryController = new PasswordEntryController(this, keyboardView, passwordEntry);

        // Any lock type other than 3 selects PIN mode.
        passwordEntryController.setMode(isPassword ? PasswordEntryController.MODE_PASSWORD : PasswordEntryController.MODE_PIN);

        // make sure keyboard is up and ready to work correctly
        keyboardView.requestFocus();
    }
    
    private void checkPassword() {

        final String entry = passwordEntry.getText().toString();

        if (lockHelper.checkPassword(entry)) {

            // RESULT_OK tells the caller that the entry matched; SettingsHelper, for example,
            // starts this activity with request code 101.
            setResult(RESULT_OK);
            finish();
        } else {
        	
            showWrongPasswordError();
        }
    }
    
    private void showWrongPasswordError() {
    	
        headerText.setText(R.string.lockpattern_need_to_unlock_wrong);
        // Clearing the field means the next try starts empty.
        passwordEntry.setText(null);
        
        // Restores the header after wrongPasswordDelayMs, which is 3000 ms.
        handler.postDelayed(new ResetHeaderRunnable(this), wrongPasswordDelayMs);
    }
    
    @Override
    public void onClick(View v) {
    	
        switch (v.getId()) {
        
        case R.id.cancel_button:
            // Cancel reports RESULT_CANCELED, so the caller knows no check passed.
            setResult(RESULT_CANCELED);
            finish();
            break;
        
        case R.id.next_button:
            checkPassword();
            break;
        }
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		lockHelper = new LockSettings(this);

		setupViews();
	}
	
	@Override
	protected void onPause() {

		super.onPause();
        // Refocuses the keyboard view, as setupViews does.
        keyboardView.requestFocus();
	}
	
	@Override
	protected void onResume() {

		super.onResume();
        // Focus returns to the keyboard view each time the activity resumes.
        keyboardView.requestFocus();
	}

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // IME_NULL is the action id sent for the enter key, so enter acts like the next button;
        // any other action returns false and is left to the default handling.
        if (actionId == EditorInfo.IME_NULL) {
        	
            // Check the password
            checkPassword();
            return true;
        }
        
        return false;
    }
}
