/*
 * Shared base for the game's dialogs that stores the game and the title. Its constructor calls the
 * overridable text and setup in that order, so subclass overrides run before subclass constructors
 * and field initializers.
 */
package com.ixraria.tictactoe.dialogs;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ixraria.tictactoe.TicTacToe;

public abstract class BaseDialog extends Dialog {

  protected final TicTacToe game;
  protected String title;
  protected Sprite backgroundSprite;

  public BaseDialog(TicTacToe game, WindowStyle windowStyle, String title) {
    super(title, windowStyle);
    this.game = game;
    this.text(title);
    setup();
  }

  public Sprite getBackgroundSprite() {
    return backgroundSprite;
  }

  public void setBackgroundSprite(Sprite backgroundSprite) {
    this.backgroundSprite = backgroundSprite;
    // Sprite is a TextureRegion, so it can back the background drawable directly.
    this.setBackground(new TextureRegionDrawable(this.backgroundSprite));
  }

  protected abstract void setup();
  protected abstract void addButton(ImageTextButton button, Label label);
}
