/*
 * Checks PrefsActivity's ad step on its own. Each test opens the activity, calls ads() and then
 * displayInterstitial(), and looks at the dialogs shown. With a network the ad dialog shows its
 * unit id; with none, no dialog appears at all.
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
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrefsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private PrefsActivity open() {
        Intent intent = new Intent(app, PrefsActivity.class);
        // Fails the test if the manifest declares no activity for this intent.
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        return Robolectric.buildActivity(PrefsActivity.class, intent).setup().get();
    }

    @Test
    public void withNetworkTheAdShowsWithItsUnitId() {
        PrefsActivity prefs = open();
        prefs.ads();
        prefs.displayInterstitial();
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ad.isShowing());
        // The ad dialog's message is the unit id set on the ad, so this checks the id that
        // PrefsActivity configures.
        assertEquals("cca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", shadowOf(ad).getMessage());
    }

    @Test
    public void withoutNetworkNoAdShows() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        PrefsActivity prefs = open();
        prefs.ads();
        prefs.displayInterstitial();
        // getLatestDialog covers every kind of dialog, so null means nothing at all was shown.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
