/*
 * Walks through one launch. It opens the activity named by the launcher intent and lets 4000 ms of
 * main-looper time pass. It closes an ad dialog if one is showing, then opens the activity the
 * first one started, if any. Each screen opened is printed by open, and the last line names the
 * activity left in front.
 */
package com.solmevex.gravity.screen.on.off.smart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/**
 * The app's start, with Robolectric as its Android host: does the phone launcher's part and prints
 * each screen shown. Run with -Dtest=Launcher, and -Doffline=true to turn the network off first.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        if (Boolean.getBoolean("offline")) {
            // With no active network info, the ad's loadAd finds no connected network and stays
            // unloaded, so no ad dialog can show.
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .setActiveNetworkInfo(null);
            System.out.println("network: off");
        }
        Activity front = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // This is counted from after setup, so it reaches at least 4000 ms past the launch and
        // runs the tasks due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        if (ad != null && ad.isShowing()) {
            System.out.println("ad shown: " + shadowOf(ad).getMessage() + " (the user closes it)");
            // The positive button dismisses the dialog, whose dismiss listener calls the ad
            // listener's onAdClosed; the idle then runs any work that queued.
            ad.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent next = shadowOf(front).getNextStartedActivity();
        // Null when the front activity started nothing, which leaves the first screen as the one
        // reported in front.
        if (next != null) {
            front = open(next);
        }
        System.out.println("in front: " + front.getClass().getSimpleName());
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // This needs an explicit component; asSubclass throws ClassCastException if the named
        // class is not an Activity.
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        System.out.println("screen: " + screen.getSimpleName() + " \"" + activity.getTitle() + "\"");
        return activity;
    }
}
