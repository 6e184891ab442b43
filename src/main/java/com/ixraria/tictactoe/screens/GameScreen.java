/*
 * Runs one tic-tac-toe match. Each frame, render either reports a finished game through the
 * game-over dialog or, on the computer's turn, starts a background search and applies the move
 * once it appears; it then refreshes the score labels and draws gameStage. show builds the back
 * and settings buttons, both dialogs and the score row, hands them to gameStage, and resets the
 * match and scores only when arriving from the setup screen. Leaving goes through setFadeScreen,
 * which fades out, records this screen as the previous one, switches screen and disposes this one.
 * Win counters live on the game object and are raised only by the New Game button.
 */
package com.ixraria.tictactoe.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton.ImageTextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ixraria.tictactoe.TicTacToe;
import com.ixraria.tictactoe.commons.Constants.FONT;
import com.ixraria.tictactoe.commons.Constants.GAME;
import com.ixraria.tictactoe.commons.Constants.SCREEN.GAME.BUTTON;
import com.ixraria.tictactoe.commons.Constants.SCREEN.GAME.SCORE;
import com.ixraria.tictactoe.dialogs.BackDialog;
import com.ixraria.tictactoe.dialogs.GameOverDialog;
import com.ixraria.tictactoe.helpers.GameHelper;
import com.ixraria.tictactoe.models.Board;
import com.ixraria.tictactoe.models.Piece;
import com.ixraria.tictactoe.models.SpriteActor;
import com.ixraria.tictactoe.stages.GameStage;
import com.ixraria.tictactoe.widgets.CustomLabel;

import java.util.List;

import net.dermetfan.utils.Pair;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.ixraria.tictactoe.assets.Assets.fontMap;
import static com.ixraria.tictactoe.themes.AppTheme.Theme.DAY;

public class GameScreen extends BaseScreen {

    /**
     * Rebuilt from the theme's board line colour on every show and handed to gameStage, which
     * draws them.
     */
    private List<SpriteActor> boardLines;

    private Button gameScreenBackButton;
    /**
     * Opened by both the on-screen back button and the device BACK key; gameStage is given a
     * reference while it is open and null once it closes.
     */
    private BackDialog backDialog;

    private Button gameScreenSettingsButton;

    /**
     * Recreated on every show; while the game is over, render resets its background and winner
     * text every frame.
     */
    private GameOverDialog gameOverDialog;

    private SpriteActor xScorePiece;
    private SpriteActor oScorePiece;
    private Label xNumberWinsLabel;
    private Label oNumberWinsLabel;
    private Label dividerLabel;

    /**
     * True from the moment a search thread starts until its move is applied, so render starts at
     * most one search per computer turn even though it runs many frames while the thread works.
     */
    private boolean isComputerMoving = false;
    // Written by the search thread and read by the render thread, so it must be volatile.
    private volatile Pair<Integer,Integer> computerMove = null;

    /**
     * Keeps the dialog from being shown again on each frame while game.isGameOver stays true; the
     * dialog buttons and a fresh start from setup clear it.
     */
    private boolean gameOverDialogShown = false;

    private boolean isScoreUpdated = true;

    private GameStage gameStage;

    /**
     * The base stage is set to null; this screen routes all input and drawing through gameStage,
     * which is built on the base viewport and the game's batch.
     */
    public GameScreen(TicTacToe game) {
        super(game);
        this.stage = null;
        this.gameStage = new GameStage(viewport, game.batch);
    }

    @Override
    public ScreenName getScreenName() {
        // The name is set on first call and reused afterwards; setFadeScreen stores it as the
        // previous screen so other screens can return here.
        if (screenName == null) { screenName = ScreenName.GAME_SCREEN; }
        return screenName;
    }

    @Override
    public void render(float delta) {

        super.render(delta);

        if (game.isGameOver) {

            gameStage.setGameOver(true);

            gameOverDialog.setBackgroundSprite(
                game.appTheme.getTheme() == DAY ? game.assets.dialogBackgroundLight : game.assets.dialogBackgroundDark
            );

            // Winners are judged from player one's side: if player one is O and the board reports
            // an O line, isPlayerWinner is true and isOpponentWinner false; both are false when
            // neither side has a line.
            boolean isPlayerWinner = game.isPlayerOneX && game.board.isXWinner() ||
                                     !game.isPlayerOneX && game.board.isOWinner();

            boolean isOpponentWinner = game.isPlayerOneX && game.board.isOWinner() ||
                                       !game.isPlayerOneX && game.board.isXWinner();

            gameOverDialog.setWinner(isPlayerWinner, isOpponentWinner, game.isVsComputer);

            // render keeps reaching this branch every frame, so the flag lets show run only once
            // per finished game.
            if (gameOverDialogShown == false) {

                gameOverDialogShown = true;

                gameOverDialog.show(gameStage);

            }

        } else {

            // Only the non-human side moves here; human moves come in through gameStage input.
            if (game.isPlayerOneTurn == false && game.isVsComputer) {

                if (isComputerMoving == false) {

                    isComputerMoving = true;

                    Thread computerThread = new Thread(new Runnable() {

                        @Override
                        public void run() {
                            // The computer plays the piece player one does not have.
                            char computerPiece = game.isPlayerOneX ? Piece.O : Piece.X;
                            // The search reads game.board on the worker thread while render keeps
                            // running on the render thread.
                            computerMove = game.computer.findBestMove(game.board, computerPiece, game.computerDifficultyLevel);
                        }

                    });

                    // The thread is not joined; render returns straight away and picks up the
                    // result on a later frame.
                    computerThread.start();

                }

                // Polled every frame; stays null until the worker has written its move.
                if (computerMove != null) {

                    game.executeComputerMove(computerMove);
                    // Cleared before the busy flag is reset so the same move cannot be applied
                    // twice on the next frame.
                    computerMove = null;

                    isComputerMoving = false;

                    // Turns switch only after the move is applied, so on the next frame the search
                    // branch is skipped until the turn returns to the computer.
                    game.switchTurns();

                }

            }

        }

        // Refreshed every frame, so a reset or a win counted elsewhere shows without further
        // calls.
        xNumberWinsLabel.setText(String.valueOf(game.xNumberWins));
        oNumberWinsLabel.setText(String.valueOf(game.oNumberWins));

        // Actor state is updated before act and draw so this frame draws the current board.
        gameStage.updateActors();

        // Applied each frame because other screens may have changed the GL viewport.
        gameStage.getViewport().apply();

        gameStage.act(delta);
        gameStage.draw();

    }

    @Override
    public void show() {

        // The stage starts fully transparent and fades in over 0.2 seconds.
        gameStage.addAction(sequence(alpha(0), fadeIn(.2f)));

        // Catching the back key makes the Android BACK press reach the InputAdapter below as a key
        // event.
        Gdx.input.setCatchBackKey(true);

        // Board lines are built again on each show, so a colour change made on the settings screen
        // shows on return.
        boardLines = GameHelper.createBoardLines(game.appTheme.getBoardLineColor());
        gameStage.setBoardLines(boardLines);

        setupBackButton();
        setupSettingsButton();

        setupGameOverDialog();

        setupScores();

        // Coming from setup means a new match: flags, the board and both win counters start over.
        // Any other previous screen, such as settings or help, resumes the current match.
        if (game.previousScreenName == ScreenName.SETUP_GAME_SCREEN) {

            gameOverDialogShown = false;

            // A game quit while the computer searched leaves its busy flag and move behind.
            isComputerMoving = false;
            computerMove = null;

            gameStage.setGameOver(false);

            game.startNewGame();

            game.xNumberWins = 0;
            game.oNumberWins = 0;

            // Passed to gameStage after startNewGame has run, so the stage gets the map set up for
            // the new game.
            gameStage.setPositionToCellMap(game.positionToCellMap);

        } else if (game.board == null) {

            game.board = new Board(GAME.BOARD_LENGTH);

        }

        inputMultiplexer = new InputMultiplexer();
        // gameStage comes first so widgets see input before the key handler.
        inputMultiplexer.addProcessor(gameStage);
        inputMultiplexer.addProcessor(new InputAdapter() {

            @Override
            public boolean keyUp(int keycode) {

                if (keycode == Input.Keys.BACK) {

                    gameStage.setBackDialog(backDialog);
                    backDialog.show(gameStage);

                }

                // Returning false leaves the event unhandled, so any later processor still
                // receives it.
                return false;

            }

        });

        Gdx.input.setInputProcessor(inputMultiplexer);

    }

    @Override
    public void resize(int width, int height) {
        // The true flag centres the camera on the new viewport size.
        gameStage.getViewport().update(width, height, true);
    }

    @Override
    public void dispose() {
        super.dispose();
        // The null check lets dispose run even if the stage was never created.
        if (gameStage != null) { gameStage.dispose(); }
    }

    @Override
    public void setFadeScreen(final Screen screen) {

        // The screen switch waits until the 0.3-second fade-out ends, so the outgoing screen stays
        // visible while it fades.
        gameStage.addAction(sequence(fadeOut(.3f), run(new Runnable() {

            @Override
            public void run() {

                clickable = true;
                game.previousScreenName = getScreenName();
                game.setScreen(screen);
                // dispose runs after setScreen, once the new screen is current.
                GameScreen.this.dispose();

            }

        })));

    }

    /**
     * Builds the themed back button and the "quit?" dialog with its No and Yes buttons; both
     * buttons share one red style and get a centred white CustomLabel.
     */
    private void setupBackButton() {

        TextureRegionDrawable backButtonUp = new TextureRegionDrawable(
            game.appTheme.getTheme() == DAY ? game.assets.backButtonDayUp : game.assets.backButtonNightUp
        );

        TextureRegionDrawable backButtonDown = new TextureRegionDrawable(
            game.appTheme.getTheme() == DAY ? game.assets.backButtonDayDown : game.assets.backButtonNightDown
        );

        gameScreenBackButton = new ImageButton(backButtonUp, backButtonDown);
        gameScreenBackButton.setSize(BUTTON.BACK.WIDTH, BUTTON.BACK.HEIGHT);
        gameScreenBackButton.setPosition(BUTTON.BACK.X, BUTTON.BACK.Y);

        gameScreenBackButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {

                gameStage.setBackDialog(backDialog);
                backDialog.show(gameStage);

            }

        });

        gameStage.setBackButton(gameScreenBackButton);

        WindowStyle backDialogWindowStyle = new WindowStyle();
        backDialogWindowStyle.background = new TextureRegionDrawable(
            game.appTheme.getTheme() == DAY ? game.assets.dialogBackgroundLight : game.assets.dialogBackgroundDark
        );

        backDialogWindowStyle.titleFont = fontMap.get(FONT.NAMES.LONG_BUTTON);
        backDialogWindowStyle.titleFontColor = game.appTheme.getTextColor();

        backDialog = new BackDialog(game, backDialogWindowStyle, "Quit game and go back to main menu?");

        ImageTextButtonStyle redLongTextButtonStyle = new ImageTextButtonStyle();

        redLongTextButtonStyle.font = fontMap.get(FONT.NAMES.LONG_BUTTON);
        redLongTextButtonStyle.imageUp = new TextureRegionDrawable(game.assets.redLongButtonUp);
        redLongTextButtonStyle.imageDown = new TextureRegionDrawable(game.assets.redLongButtonDown);

        LabelStyle longButtonLabelStyle = new LabelStyle();
        longButtonLabelStyle.font = fontMap.get(FONT.NAMES.LONG_BUTTON);
        longButtonLabelStyle.fontColor = Color.WHITE;

        ImageTextButton noButton = new ImageTextButton("No", redLongTextButtonStyle);
        noButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {

                // The stage's dialog reference is cleared before hiding, in the same order the Yes
                // button uses.
                gameStage.setBackDialog(null);
                backDialog.hide();

            }

        });

        CustomLabel noLabel = new CustomLabel("No", longButtonLabelStyle, game.assets.fontShader);
        noLabel.setAlignment(Align.center);

        ImageTextButton yesButton = new ImageTextButton("Yes", redLongTextButtonStyle);
        yesButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {

                // The game-over flag is cleared before leaving; the board and scores are left
                // untouched here.
                gameStage.setGameOver(false);

                gameStage.setBackDialog(null);
                backDialog.hide();
                
                setFadeScreen(game.mainMenuScreen);

            }

        });

        CustomLabel yesLabel = new CustomLabel("Yes", longButtonLabelStyle, game.assets.fontShader);
        yesLabel.setAlignment(Align.center);

        backDialog.addButton(noButton, noLabel);
        backDialog.addButton(yesButton, yesLabel);

    }

    /**
     * Opening settings only fades out; game state stays on the game object, so show resumes the
     * same board on return.
     */
    private void setupSettingsButton() {

        TextureRegionDrawable settingsUp = new TextureRegionDrawable(
            game.appTheme.getTheme() == DAY ? game.assets.settingsDayUpButton : game.assets.settingsNightUpButton
        );

        TextureRegionDrawable settingsDown = new TextureRegionDrawable(
            game.appTheme.getTheme() == DAY ? game.assets.settingsDayDownButton : game.assets.settingsNightDownButton
        );

        gameScreenSettingsButton = new ImageButton(settingsUp, settingsDown);
        gameScreenSettingsButton.setSize(BUTTON.SETTINGS.WIDTH, BUTTON.SETTINGS.HEIGHT);
        gameScreenSettingsButton.setPosition(BUTTON.SETTINGS.X, BUTTON.SETTINGS.Y);

        gameScreenSettingsButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                setFadeScreen(game.settingsScreen);
            }

        });

        gameStage.setSettingsButton(gameScreenSettingsButton);

    }

    /**
     * Builds the "Game Over" dialog; its buttons use the game-over button font instead of the
     * long-button font.
     */
    private void setupGameOverDialog() {

        WindowStyle windowStyle = new WindowStyle();
        windowStyle.background = new TextureRegionDrawable(
            game.appTheme.getTheme() == DAY ? game.assets.dialogBackgroundLight : game.assets.dialogBackgroundDark
        );

        windowStyle.titleFont = fontMap.get(FONT.NAMES.LONG_BUTTON);
        windowStyle.titleFontColor = game.appTheme.getTextColor();

        gameOverDialog = new GameOverDialog(game, windowStyle, "Game Over");

        ImageTextButtonStyle redLongTextButtonStyle = new ImageTextButtonStyle();

        redLongTextButtonStyle.font = fontMap.get(FONT.NAMES.GAME_OVER_DIALOG_BUTTON);
        redLongTextButtonStyle.imageUp = new TextureRegionDrawable(game.assets.redLongButtonUp);
        redLongTextButtonStyle.imageDown = new TextureRegionDrawable(game.assets.redLongButtonDown);

        LabelStyle longButtonLabelStyle = new LabelStyle();

        longButtonLabelStyle.font = fontMap.get(FONT.NAMES.GAME_OVER_DIALOG_BUTTON);
        longButtonLabelStyle.fontColor = Color.WHITE;

        ImageTextButton continueButton = new ImageTextButton("New Game", redLongTextButtonStyle);
        continueButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {

                // The score must be counted before startNewGame, because updateScore reads the
                // finished game's board.
                updateScore();

                game.startNewGame();

                gameStage.setPositionToCellMap(game.positionToCellMap);
                gameStage.setGameOver(false);

                gameOverDialog.hide();

                // Clearing the flag lets render show the dialog again when the next game ends.
                gameOverDialogShown = false;

            }

        });

        CustomLabel continueLabel = new CustomLabel("New Game", longButtonLabelStyle, game.assets.fontShader);
        continueLabel.setAlignment(Align.center);

        ImageTextButton mainMenuButton = new ImageTextButton("Main Menu", redLongTextButtonStyle);
        mainMenuButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {

                // Unlike New Game, this path does not call updateScore, so the finished game's
                // result is not counted.
                game.startNewGame();

                gameStage.setGameOver(false);

                gameOverDialog.hide();

                gameOverDialogShown = false;

                setFadeScreen(game.mainMenuScreen);

            }

        });

        CustomLabel mainMenuLabel = new CustomLabel("Main Menu", longButtonLabelStyle, game.assets.fontShader);
        mainMenuLabel.setAlignment(Align.center);

        // Main Menu is added first and New Game second.
        gameOverDialog.addButton(mainMenuButton, mainMenuLabel);
        gameOverDialog.addButton(continueButton, continueLabel);

    }

    /**
     * Lays out the score row: player one's piece and count go on the left, the other side's on the
     * right, with "-" between them. Counts are right-aligned on the left and left-aligned on the
     * right, so both numbers sit against the divider.
     */
    private void setupScores() {

        LabelStyle scoreLabelStyle = new LabelStyle();
        scoreLabelStyle.font = fontMap.get(FONT.NAMES.GAME_SCREEN_SCORE);
        scoreLabelStyle.fontColor = game.appTheme.getTextColor();

        dividerLabel = new CustomLabel("-", scoreLabelStyle, game.assets.fontShader);
        dividerLabel.setSize(SCORE.DIVIDER.WIDTH, SCORE.DIVIDER.HEIGHT);
        dividerLabel.setPosition(SCORE.DIVIDER.X, SCORE.DIVIDER.Y);
        dividerLabel.setAlignment(Align.center);

        xScorePiece = new SpriteActor(game.gameTheme.getxPiece());
        oScorePiece = new SpriteActor(game.gameTheme.getoPiece());

        xNumberWinsLabel = new CustomLabel(String.valueOf(game.xNumberWins), scoreLabelStyle, game.assets.fontShader);
        xNumberWinsLabel.setSize(SCORE.LABEL.WIDTH, SCORE.LABEL.HEIGHT);

        oNumberWinsLabel = new CustomLabel(String.valueOf(game.oNumberWins), scoreLabelStyle, game.assets.fontShader);
        oNumberWinsLabel.setSize(SCORE.LABEL.WIDTH, SCORE.LABEL.HEIGHT);

        // For example, when player one is O the else branch puts the O piece and oNumberWinsLabel
        // at the LEFT positions and X at the RIGHT ones.
        if (game.isPlayerOneX) {

            xScorePiece.setSize(SCORE.PIECE.WIDTH, SCORE.PIECE.HEIGHT);
            xScorePiece.setPosition(SCORE.PIECE.LEFT.X, SCORE.PIECE.Y);

            oScorePiece.setSize(SCORE.PIECE.WIDTH, SCORE.PIECE.HEIGHT);
            oScorePiece.setPosition(SCORE.PIECE.RIGHT.X, SCORE.PIECE.Y);

            xNumberWinsLabel.setPosition(SCORE.LABEL.LEFT.X, SCORE.LABEL.Y);
            oNumberWinsLabel.setPosition(SCORE.LABEL.RIGHT.X, SCORE.LABEL.Y);

            xNumberWinsLabel.setAlignment(Align.center, Align.right);
            oNumberWinsLabel.setAlignment(Align.center, Align.left);

        } else {

            oScorePiece.setSize(SCORE.PIECE.WIDTH, SCORE.PIECE.HEIGHT);
            oScorePiece.setPosition(SCORE.PIECE.LEFT.X, SCORE.PIECE.Y);

            xScorePiece.setSize(SCORE.PIECE.WIDTH, SCORE.PIECE.HEIGHT);
            xScorePiece.setPosition(SCORE.PIECE.RIGHT.X, SCORE.PIECE.Y);

            oNumberWinsLabel.setPosition(SCORE.LABEL.LEFT.X, SCORE.LABEL.Y);
            xNumberWinsLabel.setPosition(SCORE.LABEL.RIGHT.X, SCORE.LABEL.Y);

            oNumberWinsLabel.setAlignment(Align.center, Align.right);
            xNumberWinsLabel.setAlignment(Align.center, Align.left);

        }

        gameStage.setxScorePiece(xScorePiece);
        gameStage.setoScorePiece(oScorePiece);
        gameStage.setxNumberWinsLabel(xNumberWinsLabel);
        gameStage.setoNumberWinsLabel(oNumberWinsLabel);

        gameStage.setDividerLabel(dividerLabel);

    }

    /**
     * A side gets a point only if it has a line and the other does not. With X alone winning,
     * xNumberWins goes up by 1 and oNumberWins by 0; a draw, or a board reporting both, changes
     * neither.
     */
    private void updateScore() {

        game.xNumberWins += game.board.isXWinner() && !game.board.isOWinner() ? 1 : 0;
        game.oNumberWins += game.board.isOWinner() && !game.board.isXWinner() ? 1 : 0;

    }

}
