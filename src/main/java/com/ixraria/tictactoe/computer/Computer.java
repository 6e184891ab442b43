/*
 * Picks a board cell for the computer to play and returns it as a row and column pair. Easy takes
 * a random valid move from the Board. Medium and Hard run a minimax search on a copied char grid
 * and differ only in a depth limit of 1 or none. The search places marks and clears them again as
 * it recurses, and evaluateBoard scores each position as 10, -10 or 0 from the side of
 * previousMark, the mark being placed for the computer.
 */
package com.ixraria.tictactoe.computer;

import com.ixraria.tictactoe.models.Board;
import com.ixraria.tictactoe.models.Piece;

import java.util.List;
import java.util.Random;

import net.dermetfan.utils.Pair;

public class Computer {

  /**
   * Every enum constant has a case, so the initial (-1, -1) is always replaced; a null
   * difficultyLevel makes the switch throw a NullPointerException.
   */
  public Pair<Integer, Integer> findBestMove(Board board, char previousMark, DifficultyLevel difficultyLevel) {
    Pair<Integer, Integer> move = new Pair<>(-1, -1);
    switch(difficultyLevel) {
      case EASY:
        move = findBestMoveEasy(board);
        break;
      case MEDIUM:
        move = findBestMoveMedium(board, previousMark);
        break;
      case HARD:
        move = findBestMoveHard(board, previousMark);
        break;
    }
    return move;
  }

  private Pair<Integer, Integer> findBestMoveEasy(Board board) {
    List<Pair<Integer, Integer>> validMoves = board.getValidMoves();
    // With no valid moves nextInt(0) throws IllegalArgumentException, so a move may only be
    // requested while an empty cell remains.
    return validMoves.get(new Random().nextInt(validMoves.size()));
  }

  private Pair<Integer, Integer> findBestMoveMedium(Board board, char previousMark) {
    // A limit of 1 lets the search see a single opponent reply: a reply that does not win returns
    // at depth 1 as 0 - 1 = -1, and a winning reply returns as -10 + 1 = -9.
    return findBestMoveWithMinimax(board, previousMark, 1);
  }

  private Pair<Integer, Integer> findBestMoveHard(Board board, char previousMark) {
    // -1 turns off the depth check in minimax, so every line is searched until a win, a loss or a
    // full board.
    return findBestMoveWithMinimax(board, previousMark, -1);
  }

  private Pair<Integer, Integer> findBestMoveWithMinimax(Board board, char previousMark, int depth) {
    Pair<Integer, Integer> move = new Pair<>(-1,-1);
    // Working on a copy keeps the search's temporary marks off the real Board.
    char[][] boardArray = copyBoard(board.getBoard());
    int bestVal = -999999999;
    for(int i = 0; i < boardArray.length; i++) {
      for (int j = 0; j < boardArray[i].length; j++) {
        if(boardArray[i][j] == Piece.EMPTY) {
          boardArray[i][j] = previousMark;
          // The opponent moves after the computer's candidate move, hence isMaxMove is false;
          // depth starts at 0 and grows by 1 per ply.
          int moveValue = minimax(boardArray, previousMark, false,0, 1, depth);
          boardArray[i][j] = Piece.EMPTY;
          // The strict comparison keeps the first cell in row-major order among equal scores; with
          // no empty cell the pair stays at (-1, -1).
          if (moveValue > bestVal) {
            move.setKey(i);
            move.setValue(j);
            bestVal = moveValue;
          }
        }
      }
    }
    return move;
  }

  private char[][] copyBoard(char[][] board) {
    // Both dimensions of the copy are sized by the row count, so it matches only square boards.
    char[][] boardCopy = new char[board.length][board.length];
    for(int i = 0; i < board.length; i++) {
      for(int j = 0; j < board[i].length; j++) {
        boardCopy[i][j] = board[i][j];
      }
    }
    return boardCopy;
  }

  private boolean isBoardFull(char[][] board) {
    for(int i = 0; i < board.length; i++) {
      for(int j = 0; j < board[i].length; j++) {
        if(board[i][j] == Piece.EMPTY)
          return false;
      }
    }
    return true;
  }

  private int minimax(char[][] board, char previousMark, boolean isMaxMove, int depth, int depthUpdate, int maxDepth) {
    int score = evaluateBoard(board, previousMark);
    // Subtracting depth makes sooner wins worth more: a win at depth 1 scores 9, one at depth 3
    // scores 7. Adding it makes later losses worth more, so a loss that can be put off is.
    if(score == 10 || score == -10)
      return score == 10 ? score - depth : score + depth;
    // This is reached only when neither side has won, so score is 0 here and the result is -depth.
    if(maxDepth > -1 && depth >= maxDepth)
      return score - depth;
    if(isBoardFull(board))
      return 0;

    char currentMark;
    int bestVal;
    // previousMark stays the maximizing side's mark at every level; currentMark is O when
    // previousMark is X and X otherwise, and it is placed on minimizing plies.
    if(previousMark == Piece.X) {
      currentMark = Piece.O;
    } else {
      currentMark = Piece.X;
    }
    if(isMaxMove) {
      bestVal = -999999999;
    } else {
      bestVal = 999999999;
    }
    for(int i = 0; i < board.length; i++) {
      for(int j = 0; j < board[i].length; j++) {
        if(board[i][j] == Piece.EMPTY) {
          if(isMaxMove) {
            board[i][j] = previousMark;
          } else {
            board[i][j] = currentMark;
          }
          int value = minimax(board, previousMark, !isMaxMove, depth + depthUpdate, depthUpdate, maxDepth);
          bestVal = isMaxMove ? Math.max(bestVal, value) : Math.min(bestVal, value);
          // Clearing the cell after each recursive call returns the shared grid to its earlier
          // state before the next cell is tried.
          board[i][j] = Piece.EMPTY;
        }
      }
    }
    return bestVal;
  }

  /**
   * Row i and column i are checked in the same pass by reading board[j][i], so the grid must be
   * square; the diagonals build up across all rows and are checked after the loop.
   */
  private int evaluateBoard(char[][] board, char previousMark) {
    boolean leftDiagX = false, rightDiagX = false, leftDiagO = false, rightDiagO = false;
    for(int i = 0; i < board.length; i++) {
      boolean vertX = false, horzX = false, vertO = false, horzO = false;
      for(int j = 0; j < board[i].length; j++) {
        if(j == 0) {
          horzX = board[i][j] == Piece.X;
          horzO = board[i][j] == Piece.O;
          vertX = board[j][i] == Piece.X;
          vertO = board[j][i] == Piece.O;
        } else {
          horzX = horzX && board[i][j] == Piece.X;
          horzO = horzO && board[i][j] == Piece.O;
          vertX = vertX && board[j][i] == Piece.X;
          vertO = vertO && board[j][i] == Piece.O;
        }
      }
      boolean endGameX = horzX || vertX;
      boolean endGameO = horzO || vertO;

      if(endGameX && previousMark == Piece.X ||
          endGameO && previousMark == Piece.O) {
        return 10;
      } else if(endGameX && previousMark == Piece.O ||
          endGameO && previousMark == Piece.X) {
        return -10;
      }

      if(i == 0) {
        leftDiagX = board[i][i] == Piece.X;
        leftDiagO = board[i][i] == Piece.O;
        rightDiagX = board[i][board.length - i - 1] == Piece.X;
        rightDiagO = board[i][board.length - i - 1] == Piece.O;
      } else {
        leftDiagX = leftDiagX && board[i][i] == Piece.X;
        leftDiagO = leftDiagO && board[i][i] == Piece.O;
        rightDiagX = rightDiagX && board[i][board.length - i - 1] == Piece.X;
        rightDiagO = rightDiagO && board[i][board.length - i - 1] == Piece.O;
      }
    }
    boolean diagEndGameX = leftDiagX || rightDiagX;
    boolean diagEndGameO = leftDiagO || rightDiagO;
    if(diagEndGameX && previousMark == Piece.X ||
        diagEndGameO && previousMark == Piece.O) {
      return 10;
    } else if(diagEndGameX && previousMark == Piece.O ||
        diagEndGameO && previousMark == Piece.X) {
      return -10;
    }
    return 0;
  }

  public enum DifficultyLevel {
    EASY("Easy", 0),
    MEDIUM("Medium", 1),
    HARD("Hard", 2);

    private String text;
    private int index;
    DifficultyLevel(String text, int index) {
      this.text = text;
      this.index = index;
    }
    public String getText() {
      return text;
    }
    public int getIndex() {
      return index;
    }
    /**
     * Matches the display text case-insensitively and returns null when nothing matches, and
     * findBestMove does not accept null.
     */
    public static DifficultyLevel fromString(String text) {
      for(DifficultyLevel x : DifficultyLevel.values()) {
        if(x.text.equalsIgnoreCase(text))
          return x;
      }
      return null;
    }
  }

}
