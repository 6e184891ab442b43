/*
 * Holds a square grid of Piece chars that starts all EMPTY, and judges the state of the game. Most
 * checks have an overload that takes any char[][], so callers can test a grid other than the
 * stored one; the no-argument forms use the stored grid. isGameOver also records which side has a
 * complete line, and isXWinner and isOWinner only report what the last isGameOver call found.
 */
package com.ixraria.tictactoe.models;

import java.util.ArrayList;
import java.util.List;

import net.dermetfan.utils.Pair;

public class Board {

  private int length;
  private char[][] board;
  private boolean isXWinner = false;
  private boolean isOWinner = false;

  public Board(int length) {
    this.length = length;
    this.board = new char[length][length];

    for (int i = 0; i < length; i++) {
      for (int j = 0; j < length; j++) {
        this.board[i][j] = Piece.EMPTY;
      }
    }
  }

  /**
   * Returns the array by reference, so writes made through getBoard change this board.
   */
  public char[][] getBoard() {
    return board;
  }

  /**
   * Pairs are (row, column), listed in row-major order; an empty list means there are no moves
   * left.
   */
  public List<Pair<Integer, Integer>> getValidMoves(char[][] board) {
    List<Pair<Integer, Integer>> emptyCells = new ArrayList<>();
    for (int i = 0; i < board.length; i++) {
      for (int j = 0; j < board[i].length; j++) {
        if (board[i][j] == Piece.EMPTY) {
          emptyCells.add(new Pair<>(i, j));
        }
      }
    }

    return emptyCells;
  }

  public List<Pair<Integer, Integer>> getValidMoves() {
    return getValidMoves(board);
  }

  public boolean isBoardFull(char[][] board) {
    List<Pair<Integer, Integer>> validMoves = getValidMoves(board);
    return validMoves.isEmpty();
  }

  public boolean isBoardFull() {
    return isBoardFull(board);
  }

  /**
   * Makes a single pass over the grid: each outer step i checks row i and column i together, then
   * extends both diagonals by one square. It returns true as soon as a row or column is complete;
   * otherwise, after all rows, it returns true if a diagonal is complete or if no EMPTY square was
   * seen.
   */
  public boolean isGameOver(char[][] board) {
    boolean isBoardFull = true;
    boolean hasCompleteMainDiagonalX = false;
    boolean hasCompleteMainDiagonalO = false;
    boolean hasCompleteAntiDiagonalX = false;
    boolean hasCompleteAntiDiagonalO = false;

    for (int i = 0; i < board.length; i++) {
      boolean hasCompleteRowX = false;
      boolean hasCompleteRowO = false;
      boolean hasCompleteColumnX = false;
      boolean hasCompleteColumnO = false;

      for (int j = 0; j < board[i].length; j++) {
        // while iterating, if you see an empty cell, then board is not full
        if (isBoardFull && board[i][j] == Piece.EMPTY) {
          isBoardFull = false;
        }

        // row and column check
        if (j == 0) {
          hasCompleteRowX = board[i][j] == Piece.X;
          hasCompleteRowO = board[i][j] == Piece.O;
          // Swapping the indices reads column i with the same j loop, which depends on the grid
          // being square.
          hasCompleteColumnX = board[j][i] == Piece.X;
          hasCompleteColumnO = board[j][i] == Piece.O;
        } else {
          hasCompleteRowX = hasCompleteRowX && board[i][j] == Piece.X;
          hasCompleteRowO = hasCompleteRowO && board[i][j] == Piece.O;
          hasCompleteColumnX = hasCompleteColumnX && board[j][i] == Piece.X;
          hasCompleteColumnO = hasCompleteColumnO && board[j][i] == Piece.O;
        }
      }

      // These assignments overwrite the winner fields on every row, so a winner flag set by an
      // earlier call is replaced by this call's result.
      isXWinner = hasCompleteRowX || hasCompleteColumnX;
      isOWinner = hasCompleteRowO || hasCompleteColumnO;

      if (isXWinner || isOWinner) {
        return true;
      }

      // diagonal check
      if (i == 0) {
        hasCompleteMainDiagonalX = board[i][i] == Piece.X;
        hasCompleteMainDiagonalO = board[i][i] == Piece.O;
        // For length 3, the anti-diagonal squares are (0,2), (1,1) and (2,0).
        hasCompleteAntiDiagonalX = board[i][board.length - i - 1] == Piece.X;
        hasCompleteAntiDiagonalO = board[i][board.length - i - 1] == Piece.O;
      } else {
        hasCompleteMainDiagonalX = hasCompleteMainDiagonalX && board[i][i] == Piece.X;
        hasCompleteMainDiagonalO = hasCompleteMainDiagonalO && board[i][i] == Piece.O;
        hasCompleteAntiDiagonalX =
            hasCompleteAntiDiagonalX && board[i][board.length - i - 1] == Piece.X;
        hasCompleteAntiDiagonalO =
            hasCompleteAntiDiagonalO && board[i][board.length - i - 1] == Piece.O;
      }
    }

    // Reached only when no row or column was complete, so here the winner flags depend on the
    // diagonals alone.
    isXWinner =
        hasCompleteMainDiagonalX
            || hasCompleteAntiDiagonalX;
    isOWinner =
        hasCompleteMainDiagonalO
            || hasCompleteAntiDiagonalO;

    // A full board with no complete line still ends the game, with both winner flags false.
    return isBoardFull || (isXWinner || isOWinner);
  }

  public boolean isGameOver() {
    return isGameOver(board);
  }

  public boolean isXWinner() {
    return isXWinner;
  }

  public boolean isOWinner() {
    return isOWinner;
  }
}
