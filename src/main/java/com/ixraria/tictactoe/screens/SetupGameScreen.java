/*
 * Builds the pre-game setup screen on a scene2d stage: each player's piece, which piece moves
 * first, the board theme and, against the computer, a difficulty level. show() builds the header,
 * then the Back and Start buttons, then the selectors. It calls updatePieceSprites last, because
 * that method restyles actors the earlier steps created. Each selector keeps an index into a list,
 * its arrows move that index with wrap-around, and a matching update method writes the choice into
 * shared fields on game, refreshes the sprites and calls game.updatePrefs(). Key input reaches the
 * stage first, then an adapter that maps the Back key to the main menu.
 */
package com.ixraria.tictactoe.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ixraria.tictactoe.TicTacToe;
import com.ixraria.tictactoe.assets.Assets;
import com.ixraria.tictactoe.commons.Constants.FONT;
import com.ixraria.tictactoe.commons.Constants.GAME;
import com.ixraria.tictactoe.commons.Constants.SCREEN.SETUP_GAME;
import com.ixraria.tictactoe.computer.Computer;
import com.ixraria.tictactoe.models.Piece;
import com.ixraria.tictactoe.models.SpriteActor;
import com.ixraria.tictactoe.themes.AppTheme;
import com.ixraria.tictactoe.themes.GameTheme;
import com.ixraria.tictactoe.widgets.CustomLabel;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no settings of its own beyond list indexes. Widgets read their starting values from fields
 * on game, and every change is written straight back there, so the game screen sees the choices
 * without this screen passing anything along.
 */
public class SetupGameScreen extends BaseScreen {

    private Label vs;
    private Label playerOneLabel;
    private Label playerTwoLabel;
    /**
     * Shows player one's piece; clicking it or the player two button swaps the two players'
     * pieces.
     */
    private ImageButton playerOneLabelPiece;
    private ImageButton playerTwoLabelPiece;

    private ImageTextButton backButton;
    private ImageTextButton startButton;

    private ImageButton firstTurnSelectorLeft;
    private ImageButton firstTurnSelectorRight;
    private ImageButton gameThemeSelectorLeft;
    private ImageButton gameThemeSelectorRight;
    private SpriteActor gameThemeSelectorX;
    private SpriteActor gameThemeSelectorO;
    /**
     * Every GameTheme.Theme value in declaration order; gameThemeSelectorIndex points into it.
     */
    private List<GameTheme.Theme> gameThemes;
    /**
     * Seeded from getIndex() of the current theme, so getIndex() must equal the value's position
     * in values() for the selector to start on the active theme.
     */
    private int gameThemeSelectorIndex;
    private SpriteActor firstTurnSelectorPiece;
    /**
     * Fixed two-entry list: index 0 is O and index 1 is X.
     */
    private List<Character> firstTurnPieces;
    private int firstTurnSelectorIndex;

    private TextButton computerDifficultySelector;
    private ImageButton difficultySelectorLeft;
    private ImageButton difficultySelectorRight;
    private SpriteActor difficultySelector;
    /**
     * Built only when playing against the computer; otherwise it and the difficulty widgets stay
     * unset.
     */
    private List<Computer.DifficultyLevel> difficulties;
    private int difficultySelectorIndex;

    public SetupGameScreen(TicTacToe game) {
        super(game);
    }

    @Override
    public ScreenName getScreenName() {
        // Assigned on first call into the inherited screenName field; later calls return the same
        // value.
        if (screenName == null) {
            screenName = ScreenName.SETUP_GAME_SCREEN;
        }
        return screenName;
    }

    @Override
    public void render(float delta) {
        super.render(delta);

        // act must run before draw so the frame drawn reflects this delta's updates.
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void show() {
        super.show();

        // updatePieceSprites reads playerOneLabelPiece, playerTwoLabelPiece,
        // firstTurnSelectorPiece, firstTurnPieces and both theme previews, so it can only run
        // after setupHeader and setupSelectors have created them.
        setupHeader();
        setupUiButtons();
        setupSelectors();
        // Replaces the Original-style placeholder images set during setup with the ones matching
        // the current game theme and app theme.
        updatePieceSprites();

        // A fresh multiplexer is built on every show. The stage is added first, so widgets see
        // events before the key adapter, and the adapter only gets events the stage leaves
        // unhandled.
        inputMultiplexer = new InputMultiplexer();
        inputMultiplexer.addProcessor(stage);
        inputMultiplexer.addProcessor(new InputAdapter() {
            @Override
            public boolean keyUp(int keycode) {
                switch (keycode) {
                    // The platform Back key takes the same route as the Back button: a fade to the
                    // main menu.
                    case Input.Keys.BACK:
                        setFadeScreen(game.mainMenuScreen);
                        break;
                }

                // Returns false even after handling Back, so the key-up is not reported as
                // consumed.
                return false;
            }
        });
        // Replaces whatever input processor was active before this screen was shown.
        Gdx.input.setInputProcessor(inputMultiplexer);
    }

    private void setupHeader() {
        // Two label styles are needed because the "vs" text and the player names use different
        // fonts; both take their colour from the app theme.
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = Assets.fontMap.get(FONT.NAMES.SETUP_GAME_SCREEN_VS);
        labelStyle.fontColor = game.appTheme.getTextColor();

        vs = new CustomLabel("vs", labelStyle, game.assets.fontShader);
        vs.setSize(SETUP_GAME.VS.WIDTH, SETUP_GAME.VS.HEIGHT);
        vs.setPosition(SETUP_GAME.VS.X, SETUP_GAME.VS.Y);
        vs.setAlignment(Align.center);
        stage.addActor(vs);

        labelStyle = new Label.LabelStyle();
        labelStyle.font = Assets.fontMap.get(FONT.NAMES.SETUP_GAME_SCREEN_PLAYER_LABEL);
        labelStyle.fontColor = game.appTheme.getTextColor();

        playerOneLabel = new CustomLabel(GAME.PLAYER_ONE_NAME, labelStyle, game.assets.fontShader);
        playerOneLabel.setSize(SETUP_GAME.PLAYER_ONE_LABEL.WIDTH, SETUP_GAME.PLAYER_ONE_LABEL.HEIGHT);
        playerOneLabel.setPosition(SETUP_GAME.PLAYER_ONE_LABEL.X, SETUP_GAME.PLAYER_ONE_LABEL.Y);
        playerOneLabel.setAlignment(Align.center);
        stage.addActor(playerOneLabel);

        // The second name is fixed when the screen is shown: the computer's name in a vs-computer
        // game, otherwise player two's name.
        playerTwoLabel = new CustomLabel(game.isVsComputer ? GAME.COMPUTER_NAME : GAME.PLAYER_TWO_NAME, labelStyle, game.assets.fontShader);
        playerTwoLabel.setSize(SETUP_GAME.PLAYER_TWO_LABEL.WIDTH, SETUP_GAME.PLAYER_TWO_LABEL.HEIGHT);
        playerTwoLabel.setPosition(SETUP_GAME.PLAYER_TWO_LABEL.X, SETUP_GAME.PLAYER_TWO_LABEL.Y);
        playerTwoLabel.setAlignment(Align.center);
        stage.addActor(playerTwoLabel);

        // Starts from Original Day images. Player one gets X when isPlayerOneX is true and player
        // two always gets the other piece. updatePieceSprites corrects these for the real themes
        // before the first frame.
        ImageButton.ImageButtonStyle imageButtonStyle = new ImageButton.ImageButtonStyle();
        imageButtonStyle.imageUp = new TextureRegionDrawable(
                game.isPlayerOneX ? game.assets.pieceSelectorXOriginalDayUp : game.assets.pieceSelectorOOriginalDayUp);
        imageButtonStyle.imageDown = new TextureRegionDrawable(
                game.isPlayerOneX ? game.assets.pieceSelectorXOriginalDayDown : game.assets.pieceSelectorOOriginalDayDown);
        playerOneLabelPiece = new ImageButton(imageButtonStyle);
        playerOneLabelPiece.setSize(SETUP_GAME.PIECE_SELECTOR.WIDTH, SETUP_GAME.PIECE_SELECTOR.HEIGHT);
        playerOneLabelPiece.setPosition(SETUP_GAME.PIECE_SELECTOR.X_LEFT, SETUP_GAME.PIECE_SELECTOR.Y);
        // Both piece buttons share one toggle, so clicking either one swaps the pieces for both
        // players.
        playerOneLabelPiece.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                updatePlayerPiece();
            }
        });
        stage.addActor(playerOneLabelPiece);

        imageButtonStyle = new ImageButton.ImageButtonStyle();
        imageButtonStyle.imageUp = new TextureRegionDrawable(
                game.isPlayerOneX ? game.assets.pieceSelectorOOriginalDayUp : game.assets.pieceSelectorXOriginalDayUp);
        imageButtonStyle.imageDown = new TextureRegionDrawable(
                game.isPlayerOneX ? game.assets.pieceSelectorOOriginalDayDown : game.assets.pieceSelectorXOriginalDayDown);
        playerTwoLabelPiece = new ImageButton(imageButtonStyle);
        playerTwoLabelPiece.setSize(SETUP_GAME.PIECE_SELECTOR.WIDTH, SETUP_GAME.PIECE_SELECTOR.HEIGHT);
        playerTwoLabelPiece.setPosition(SETUP_GAME.PIECE_SELECTOR.X_RIGHT, SETUP_GAME.PIECE_SELECTOR.Y);
        playerTwoLabelPiece.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Same call as player one's button; there is no separate action per side.
                updatePlayerPiece();
            }
        });
        stage.addActor(playerTwoLabelPiece);
    }

    private void setupUiButtons() {
        // Both buttons share this one style object, so a change to it would restyle Back and Start
        // together.
        ImageTextButton.ImageTextButtonStyle imageTextButtonStyle = new ImageTextButton.ImageTextButtonStyle();
        imageTextButtonStyle.font = Assets.fontMap.get(FONT.NAMES.LONG_BUTTON);
        imageTextButtonStyle.imageUp = new TextureRegionDrawable(game.assets.redLongButtonUp);
        imageTextButtonStyle.imageDown = new TextureRegionDrawable(game.assets.redLongButtonDown);
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = Assets.fontMap.get(FONT.NAMES.LONG_BUTTON);
        // White text is used here, not the theme colour, because it sits on the red button image
        // in both day and night themes.
        labelStyle.fontColor = Color.WHITE;

        backButton = new ImageTextButton("Back", imageTextButtonStyle);
        backButton.setSize(SETUP_GAME.BACK_BUTTON.WIDTH, SETUP_GAME.BACK_BUTTON.HEIGHT);
        backButton.setPosition(SETUP_GAME.BACK_BUTTON.X, SETUP_GAME.BACK_BUTTON.Y);
        backButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                setFadeScreen(game.mainMenuScreen);
            }
        });
        Label backButtonLabel = new CustomLabel("Back", labelStyle, game.assets.fontShader);
        backButtonLabel.setAlignment(Align.center);
        // Shifts the label cell left by the button's full width, so the text lands over the button
        // image rather than after it.
        backButton.getLabelCell().padLeft(-SETUP_GAME.BACK_BUTTON.WIDTH);
        // Swaps the button's own label for a CustomLabel drawn with the font shader. The text
        // still has to be given to the constructor.
        backButton.getLabelCell().setActor(backButtonLabel);
        stage.addActor(backButton);

        startButton = new ImageTextButton("Start", imageTextButtonStyle);
        startButton.setSize(SETUP_GAME.START_BUTTON.WIDTH, SETUP_GAME.START_BUTTON.HEIGHT);
        startButton.setPosition(SETUP_GAME.START_BUTTON.X, SETUP_GAME.START_BUTTON.Y);
        startButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Reads no settings here; each selector has already written its choice into game
                // by the time Start is pressed.
                setFadeScreen(game.gameScreen);
            }
        });
        Label startButtonLabel = new CustomLabel("Start", labelStyle, game.assets.fontShader);
        startButtonLabel.setAlignment(Align.center);
        startButton.getLabelCell().padLeft(-SETUP_GAME.START_BUTTON.WIDTH);
        startButton.getLabelCell().setActor(startButtonLabel);
        stage.addActor(startButton);
    }

    private void setupSelectors() {
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = Assets.fontMap.get(FONT.NAMES.SETUP_GAME_SCREEN_SELECTOR_LABEL);
        labelStyle.fontColor = game.appTheme.getTextColor();

        Sprite leftSelectorUp;
        Sprite leftSelectorDown;
        Sprite rightSelectorUp;
        Sprite rightSelectorDown;
        // Arrow images are picked once per show from the app theme, and all the left and right
        // arrows share them.
        if (game.appTheme.getTheme() == AppTheme.Theme.DAY) {
            leftSelectorUp = game.assets.leftSelectorDayUp;
            leftSelectorDown = game.assets.leftSelectorDayDown;
            rightSelectorUp = game.assets.rightSelectorDayUp;
            rightSelectorDown = game.assets.rightSelectorDayDown;
        } else {
            leftSelectorUp = game.assets.leftSelectorNightUp;
            leftSelectorDown = game.assets.leftSelectorNightDown;
            rightSelectorUp = game.assets.rightSelectorNightUp;
            rightSelectorDown = game.assets.rightSelectorNightDown;
        }

        gameThemes = new ArrayList<GameTheme.Theme>();
        // Copying values() keeps the list in enum declaration order, which the wrap-around
        // arithmetic and the seeded index both depend on.
        for (GameTheme.Theme gameTheme : GameTheme.Theme.values()) {
            gameThemes.add(gameTheme);
        }
        gameThemeSelectorIndex = game.gameTheme.getTheme().getIndex();

        Label gameThemeLabel = new CustomLabel("Theme", labelStyle, game.assets.fontShader);
        gameThemeLabel.setSize(SETUP_GAME.SELECTOR.LABEL_WIDTH, SETUP_GAME.SELECTOR.LABEL_HEIGHT);
        // Every selector row has two vertical layouts: the _ONE positions when the difficulty row
        // is shown (vs computer) and the _TWO positions otherwise.
        gameThemeLabel.setPosition(SETUP_GAME.GAME_THEME_SELECTOR.LABEL_X,
                game.isVsComputer ? SETUP_GAME.GAME_THEME_SELECTOR.LABEL_Y_ONE : SETUP_GAME.GAME_THEME_SELECTOR.LABEL_Y_TWO);
        gameThemeLabel.setAlignment(Align.center);
        stage.addActor(gameThemeLabel);

        ImageButton.ImageButtonStyle themeLeftButtonStyle = new ImageButton.ImageButtonStyle();
        themeLeftButtonStyle.imageUp = new TextureRegionDrawable(leftSelectorUp);
        themeLeftButtonStyle.imageDown = new TextureRegionDrawable(leftSelectorDown);
        gameThemeSelectorLeft = new ImageButton(themeLeftButtonStyle);
        gameThemeSelectorLeft.setSize(SETUP_GAME.SELECTOR.WIDTH, SETUP_GAME.SELECTOR.HEIGHT);
        gameThemeSelectorLeft.setPosition(SETUP_GAME.GAME_THEME_SELECTOR.LEFT_X,
                game.isVsComputer ? SETUP_GAME.GAME_THEME_SELECTOR.Y_ONE : SETUP_GAME.GAME_THEME_SELECTOR.Y_TWO);
        gameThemeSelectorLeft.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Wraps backwards: with n themes, pressing left at index 0 lands on n - 1, and
                // from any other index it steps down by one.
                gameThemeSelectorIndex = gameThemeSelectorIndex == 0
                        ? gameThemes.size() - 1 : gameThemeSelectorIndex - 1;
                updateGameTheme();
            }
        });
        stage.addActor(gameThemeSelectorLeft);

        ImageButton.ImageButtonStyle themeRightButtonStyle = new ImageButton.ImageButtonStyle();
        themeRightButtonStyle.imageUp = new TextureRegionDrawable(rightSelectorUp);
        themeRightButtonStyle.imageDown = new TextureRegionDrawable(rightSelectorDown);
        gameThemeSelectorRight = new ImageButton(themeRightButtonStyle);
        gameThemeSelectorRight.setSize(SETUP_GAME.SELECTOR.WIDTH, SETUP_GAME.SELECTOR.HEIGHT);
        gameThemeSelectorRight.setPosition(SETUP_GAME.GAME_THEME_SELECTOR.RIGHT_X,
                game.isVsComputer ? SETUP_GAME.GAME_THEME_SELECTOR.Y_ONE : SETUP_GAME.GAME_THEME_SELECTOR.Y_TWO);
        gameThemeSelectorRight.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Wraps forwards: at index n - 1 it returns to 0, otherwise it steps up by one.
                gameThemeSelectorIndex = gameThemeSelectorIndex == gameThemes.size() - 1
                        ? 0 : gameThemeSelectorIndex + 1;
                updateGameTheme();
            }
        });
        stage.addActor(gameThemeSelectorRight);

        // The X and O previews start as Original sprites; updatePieceSprites swaps in the selected
        // theme's pair.
        gameThemeSelectorX = new SpriteActor(game.assets.xOriginal);
        gameThemeSelectorX.setSize(SETUP_GAME.GAME_THEME_SELECTOR.PIECE_WIDTH, SETUP_GAME.GAME_THEME_SELECTOR.PIECE_HEIGHT);
        gameThemeSelectorX.setPosition(SETUP_GAME.GAME_THEME_SELECTOR.PIECE_X_X,
                game.isVsComputer ? SETUP_GAME.GAME_THEME_SELECTOR.PIECE_Y_ONE : SETUP_GAME.GAME_THEME_SELECTOR.PIECE_Y_TWO);
        stage.addActor(gameThemeSelectorX);

        gameThemeSelectorO = new SpriteActor(game.assets.oOriginal);
        gameThemeSelectorO.setSize(SETUP_GAME.GAME_THEME_SELECTOR.PIECE_WIDTH, SETUP_GAME.GAME_THEME_SELECTOR.PIECE_HEIGHT);
        gameThemeSelectorO.setPosition(SETUP_GAME.GAME_THEME_SELECTOR.PIECE_O_X,
                game.isVsComputer ? SETUP_GAME.GAME_THEME_SELECTOR.PIECE_Y_ONE : SETUP_GAME.GAME_THEME_SELECTOR.PIECE_Y_TWO);
        stage.addActor(gameThemeSelectorO);

        firstTurnPieces = new ArrayList<Character>();
        firstTurnPieces.add(Piece.O);
        firstTurnPieces.add(Piece.X);
        // Maps the stored flag onto the list order above: true gives index 1 (X) and false gives
        // index 0 (O).
        firstTurnSelectorIndex = game.isFirstTurnX ? 1 : 0;

        // Starting sprite only; updatePieceSprites replaces it with the game theme's version.
        firstTurnSelectorPiece = new SpriteActor(
                game.isFirstTurnX ? game.assets.xOriginal : game.assets.oOriginal);
        firstTurnSelectorPiece.setSize(SETUP_GAME.FIRST_TURN_SELECTOR.PIECE_WIDTH, SETUP_GAME.FIRST_TURN_SELECTOR.PIECE_HEIGHT);
        firstTurnSelectorPiece.setPosition(SETUP_GAME.FIRST_TURN_SELECTOR.PIECE_X,
                game.isVsComputer ? SETUP_GAME.FIRST_TURN_SELECTOR.PIECE_Y_ONE : SETUP_GAME.FIRST_TURN_SELECTOR.PIECE_Y_TWO);
        stage.addActor(firstTurnSelectorPiece);

        Label firstTurnLabel = new CustomLabel("First Turn", labelStyle, game.assets.fontShader);
        firstTurnLabel.setSize(SETUP_GAME.SELECTOR.LABEL_WIDTH, SETUP_GAME.SELECTOR.LABEL_HEIGHT);
        firstTurnLabel.setPosition(SETUP_GAME.FIRST_TURN_SELECTOR.LABEL_X,
                game.isVsComputer ? SETUP_GAME.FIRST_TURN_SELECTOR.LABEL_Y_ONE : SETUP_GAME.FIRST_TURN_SELECTOR.LABEL_Y_TWO);
        firstTurnLabel.setAlignment(Align.center);
        stage.addActor(firstTurnLabel);

        ImageButton.ImageButtonStyle firstLeftButtonStyle = new ImageButton.ImageButtonStyle();
        firstLeftButtonStyle.imageUp = new TextureRegionDrawable(leftSelectorUp);
        firstLeftButtonStyle.imageDown = new TextureRegionDrawable(leftSelectorDown);
        firstTurnSelectorLeft = new ImageButton(firstLeftButtonStyle);
        firstTurnSelectorLeft.setSize(SETUP_GAME.SELECTOR.WIDTH, SETUP_GAME.SELECTOR.HEIGHT);
        firstTurnSelectorLeft.setPosition(SETUP_GAME.FIRST_TURN_SELECTOR.LEFT_X,
                game.isVsComputer ? SETUP_GAME.FIRST_TURN_SELECTOR.Y_ONE : SETUP_GAME.FIRST_TURN_SELECTOR.Y_TWO);
        firstTurnSelectorLeft.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // With only two entries, both arrows simply toggle: left at 0 goes to 1, and right
                // at 1 goes back to 0.
                firstTurnSelectorIndex = firstTurnSelectorIndex == 0
                        ? firstTurnPieces.size() - 1 : firstTurnSelectorIndex - 1;
                updateFirstTurnPiece();
            }
        });
        stage.addActor(firstTurnSelectorLeft);

        ImageButton.ImageButtonStyle firstRightButtonStyle = new ImageButton.ImageButtonStyle();
        firstRightButtonStyle.imageUp = new TextureRegionDrawable(rightSelectorUp);
        firstRightButtonStyle.imageDown = new TextureRegionDrawable(rightSelectorDown);
        firstTurnSelectorRight = new ImageButton(firstRightButtonStyle);
        firstTurnSelectorRight.setSize(SETUP_GAME.SELECTOR.WIDTH, SETUP_GAME.SELECTOR.HEIGHT);
        firstTurnSelectorRight.setPosition(SETUP_GAME.FIRST_TURN_SELECTOR.RIGHT_X,
                game.isVsComputer ? SETUP_GAME.FIRST_TURN_SELECTOR.Y_ONE : SETUP_GAME.FIRST_TURN_SELECTOR.Y_TWO);
        firstTurnSelectorRight.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                firstTurnSelectorIndex = firstTurnSelectorIndex == firstTurnPieces.size() - 1
                        ? 0 : firstTurnSelectorIndex + 1;
                updateFirstTurnPiece();
            }
        });
        stage.addActor(firstTurnSelectorRight);

        // The difficulty row exists only against the computer. updateComputerDifficulty is reached
        // only through these arrows, so it never runs in a two-player game.
        if (game.isVsComputer) {
            difficulties = new ArrayList<Computer.DifficultyLevel>();
            for (Computer.DifficultyLevel difficultyLevel : Computer.DifficultyLevel.values()) {
                difficulties.add(difficultyLevel);
            }
            // Seeded from getIndex(), which must match the level's position in values() for the
            // selector to open on the stored level.
            difficultySelectorIndex = game.computerDifficultyLevel.getIndex();

            Label difficultyLabel = new CustomLabel("Difficulty", labelStyle, game.assets.fontShader);
            difficultyLabel.setSize(SETUP_GAME.SELECTOR.LABEL_WIDTH, SETUP_GAME.SELECTOR.LABEL_HEIGHT);
            difficultyLabel.setPosition(SETUP_GAME.DIFFICULTY_SELECTOR.LABEL_X, SETUP_GAME.DIFFICULTY_SELECTOR.LABEL_Y);
            difficultyLabel.setAlignment(Align.center);
            stage.addActor(difficultyLabel);

            // EASY picks the easy image, MEDIUM the medium one, and any other level falls through
            // to the hard image.
            difficultySelector = new SpriteActor(
                    game.computerDifficultyLevel == Computer.DifficultyLevel.EASY ?
                            game.assets.difficultySelectorEasy : game.computerDifficultyLevel == Computer.DifficultyLevel.MEDIUM ?
                            game.assets.difficultySelectorMedium : game.assets.difficultySelectorHard);
            difficultySelector.setSize(SETUP_GAME.DIFFICULTY_SELECTOR.SELECTOR_WIDTH, SETUP_GAME.DIFFICULTY_SELECTOR.SELECTOR_HEIGHT);
            difficultySelector.setPosition(SETUP_GAME.DIFFICULTY_SELECTOR.SELECTOR_X, SETUP_GAME.DIFFICULTY_SELECTOR.SELECTOR_Y);
            stage.addActor(difficultySelector);

            ImageButton.ImageButtonStyle difficultyLeftButtonStyle = new ImageButton.ImageButtonStyle();
            difficultyLeftButtonStyle.imageUp = new TextureRegionDrawable(leftSelectorUp);
            difficultyLeftButtonStyle.imageDown = new TextureRegionDrawable(leftSelectorDown);
            difficultySelectorLeft = new ImageButton(difficultyLeftButtonStyle);
            // setPosition places the bottom-left corner, so calling setSize afterwards does not
            // move the button.
            difficultySelectorLeft.setPosition(SETUP_GAME.DIFFICULTY_SELECTOR.LEFT_X, SETUP_GAME.DIFFICULTY_SELECTOR.Y);
            difficultySelectorLeft.setSize(SETUP_GAME.SELECTOR.WIDTH, SETUP_GAME.SELECTOR.HEIGHT);
            difficultySelectorLeft.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    difficultySelectorIndex = difficultySelectorIndex == 0
                            ? difficulties.size() - 1 : difficultySelectorIndex - 1;
                    updateComputerDifficulty();
                }
            });
            stage.addActor(difficultySelectorLeft);

            ImageButton.ImageButtonStyle difficultyRightButtonStyle = new ImageButton.ImageButtonStyle();
            difficultyRightButtonStyle.imageUp = new TextureRegionDrawable(rightSelectorUp);
            difficultyRightButtonStyle.imageDown = new TextureRegionDrawable(rightSelectorDown);
            difficultySelectorRight = new ImageButton(difficultyRightButtonStyle);
            difficultySelectorRight.setPosition(SETUP_GAME.DIFFICULTY_SELECTOR.RIGHT_X, SETUP_GAME.DIFFICULTY_SELECTOR.Y);
            difficultySelectorRight.setSize(SETUP_GAME.SELECTOR.WIDTH, SETUP_GAME.SELECTOR.HEIGHT);
            difficultySelectorRight.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Same wrap rule as the other selectors, over the number of difficulty levels.
                    difficultySelectorIndex = difficultySelectorIndex == difficulties.size() - 1
                            ? 0 : difficultySelectorIndex + 1;
                    updateComputerDifficulty();
                }
            });
            stage.addActor(difficultySelectorRight);
        }
    }

    /**
     * Toggles which player holds X. From true to false, player one switches to O and player two to
     * X. Sprites are refreshed before updatePrefs runs.
     */
    private void updatePlayerPiece() {
        game.isPlayerOneX = !game.isPlayerOneX;
        updatePieceSprites();
        game.updatePrefs();
    }

    private void updateFirstTurnPiece() {
        // equals(Piece.X) boxes the char to a Character and compares by value, not by identity.
        game.isFirstTurnX = firstTurnPieces.get(firstTurnSelectorIndex).equals(Piece.X);
        updatePieceSprites();
        game.updatePrefs();
    }

    private void updateComputerDifficulty() {
        // Stores the level chosen by index, then shows its image using the same three-way choice
        // as setup, where anything other than EASY or MEDIUM shows hard.
        game.computerDifficultyLevel = difficulties.get(difficultySelectorIndex);
        difficultySelector.setSprite(
                game.computerDifficultyLevel == Computer.DifficultyLevel.EASY ?
                        game.assets.difficultySelectorEasy : game.computerDifficultyLevel == Computer.DifficultyLevel.MEDIUM ?
                        game.assets.difficultySelectorMedium : game.assets.difficultySelectorHard);
        game.updatePrefs();
    }

    private void updateGameTheme() {
        // setTheme must come before updatePieceSprites, because that method switches on
        // game.gameTheme.getTheme() and would otherwise draw the old theme.
        game.gameTheme.setTheme(gameThemes.get(gameThemeSelectorIndex));
        updatePieceSprites();
        game.updatePrefs();
    }

    private void updatePieceSprites() {
        // Picks images on two axes: the game theme chooses the branch and the app theme chooses
        // day or night within it. default covers every game theme other than CHALK and GLOW with
        // Original images. Although it comes first in the source, it runs only when no case
        // matches.
        switch (game.gameTheme.getTheme()) {
            default:
                if (game.appTheme.getTheme() == AppTheme.Theme.DAY) {
                    // Assigns new drawables into the button's existing style object, swapping Up
                    // and Down images without building a new style. Player two always receives the
                    // piece player one does not have.
                    playerOneLabelPiece.getStyle().imageUp = new TextureRegionDrawable(
                            game.isPlayerOneX ? game.assets.pieceSelectorXOriginalDayUp : game.assets.pieceSelectorOOriginalDayUp);
                    playerOneLabelPiece.getStyle().imageDown = new TextureRegionDrawable(
                            game.isPlayerOneX ? game.assets.pieceSelectorXOriginalDayDown : game.assets.pieceSelectorOOriginalDayDown);
                    playerTwoLabelPiece.getStyle().imageUp = new TextureRegionDrawable(
                            game.isPlayerOneX ? game.assets.pieceSelectorOOriginalDayUp : game.assets.pieceSelectorXOriginalDayUp);
                    playerTwoLabelPiece.getStyle().imageDown = new TextureRegionDrawable(
                            game.isPlayerOneX ? game.assets.pieceSelectorOOriginalDayDown : game.assets.pieceSelectorXOriginalDayDown);
                } else {
                    playerOneLabelPiece.getStyle().imageUp = new TextureRegionDrawable(
                            game.isPlayerOneX ? game.assets.pieceSelectorXOriginalNightUp : game.assets.pieceSelectorOOriginalNightUp);
                    playerOneLabelPiece.getStyle().imageDown = new TextureRegionDrawable(
                            game.isPlayerOneX ? game.assets.pieceSelectorXOriginalNightDown : game.assets.pieceSelectorOOriginalNightDown);
                    playerTwoLabelPiece.getStyle().imageUp = new TextureRegionDrawable(
                            game.isPlayerOneX ? game.assets.pieceSelectorOOriginalNightUp : game.assets.pieceSelectorXOriginalNightUp);
                    playerTwoLabelPiece.getStyle().imageDown = new TextureRegionDrawable(
                            game.isPlayerOneX ? game.assets.pieceSelectorOOriginalNightDown : game.assets.pieceSelectorXOriginalNightDown);
                }

                // Reads the first-turn list at the current index rather than game.isFirstTurnX;
                // the two agree because updateFirstTurnPiece sets the flag from the same entry.
                firstTurnSelectorPiece.setSprite(
                        firstTurnPieces.get(firstTurnSelectorIndex).equals(Piece.O) ?
                                game.assets.oOriginal : game.assets.xOriginal);

                // The theme previews always show one X and one O in the selected style, whatever
                // the players hold.
                gameThemeSelectorX.setSprite(game.assets.xOriginal);
                gameThemeSelectorO.setSprite(game.assets.oOriginal);
                // Without this break, the default branch would fall through into CHALK and
                // overwrite the Original images.
                break;

            case CHALK:
                if (game.appTheme.getTheme() == AppTheme.Theme.DAY) {
                    playerOneLabelPiece.getStyle().imageUp = new TextureRegionDrawable(
                            game.isPlayerOneX ? game.assets.pieceSelectorXChalkDayUp : game.assets.pieceSelectorOChalkDayUp);
                    playerOneLabelPiece.getStyle().imageDown = new TextureRegionDrawable(
                            game.isPlayerOneX ? game.assets.pieceSelectorXChalkDayDown : game.assets.pieceSelectorOChalkDayDown);
                    playerTwoLabelPiece.getStyle().imageUp = new TextureRegionDrawable(
                            game.isPlayerOneX ? game.assets.pieceSelectorOChalkDayUp : game.assets.pieceSelectorXChalkDayUp);
                    playerTwoLabelPiece.getStyle().imageDown = new TextureRegionDrawable(
                            game.isPlayerOneX ? game.assets.pieceSelectorOChalkDayDown : game.assets.pieceSelectorXChalkDayDown);
                } else {
                    playerOneLabelPiece.getStyle().imageUp = new TextureRegionDrawable(
                            game.isPlayerOneX ? game.assets.pieceSelectorXChalkNightUp : game.assets.pieceSelectorOChalkNightUp);
                    playerOneLabelPiece.getStyle().imageDown = new TextureRegionDrawable(
                            game.isPlayerOneX ? game.assets.pieceSelectorXChalkNightDown : game.assets.pieceSelectorOChalkNightDown);
                    playerTwoLabelPiece.getStyle().imageUp = new TextureRegionDrawable(
                            game.isPlayerOneX ? game.assets.pieceSelectorOChalkNightUp : game.assets.pieceSelectorXChalkNightUp);
                    playerTwoLabelPiece.getStyle().imageDown = new TextureRegionDrawable(
                            game.isPlayerOneX ? game.assets.pieceSelectorOChalkNightDown : game.assets.pieceSelectorXChalkNightDown);
                }

                // Same first-turn rule as the default branch, using chalk sprites.
                firstTurnSelectorPiece.setSprite(
                        firstTurnPieces.get(firstTurnSelectorIndex).equals(Piece.O) ?
                                game.assets.oChalk : game.assets.xChalk);

                gameThemeSelectorX.setSprite(game.assets.xChalk);
                gameThemeSelectorO.setSprite(game.assets.oChalk);
                // Stops execution from falling into the GLOW case.
                break;

            case GLOW:
                if (game.appTheme.getTheme() == AppTheme.Theme.DAY) {
                    playerOneLabelPiece.getStyle().imageUp = new TextureRegionDrawable(
                            game.isPlayerOneX ? game.assets.pieceSelectorXGlowDayUp : game.assets.pieceSelectorOGlowDayUp);
                    playerOneLabelPiece.getStyle().imageDown = new TextureRegionDrawable(
                            game.isPlayerOneX ? game.assets.pieceSelectorXGlowDayDown : game.assets.pieceSelectorOGlowDayDown);
                    playerTwoLabelPiece.getStyle().imageUp = new TextureRegionDrawable(
                            game.isPlayerOneX ? game.assets.pieceSelectorOGlowDayUp : game.assets.pieceSelectorXGlowDayUp);
                    playerTwoLabelPiece.getStyle().imageDown = new TextureRegionDrawable(
                            game.isPlayerOneX ? game.assets.pieceSelectorOGlowDayDown : game.assets.pieceSelectorXGlowDayDown);
                } else {
                    playerOneLabelPiece.getStyle().imageUp = new TextureRegionDrawable(
                            game.isPlayerOneX ? game.assets.pieceSelectorXGlowNightUp : game.assets.pieceSelectorOGlowNightUp);
                    playerOneLabelPiece.getStyle().imageDown = new TextureRegionDrawable(
                            game.isPlayerOneX ? game.assets.pieceSelectorXGlowNightDown : game.assets.pieceSelectorOGlowNightDown);
                    playerTwoLabelPiece.getStyle().imageUp = new TextureRegionDrawable(
                            game.isPlayerOneX ? game.assets.pieceSelectorOGlowNightUp : game.assets.pieceSelectorXGlowNightUp);
                    playerTwoLabelPiece.getStyle().imageDown = new TextureRegionDrawable(
                            game.isPlayerOneX ? game.assets.pieceSelectorOGlowNightDown : game.assets.pieceSelectorXGlowNightDown);
                }

                // Same first-turn rule again, with glow sprites; the theme previews below also
                // switch to the glow pair.
                firstTurnSelectorPiece.setSprite(
                        firstTurnPieces.get(firstTurnSelectorIndex).equals(Piece.O) ?
                                game.assets.oGlow : game.assets.xGlow);

                gameThemeSelectorX.setSprite(game.assets.xGlow);
                gameThemeSelectorO.setSprite(game.assets.oGlow);
                break;
        }
    }

}
