/*
 * Tests the launch timing of Splash by running the main looper up to chosen times after the
 * launch, then checking which dialog shows and which activity gets started. launch stores the
 * launch time and the controller, which idleUntil and the early-leave case then use. The cases
 * cover a network, no network and leaving early, plus MainActivity opening alone.
 */
package com.solmevex.gravity.screen.on.off.smart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The launch as the manifest joins it: Splash, the ad after 4000 ms, then MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private long launched;
    private ActivityController<Splash> controller;

    private Splash launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest must name Splash as the launcher activity, so the path tested is the one a
        // real launch takes.
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        // Taken before setup, so the time setup spends counts toward each later wait.
        launched = SystemClock.uptimeMillis();
        controller = Robolectric.buildActivity(Splash.class, launch).setup();
        return controller.get();
    }

    /** Runs the main looper until the given time after the launch (showing the window takes some). */
    private void idleUntil(long millis) {
        // Example: launched at 100 with the clock now at 150, idleUntil(4000) idles 3950 ms and
        // stops at 4100, exactly 4000 ms after the launch.
        shadowOf(Looper.getMainLooper())
                .idleFor(Duration.ofMillis(launched + millis - SystemClock.uptimeMillis()));
    }

    private static String started(Splash splash) {
        // Robolectric removes the intent it returns, so each start is seen only once.
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void withNetworkTheAdShowsAtFourSecondsAndClosingItOpensMainActivity() {
        Splash splash = launch();
        // One millisecond short of the mark, neither the ad nor MainActivity may have appeared
        // yet.
        idleUntil(3999);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(started(splash));

        idleUntil(4000);
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ad.isShowing());
        assertEquals(app.getString(R.string.ad_unit_id), shadowOf(ad).getMessage());
        assertNull(started(splash));

        // Clicking Close dismisses the dialog, whose listener reports the ad as closed; the idle
        // runs the work that follows.
        ad.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
        // show cleared the loaded flag, and only loadAd sets it, so true here means a new ad was
        // requested after the close.
        assertTrue(splash.adsManager.mInterstitialAd.isLoaded());
    }

    @Test
    public void withoutNetworkMainActivityOpensAtFourSeconds() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        Splash splash = launch();
        // Without a connected network the ad never loads, so MainActivity is expected directly at
        // 4000 ms.
        idleUntil(4000);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingTheSplashBeforeFourSecondsShowsNoAdAndOpensNothing() {
        Splash splash = launch();
        idleUntil(1000);
        splash.finish();
        // The splash is destroyed at 1000 ms, and running past 4000 ms then checks that no dialog
        // shows and no activity starts.
        controller.pause().stop().destroy();
        idleUntil(5000);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(started(splash));
    }

    @Test
    public void mainActivityOpensWithItsLayout() {
        Intent intent = new Intent(app, MainActivity.class);
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertNotNull(shadowOf(main).getContentView());
    }
}
