/*
 * Shows a static how-to-play page with a title, a day or night help image, a one-line hint and a
 * Back button. show adds these actors to the base stage and installs an input multiplexer; render
 * clears to the theme's settings background colour, sets the title colour again and draws the
 * stage. The device BACK key goes back to the game screen when the game screen was the previous
 * screen and to the main menu otherwise, while the Back button always goes to the main menu.
 */
package com.ixraria.tictactoe.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton.ImageTextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ixraria.tictactoe.TicTacToe;
import com.ixraria.tictactoe.commons.Constants.FONT;
import com.ixraria.tictactoe.commons.Constants.SCREEN.HELP;
import com.ixraria.tictactoe.models.SpriteActor;
import com.ixraria.tictactoe.widgets.CustomLabel;

import static com.ixraria.tictactoe.assets.Assets.fontMap;
import static com.ixraria.tictactoe.themes.AppTheme.Theme.DAY;

public class HelpScreen extends BaseScreen {

    private SpriteActor help;

    private Label title;
    private Label helpLabel;

    private ImageTextButton backButton;

    public HelpScreen(TicTacToe game) {
        super(game);
    }

    @Override
    public ScreenName getScreenName() {
        if (screenName == null) { screenName = ScreenName.HELP_SCREEN; }
        return screenName;
    }

    @Override
    public void render(float delta) {

        // The clear colour is read from the theme every frame, so a theme change takes effect
        // without rebuilding the screen.
        Gdx.gl.glClearColor(
            game.appTheme.getSettingsScreenBackgroundColor().r,
            game.appTheme.getSettingsScreenBackgroundColor().g,
            game.appTheme.getSettingsScreenBackgroundColor().b,
            game.appTheme.getSettingsScreenBackgroundColor().a
        );

        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.update();

        // Only the title's font colour follows the theme each frame; the hint label keeps the
        // colour it got in show.
        LabelStyle titleStyle = title.getStyle();
        titleStyle.fontColor = game.appTheme.getTextColor();

        title.setStyle(titleStyle);

        stage.act(delta);
        stage.draw();

    }

    @Override
    public void show() {

        // The base show runs before the actors are added to the stage.
        super.show();

        setupTitle();
        setupBackButton();
        setupHelpImage();
        setupHelpLabel();

        inputMultiplexer = new InputMultiplexer();
        inputMultiplexer.addProcessor(stage);
        // This handler sits after the stage, so widgets receive input first.
        inputMultiplexer.addProcessor(new InputAdapter() {

            @Override
            public boolean keyUp(int keycode) {

                if (keycode == Input.Keys.BACK) {

                    // The BACK key checks the previous screen, so help opened during a match
                    // returns to that match.
                    if (game.previousScreenName == ScreenName.GAME_SCREEN) {
                        setFadeScreen(game.gameScreen);
                    } else {
                        setFadeScreen(game.mainMenuScreen);
                    }

                }

                // Returning false leaves the key event unhandled.
                return false;

            }

        });

        Gdx.input.setInputProcessor(inputMultiplexer);

    }

    private void setupTitle() {

        LabelStyle titleStyle = new LabelStyle();

        titleStyle.font = fontMap.get(FONT.NAMES.HELP_SCREEN_TITLE);
        titleStyle.fontColor = game.appTheme.getTextColor();

        title = new CustomLabel("How to Play", titleStyle, game.assets.fontShader);
        title.setSize(HELP.TITLE.WIDTH, HELP.TITLE.HEIGHT);
        title.setPosition(HELP.TITLE.X, HELP.TITLE.Y);
        title.setAlignment(Align.center);

        stage.addActor(title);

    }

    private void setupBackButton() {

        ImageTextButtonStyle backButtonStyle = new ImageTextButtonStyle();

        backButtonStyle.font = fontMap.get(FONT.NAMES.LONG_BUTTON);
        backButtonStyle.imageUp = new TextureRegionDrawable(game.assets.greenLongButtonUp);
        backButtonStyle.imageDown = new TextureRegionDrawable(game.assets.greenLongButtonDown);

        backButton = new ImageTextButton("Back", backButtonStyle);
        backButton.setSize(HELP.BACK_BUTTON.WIDTH, HELP.BACK_BUTTON.HEIGHT);
        backButton.setPosition(HELP.BACK_BUTTON.X, HELP.BACK_BUTTON.Y);

        backButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // This button ignores the previous screen, so it always goes to the main menu,
                // even when help was opened from a match.
                setFadeScreen(game.mainMenuScreen);
            }

        });

        LabelStyle backLabelStyle = new LabelStyle();
        backLabelStyle.font = fontMap.get(FONT.NAMES.LONG_BUTTON);
        backLabelStyle.fontColor = Color.WHITE;

        Label backLabel = new CustomLabel("Back", backLabelStyle, game.assets.fontShader);
        backLabel.setAlignment(Align.center);

        // The negative left padding of one button width moves the label cell back over the image,
        // so the text sits on the button instead of beside it.
        backButton.getLabelCell().padLeft(-HELP.BACK_BUTTON.WIDTH);
        // The default label is replaced with a CustomLabel drawn with the font shader and centred.
        backButton.getLabelCell().setActor(backLabel);

        stage.addActor(backButton);

    }

    private void setupHelpImage() {

        // The help image is picked from the theme when show runs and does not change until show
        // runs again.
        help = new SpriteActor(
            game.appTheme.getTheme() == DAY ? game.assets.helpDay : game.assets.helpNight
        );

        help.setSize(HELP.IMAGE.WIDTH, HELP.IMAGE.HEIGHT);
        help.setPosition(HELP.IMAGE.X, HELP.IMAGE.Y);

        stage.addActor(help);

    }

    private void setupHelpLabel() {

        LabelStyle labelStyle = new LabelStyle();

        labelStyle.font = fontMap.get(FONT.NAMES.HELP_TEXT);
        labelStyle.fontColor = game.appTheme.getTextColor();

        helpLabel = new CustomLabel("Connect 3 in a row to win!", labelStyle, game.assets.fontShader);
        helpLabel.setSize(HELP.HELP_TEXT.WIDTH, HELP.HELP_TEXT.HEIGHT);
        helpLabel.setPosition(HELP.HELP_TEXT.X, HELP.HELP_TEXT.Y);
        helpLabel.setAlignment(Align.center);

        stage.addActor(helpLabel);

    }

}
