package com.ixraria.tictactoe;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.ixraria.tictactoe.ads.AdService;

/**
 * Desktop start that stands in for the phone: a 480x800 window runs the game, and the mouse stands
 * in for touch. There are no ads on a desktop, so its AdService only logs each call. Run it with
 * the assets folder as working directory.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration configuration = new Lwjgl3ApplicationConfiguration();
        configuration.setTitle("Tic Tac Toe");
        configuration.setWindowedMode(480, 800);
        new Lwjgl3Application(new TicTacToe(new AdService() {
            @Override
            public void showInterstitial() {
                Gdx.app.log("AdService", "showInterstitial: no ads on a desktop");
            }

            @Override
            public boolean isInterstitialLoaded() {
                Gdx.app.log("AdService", "isInterstitialLoaded: no ads on a desktop");
                return false;
            }
        }), configuration);
    }
}
