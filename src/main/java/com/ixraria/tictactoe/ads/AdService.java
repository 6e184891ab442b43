/*
 * Lets game code show or check interstitial ads without touching Android classes.
 */
package com.ixraria.tictactoe.ads;

public interface AdService {
    void showInterstitial();
    boolean isInterstitialLoaded();
}
