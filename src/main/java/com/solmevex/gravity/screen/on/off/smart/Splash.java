/*
 * Shows the splash layout, starts loading an interstitial, and after a 4000 ms delay either shows
 * the ad, if loaded, or opens MainActivity; closing the ad also opens MainActivity, after
 * requesting a fresh ad.
 */
package com.solmevex.gravity.screen.on.off.smart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

public class Splash extends Activity {
    AdsManager adsManager;
    Handler handler = new Handler();
    Runnable splashTask;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        adsManager = new AdsManager(this);
        // Set up before posting the task, so mInterstitialAd exists when the task reads it.
        adsManager.setInterstitialAd(new AdListener() {

            @Override
            public void onAdClosed() {
                adsManager.requestNewInterstitial();
                startActivity(new Intent(Splash.this, MainActivity.class));
                // Finishing removes the splash so Back from MainActivity does not return to it.
                finish();
            }
        });
        // The Runnable is kept in splashTask so onDestroy can cancel this exact posting.
        handler.postDelayed(splashTask = new Runnable() {
            public void run() {
                // This method will be executed once the timer is over
                if (adsManager.mInterstitialAd.isLoaded()) {
                    adsManager.mInterstitialAd.show();
                } else {
                    startActivity(new Intent(Splash.this, MainActivity.class));
                    finish();
                }


            }
        }, 4000);


    }

    @Override
    protected void onDestroy() {
        // Leaving before the delay ends cancels the ad and the move to MainActivity.
        handler.removeCallbacks(splashTask);
        super.onDestroy();
    }
}
