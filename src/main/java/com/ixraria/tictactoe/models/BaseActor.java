package com.ixraria.tictactoe.models;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixraria.tictactoe.TicTacToe;

/**
 * An actor drawn with a sprite. One sprite is shared by many actors, so the actor draws it in its
 * own bounds and never moves or resizes the sprite itself.
 */
public abstract class BaseActor extends Actor {

  private Sprite sprite;

  /**
   * The actor takes its first size from the sprite.
   */
  public BaseActor(Sprite sprite) {
    this.sprite = sprite;
    setSize(sprite.getWidth(), sprite.getHeight());
  }

  public BaseActor(Sprite sprite, int scale, int deg) {
    this(sprite);
    setScale(scale);
    setRotation(deg);
  }

  /**
   * Swaps the picture and keeps the actor's size.
   */
  public void setSprite(Sprite sprite) {
    this.sprite = sprite;
  }

  @Override
  public void draw(Batch batch, float parentAlpha) {
    Color color = getColor();
    batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
    batch.draw(sprite, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
        getScaleX(), getScaleY(), getRotation());
    batch.setColor(Color.WHITE);
  }

  public abstract void addListener(TicTacToe game);
}
