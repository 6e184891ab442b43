/*
 * Draws a label's text through a given shader and restores the batch's default shader afterwards.
 */
package com.ixraria.tictactoe.widgets;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * A Label with the option to use a custom shader
 */
public class CustomLabel extends Label {

    private ShaderProgram fontShader;

    public CustomLabel(CharSequence text, LabelStyle style, ShaderProgram fontShader) {
        super(text, style);
        this.fontShader = fontShader;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.setShader(fontShader);
        super.draw(batch, parentAlpha);
        // Resetting to null returns the batch to its default shader, so actors drawn after this
        // label are not rendered with the font shader.
        batch.setShader(null);
    }
}
