/*
 * Turns a day or night choice into the set of colors the screens read. setTheme is the single
 * place that fills the color fields, and both constructors go through it, defaulting to DAY, so
 * the getters return values matching the current theme as soon as the object exists.
 */
package com.ixraria.tictactoe.themes;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.ixraria.tictactoe.TicTacToe;
import com.ixraria.tictactoe.colors.CustomColors;

public class AppTheme {

    final Game game;

    private Theme theme;
    private Color backgroundColor;
    private Color boardLineColor;
    private Color mainMenuScreenBackgroundColor;
    private Color settingsScreenBackgroundColor;
    private Color textColor;
    private Color gameScreenScoreColor;
    private Sprite dialogBackground;

    public AppTheme(TicTacToe game) {
        this(game, Theme.DAY);
    }

    public AppTheme(TicTacToe game, Theme theme) {
        this.game = game;
        setTheme(theme);
    }

    /**
     * Replaces the color fields at once; any theme other than NIGHT takes the day branch, and a
     * null theme makes the switch throw NullPointerException.
     */
    public void setTheme(Theme theme) {
        this.theme = theme;
        switch (theme) {
            case NIGHT:
                backgroundColor = CustomColors.APP_NIGHT_BACKGROUND.getColor();
                // The main menu and settings backgrounds point at the same Color object as
                // backgroundColor, so changing one in place changes all three.
                mainMenuScreenBackgroundColor = backgroundColor;
                settingsScreenBackgroundColor = backgroundColor;
                // Channels run from 0 to 1, so byte values are divided by 255; 250/255 is about
                // 0.98, a near white.
                boardLineColor = new Color(250f/255f, 250f/255f, 250f/255f, 1f);
                textColor = CustomColors.APP_NIGHT_TEXT.getColor();
                gameScreenScoreColor = textColor;
                break;
            default:
                backgroundColor = CustomColors.APP_DAY_BACKGROUND.getColor();
                mainMenuScreenBackgroundColor = backgroundColor;
                settingsScreenBackgroundColor = backgroundColor;
                boardLineColor = new Color(0f, 0f, 0f, 1f);
                textColor = CustomColors.APP_DAY_TEXT.getColor();
                // A mid gray: 157/255 ≈ 0.616, 160/255 ≈ 0.627, 165/255 ≈ 0.647.
                gameScreenScoreColor = new Color(157f/255f, 160f/255f, 165f/255f, 1f);
                break;
        }
    }

    public Theme getTheme() {
        return theme;
    }

    public Color getBackgroundColor() {
        return backgroundColor;
    }

    public Color getBoardLineColor() {
        return boardLineColor;
    }

    public Color getMainMenuScreenBackgroundColor() {
        return mainMenuScreenBackgroundColor;
    }

    public Color getSettingsScreenBackgroundColor() {
        return settingsScreenBackgroundColor;
    }

    public Color getTextColor() {
        return textColor;
    }

    public Color getGameScreenScoreColor() {
        return gameScreenScoreColor;
    }

    public Sprite getDialogBackground() {
        return dialogBackground;
    }

    public enum Theme {
        DAY("Day"),
        NIGHT("Night");

        private String text;

        Theme(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        /**
         * Matches the display text ignoring case, so "night" gives NIGHT; unknown or null text
         * returns null, which setTheme cannot take.
         */
        public static Theme fromString(String text) {
            for (Theme theme : Theme.values()) {
                if (theme.text.equalsIgnoreCase(text)) {
                    return theme;
                }
            }
            return null;
        }
    }
}
