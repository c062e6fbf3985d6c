/*
 * Wraps one interstitial ad: setInterstitialAd builds it with the resource unit id and the
 * caller's listener and starts a load; requestNewInterstitial loads again into that same object.
 */
package com.solmevex.gravity.screen.on.off.smart;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdsManager {
    Context context;
    public InterstitialAd mInterstitialAd;

    public AdsManager(Context context) {
        this.context = context;
    }

    public void setInterstitialAd(AdListener adListener) {
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getString(R.string.ad_unit_id));

        mInterstitialAd.setAdListener(adListener);

        requestNewInterstitial();

    }

    /**
     * Requires setInterstitialAd to have run first, since mInterstitialAd is null until then.
     */
    public void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
}
