/*
 * Stand-in for the Google Mobile Ads SDK, which the registries here do not serve. Ad services are
 * not rebuilt: this keeps the launcher's calls and serves no ads.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
