// Stand-in for Google's ads SDK, which is not served here: only the members that the app calls.
package com.google.android.gms.ads;

/** A request for an ad; it carries nothing here. */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        /**
         * Builds an empty request. The SDK's builder also takes targeting settings.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
