/*
 * Named app colors made from RGBA floats between 0 and 1. getColor returns the stored instance
 * itself, so changing it changes the color for every caller.
 */
package com.ixraria.tictactoe.colors;

import com.badlogic.gdx.graphics.Color;

public enum CustomColors {
    SPLASH_BACKGROUND(new Color(0.22352941176f, 0.25882352941f, 0.32549019607f, 1f)),
    APP_DAY_BACKGROUND(new Color(0.98039215686f, 0.98039215686f, 0.98039215686f, 1f)),
    APP_NIGHT_BACKGROUND(new Color(0.18823529411f, 0.18823529411f, 0.18823529411f, 1f)),
    APP_DAY_TEXT(Color.BLACK),
    APP_NIGHT_TEXT(Color.WHITE),
    /**
     * Black at 0.75 alpha, so whatever lies beneath stays partly visible.
     */
    FADE_COLOR(new Color(Color.BLACK.r, Color.BLACK.g, Color.BLACK.b, 0.75f));

    private Color color;

    CustomColors(Color color) {
        this.color = color;
    }

    public Color getColor() {
        return color;
    }
}
