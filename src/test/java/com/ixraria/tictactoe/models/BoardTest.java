/*
 * Checks how Board detects the end of a game on hand-built 3x3 boards. It covers a win on a row, a
 * column and each diagonal, a full board with no line as a draw, and the count of valid moves on a
 * board still in play.
 */
package com.ixraria.tictactoe.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BoardTest {

    private static Board board(String... rows) {
        Board board = new Board(3);
        for (int i = 0; i < 3; i++) {
            board.getBoard()[i] = rows[i].toCharArray();
        }
        return board;
    }

    private static void assertWinner(boolean x, boolean o, Board board) {
        assertTrue(board.isGameOver());
        assertEquals(x, board.isXWinner());
        assertEquals(o, board.isOWinner());
    }

    @Test
    public void aCompleteLineEndsTheGameWithItsWinner() {
        // Each of these boards wins a different way: x on the top row, o down the last column, x
        // on the main diagonal, and o on the other diagonal.
        assertWinner(true, false, board("xxx", "oo_", "___"));
        assertWinner(false, true, board("xxo", "x_o", "__o"));
        assertWinner(true, false, board("xoo", "_x_", "__x"));
        assertWinner(false, true, board("xxo", "xo_", "o__"));
    }

    @Test
    public void aFullBoardWithNoLineIsADrawAndAnOpenOneGoesOn() {
        // A draw is a finished game in which neither side has won.
        assertWinner(false, false, board("xox", "xoo", "oxx"));
        Board open = board("xo_", "___", "___");
        assertFalse(open.isGameOver());
        // Two cells are taken, so seven of the nine are valid moves.
        assertEquals(7, open.getValidMoves().size());
    }
}
