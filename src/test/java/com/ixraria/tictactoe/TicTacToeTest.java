/*
 * Tests the TicTacToe game object on the headless GameDriver. It covers who opens a game, how a
 * computer move is placed, lookups of theme and difficulty names, preferences that are saved and
 * read back on a later start, and the release of assets on dispose. Each driver is built with its
 * preferences cleared, except the second start in the persistence test, which keeps them so that
 * it reads what the first game saved.
 */
package com.ixraria.tictactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.Gdx;
import com.ixraria.tictactoe.computer.Computer.DifficultyLevel;
import com.ixraria.tictactoe.models.Piece;
import com.ixraria.tictactoe.themes.AppTheme;
import com.ixraria.tictactoe.themes.GameTheme;

import net.dermetfan.utils.Pair;

import org.junit.Test;

public class TicTacToeTest {

    @Test
    public void playerOneOpensExactlyWhenHoldingTheFirstTurnPiece() {
        TicTacToe game = new GameDriver(false).start().game;
        // All four pairings are tried. For example, playerOneX true with firstTurnX false gives
        // the opening turn to the other side.
        for (boolean playerOneX : new boolean[] {true, false}) {
            for (boolean firstTurnX : new boolean[] {true, false}) {
                game.isPlayerOneX = playerOneX;
                game.isFirstTurnX = firstTurnX;
                game.startNewGame();
                assertEquals(playerOneX == firstTurnX, game.isPlayerOneTurn);
            }
        }
    }

    @Test
    public void aComputerMoveIsPlacedWithTheOtherPieceAndNoMoveIsIgnored() {
        TicTacToe game = new GameDriver(false).start().game;
        game.startNewGame();
        // A null move, the computer's (-1, -1) for having no move, and a pair with one index out
        // of range must each leave the board untouched.
        game.executeComputerMove(null);
        game.executeComputerMove(new Pair<>(-1, -1));
        game.executeComputerMove(new Pair<>(1, -1));
        // All nine cells are still free, so none of the three calls placed a piece.
        assertEquals(9, game.board.getValidMoves().size());

        game.executeComputerMove(new Pair<>(1, 2));
        // The move is written as O, the piece player one does not hold, both in the board array
        // and in the cell actor found through positionToCellMap.
        assertEquals(Piece.O, game.board.getBoard()[1][2]);
        assertEquals(Piece.O, game.positionToCellMap.get(new Pair<>(1, 2)).getValue());
    }

    @Test
    public void namesAreReadInAnyCaseAndAnUnknownOneGivesNull() {
        // fromString ignores case, as "nIGHT" shows, and returns null for an unknown name and for
        // null.
        assertSame(AppTheme.Theme.NIGHT, AppTheme.Theme.fromString("nIGHT"));
        assertSame(GameTheme.Theme.CHALK, GameTheme.Theme.fromString("CHALK"));
        assertSame(DifficultyLevel.HARD, DifficultyLevel.fromString("hard"));
        assertNull(AppTheme.Theme.fromString("Dusk"));
        assertNull(GameTheme.Theme.fromString(null));
        assertNull(DifficultyLevel.fromString("Expert"));
    }

    @Test
    public void savedPreferencesComeBackOnTheNextStart() {
        TicTacToe first = new GameDriver(false).start().game;
        first.appTheme.setTheme(AppTheme.Theme.NIGHT);
        first.gameTheme.setTheme(GameTheme.Theme.CHALK);
        first.isPlayerOneX = false;
        first.isFirstTurnX = false;
        first.computerDifficultyLevel = DifficultyLevel.MEDIUM;
        // updatePrefs writes every field changed above, and dispose ends the first game before a
        // new backend starts.
        first.updatePrefs();
        first.dispose();

        // true keeps the saved file, so this start must read back the values just written.
        TicTacToe next = new GameDriver(true).start().game;
        // The theme is stored under its display name, "Night".
        assertEquals("Night", Gdx.app.getPreferences("preferences").getString("appTheme"));
        assertSame(AppTheme.Theme.NIGHT, next.appTheme.getTheme());
        // The saved CHALK theme comes back as the chalk X sprite.
        assertSame(next.assets.xChalk, next.gameTheme.getxPiece());
        assertFalse(next.isPlayerOneX);
        assertFalse(next.isFirstTurnX);
        assertSame(DifficultyLevel.MEDIUM, next.computerDifficultyLevel);
    }

    @Test
    public void disposeReleasesTheAssets() {
        GameDriver driver = new GameDriver(false).start();
        // This point is the two-player button, and Start opens the game screen so that its assets
        // are in use before dispose.
        driver.tap(298, 352);
        driver.tap("Start");
        driver.game.dispose();
        // A count of zero means the asset manager unloaded every asset it held.
        assertEquals(0, driver.game.assets.manager.getLoadedAssets());
    }
}
