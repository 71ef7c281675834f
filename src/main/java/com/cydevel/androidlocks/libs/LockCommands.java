/*
 * Holds the intent extra key and the integer codes for commands and for activity requests and
 * results. LOCK_COMMAND is the same string that LockUtils.sendHomeKeyEvent passes as its intent
 * name. Two pairs share a value: REQUEST_HELPER_NEXT_STEP and RESULT_SECRET_PATTERN are both 200,
 * and REQUEST_PICK_IMAGE and RESULT_LAUNCHER_SELECTED are both 300.
 */
package com.cydevel.androidlocks.libs;

public final class LockCommands {

    public static final String LOCK_COMMAND = "com.cydevel.androidlocks.command";
    
    public static final int COMMAND_NONE = 0;
    public static final int COMMAND_SETTING_HELPER = 1;
    public static final int COMMAND_SETTING = 2;
    public static final int COMMAND_SECRET_PATTERN = 3;
    
    public static final int REQUEST_SELECT_LAUNCHER = 100;
    public static final int RESULT_SECRET_PATTERN = 200;
    public static final int RESULT_LAUNCHER_SELECTED = 300;
    public static final int REQUEST_CROP_IMAGE = 400;
    public static final int REQUEST_SECRET_PATTERN = 500;
    public static final int REQUEST_LOCK_PATTERN = 600;
    public static final int REQUEST_HELPER_NEXT_STEP = 200;
    public static final int REQUEST_PICK_IMAGE = 300;

}
