/*
 * Saves and restores the game's settings in a libGDX Preferences store: app theme, game theme,
 * player one's symbol, which symbol moves first, and computer difficulty. Themes and difficulty
 * are stored as their text and turned back into values with fromString. The constructor opens the
 * store, so it must run before either method is called.
 */
package com.ixraria.tictactoe.preferences;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.ixraria.tictactoe.TicTacToe;
import com.ixraria.tictactoe.commons.Constants.PREFERENCES;
import com.ixraria.tictactoe.computer.Computer;
import com.ixraria.tictactoe.themes.AppTheme;
import com.ixraria.tictactoe.themes.GameTheme;

public class PreferencesManager {

  private final TicTacToe game;
  /**
   * Static, so every instance shares whichever store the latest constructor opened.
   */
  private static Preferences preferences;

  public PreferencesManager(TicTacToe game) {
    this.game = game;
    preferences = Gdx.app.getPreferences(PREFERENCES.NAME);
  }

  public void updatePrefs() {
    preferences.putString(PREFERENCES.APP_THEME, game.appTheme.getTheme().getText());
    preferences.putString(PREFERENCES.GAME_THEME, game.gameTheme.getTheme().getText());
    preferences.putBoolean(PREFERENCES.IS_PLAYER_ONE_X, game.isPlayerOneX);
    preferences.putBoolean(PREFERENCES.IS_FIRST_TURN_X, game.isFirstTurnX);
    preferences.putString(
        PREFERENCES.COMPUTER_DIFFICULTY_LEVEL,
        game.computerDifficultyLevel.getText());
    // Values set by the put calls are held in memory until flush persists them.
    preferences.flush();
  }

  /**
   * Keys that are missing fall back to the DAY app theme, the GLOW game theme, player one as X, X
   * moving first, and EASY difficulty.
   */
  public void loadPrefs() {
    game.appTheme.setTheme(
        AppTheme.Theme.fromString(
            preferences.getString(
                PREFERENCES.APP_THEME, AppTheme.Theme.DAY.getText())));

    game.gameTheme.setTheme(
        GameTheme.Theme.fromString(
            preferences.getString(
                PREFERENCES.GAME_THEME, GameTheme.Theme.GLOW.getText())));

    game.isPlayerOneX = preferences.getBoolean(PREFERENCES.IS_PLAYER_ONE_X, true);
    game.isFirstTurnX = preferences.getBoolean(PREFERENCES.IS_FIRST_TURN_X, true);
    game.computerDifficultyLevel =
        Computer.DifficultyLevel.fromString(
            preferences.getString(
                PREFERENCES.COMPUTER_DIFFICULTY_LEVEL,
                Computer.DifficultyLevel.EASY.getText()));
  }
}
