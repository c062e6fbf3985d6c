/*
 * Activity holding an interstitial ad: ads() creates it with a fixed unit id and starts loading,
 * and displayInterstitial shows it only once loading has finished.
 */
package com.solmevex.gravity.screen.on.off.smart;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class PrefsActivity
        extends Activity {
    AdView adView;
    InterstitialAd interstitial;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * interstitial stays null until ads() runs, so ads() must be called before this method.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    public void ads(){
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("cca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }


}
