/*
 * Picks the X and O piece sprites for a chosen visual style from the game's loaded assets. Both
 * constructors call setTheme, defaulting to ORIGINAL, so the piece getters are filled once the
 * object exists.
 */
package com.ixraria.tictactoe.themes;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.ixraria.tictactoe.TicTacToe;

/**
 * Contains settings for the game's theme
 */
public class GameTheme {

    final TicTacToe game;

    private Theme theme;

    private Sprite xPiece;
    private Sprite oPiece;

    public GameTheme(TicTacToe game) {
        this(game, Theme.ORIGINAL);
    }

    public GameTheme(TicTacToe game, Theme theme) {
        this.game = game;
        setTheme(theme);
    }

    /**
     * Any theme other than GLOW or CHALK gets the original sprites; a null theme throws
     * NullPointerException at the switch.
     */
    public void setTheme(Theme theme) {
        this.theme = theme;
        switch (theme) {
            case GLOW:
                xPiece = game.assets.xGlow;
                oPiece = game.assets.oGlow;
                break;
            case CHALK:
                xPiece = game.assets.xChalk;
                oPiece = game.assets.oChalk;
                break;
            default:
                xPiece = game.assets.xOriginal;
                oPiece = game.assets.oOriginal;
        }
    }

    public Theme getTheme() {
        return theme;
    }

    public Sprite getxPiece() {
        return xPiece;
    }

    public Sprite getoPiece() {
        return oPiece;
    }

    public enum Theme {
        ORIGINAL("Original", 0),
        CHALK("Chalk", 1),
        GLOW("Glow", 2);

        private String text;
        /**
         * Kept apart from ordinal(); as declared, each index equals its position in the enum.
         */
        private int index;

        Theme(String text, int index) {
            this.text = text;
            this.index = index;
        }

        public String getText() {
            return text;
        }

        public int getIndex() {
            return index;
        }

        /**
         * Case-insensitive lookup on the display text; no match or null text gives null.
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
