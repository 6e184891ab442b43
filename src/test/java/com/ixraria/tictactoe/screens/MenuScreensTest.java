/*
 * Drives the splash, main menu, help and settings screens through GameDriver. It checks that the
 * splash holds while assets load, where each main-menu button leads, the help text, and the
 * night-mode switch. The switch must apply its theme and save it as soon as it is tapped. The
 * store link goes to the driver's mocked Net, so opening it can be verified without opening a
 * browser.
 */
package com.ixraria.tictactoe.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.ixraria.tictactoe.GameDriver;
import com.ixraria.tictactoe.TicTacToe;
import com.ixraria.tictactoe.themes.AppTheme;

import org.junit.Test;

public class MenuScreensTest {

    @Test
    public void splashShowsTheLogoWhileLoadingThenFadesToTheMainMenu() {
        GameDriver driver = new GameDriver(false);
        TicTacToe game = driver.game;
        game.create();
        // After five frames the splash is still showing and the assets are not loaded yet, so
        // xOriginal is still null.
        driver.frames(5);
        assertSame(game.splashScreen, game.getScreen());
        assertEquals(null, game.assets.xOriginal);

        // The splash only gives way once loading ends, which until waits for in real time.
        driver.until(() -> game.getScreen() == game.mainMenuScreen);
        assertNotNull(game.assets.xOriginal);
        // The preferences were loaded: with none saved, the game theme falls back to Glow.
        assertSame(game.assets.xGlow, game.gameTheme.getxPiece());
    }

    @Test
    public void mainMenuOpensSetupInEachModeHelpSettingsAndTheStorePage() {
        GameDriver driver = new GameDriver(false).start();
        TicTacToe game = driver.game;
        // "Tac" is one of the title's labels, so finding it shows the main menu is on screen.
        assertNotNull(driver.label("Tac"));

        // The two setup buttons open the same screen and differ only in isVsComputer and in the
        // second player's label.
        driver.tap(182, 352);
        assertSame(game.setupGameScreen, game.getScreen());
        assertTrue(game.isVsComputer);
        assertNotNull(driver.label("Computer"));
        driver.tap("Back");

        driver.tap(298, 352);
        assertSame(game.setupGameScreen, game.getScreen());
        assertFalse(game.isVsComputer);
        assertNotNull(driver.label("Player 2"));
        driver.tap("Back");

        // The bottom row of buttons, from left to right, opens help, settings and the store page.
        driver.tap(120, 150);
        assertSame(game.helpScreen, game.getScreen());
        driver.tap("Back");
        driver.tap(240, 150);
        assertSame(game.settingsScreen, game.getScreen());
        driver.tap("Back");
        assertSame(game.mainMenuScreen, game.getScreen());

        driver.tap(360, 150);
        // verify on the mocked Net shows the store address was opened through Gdx.net.
        verify(driver.net).openURI("https://play.google.com/store/apps/details?id=com.ixraria.tictactoe");
    }

    @Test
    public void helpShowsHowToPlayAndBackReturnsToTheMainMenu() {
        GameDriver driver = new GameDriver(false).start();
        driver.tap(120, 150);
        assertNotNull(driver.label("How to Play"));
        assertNotNull(driver.label("Connect 3 in a row to win!"));
        driver.tap("Back");
        assertSame(driver.game.mainMenuScreen, driver.game.getScreen());
    }

    @Test
    public void nightModeSwitchChangesTheThemeAndIsSaved() {
        GameDriver driver = new GameDriver(false).start();
        TicTacToe game = driver.game;
        driver.tap(240, 150);
        // With cleared preferences, night mode starts off.
        assertNotNull(driver.label("Off"));

        // Tapping the switch turns on NIGHT, recolors the labels and saves the theme straight
        // away.
        driver.tap(290, 600);
        assertEquals(AppTheme.Theme.NIGHT, game.appTheme.getTheme());
        assertEquals(game.appTheme.getTextColor(), driver.label("Night Mode").getStyle().fontColor);
        assertNotNull(driver.label("On"));
        assertEquals("Night", Gdx.app.getPreferences("preferences").getString("appTheme"));

        // The knob has slid to the On end.
        driver.tap(366, 600);
        assertEquals(AppTheme.Theme.DAY, game.appTheme.getTheme());
        // The back key in settings returns to the main menu.
        driver.key(Input.Keys.BACK);
        assertSame(game.mainMenuScreen, game.getScreen());
    }
}
