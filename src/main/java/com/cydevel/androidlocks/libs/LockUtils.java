/*
 * Wraps home-screen and keyguard handling for the lock screen. The home helpers list or resolve
 * activities that answer the MAIN/HOME intent and start a chosen launcher. The keyguard helpers
 * share two static references, created on first use, so a disable and a later reenable go through
 * one KeyguardLock until resetKeyguard drops them. Lock screen launch, enable state and the
 * extra-password screens are native methods; the Java wrappers add a fixed intent name, a null
 * bundle or an exception guard.
 */
package com.cydevel.androidlocks.libs;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import java.util.List;

public class LockUtils {

    static {
        // Runs when the class is first used, so the library behind every native method below is
        // loaded before any of them can be called.
        System.loadLibrary("cydevel_lib");
    }

    /**
     * Filled on first use by reenableKeyguard or disableKeyguard; the lock is named after this
     * package and reused, so disable and reenable act on the same lock.
     */
    private static KeyguardManager keyguardManager = null;
    private static KeyguardManager.KeyguardLock keyguardLock = null;

    // retrieve information about compatible homescreens
    public static List queryHomeActivities(final Context context) {
        // Flags of 0 list every activity that handles the HOME category, not only those that match
        // as a default.
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        List homeActivities = context.getPackageManager().queryIntentActivities(homeIntent,0);
        return homeActivities;
    }

    // drops the cached keyguard references
    public static void resetKeyguard() {
        // The next reenable or disable call then fetches a fresh manager and creates a new lock
        // from it.
        keyguardLock = null;
        keyguardManager = null;
    }

    // delegate the home key event to native code (JNI)
    public static void sendHomeKeyEvent(final Context context, final int type) {
        homeKeyEvent(context, type, "com.cydevel.androidlocks.command");
    }

    // starts the given home activity if both names are set
    public static void startActivityByName(Context context, String packageName, String className) {
        // A null name skips the launch without notice; passing no ActivityManager means the extra
        // start in the called method never happens.
        if ( (packageName!=null) && (className!=null) ) {
            LockUtils.launchActivityIfForeground(context, packageName, className, null);
        }
    }

    // Starts the given home activity; when its package is the second running task,
    // the activity is started once more before the regular start.
    public static void launchActivityIfForeground(Context context, String packageName, String className, ActivityManager activityManager) {
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        homeIntent.setClassName(packageName, className);
        if (activityManager!=null) {
            // Returns at most the two most recent tasks, newest first, so index 1 is the task just
            // behind the current one; with tasks [this app, launcher X] and packageName X, the
            // intent is started twice.
            List< ActivityManager.RunningTaskInfo > taskInfo = activityManager.getRunningTasks(2);
            if (taskInfo.size()>1) {
                if (packageName.equals(taskInfo.get(1).topActivity.getPackageName())) {
                    context.startActivity(homeIntent);
                }
            }
        }
        context.startActivity(homeIntent);
    }


    // reenables the keyguard unless it is currently shown (or when forced)
    public static void reenableKeyguard(final Context context, final boolean force) {
        if (keyguardManager==null) {
            keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        }
        if (keyguardLock==null) {
            keyguardLock = keyguardManager.newKeyguardLock(context.getPackageName());
        }
        // inKeyguardRestrictedInputMode is true while the system keyguard is showing, so unless
        // force is set, a keyguard that is showing is left alone.
        if (force==true || keyguardManager.inKeyguardRestrictedInputMode()==false) {
            keyguardLock.reenableKeyguard();
        }
    }

    // disables the keyguard unless it is currently shown (or when forced)
    public static void disableKeyguard(final Context context, final boolean force) {
        if (keyguardManager==null) {
            keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        }
        if (keyguardLock==null) {
            keyguardLock = keyguardManager.newKeyguardLock(context.getPackageName());
        }
        if (force==true || keyguardManager.inKeyguardRestrictedInputMode()==false) {
            keyguardLock.disableKeyguard();
        }
    }


    // ---------------------------------------------------------------------------------------------------- JNI defined methods

    public static native void setExtraPassword(final Activity activity, final String key, final int value, final int requestCode);

    public static native void changeExtraPassword(final Activity activity, final String key, final int value, final int requestCode);

    // opens the extra settings, ignoring a missing target activity
    public static void openExtraSettings(final Context context) {
        // If the native call throws ActivityNotFoundException, this returns without opening
        // anything.
        try {
            launchExtraSettings(context);
        } catch (ActivityNotFoundException e) {}
    }

    public static native void launchExtraSettings(final Context context);

    public static native void startLockScreenActivity(final Context context, final Bundle bundle);

    // starts the lock screen activity without a bundle
    public static void startLockScreen(final Context context) {
        LockUtils.startLockScreenActivity(context, null);
    }

    public static native void enable(final Context context, final boolean clearBuffers, final String className, final String intentName);

    public static native boolean isEnabled(final Context context);

    public static native void finish(final Activity activity);

    public static native void homeKeyEvent(final Context context, final int type, String intentName);

    public static native void updateExtra(final Context context);

    // clears the preferred activities of this package
    public static void clearPreferredHomeActivities(final Context context) {
        // Removes only default choices that point at this package, such as a HOME default, so
        // later HOME intents no longer go straight to this app.
        context.getPackageManager().clearPackagePreferredActivities(context.getPackageName());
    }

    public static native void startLockScreenActivityOrFinish(final Context context, final int hashCode);

    private static String getHomePackageName(final Context context) {
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        // With MATCH_DEFAULT_ONLY and no default launcher chosen, the match is the system chooser,
        // whose package is not this app's.
        ResolveInfo info = context.getPackageManager().resolveActivity(homeIntent, PackageManager.MATCH_DEFAULT_ONLY);
        return info.activityInfo.packageName;
    }

    public static boolean isDefaultHome(final Context context) {
        return getHomePackageName(context).equals(context.getPackageName());
    }

    private static boolean isHomePackageInstalled(Context context) {
        // True when the resolved home package is one of the listed launchers; when the resolve
        // lands on the chooser, that package is normally not in the list, giving false.
        String home = getHomePackageName(context);
        List<ResolveInfo> activities = queryHomeActivities(context);
        for (ResolveInfo activity : activities) {
            if (activity.activityInfo.packageName.equals(home)) {
                return true;
            }
        }
        return false;
    }

}
