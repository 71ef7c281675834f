/*
 * Walks the app's startup chain the way a launcher start would and prints what ends up on screen.
 * start resolves the launch intent and builds each in-package activity an intent names. It then
 * takes the next intent the application shadow recorded, so activities started by earlier ones are
 * followed in order. printTexts then walks the front activity's view tree.
 */
package com.cydevel.androidlocks;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test (surefire's patterns skip it): the README's start command runs it with -Dtest=StartRunner.
 * Launches the manifest's MAIN/LAUNCHER activity as the launcher would, follows the activities the
 * app starts, and prints the visible texts of the screen in front.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRunner {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity front = null;
        // The walk is capped at 10 hops, so activities that keep starting each other cannot loop
        // forever, and it ends early once no further intent was recorded.
        for (int hops = 0; intent != null && hops < 10; hops++) {
            String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
            // Intents for other packages, or without an explicit component, are consumed but not
            // built, and the walk moves on to the next recorded one.
            if (name != null && name.startsWith(app.getPackageName())) {
                System.out.println("started: " + name);
                Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
                // An activity that finished during setup is not kept as the front screen, so the
                // last one still running is printed.
                if (!activity.isFinishing()) {
                    front = activity;
                }
            }
            intent = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("in front: " + front.getClass().getName());
        printTexts(front.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // A hidden view and everything under it is skipped, so only texts a user would see are
        // printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
