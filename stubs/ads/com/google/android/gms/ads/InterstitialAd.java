/*
 * Stand-in for the Google Mobile Ads SDK, which the registries here do not serve. Ad services are
 * not rebuilt: this interstitial keeps the load, show and close flow without serving anything or
 * calling a network.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
        adListener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * A shown interstitial is used up; closing it is reported at once.
     */
    public void show() {
        loaded = false;
        adListener.onAdClosed();
    }
}
