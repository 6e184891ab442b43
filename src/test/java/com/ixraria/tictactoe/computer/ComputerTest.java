/*
 * Checks Computer.findBestMove for each difficulty level on hand-built 3x3 boards where 'o' is to
 * move. Moves are (row, column) pairs into getBoard(), and (-1, -1) stands for no move.
 */
package com.ixraria.tictactoe.computer;

import static org.junit.Assert.assertEquals;

import com.ixraria.tictactoe.computer.Computer.DifficultyLevel;
import com.ixraria.tictactoe.models.Board;
import com.ixraria.tictactoe.models.Piece;

import net.dermetfan.utils.Pair;

import org.junit.Test;

public class ComputerTest {

    private final Computer computer = new Computer();

    /**
     * Each string replaces one row of the board's char array as written, with '_' for an empty
     * cell.
     */
    private static Board board(String... rows) {
        Board board = new Board(3);
        for (int i = 0; i < 3; i++) {
            board.getBoard()[i] = rows[i].toCharArray();
        }
        return board;
    }

    @Test
    public void mediumAndHardTakeTheWinningCell() {
        // Cell (0, 2) completes o's top row, so both levels must take it.
        Board board = board("oo_", "xx_", "x__");
        assertEquals(new Pair<>(0, 2), computer.findBestMove(board, 'o', DifficultyLevel.MEDIUM));
        assertEquals(new Pair<>(0, 2), computer.findBestMove(board, 'o', DifficultyLevel.HARD));
    }

    @Test
    public void hardBlocksTheOpponentsLine() {
        // x holds (0, 0) and (0, 1), so hard must fill (0, 2) to stop the top row.
        Board board = board("xx_", "_o_", "___");
        assertEquals(new Pair<>(0, 2), computer.findBestMove(board, 'o', DifficultyLevel.HARD));
    }

    @Test
    public void easyPicksOnlyEmptyCells() {
        Board board = board("xo_", "oxx", "_ox");
        // Easy picks at random, so the test draws 20 times. Only (0, 2) and (2, 0) are empty.
        for (int i = 0; i < 20; i++) {
            Pair<Integer, Integer> move = computer.findBestMove(board, 'o', DifficultyLevel.EASY);
            assertEquals(Piece.EMPTY, board.getBoard()[move.getKey()][move.getValue()]);
        }
    }

    @Test
    public void noCellLeftGivesNoMove() {
        Board board = board("xox", "xoo", "oxx");
        // Every cell is filled and no line is complete, so there is no move to return.
        assertEquals(new Pair<>(-1, -1), computer.findBestMove(board, 'o', DifficultyLevel.HARD));
    }
}
