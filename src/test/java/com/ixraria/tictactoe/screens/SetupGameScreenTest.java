/*
 * Walks through SetupGameScreen's pickers against the computer. Each pick must change the game's
 * field and be written to the "preferences" store at once, with no need to press Start. The stored
 * booleans are read with a default of true, so reading false proves the value was written. The
 * test ends by leaving with the back key, returning to setup, and opening the game with Start.
 */
package com.ixraria.tictactoe.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.ixraria.tictactoe.GameDriver;
import com.ixraria.tictactoe.TicTacToe;
import com.ixraria.tictactoe.computer.Computer.DifficultyLevel;
import com.ixraria.tictactoe.themes.GameTheme.Theme;

import org.junit.Test;

public class SetupGameScreenTest {

    @Test
    public void eachChoiceIsAppliedAndSavedAtOnceThenStartOpensTheGame() {
        GameDriver driver = new GameDriver(false).start();
        TicTacToe game = driver.game;
        Preferences preferences = Gdx.app.getPreferences("preferences");
        driver.tap(182, 352);

        // This point makes player one hold O instead of X.
        driver.tap(120, 650);
        assertFalse(game.isPlayerOneX);
        assertFalse(preferences.getBoolean("isPlayerOneX", true));

        // The theme picker wraps at both ends: Glow, Original, Glow, Chalk.
        driver.tap(376, 516);
        // This point is the picker's right arrow, and 104 is its left arrow.
        assertEquals(Theme.ORIGINAL, game.gameTheme.getTheme());
        driver.tap(104, 516);
        assertEquals(Theme.GLOW, game.gameTheme.getTheme());
        driver.tap(104, 516);
        assertEquals(Theme.CHALK, game.gameTheme.getTheme());
        assertSame(game.assets.oChalk, game.gameTheme.getoPiece());
        assertEquals("Chalk", preferences.getString("gameTheme"));

        // This point makes O take the first turn.
        driver.tap(376, 366);
        assertFalse(game.isFirstTurnX);
        assertFalse(preferences.getBoolean("isFirstTurnX", true));

        // The left arrow selects hard, and the right arrow then goes from hard to easy, wrapping
        // at the end, and from easy to medium.
        driver.tap(104, 216);
        assertEquals(DifficultyLevel.HARD, game.computerDifficultyLevel);
        driver.tap(376, 216);
        assertEquals(DifficultyLevel.EASY, game.computerDifficultyLevel);
        driver.tap(376, 216);
        // The level is stored under its display name, "Medium".
        assertEquals("Medium", preferences.getString("computerDifficultyLevel"));

        // Leaving by the back key and reopening setup checks that Start still opens the game.
        driver.key(Input.Keys.BACK);
        assertSame(game.mainMenuScreen, game.getScreen());
        driver.tap(182, 352);
        driver.tap("Start");
        assertSame(game.gameScreen, game.getScreen());
    }
}
