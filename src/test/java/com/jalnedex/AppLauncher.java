/*
 * Builds the activity the way the tests do and asserts nothing. The main looper is drained
 * afterwards so that work queued during start-up also runs and logs.
 */
package com.jalnedex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the game shell as the Android host does, with its log on standard output: mvn test -Dtest=AppLauncher */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        // Set this before the activity is built, or its start-up lines are not echoed.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).create().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
