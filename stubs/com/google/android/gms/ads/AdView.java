// Stand-in for Google's ads SDK, which is not served here: the app only declares a field of it.
package com.google.android.gms.ads;

/**
 * This is not a View here, unlike the SDK's AdView, which is a ViewGroup.
 */
public class AdView {
}
