package com.ixraria.tictactoe.preferences;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.ixraria.tictactoe.TicTacToe;
import com.ixraria.tictactoe.computer.Computer;
import com.ixraria.tictactoe.themes.AppTheme;
import com.ixraria.tictactoe.themes.GameTheme;

public class PreferencesManager {

  private final TicTacToe game;
  /**
   * Static, so each new manager replaces the one handle that all instances share.
   */
  private static Preferences preferences;

  public PreferencesManager(TicTacToe game) {
    this.game = game;
    preferences = Gdx.app.getPreferences("preferences");
  }

  /**
   * Keys here must match those read in loadPrefs.
   */
  public void updatePrefs() {
    preferences.putString("appTheme", game.appTheme.getTheme().getText());
    preferences.putString("gameTheme", game.gameTheme.getTheme().getText());
    preferences.putBoolean("isPlayerOneX", game.isPlayerOneX);
    preferences.putBoolean("isFirstTurnX", game.isFirstTurnX);
    preferences.putString(
        "computerDifficultyLevel",
        game.computerDifficultyLevel.getText());
    // Without flush the written values may not be persisted.
    preferences.flush();
  }

  /**
   * Missing keys fall back to the day theme, the glow theme, player one as X, X moving first and
   * easy difficulty. game.appTheme and game.gameTheme must already exist.
   */
  public void loadPrefs() {
    game.appTheme.setTheme(
        AppTheme.Theme.fromString(
            preferences.getString(
                "appTheme", AppTheme.Theme.DAY.getText())));

    game.gameTheme.setTheme(
        GameTheme.Theme.fromString(
            preferences.getString(
                "gameTheme", GameTheme.Theme.GLOW.getText())));

    game.isPlayerOneX = preferences.getBoolean("isPlayerOneX", true);
    game.isFirstTurnX = preferences.getBoolean("isFirstTurnX", true);
    game.computerDifficultyLevel =
        Computer.DifficultyLevel.fromString(
            preferences.getString(
                "computerDifficultyLevel",
                Computer.DifficultyLevel.EASY.getText()));
  }
}
