// Stand-in for the mobile ads SDK's ad listener: told when the stand-in banner has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
