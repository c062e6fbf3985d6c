// Stand-in for Google's ads SDK, which is not served here: only the members that the app calls.
package com.google.android.gms.ads;

/** Hears what an ad does; each call does nothing unless overridden. */
public abstract class AdListener {
    /**
     * Only onAdClosed exists here. The SDK's AdListener also has load, fail and open callbacks.
     */
    public void onAdClosed() {
    }
}
