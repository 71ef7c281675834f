package com.cydevel.androidlocks.libs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.widget.Button;

import com.android.internal.telephony.ITelephony;
import com.cydevel.androidlocks.R;
import com.cydevel.androidlocks.widget.PatternCell;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public final class LockSettings {

	public final Context context;
	
    public static final int MIN_PATTERN_REGISTER_FAIL = 3;
    private static final String PREFS_NAME = "lockscreen_settings";

    private static final String PREF_LOCK_TYPE = "lockscreen_type";
    
    /**
     * The deadline that the user must wait after entering too many wrong
     * patterns.
     */
    private static final String PREF_LOCKOUT_DEADLINE = "lockscreen_lockoutattemptdeadline";

    /**
     * Whether the user switched to lockout mode permanently.
     */
    private static final String PREF_LOCKED_OUT_PERMANENTLY = "lockscreen_lockedoutpermanently";

    /**
     * Whether the lock screen is secure.
     */
    private static final String PREF_SECURE = "lockscreen_secure";

    private static final String PREF_PATTERN_VISIBLE = "lockscreen_pattern_visible_pattern";
    private static final String PREF_PATTERN_TACTILE_FEEDBACK = "lockscreen_pattern_tactile_feedback_enabled";
    private static final String PREF_OTHER_PASSWORD = "lockscreen_other_password";

    public static final int MAX_PASSWORD_LENGTH = 20;

    public static final long FAILED_ATTEMPT_TIMEOUT_MS = 30000L; // 30 sec

    public static final int FAILED_ATTEMPTS_BEFORE_TIMEOUT = 5;

    public static final int MIN_LOCK_PATTERN_SIZE = 4;

    public static final long FAILED_ATTEMPT_COUNTDOWN_INTERVAL_MS = 1000L;

    private static final String PREF_MIN_PASSWORD_LENGTH = "lockscreen_minimumpasswordlength";
    private static final String PREF_PASSWORD_SALT = "lockscreen_password_salt";
    private static final String PREF_PASSWORD = "lockscreen_password";
    public static final int MODE_NONE = 0;
    public static final int MODE_SIMPLE = 1;
    public static final int MODE_PATTERN = 2;
    public static final int MODE_CUSTOM = 3;
    
    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_FOUR = 4;

    private static final int DEFAULT_MIN_LENGTH = 4;
    private static final String TAG = "LockPatternUtils";
    private static final String PREF_BACKGROUND_TYPE = "lockscreen_background_type";

    public LockSettings(Context context) {
        this.context = context;
    }

    /**
     * Check to see if a pattern matches the saved pattern.
     * @param pattern The pattern to check.
     * @return Whether the pattern matches the stored one.
     */
    public boolean checkPattern(List pattern) {
        final String stored = getString(PREF_PASSWORD, "");
        return stored.equals(hashPattern(pattern));
    }

    /**
     * Check to see if a pattern matches the saved other pattern. Always false
     * while the native part is not enabled.
     * @param pattern The pattern to check.
     * @return Whether the pattern matches the stored one.
     */
    public boolean checkOtherPattern(List pattern) {
        if (!LockUtils.isEnabled(context)) {
           return false;
        }
        final String stored = getString(PREF_OTHER_PASSWORD, "");
        return stored.equals(hashPattern(pattern));
    }

    /**
     * Check to see if a password matches the saved password.
     * @param password The password to check.
     * @return Whether the password matches the stored one.
     */
    public boolean checkPassword(String password) {
        final String stored = getString(PREF_PASSWORD, "");
        return stored.equals(hashPassword(password));
    }

    /**
     * Set and store the lockout deadline, meaning the user can't attempt their
     * pattern until the deadline has passed.
     * @return The deadline.
     */
    public long startLockout() {
        final long deadline = SystemClock.elapsedRealtime() +
        FAILED_ATTEMPT_TIMEOUT_MS;
        putLong(PREF_LOCKOUT_DEADLINE, deadline);
        return deadline;
    }

    /**
     * @return The elapsed time in millis in the future when the user is allowed to
     *   attempt to enter their lock pattern, or 0 if the user is welcome to
     *   enter a pattern.
     */
    public long getLockoutDeadline() {
        final long deadline = getLong(PREF_LOCKOUT_DEADLINE, 0L);
        final long now = SystemClock.elapsedRealtime();
        if (deadline < now || deadline > (now + FAILED_ATTEMPT_TIMEOUT_MS)) {
            // timeout expired, or system clock set backwards, reset the deadline
            return 0L;
        }
        return deadline;
    }

    private int getMinPasswordLength() {
        return (int) getLong(PREF_MIN_PASSWORD_LENGTH, DEFAULT_MIN_LENGTH);
    }

    private int getBackgroundType() {
        return (int) getLong(PREF_BACKGROUND_TYPE, 0);
    }

    /**
     * Deserialize a pattern.
     * @param string The pattern serialized with {@link #encodePattern}
     * @return The pattern.
     */
    public static List parsePattern(String string) {
        List pattern = new ArrayList();
        byte[] data = string.getBytes();
        for (int i = 0; i < data.length; i++) {
            byte b = data[i];
            pattern.add(PatternCell.of(b / 3, b % 3));
        }
        return pattern;
    }

    public void setOtherPatternPassword(final List pattern) {
        final String patternString = hashPattern(pattern);
        putString(PREF_OTHER_PASSWORD, patternString);
    }

    /**
     * Set tactile feedback
     * @param enabled
     */
    public void setTactileFeedback(boolean enabled) {
        putBoolean(PREF_PATTERN_TACTILE_FEEDBACK, enabled);
    }

    /**
     * Set the type of background
     * @param bgStyle
     */
    public void setBackgroundType(int bgStyle) {
        putLong(PREF_BACKGROUND_TYPE, bgStyle);
    }

    /**
     * Set the pattern visible
     * @param enabled
     */
    public void setPatternVisible(boolean enabled) {
        putBoolean(PREF_PATTERN_VISIBLE, enabled);
    }

    private boolean isPatternVisible() {
        return getBoolean(PREF_PATTERN_VISIBLE, true);
    }

    private boolean isTactileFeedbackEnabled() {
        return getBoolean(PREF_PATTERN_TACTILE_FEEDBACK, false);
    }

    public int getLockType() {
        return (int) getLong(PREF_LOCK_TYPE, MODE_ZERO);
    }

    public void setLockType(int lockType) {
        putLong(PREF_LOCK_TYPE, lockType);
    }

    /**
     * Serialize a pattern.
     * @param pattern The pattern.
     * @return The pattern as a string, or "" for a null pattern.
     */
    public static String encodePattern(List pattern) {
        if ( pattern != null ){
            final int patternSize = pattern.size();

            byte[] res = new byte[patternSize];
            for (int i = 0; i < patternSize; i++) {
                PatternCell cell = (PatternCell) pattern.get(i);
                res[i] = (byte) (cell.getRow() * 3 + cell.getColumn());
            }
            return new String(res);
        }
        return "";
    }

    /**
     * Records into the settings that the lock screen is secure
     * @param enabled
     */
    public void setSecure(boolean enabled) {
        putBoolean(PREF_SECURE, enabled);
    }

    private void setLockedOutPermanently() {
        putBoolean(PREF_LOCKED_OUT_PERMANENTLY, true);
    }

    private boolean isLockedOutPermanently() {
        return getBoolean(PREF_LOCKED_OUT_PERMANENTLY, false);
    }

    private boolean isSecure() {
        return getBoolean(PREF_SECURE, false);
    }

    public long getLong(String key, long defaultValue) {
        return this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong(key, defaultValue);
    }

    private String getString(String key, String defaultValue) {
        return this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return 1 == this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(key, defaultValue ? 1 : 0);
    }

    private void putLong(String key, long value) {
        SharedPreferences.Editor editor = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value ? 1 : 0);
        editor.commit();
    }

    /*
     * Salts the password, joins the hex of its SHA-1 and MD5 digests and
     * returns that text hex encoded once more. Null for a null password.
     */
    public String hashPassword(String password) {
        String hashed = null;
        byte[] hashBytes = null;
        if (password != null) {
            try {
                byte[] saltedPassword = (password + getSalt()).getBytes();
                byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(saltedPassword);
                byte[] md5 = MessageDigest.getInstance("MD5").digest(saltedPassword);
                hashBytes = (toHex(sha1) + toHex(md5)).getBytes();
            } catch (NoSuchAlgorithmException e) {}
            hashed = toHex(hashBytes);
        }
        return hashed;
    }

    /*
     * Hashes the serialized pattern with SHA-1; without SHA-1 the serialized
     * bytes are hex encoded as they are.
     * @param pattern the gesture pattern.
     *
     * @return the hex encoded hash, or null for a null pattern.
     */
    public static String hashPattern(List pattern) {
        if (pattern == null) {
            return null;
        }
        final int patternSize = pattern.size();

        byte[] res = new byte[patternSize];
        for (int i = 0; i < patternSize; i++) {
            PatternCell cell = (PatternCell) pattern.get(i);
            res[i] = (byte) (cell.getRow() * 3 + cell.getColumn());
        }
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            byte[] hash = md.digest(res);
            return toHex(hash);
        } catch (NoSuchAlgorithmException nsa) {
            return toHex(res);
        }
    }

    public void setPassword(String password) {
        final String hashHex = hashPassword(password);
        putString(PREF_PASSWORD, hashHex);
    }

    public void setPatternPassword(List pattern) {
        final String patternString = hashPattern(pattern);
        putString(PREF_PASSWORD, patternString);
    }

    private String getSalt() {
        long salt = getLong(PREF_PASSWORD_SALT, 0);
        if (salt == 0) {
            try {
                salt = SecureRandom.getInstance("SHA1PRNG").nextLong();
                putLong(PREF_PASSWORD_SALT, salt);
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException("Couldn't get SecureRandom number", e);
            }
        }
        return Long.toHexString(salt);
    }

    private static String toHex(byte[] ary) {
        final String hex = "0123456789ABCDEF";
        String ret = "";
        for (int i = 0; i < ary.length; i++) {
            ret += hex.charAt((ary[i] >> 4) & 0xf);
            ret += hex.charAt(ary[i] & 0xf);
        }
        return ret;
    }

    private static void updateEmergencyButton(Context context, Button button) {
        int textId;
        if (((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getCallState() == TelephonyManager.CALL_STATE_OFFHOOK) {
            textId = R.string.lockscreen_return_to_call;
            button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stat_sys_phone_call, 0, 0, 0);
        } else {
            textId = R.string.lockscreen_emergency_call;
            button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_emergency, 0, 0, 0);
        }
        if (AppSettings.getBoolean(context, "preference_setting_secret_alarm_enable_key") && LogDatabase.getInstance(context).hasUnread()) {
            button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.stat_sys_phone_missed_call, 0, 0, 0);
        }
        button.setText(textId);
    }

    private boolean isFlagSet(String key) {
        return getBoolean(key, false);
    }

    private boolean isCallScreenShowing() {
        ITelephony telephonyService = TelephonyUtils.getTelephony(this.context);
        try {
            return telephonyService != null && telephonyService.showCallScreen();
        } catch (RemoteException e) {
            return false;
        }
    }

    /**
     * Brings an active call's screen back, else opens the emergency dialer.
     */
    public void takeEmergencyCallAction() {
        if (((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getCallState() == TelephonyManager.CALL_STATE_OFFHOOK) {
            isCallScreenShowing();
        } else {
            Intent intent = new Intent("com.android.phone.EmergencyDialer.DIAL");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

}
