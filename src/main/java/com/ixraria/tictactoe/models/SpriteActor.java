/*
 * A plain sprite actor, used for the board lines, that reacts to no input.
 */
package com.ixraria.tictactoe.models;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.ixraria.tictactoe.TicTacToe;

public class SpriteActor extends BaseActor {
  public SpriteActor(Sprite sprite) {
    super(sprite);
  }

  public SpriteActor(Sprite sprite, int scale, int deg) {
    super(sprite, scale, deg);
  }

  /**
   * Registers nothing, so these actors ignore clicks.
   */
  @Override
  public void addListener(TicTacToe game) {}
}
