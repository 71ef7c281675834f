package com.cydevel.androidlocks.libs;

public final class LockCommands {

    public static final String LOCK_COMMAND = "com.cydevel.androidlocks.command";
    
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    
    public static final int PATTERN_100 = 100;
    public static final int PATTERN_200 = 200;
    public static final int PATTERN_300 = 300;
    public static final int PATTERN_400 = 400;
    public static final int PATTERN_500 = 500;
    public static final int PATTERN_600 = 600;
    public static final int PATTERN_200_ALT = 200;
    public static final int PATTERN_300_ALT = 300;

}
