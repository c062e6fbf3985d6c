// Stand-in for Google's ads SDK, which is not served here: only the members that the app calls.
// An ad loads only while the device has a connected network, and shows as a dialog naming its unit id.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * adRequest is ignored.
     */
    public void loadAd(AdRequest adRequest) {
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // This is decided at once from connectivity, unlike the SDK, which loads asynchronously
        // and reports to the listener.
        loaded = network != null && network.isConnected();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows a loaded ad once; closing it tells the listener. */
    public void show() {
        if (!loaded) {
            return;
        }
        // This is cleared before showing, so a second show() does nothing until loadAd runs again.
        loaded = false;
        // A dialog stands in for the SDK's full-screen ad. Its null click listener still dismisses
        // it, which reaches onAdClosed.
        new AlertDialog.Builder(context)
                .setTitle("Ad")
                .setMessage(adUnitId)
                .setPositiveButton("Close", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }
                })
                .show();
    }
}
