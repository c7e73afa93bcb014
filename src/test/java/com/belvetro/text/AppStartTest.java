/*
 * Follows the first launch. StartActivity shows a privacy dialog; agreeing closes it, finishes and
 * starts LauncherActivity, which with the stub config reaches MainActivity showing WordFrament.
 * Disagreeing finishes with no next screen, and a fresh StartActivity must show the dialog again.
 */
package com.belvetro.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.belvetro.stub.ConfigServer;
import com.belvetro.text.activity.LauncherActivity;
import com.belvetro.text.activity.StartActivity;
import com.belvetro.text.fragment.WordFrament;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.time.Duration;

import zhaoyizhao.zxs.dabao.R;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Runs the main looper, with real time for background threads, until the activity starts another one. */
    static Intent awaitNextStarted(Activity activity) throws InterruptedException {
        // Up to 200 rounds of 100 ms looper time plus 25 ms of real sleep, about 20 s of looper
        // time in all, before failing.
        for (int i = 0; i < 200; i++) {
            // Advances the paused main looper's clock so delayed posts become due and run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // Real time for work on background threads, which the looper clock does not drive.
            Thread.sleep(25);
        }
        throw new AssertionError("no activity started");
    }

    @Test
    public void privacyDialogAgreeLeadsThroughLauncherToMainWithFirstTab() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.agree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(start.isFinishing());
        Intent launcherIntent = shadowOf(start).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), launcherIntent.getComponent().getClassName());

        // The config is read from a path relative to the test's working directory.
        ConfigServer server = NetTestSupport.serve(Paths.get("stubs/server/config.json"));
        Intent mainIntent;
        try {
            mainIntent = awaitNextStarted(Robolectric.buildActivity(LauncherActivity.class, launcherIntent).setup().get());
        } finally {
            server.stop();
        }
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        // Lets pending fragment transactions run before the container is queried.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(shown instanceof WordFrament);
        assertTrue(shown.isVisible());
    }

    @Test
    public void disagreeClosesWithoutLauncherAndAsksAgainNextTime() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.disagree).performClick();
        assertTrue(start.isFinishing());
        // Null: disagreeing opens no next screen.
        assertEquals(null, shadowOf(start).getNextStartedActivity());

        // A second start must show the dialog again, so disagreeing left nothing that skips it.
        Robolectric.buildActivity(StartActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
