/*
 * Shows the end-of-game result as a modal dialog. setWinner rewrites the title and swaps in a face
 * sprite chosen from the outcome and from the day or night theme. The layout, backdrop and button
 * sizing follow the same steps as BackDialog, using the GAME_OVER constants.
 */
package com.ixraria.tictactoe.dialogs;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.ixraria.tictactoe.TicTacToe;
import com.ixraria.tictactoe.assets.Assets;
import com.ixraria.tictactoe.colors.CustomColors;
import com.ixraria.tictactoe.commons.Constants.DIALOG;
import com.ixraria.tictactoe.commons.Constants.FONT;
import com.ixraria.tictactoe.commons.Constants.SCREEN;
import com.ixraria.tictactoe.models.SpriteActor;
import com.ixraria.tictactoe.themes.AppTheme;
import com.ixraria.tictactoe.widgets.CustomLabel;

public class GameOverDialog extends BaseDialog {

  /**
   * Assigned in setup, which runs during the BaseDialog constructor; this field must have no
   * initializer, because an initializer would run afterwards and overwrite the sprite.
   */
  private SpriteActor winSprite;

  public GameOverDialog(TicTacToe game, WindowStyle windowStyle, String title) {
    super(game, windowStyle, title);
  }

  @Override
  protected void setup() {
    pad(DIALOG.GAME_OVER.PAD);
    // The extra top pad spaces the face sprite below the title.
    getContentTable().padTop(DIALOG.GAME_OVER.CONTENT.PAD_TOP);

    Pixmap transparentPixel = new Pixmap(SCREEN.WIDTH, SCREEN.HEIGHT, Pixmap.Format.RGBA8888);
    transparentPixel.setColor(CustomColors.FADE_COLOR.getColor());
    transparentPixel.fill();
    WindowStyle style = getStyle();
    style.stageBackground = new Image(new Texture(transparentPixel)).getDrawable();
    // The Pixmap is freed as soon as the Texture has copied its pixels, and the Texture stays in
    // use as the stage backdrop.
    transparentPixel.dispose();
    this.setStyle(style);

    setModal(true);
    setMovable(false);
    setResizable(false);

    // The smiling day sprite is shown until setWinner chooses another.
    this.winSprite = new SpriteActor(game.assets.gameOverDialogSmileDay);
  }

  @Override
  public Dialog show(Stage stage) {
    Dialog dialog = super.show(stage);
    //x and y positions are offset from the actor by half the width and height of the dialog box
    this.setPosition(DIALOG.GAME_OVER.X, DIALOG.GAME_OVER.Y);
    return dialog;
  }

  @Override
  public GameOverDialog text(String text) {
    // Runs during construction with the first title and again from each branch of setWinner; each
    // call clears the title table, so only one label remains.
    this.title = text;

    Label.LabelStyle labelStyle = new Label.LabelStyle();
    labelStyle.font = Assets.fontMap.get(FONT.NAMES.LONG_BUTTON);
    labelStyle.fontColor = this.game.appTheme.getTextColor();
    CustomLabel label = new CustomLabel(text, labelStyle, this.game.assets.fontShader);
    label.setAlignment(Align.center);
    label.setWrap(true);

    this.getTitleTable().clearChildren();
    this.getTitleTable().add(label).expandX().fillX().minWidth(0f);
    this.getTitleTable().padTop(DIALOG.GAME_OVER.TITLE.PAD_TOP);
    return this;
  }

  @Override
  public void addButton(ImageTextButton button, Label label) {
    //add a label to clear the old button style
    button.getLabelCell().setActor(label);

    //add the button to the button table
    this.button(button);

    //enlarge the cell width and add padding to push the label to the bound of the background box
    for(Cell cell : this.getButtonTable().getCells()) {
      // Each call resizes every button cell, so repeated calls apply the same size and padding
      // again.
      if(cell.getActor() instanceof ImageTextButton) {
        cell.size(DIALOG.GAME_OVER.BUTTON.WIDTH, DIALOG.GAME_OVER.BUTTON.HEIGHT);
        cell.pad(DIALOG.GAME_OVER.BUTTON.PAD);
        for(Cell buttonCell : ((ImageTextButton) cell.getActor()).getCells()) {
          if(buttonCell.getActor() instanceof Label) {
            buttonCell.padLeft(-DIALOG.GAME_OVER.BUTTON.WIDTH);
          }
        }
      }
    }
  }

  /**
   * playerOneWon takes precedence. A computer win is reported only when playerTwoWon and
   * isVsComputer are both true. isVsComputer alone falls through to a draw.
   */
  public void setWinner(boolean playerOneWon, boolean playerTwoWon, boolean isVsComputer) {
    // Clearing first keeps repeated setWinner calls from stacking sprites in the content table.
    this.getContentTable().clearChildren();
    // Any theme other than DAY uses the night sprites.
    boolean isDay = this.game.appTheme.getTheme() == AppTheme.Theme.DAY;
    if(playerOneWon || playerTwoWon) {
      if(playerOneWon) {
        text("Player one wins!");
        winSprite.setSprite(isDay ? game.assets.gameOverDialogSmileDay : game.assets.gameOverDialogSmileNight);
      } else if(isVsComputer) {
        text("Computer wins!");
        winSprite.setSprite(isDay ? game.assets.gameOverDialogFrownDay : game.assets.gameOverDialogFrownNight);
      } else {
        text("Player two wins!");
        winSprite.setSprite(isDay ? game.assets.gameOverDialogSmileDay : game.assets.gameOverDialogSmileNight);
      }
    } else {
      text("Draw game!");
      winSprite.setSprite(isDay ? game.assets.gameOverDialogNeutralDay : game.assets.gameOverDialogNeutralNight);
    }
    this.getContentTable().add(winSprite);
    // After the clear, the sprite's cell is the only one, so this sets its size.
    for(Cell cell : this.getContentTable().getCells()) {
      cell.size(DIALOG.GAME_OVER.CONTENT.WIDTH, DIALOG.GAME_OVER.CONTENT.HEIGHT);
    }
  }

  @Override
  public float getPrefHeight() {
    // Fixed preferred sizes replace the size the layout would compute from the content.
    return DIALOG.GAME_OVER.HEIGHT;
  }

  @Override
  public float getPrefWidth() {
    return DIALOG.GAME_OVER.WIDTH;
  }

}
