/*
 * Shows the splash logo until the assets report ready and a minimum delay has passed. It then
 * loads textures and preferences and moves on to the main menu. show places the logo and records
 * the start time that render checks against on each frame.
 */
package com.ixraria.tictactoe.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.TimeUtils;
import com.ixraria.tictactoe.TicTacToe;
import com.ixraria.tictactoe.colors.CustomColors;
import com.ixraria.tictactoe.commons.Constants.SCREEN.SPLASH;
import com.ixraria.tictactoe.models.SpriteActor;

public class SplashScreen extends BaseScreen {

  private SpriteActor splashLogo;
  /**
   * Milliseconds timestamp taken when show ran; the delay is measured from it.
   */
  private long startTime;


  public SplashScreen(final TicTacToe game) {
    super(game);
  }


  @Override
  public ScreenName getScreenName() {
    if (screenName == null) {
      screenName = ScreenName.SPLASH_SCREEN;
    }
    return screenName;
  }


  @Override
  public void render(float delta) {
    // Erase the screen with background color
    Gdx.gl.glClearColor(CustomColors.SPLASH_BACKGROUND.getColor().r,
        CustomColors.SPLASH_BACKGROUND.getColor().g, CustomColors.SPLASH_BACKGROUND.getColor().b,
        CustomColors.SPLASH_BACKGROUND.getColor().a);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

    // Tells the camera to update its matrices
    camera.update();

    stage.act(delta);
    stage.draw();

    // Move on once the assets are ready and the logo has been shown long enough
    if (game.assets.isReady() && TimeUtils.timeSinceMillis(startTime) > SPLASH.SPLASH_DELAY_MS) {
      // Textures and preferences load before the switch, so both are done before the main menu's
      // show builds its widgets from game.assets.
      game.assets.loadTextures();
      game.preferencesManager.loadPrefs();
      setFadeScreen(game.mainMenuScreen);
    }
  }


  @Override
  public void show() {
    super.show();

    splashLogo = new SpriteActor(game.assets.splashLogo);
    splashLogo.setSize(SPLASH.LOGO.WIDTH, SPLASH.LOGO.HEIGHT);
    splashLogo.setPosition(SPLASH.LOGO.X, SPLASH.LOGO.Y);

    stage.addActor(splashLogo);

    // Set last in show, so the delay counts from when the logo was placed.
    startTime = TimeUtils.millis();
  }
}
