/*
 * Plays GameScreen through GameDriver taps on the 480x800 world. It covers a game against the
 * computer up to its end dialog, the computer opening the game, a two-player game, the quit
 * confirmation, and a trip to settings and back. Menu and setup buttons are tapped at fixed
 * points, and board cells through tapCell. The computer's moves come from another thread, so the
 * tests wait with until instead of a fixed number of frames.
 */
package com.ixraria.tictactoe.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.ixraria.tictactoe.GameDriver;
import com.ixraria.tictactoe.TicTacToe;

import net.dermetfan.utils.Pair;

import org.junit.Test;

public class GameScreenTest {

    private static char cell(TicTacToe game, int i, int j) {
        return game.board.getBoard()[i][j];
    }

    @Test
    public void aGameAgainstTheComputerEndsWithTheDialogAndNewGameCountsTheWin() {
        GameDriver driver = new GameDriver(false).start();
        TicTacToe game = driver.game;
        // The first tap starts setup against the computer, and this one sets the difficulty to
        // hard.
        driver.tap(182, 352);
        driver.tap(104, 216);
        driver.tap("Start");

        // Player one has at most five moves.
        for (int turn = 0; turn < 5 && !game.isGameOver; turn++) {
            // Playing the first free cell every turn is enough for the hard computer to win.
            Pair<Integer, Integer> move = game.board.getValidMoves().get(0);
            driver.tapCell(move.getKey(), move.getValue());
            // Waits until the computer's thread has placed its move and handed the turn back, or
            // the game has ended.
            driver.until(() -> game.isPlayerOneTurn || game.isGameOver);
        }
        driver.frames(30);
        assertNotNull(driver.label("Computer wins!"));

        driver.tap("New Game");
        // Player one held X and lost, so the win is counted for O, and the score label shows "1".
        assertEquals(0, game.xNumberWins);
        assertEquals(1, game.oNumberWins);
        assertNotNull(driver.label("1"));
        assertEquals(9, game.board.getValidMoves().size());
        // New Game clears the board and gives the opening turn to player one again.
        assertTrue(game.isPlayerOneTurn);
    }

    @Test
    public void theComputerOpensWhenItHoldsTheFirstTurnPiece() {
        GameDriver driver = new GameDriver(false).start();
        TicTacToe game = driver.game;
        driver.tap(182, 352);
        // This point switches the first turn to O, the computer's piece, so the computer must
        // open.
        driver.tap(376, 366);
        driver.tap("Start");
        // Eight free cells means the computer has placed its opening move.
        driver.until(() -> game.board.getValidMoves().size() == 8);
        assertTrue(game.isPlayerOneTurn);
    }

    @Test
    public void twoPlayersTakeTurnsAndPlayerTwoCanWin() {
        GameDriver driver = new GameDriver(false).start();
        TicTacToe game = driver.game;
        driver.tap(298, 352);
        driver.tap("Start");

        driver.tapCell(0, 0);
        assertEquals('x', cell(game, 0, 0));
        // An occupied cell ignores the tap and the turn stays with player two.
        driver.tapCell(0, 0);
        // X takes (0, 0), (0, 1) and (2, 2), while O takes (1, 0), (1, 1) and (1, 2), which
        // completes row 1 for player two.
        driver.tapCell(1, 0);
        assertEquals('o', cell(game, 1, 0));
        driver.tapCell(0, 1);
        driver.tapCell(1, 1);
        driver.tapCell(2, 2);
        driver.tapCell(1, 2);
        assertEquals('o', cell(game, 1, 2));
        assertNotNull(driver.label("Player two wins!"));
    }

    @Test
    public void quitAsksFirstNoKeepsTheGameYesLeavesWithAnInterstitial() {
        GameDriver driver = new GameDriver(false).start();
        TicTacToe game = driver.game;
        driver.tap(298, 352);
        driver.tap("Start");
        driver.tapCell(0, 0);

        // The control at the top left opens the quit dialog instead of leaving at once.
        driver.tap(60, 700);
        assertNotNull(driver.label("Quit game and go back to main menu?"));
        driver.tap("No");
        assertNull(driver.label("Quit game and go back to main menu?"));
        assertSame(game.gameScreen, game.getScreen());
        assertEquals('x', cell(game, 0, 0));

        // The back key opens the same dialog.
        driver.key(Input.Keys.BACK);
        driver.tap("Yes");
        assertSame(game.mainMenuScreen, game.getScreen());
        // Leaving by Yes shows exactly one interstitial.
        assertEquals(1, driver.interstitialsShown);
    }

    @Test
    public void settingsOpenedFromTheGameReturnsToItsBoardAndScore() {
        GameDriver driver = new GameDriver(false).start();
        TicTacToe game = driver.game;
        driver.tap(298, 352);
        driver.tap("Start");
        driver.tapCell(0, 0);
        game.xNumberWins = 2;

        // The control at the top right opens settings.
        driver.tap(420, 700);
        assertSame(game.settingsScreen, game.getScreen());
        driver.tap("Back");
        assertSame(game.gameScreen, game.getScreen());
        assertEquals('x', cell(game, 0, 0));
        assertNotNull(driver.label("2"));
        // Going to settings and back shows no interstitial.
        assertEquals(0, driver.interstitialsShown);
    }
}
