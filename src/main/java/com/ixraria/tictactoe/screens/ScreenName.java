/*
 * Identifies each screen, for getScreenName and previous-screen checks.
 */
package com.ixraria.tictactoe.screens;

public enum ScreenName {
  GAME_SCREEN,
  SETUP_GAME_SCREEN,
  MAIN_MENU_SCREEN,
  SETTINGS_SCREEN,
  SPLASH_SCREEN,
  HELP_SCREEN
}
