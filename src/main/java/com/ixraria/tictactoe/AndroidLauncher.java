/*
 * Android activity that hosts the libGDX game with a banner ad at the bottom and serves
 * interstitial ads to the game through AdService. onCreate starts the ads SDK, then builds a
 * full-screen layout that stacks the game view with the banner over its bottom edge, then creates
 * the interstitial and starts loading it. The game receives this activity as its AdService, so its
 * showInterstitial calls arrive here and are posted to the UI thread. Each time an interstitial
 * closes, the listener requests the next one so a fresh ad starts loading.
 */
package com.ixraria.tictactoe;

import static com.ixraria.tictactoe.commons.Constants.ADS.BOTTOM_BANNER_AD_ID;
import static com.ixraria.tictactoe.commons.Constants.ADS.INTERSTITIAL_AD_ID;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.ixraria.tictactoe.ads.AdService;
import com.ixraria.tictactoe.commons.Constants.ADS;

public class AndroidLauncher extends AndroidApplication implements AdService {
    protected AdView bannerAdView;
    protected InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is started before any banner or interstitial request is built below.
        MobileAds.initialize(this, ADS.ADMOB_APP_ID);

        AndroidApplicationConfiguration configuration = new AndroidApplicationConfiguration();
        configuration.useAccelerometer = false;
        configuration.useCompass = false;

        RelativeLayout layout = new RelativeLayout(this);
        // Android only accepts window features before content is set, so this must stay ahead of
        // the setContentView call further down.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Clearing FORCE_NOT_FULLSCREEN stops that flag from overriding the fullscreen flag just
        // set.
        this.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        // Passing this activity as the AdService gives game code a route to interstitials.
        // initializeForView returns the libGDX view instead of installing it, so it can share a
        // layout with the banner.
        View gameView = initializeForView(new TicTacToe(this), configuration);
        bannerAdView = new AdView(this);
        bannerAdView.setAdSize(AdSize.SMART_BANNER);
        bannerAdView.setAdUnitId(BOTTOM_BANNER_AD_ID);
        AdRequest bannerAdRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(bannerAdRequest);

        // The game view goes in first, so the banner added after it is drawn on top of it.
        layout.addView(gameView);

        // WRAP_CONTENT with the bottom and horizontal-center rules keeps the banner at its own
        // size, pinned to the bottom middle of the screen.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layout.addView(bannerAdView, params);

        setContentView(layout);

        // An interstitial can be shown only once per load, so the close handler below requests a
        // new ad right away.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(INTERSTITIAL_AD_ID);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });
        loadInterstitialAd();
    }

    // The banner pauses and resumes with the activity and is released with it.
    @Override
    protected void onPause() {
        bannerAdView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        bannerAdView.resume();
    }

    @Override
    protected void onDestroy() {
        bannerAdView.destroy();
        super.onDestroy();
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void showInterstitial() {
        // Callers may be on the game's render thread, while ad objects are handled on the UI
        // thread, so the work is posted there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    // When no ad is ready, nothing is shown and a load starts instead, so a later
                    // call can succeed.
                    loadInterstitialAd();
                }
            }
        });
    }

    @Override
    public boolean isInterstitialLoaded() {
        // Reads the state right away. A load started by showInterstitial or onAdClosed makes this
        // true only after that load completes.
        return interstitialAd.isLoaded();
    }
}
