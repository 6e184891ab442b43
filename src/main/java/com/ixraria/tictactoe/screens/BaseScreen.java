/*
 * Base for the game's screens: each one gets a camera, a fixed-size FitViewport and a Stage that
 * draws with the game's shared batch. show fades the stage in, render clears the screen to the app
 * theme's background colour, and setFadeScreen fades out before switching to another screen and
 * disposing this one. Subclasses name themselves through getScreenName, and that name is recorded
 * as the previous screen on each switch.
 */
package com.ixraria.tictactoe.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ixraria.tictactoe.TicTacToe;
import com.ixraria.tictactoe.commons.Constants.SCREEN;

public abstract class BaseScreen implements Screen {

  protected final TicTacToe game;
  protected OrthographicCamera camera;
  protected Viewport viewport;
  protected Stage stage;
  protected InputMultiplexer inputMultiplexer;
  protected ScreenName screenName;
  protected boolean clickable = true;

  public BaseScreen(TicTacToe game) {
    this.game = game;
    camera = new OrthographicCamera();
    // Keeps a world of SCREEN.WIDTH by SCREEN.HEIGHT and scales it to fit the window without
    // changing its aspect ratio.
    viewport = new FitViewport(SCREEN.WIDTH, SCREEN.HEIGHT, camera);
    viewport.apply();
    stage =
        new Stage(
            viewport,
            game.batch);
  }

  @Override
  public void show() {
    // Alpha is set to 0 first, so the stage starts invisible and fades to full opacity over 0.2
    // seconds.
    stage.addAction(
        Actions.sequence(Actions.alpha(0), Actions.fadeIn(0.2f)));
    // Catches the Android back key, so that key does not close the app by default.
    Gdx.input.setCatchBackKey(true);
  }

  @Override
  public void render(float delta) {
    // Reads the app theme's colour on every frame, so a theme change appears on the next frame.
    Gdx.gl.glClearColor(
        game.appTheme.getBackgroundColor().r,
        game.appTheme.getBackgroundColor().g,
        game.appTheme.getBackgroundColor().b,
        game.appTheme.getBackgroundColor().a);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    camera.update();
  }

  @Override
  public void resize(int width, int height) {
    // Passing true recentres the camera in the resized viewport.
    stage.getViewport().update(width, height, true);
  }

  @Override
  public void pause() {}

  @Override
  public void resume() {}

  @Override
  public void hide() {}

  @Override
  public void dispose() {
    // Disposes only the stage; the batch belongs to the game and is left alone.
    if (stage != null) stage.dispose();
  }

  public void setFadeScreen(Screen screen) {
    stage.addAction(
        Actions.sequence(
            Actions.fadeOut(0.3f),
            Actions.run(
                new Runnable() {
                  @Override
                  public void run() {
                    // This runs only after the 0.3-second fade-out finishes; the previous screen
                    // name is taken from this screen before the switch, and the screen disposes
                    // itself last.
                    clickable = true;
                    game.previousScreenName = getScreenName();
                    game.setScreen(screen);
                    dispose();
                  }
                })));
  }

  public abstract ScreenName getScreenName();
}
