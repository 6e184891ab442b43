/*
 * Builds the main menu as scene2d actors on the inherited stage and routes each button to another
 * screen held on the game object. show lays out the three-part title, the help, settings and rate
 * buttons and the one- and two-player buttons, then hands input to the stage. render clears to the
 * theme's menu color, then lets the stage act and draw. Day or night button images are picked from
 * game.appTheme while show runs, so a theme change appears only the next time show runs. Arriving
 * from the game screen also requests an interstitial ad.
 */
package com.ixraria.tictactoe.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ixraria.tictactoe.TicTacToe;
import com.ixraria.tictactoe.assets.Assets;
import com.ixraria.tictactoe.commons.Constants.APP;
import com.ixraria.tictactoe.commons.Constants.FONT;
import com.ixraria.tictactoe.commons.Constants.SCREEN.MAIN_MENU;
import com.ixraria.tictactoe.dialogs.BackDialog;
import com.ixraria.tictactoe.themes.AppTheme;
import com.ixraria.tictactoe.widgets.CustomLabel;

public class MainMenuScreen extends BaseScreen {

  // UI
  private Label                  titleTac;
  private Label                  titleTic;
  private Label                  titleToe;
  private Button                 onePlayerButton;
  private Button                 rateButton;
  private Button                 settingsButton;
  private Button                 twoPlayerButton;
  private Button                 helpButton;
  private BackDialog newGameDialog;


  public MainMenuScreen(final TicTacToe game) {
    super(game);
  }


  /**
   * Fills the inherited screenName field on the first call and returns that same value afterwards.
   */
  @Override
  public ScreenName getScreenName() {
    if (screenName == null) {
      screenName = ScreenName.MAIN_MENU_SCREEN;
    }
    return screenName;
  }


  /**
   * The clear color is read from appTheme on each frame, so the background follows a theme change
   * without the screen being rebuilt.
   */
  @Override
  public void render(float delta) {
    // Erase the screen with background color
    Gdx.gl.glClearColor(game.appTheme.getMainMenuScreenBackgroundColor().r,
        game.appTheme.getMainMenuScreenBackgroundColor().g,
        game.appTheme.getMainMenuScreenBackgroundColor().b,
        game.appTheme.getMainMenuScreenBackgroundColor().a);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

    // Tells the camera to update its matrices
    camera.update();

    // act runs listeners and pending actions with delta before draw, so the frame drawn shows the
    // current button states.
    stage.act(delta);
    stage.draw();
  }


  @Override
  public void show() {
    super.show();

    // Passing false leaves the back key to the platform's default handling, so this screen itself
    // has no back-key handler.
    Gdx.input.setCatchBackKey(false);

    // The order of these calls is the order actors join the stage, and later actors draw above
    // earlier ones where they overlap.
    setupTitle();

    setupSmallButtons();
    setupPlayButtons();

    // Input goes straight to the stage, with no extra processor watching for the back key.
    Gdx.input.setInputProcessor(stage);
    // The ad is requested only when the previous screen was the game screen. Opening the menu from
    // any other screen shows none.
    if (game.previousScreenName == ScreenName.GAME_SCREEN) {
      game.adService.showInterstitial();
    }
  }


  private void setupTitle() {
    // One style object is shared by all three title labels, so a later change to its font or color
    // affects all of them.
    Label.LabelStyle titleLabelStyle = new Label.LabelStyle();
    titleLabelStyle.font = Assets.fontMap.get(FONT.NAMES.MAIN_MENU_SCREEN_TITLE);
    titleLabelStyle.fontColor = game.appTheme.getTextColor();

    // Each word is its own CustomLabel with the same box size, placed by its own X/Y constants and
    // centered in its box. The three words therefore line up by box, not by text width.
    titleTic = new CustomLabel("Tic", titleLabelStyle, game.assets.fontShader);
    titleTic.setSize(MAIN_MENU.TITLE.WIDTH, MAIN_MENU.TITLE.HEIGHT);
    titleTic.setPosition(MAIN_MENU.TITLE.X_TIC, MAIN_MENU.TITLE.Y_TIC);
    titleTic.setAlignment(Align.center);
    stage.addActor(titleTic);

    titleTac = new CustomLabel("Tac", titleLabelStyle, game.assets.fontShader);
    titleTac.setSize(MAIN_MENU.TITLE.WIDTH, MAIN_MENU.TITLE.HEIGHT);
    titleTac.setPosition(MAIN_MENU.TITLE.X_TAC, MAIN_MENU.TITLE.Y_TAC);
    titleTac.setAlignment(Align.center);
    stage.addActor(titleTac);

    titleToe = new CustomLabel("Toe", titleLabelStyle, game.assets.fontShader);
    titleToe.setSize(MAIN_MENU.TITLE.WIDTH, MAIN_MENU.TITLE.HEIGHT);
    titleToe.setPosition(MAIN_MENU.TITLE.X_TOE, MAIN_MENU.TITLE.Y_TOE);
    titleToe.setAlignment(Align.center);
    stage.addActor(titleToe);
  }


  /**
   * Each small button gets the up and down textures for the current theme, picked once here. Help
   * and settings switch screens, while rate opens a link.
   */
  private void setupSmallButtons() {
    // help button
    helpButton = new ImageButton(
      new TextureRegionDrawable(game.appTheme.getTheme() == AppTheme.Theme.DAY ? game.assets.helpDayUpButton : game.assets.helpNightUpButton),
      new TextureRegionDrawable(game.appTheme.getTheme() == AppTheme.Theme.DAY ? game.assets.helpDayDownButton : game.assets.helpNightDownButton));
    helpButton.setSize(MAIN_MENU.HELP_BUTTON.WIDTH, MAIN_MENU.HELP_BUTTON.HEIGHT);
    helpButton.setPosition(MAIN_MENU.HELP_BUTTON.X, MAIN_MENU.HELP_BUTTON.Y);
    helpButton.addListener(new ClickListener() {
      @Override
      public void clicked(InputEvent event, float x, float y) {
        setFadeScreen(game.helpScreen);
      }
    });

    // settings button
    settingsButton = new ImageButton(
        new TextureRegionDrawable(game.appTheme.getTheme() == AppTheme.Theme.DAY ? game.assets.settingsDayUpButton : game.assets.settingsNightUpButton),
        new TextureRegionDrawable(game.appTheme.getTheme() == AppTheme.Theme.DAY ? game.assets.settingsDayDownButton : game.assets.settingsNightDownButton));
    settingsButton.setSize(MAIN_MENU.SETTINGS_BUTTON.WIDTH, MAIN_MENU.SETTINGS_BUTTON.HEIGHT);
    settingsButton.setPosition(MAIN_MENU.SETTINGS_BUTTON.X, MAIN_MENU.SETTINGS_BUTTON.Y);
    settingsButton.addListener(new ClickListener() {
      @Override
      public void clicked(InputEvent event, float x, float y) {
        setFadeScreen(game.settingsScreen);
      }
    });

    // rate button
    rateButton = new ImageButton(
        new TextureRegionDrawable(game.appTheme.getTheme() == AppTheme.Theme.DAY ? game.assets.rateDayUpButton : game.assets.rateNightUpButton),
        new TextureRegionDrawable(game.appTheme.getTheme() == AppTheme.Theme.DAY ? game.assets.rateDayDownButton : game.assets.rateNightDownButton));
    rateButton.setSize(MAIN_MENU.RATE_BUTTON.WIDTH, MAIN_MENU.RATE_BUTTON.HEIGHT);
    rateButton.setPosition(MAIN_MENU.RATE_BUTTON.X, MAIN_MENU.RATE_BUTTON.Y);
    rateButton.addListener(new ClickListener() {
      @Override
      public void clicked(InputEvent event, float x, float y) {
        // Opens APP.PLAY_STORE_LINK with the platform's URI handler. No screen switch happens, so
        // the menu stays current.
        Gdx.net.openURI(APP.PLAY_STORE_LINK);
      }
    });

    stage.addActor(helpButton);
    stage.addActor(settingsButton);
    stage.addActor(rateButton);
  }


  private void setupPlayButtons() {
    // The play buttons use the same up and down images in every theme, unlike the small buttons
    // above.
    ImageButton.ImageButtonStyle onePlayerButtonStyle = new ImageButton.ImageButtonStyle();
    onePlayerButtonStyle.up = new TextureRegionDrawable(game.assets.onePlayerButtonUp);
    onePlayerButtonStyle.down = new TextureRegionDrawable(game.assets.onePlayerButtonDown);
    onePlayerButton = new ImageButton(onePlayerButtonStyle);
    onePlayerButton.setSize(MAIN_MENU.PLAY_BUTTON.WIDTH, MAIN_MENU.PLAY_BUTTON.HEIGHT);
    onePlayerButton.setPosition(MAIN_MENU.PLAY_BUTTON.X_ONE, MAIN_MENU.PLAY_BUTTON.Y);
    onePlayerButton.addListener(new ClickListener() {
      @Override
      public void clicked(InputEvent event, float x, float y) {
        // The shared flag is set before setFadeScreen, so the one setup screen both buttons lead
        // to can tell a one-player game (true) from a two-player game (false).
        game.isVsComputer = true;
        setFadeScreen(game.setupGameScreen);
      }
    });

    ImageButton.ImageButtonStyle twoPlayerButtonStyle = new ImageButton.ImageButtonStyle();
    twoPlayerButtonStyle.up = new TextureRegionDrawable(game.assets.twoPlayerButtonUp);
    twoPlayerButtonStyle.down = new TextureRegionDrawable(game.assets.twoPlayerButtonDown);
    twoPlayerButton = new ImageButton(twoPlayerButtonStyle);
    // Both play buttons share WIDTH, HEIGHT and Y and differ only in X, so they sit side by side
    // on one row.
    twoPlayerButton.setSize(MAIN_MENU.PLAY_BUTTON.WIDTH, MAIN_MENU.PLAY_BUTTON.HEIGHT);
    twoPlayerButton.setPosition(MAIN_MENU.PLAY_BUTTON.X_TWO, MAIN_MENU.PLAY_BUTTON.Y);
    twoPlayerButton.addListener(new ClickListener() {
      @Override
      public void clicked(InputEvent event, float x, float y) {
        game.isVsComputer = false;
        setFadeScreen(game.setupGameScreen);
      }
    });

    stage.addActor(onePlayerButton);
    stage.addActor(twoPlayerButton);
  }
}
