/*
 * Shows the settings page with a night mode toggle and a back button. Leaving returns to the game
 * screen or the main menu, depending on game.previousScreenName. show builds the title, the toggle
 * and the back button, then routes input through a multiplexer so the stage sees events before a
 * back-key handler. Toggling switches game.appTheme, swaps the toggle's background sprite,
 * relabels and slides the toggle, and calls game.updatePrefs. render re-reads the theme's colors
 * each frame, so the rest of the page follows the change without being rebuilt.
 */
package com.ixraria.tictactoe.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ixraria.tictactoe.TicTacToe;
import com.ixraria.tictactoe.assets.Assets;
import com.ixraria.tictactoe.commons.Constants.FONT;
import com.ixraria.tictactoe.commons.Constants.SCREEN.SETTINGS;
import com.ixraria.tictactoe.models.SpriteActor;
import com.ixraria.tictactoe.themes.AppTheme;
import com.ixraria.tictactoe.widgets.CustomLabel;

public class SettingsScreen extends BaseScreen {

  private ImageTextButton backButton;
  /**
   * Current background sprite for the toggle. The click handler keeps it matched to the theme.
   */
  private Sprite buttonBackgroundSprite;
  private ImageTextButton nightModeButton;
  private SpriteActor nightModeButtonBackground;
  /**
   * Toggle text, "Off" for the DAY theme and "On" otherwise. It is shared between setup and the
   * click handler.
   */
  private String nightModeButtonText;
  private Label nightModeLabel;
  private Label title;


  public SettingsScreen(final TicTacToe game) {
    super(game);
  }


  @Override
  public ScreenName getScreenName() {
    if (screenName == null) {
      screenName = ScreenName.SETTINGS_SCREEN;
    }
    return screenName;
  }


  @Override
  public void render(float delta) {
    // Erase the screen with background color
    Gdx.gl.glClearColor(game.appTheme.getSettingsScreenBackgroundColor().r,
        game.appTheme.getSettingsScreenBackgroundColor().g,
        game.appTheme.getSettingsScreenBackgroundColor().b,
        game.appTheme.getSettingsScreenBackgroundColor().a);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

    // Tells the camera to update its matrices
    camera.update();

    // These labels' styles were built with the text color from show time. Reapplying the theme's
    // text color here is what recolors them after a toggle.
    Label.LabelStyle titleLabelStyle = title.getStyle();
    titleLabelStyle.fontColor = game.appTheme.getTextColor();
    title.setStyle(titleLabelStyle);

    Label.LabelStyle nightModeLabelStyle = nightModeLabel.getStyle();
    nightModeLabelStyle.fontColor = game.appTheme.getTextColor();
    nightModeLabel.setStyle(nightModeLabelStyle);

    stage.act(delta);
    stage.draw();
  }


  @Override
  public void show() {
    super.show();

    setupTitle();

    setupNightModeSettings();

    setupBackButton();

    // A new multiplexer is made on each show. The stage is added first, so widgets get each event
    // before the back-key adapter does.
    inputMultiplexer = new InputMultiplexer();
    inputMultiplexer.addProcessor(stage);
    inputMultiplexer.addProcessor(new InputAdapter() {
      @Override
      public boolean keyUp(final int keycode) {
        // The back key leads where the Back button does: to the game screen if that was the
        // previous screen, otherwise to the main menu.
        if (keycode == Input.Keys.BACK) {
          if (game.previousScreenName == ScreenName.GAME_SCREEN) {
            setFadeScreen(game.gameScreen);
          } else {
            setFadeScreen(game.mainMenuScreen);
          }
        }
        // Returning false leaves the event unconsumed even after BACK has been handled.
        return false;
      }
    });

    Gdx.input.setInputProcessor(inputMultiplexer);
  }


  private void setupTitle() {
    Label.LabelStyle titleLabelStyle = new Label.LabelStyle();
    titleLabelStyle.font = Assets.fontMap.get(FONT.NAMES.SETTINGS_SCREEN_TITLE);
    titleLabelStyle.fontColor = game.appTheme.getTextColor();

    title = new CustomLabel("Settings", titleLabelStyle, game.assets.fontShader);
    title.setSize(SETTINGS.TITLE.WIDTH, SETTINGS.TITLE.HEIGHT);
    title.setPosition(SETTINGS.TITLE.X, SETTINGS.TITLE.Y);
    title.setAlignment(Align.center);
    stage.addActor(title);
  }


  private void setupNightModeSettings() {
    Label.LabelStyle nightModeLabelStyle = new Label.LabelStyle();
    nightModeLabelStyle.font = Assets.fontMap.get(FONT.NAMES.SETTINGS_SCREEN_LABELS);
    nightModeLabelStyle.fontColor = game.appTheme.getTextColor();

    nightModeLabel = new CustomLabel("Night Mode", nightModeLabelStyle, game.assets.fontShader);
    nightModeLabel.setSize(SETTINGS.NIGHT_MODE.LABEL.WIDTH, SETTINGS.NIGHT_MODE.LABEL.HEIGHT);
    nightModeLabel.setPosition(SETTINGS.NIGHT_MODE.LABEL.X, SETTINGS.NIGHT_MODE.LABEL.Y);
    nightModeLabel.setAlignment(Align.center, Align.right);

    // The background follows the current theme: the dark sprite for NIGHT, the light one
    // otherwise.
    buttonBackgroundSprite = game.appTheme.getTheme() == AppTheme.Theme.NIGHT
        ? game.assets.darkSettingsButtonBackground : game.assets.lightSettingsButtonBackground;
    nightModeButtonBackground = new SpriteActor(buttonBackgroundSprite);
    nightModeButtonBackground.setSize(SETTINGS.NIGHT_MODE.BACKGROUND.WIDTH, SETTINGS.NIGHT_MODE.BACKGROUND.HEIGHT);
    nightModeButtonBackground.setPosition(SETTINGS.NIGHT_MODE.BACKGROUND.X, SETTINGS.NIGHT_MODE.BACKGROUND.Y);

    ImageTextButton.ImageTextButtonStyle nightModeButtonStyle =
        new ImageTextButton.ImageTextButtonStyle();
    nightModeButtonStyle.font = Assets.fontMap.get(FONT.NAMES.SETTINGS_SCREEN_BUTTONS);
    nightModeButtonStyle.imageUp = new TextureRegionDrawable(game.assets.greenLongButtonUp);
    nightModeButtonStyle.imageDown = new TextureRegionDrawable(game.assets.greenLongButtonDown);

    // Text and starting X come from the same theme check, matching what the click handler sets.
    // DAY gives "Off" at X_OFF, and any other theme gives "On" at X_ON.
    nightModeButtonText = (game.appTheme.getTheme() == AppTheme.Theme.DAY) ? "Off" : "On";
    final float nightModeButtonTargetPosition = game.appTheme.getTheme() == AppTheme.Theme.DAY ? SETTINGS.NIGHT_MODE.BUTTON.X_OFF : SETTINGS.NIGHT_MODE.BUTTON.X_ON;
    nightModeButton = new ImageTextButton(nightModeButtonText, nightModeButtonStyle);
    nightModeButton.setSize(SETTINGS.NIGHT_MODE.BUTTON.WIDTH, SETTINGS.NIGHT_MODE.BUTTON.HEIGHT);
    nightModeButton.setPosition(nightModeButtonTargetPosition, SETTINGS.NIGHT_MODE.BUTTON.Y);
    nightModeButton.addListener(new ClickListener() {
      @Override
      public void clicked(InputEvent event, float x, float y) {
        int nightModeButtonPositionXTarget;
        // The theme is read before it is changed. From DAY the handler sets "On", target X_ON,
        // theme NIGHT and the dark sprite. From any other theme it sets "Off", X_OFF, DAY and the
        // light sprite.
        if (game.appTheme.getTheme() == AppTheme.Theme.DAY) {
          nightModeButtonText = "On";
          nightModeButtonPositionXTarget = SETTINGS.NIGHT_MODE.BUTTON.X_ON;
          game.appTheme.setTheme(AppTheme.Theme.NIGHT);
          buttonBackgroundSprite = game.assets.darkSettingsButtonBackground;
        } else {
          nightModeButtonText = "Off";
          nightModeButtonPositionXTarget = SETTINGS.NIGHT_MODE.BUTTON.X_OFF;
          game.appTheme.setTheme(AppTheme.Theme.DAY);
          buttonBackgroundSprite = game.assets.lightSettingsButtonBackground;
        }
        nightModeButtonBackground.setSprite(buttonBackgroundSprite);

        // The visible text is the CustomLabel placed in the button's label cell below. Only
        // children that are CustomLabel instances get the new text.
        for (Actor actor : nightModeButton.getChildren()) {
          if (actor instanceof CustomLabel) {
            ((CustomLabel) actor).setText(nightModeButtonText);
          }
        }

        // Runs after setTheme, so the new theme is already set when it is called.
        game.updatePrefs();

        // The slide takes 0.1 seconds and keeps the current Y. stage.act in render advances it
        // frame by frame.
        nightModeButton
            .addAction(Actions.moveTo(nightModeButtonPositionXTarget, nightModeButton.getY(), 0.1f));
      }
    });

    Label.LabelStyle nightModeButtonLabelStyle = new Label.LabelStyle();
    nightModeButtonLabelStyle.font = Assets.fontMap.get(FONT.NAMES.SETTINGS_SCREEN_BUTTONS);
    nightModeButtonLabelStyle.fontColor = Color.WHITE;
    // Built with the text chosen above and a white font, this label then takes the place of the
    // button's default label.
    Label buttonText = new CustomLabel(nightModeButtonText, nightModeButtonLabelStyle,
        game.assets.fontShader);
    buttonText.setAlignment(Align.center);

    // A negative left pad equal to the button width pulls the label cell back over the image. The
    // text then sits on the button image rather than to its right.
    nightModeButton.getLabelCell().padLeft(-SETTINGS.NIGHT_MODE.BUTTON.WIDTH);
    nightModeButton.getLabelCell().setActor(buttonText);

    // Added in this order so the toggle draws above its background sprite.
    stage.addActor(nightModeLabel);
    stage.addActor(nightModeButtonBackground);
    stage.addActor(nightModeButton);
  }


  private void setupBackButton() {
    ImageTextButton.ImageTextButtonStyle backButtonStyle =
        new ImageTextButton.ImageTextButtonStyle();
    backButtonStyle.font = Assets.fontMap.get(FONT.NAMES.LONG_BUTTON);
    backButtonStyle.imageUp = new TextureRegionDrawable(game.assets.greenLongButtonUp);
    backButtonStyle.imageDown = new TextureRegionDrawable(game.assets.greenLongButtonDown);

    backButton = new ImageTextButton("Back", backButtonStyle);
    backButton.setSize(SETTINGS.BACK_BUTTON.WIDTH, SETTINGS.BACK_BUTTON.HEIGHT);
    backButton.setPosition(SETTINGS.BACK_BUTTON.X, SETTINGS.BACK_BUTTON.Y);
    backButton.addListener(new ClickListener() {
      @Override
      public void clicked(InputEvent event, float x, float y) {
        // Same destination rule as the BACK key handler in show.
        if (game.previousScreenName == ScreenName.GAME_SCREEN) {
          setFadeScreen(game.gameScreen);
        } else {
          setFadeScreen(game.mainMenuScreen);
        }
      }
    });

    Label.LabelStyle backLabelStyle = new Label.LabelStyle();
    backLabelStyle.font = Assets.fontMap.get(FONT.NAMES.LONG_BUTTON);
    backLabelStyle.fontColor = Color.WHITE;
    Label buttonText = new CustomLabel("Back", backLabelStyle, game.assets.fontShader);
    buttonText.setAlignment(Align.center);

    // Same negative-pad placement as the toggle, using the back button's width.
    backButton.getLabelCell().padLeft(-SETTINGS.BACK_BUTTON.WIDTH);
    backButton.getLabelCell().setActor(buttonText);

    stage.addActor(backButton);
  }
}
