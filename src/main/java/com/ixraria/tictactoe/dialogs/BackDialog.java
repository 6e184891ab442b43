/*
 * Builds a modal dialog with a fixed size and position, a dimmed full-screen backdrop, a wrapped
 * centered title label and buttons resized to set dimensions. BaseDialog's constructor calls text
 * and then setup, so both run before this class's constructor body.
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
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Align;
import com.ixraria.tictactoe.TicTacToe;
import com.ixraria.tictactoe.assets.Assets;
import com.ixraria.tictactoe.colors.CustomColors;
import com.ixraria.tictactoe.commons.Constants.DIALOG;
import com.ixraria.tictactoe.commons.Constants.FONT;
import com.ixraria.tictactoe.commons.Constants.SCREEN;
import com.ixraria.tictactoe.widgets.CustomLabel;

public class BackDialog extends BaseDialog {

  public BackDialog(TicTacToe game, Window.WindowStyle style, String title) {
    super(game, style, title);
  }

  @Override
  protected void setup() {
    pad(DIALOG.BACK.PAD);

    // The backdrop covers the whole screen and is drawn behind the dialog while it is shown; the
    // Pixmap can be disposed once the Texture has been built from it.
    Pixmap transparentPixel = new Pixmap(SCREEN.WIDTH, SCREEN.HEIGHT, Pixmap.Format.RGBA8888);
    transparentPixel.setColor(CustomColors.FADE_COLOR.getColor());
    transparentPixel.fill();
    WindowStyle style = getStyle();
    style.stageBackground = new Image(new Texture(transparentPixel)).getDrawable();
    transparentPixel.dispose();
    this.setStyle(style);

    setModal(true);
    setMovable(false);
    setResizable(false);
  }

  @Override
  public Dialog show(Stage stage) {
    // super.show positions the dialog first, so the fixed position set next overrides it.
    Dialog dialog = super.show(stage);
    //x and y positions are offset from the actor by half the width and height of the dialog box
    this.setPosition(DIALOG.BACK.X, DIALOG.BACK.Y);
    return dialog;
  }

  @Override
  public BackDialog text(String text) {
    // Runs from BaseDialog's constructor after game is assigned, so this.game can be used here.
    this.title = text;

    Label.LabelStyle labelStyle = new Label.LabelStyle();
    labelStyle.font = Assets.fontMap.get(FONT.NAMES.LONG_BUTTON);
    labelStyle.fontColor = this.game.appTheme.getTextColor();
    CustomLabel label = new CustomLabel(text, labelStyle, this.game.assets.fontShader);
    label.setAlignment(Align.center);
    label.setWrap(true);

    // Clearing first makes each call replace the title instead of adding a second label, and
    // minWidth(0) lets the wrapping label shrink to the table width.
    this.getTitleTable().clearChildren();
    this.getTitleTable().add(label).expandX().fillX().minWidth(0f);
    this.getTitleTable().padTop(DIALOG.BACK.TITLE.PAD_TOP);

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
      // Each call resizes every button cell, not only the new one, so earlier buttons keep the
      // same settings.
      if(cell.getActor() instanceof ImageTextButton) {
        cell.size(DIALOG.BACK.BUTTON.WIDTH, DIALOG.BACK.BUTTON.HEIGHT);
        cell.pad(DIALOG.BACK.BUTTON.PAD);
        for(Cell buttonCell : ((ImageTextButton) cell.getActor()).getCells()) {
          if(buttonCell.getActor() instanceof Label) {
            buttonCell.padLeft(-DIALOG.BACK.BUTTON.WIDTH);
          }
        }
      }
    }
  }

  @Override
  public float getPrefHeight() {
    // Fixed preferred sizes make the layout use the constants instead of sizing to the content.
    return DIALOG.BACK.HEIGHT;
  }

  @Override
  public float getPrefWidth() {
    return DIALOG.BACK.WIDTH;
  }

}
