/*
 * A board-square actor that carries its piece char and its (row, column) grid index. Its click
 * listener places the current player's piece on an empty square: it swaps the sprite, updates this
 * cell and writes into game.board's array, then hands over the turn through game.switchTurns. The
 * grid index must be set before any piece is placed, because the board write reads it.
 */
package com.ixraria.tictactoe.models;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ixraria.tictactoe.TicTacToe;

import net.dermetfan.utils.Pair;

public class Cell extends BaseActor {

  /**
   * Mirrors the char at this cell's place in game.board; setCellPiece keeps the two in step, but
   * setValue on its own does not.
   */
  private char value;
  private Pair<Integer, Integer> position;

  public Cell(Sprite sprite) {
    this(sprite, Piece.EMPTY);
  }

  public Cell(Sprite sprite, char value) {
    super(sprite);
    this.value = value;
  }

  public char getValue() {
    return value;
  }

  public void setValue(char value) {
    this.value = value;
  }

  public Pair<Integer, Integer> getPosition() {
    return position;
  }

  public void setPosition(Pair<Integer, Integer> position) {
    this.position = position;
  }

  @Override
  public void addListener(TicTacToe game) {
    addListener(
        new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
            Cell cell = (Cell) event.getTarget();
            // Clicks on an occupied square do nothing and do not switch turns.
            if (cell.getValue() == Piece.EMPTY) {
              // Player one plays X when isPlayerOneX is set and O otherwise; player two takes the
              // other symbol.
              if (game.isPlayerOneTurn) {
                if (game.isPlayerOneX) {
                  setCellPiece(cell, game, Piece.X);
                } else {
                  setCellPiece(cell, game, Piece.O);
                }
              } else {
                if (game.isPlayerOneX) {
                  setCellPiece(cell, game, Piece.O);
                } else {
                  setCellPiece(cell, game, Piece.X);
                }
              }

              game.switchTurns();
            }
          }
        });
  }

  public void setCellPiece(TicTacToe game, char symbol) {
    setCellPiece(this, game, symbol);
  }

  private void setCellPiece(Cell cell, TicTacToe game, char symbol) {
    // Any symbol other than X gets the O sprite.
    cell.setSprite(symbol == Piece.X ? game.gameTheme.getxPiece() : game.gameTheme.getoPiece());
    cell.setValue(symbol);
    // The position key is the row and the value is the column, matching the (i, j) that GameHelper
    // assigns.
    game.board.getBoard()[cell.getPosition().getKey()][cell.getPosition().getValue()] = symbol;
  }
}
