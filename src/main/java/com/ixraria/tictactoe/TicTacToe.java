/*
 * libGDX game object that builds the shared resources and every screen, and holds the match state
 * that the screens read and change. create loads assets, makes the sprite batch, themes and
 * preferences manager, and builds six screens that each get a reference back to this object. It
 * keeps them in screens for disposal and opens the splash screen. startNewGame resets a match with
 * a fresh board and cell map. switchTurns passes the turn and re-checks the board for game over,
 * and executeComputerMove puts the computer's piece in the chosen cell. Ads are reached through
 * the AdService passed to the constructor.
 */
package com.ixraria.tictactoe;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.ixraria.tictactoe.ads.AdService;
import com.ixraria.tictactoe.assets.Assets;
import com.ixraria.tictactoe.commons.Constants.GAME;
import com.ixraria.tictactoe.computer.Computer;
import com.ixraria.tictactoe.helpers.GameHelper;
import com.ixraria.tictactoe.models.Board;
import com.ixraria.tictactoe.models.Cell;
import com.ixraria.tictactoe.models.Piece;
import com.ixraria.tictactoe.preferences.PreferencesManager;
import com.ixraria.tictactoe.screens.GameScreen;
import com.ixraria.tictactoe.screens.HelpScreen;
import com.ixraria.tictactoe.screens.MainMenuScreen;
import com.ixraria.tictactoe.screens.ScreenName;
import com.ixraria.tictactoe.screens.SettingsScreen;
import com.ixraria.tictactoe.screens.SetupGameScreen;
import com.ixraria.tictactoe.screens.SplashScreen;
import com.ixraria.tictactoe.themes.AppTheme;
import com.ixraria.tictactoe.themes.GameTheme;

import java.util.Map;

import net.dermetfan.utils.Pair;

public class TicTacToe extends Game {
	public Assets assets;
	public SpriteBatch batch;
	public AppTheme appTheme;
	public GameTheme gameTheme;
	public PreferencesManager preferencesManager;

	public SplashScreen splashScreen;
	public MainMenuScreen mainMenuScreen;
	public SetupGameScreen setupGameScreen;
	public GameScreen gameScreen;
	public SettingsScreen settingsScreen;
	public HelpScreen helpScreen;
	/**
	 * Holds every screen built in create, so dispose can release each one.
	 */
	public Array<Screen> screens;

	public Board board;
	/**
	 * Rebuilt for each match by startNewGame. executeComputerMove looks up the computer's chosen
	 * coordinate pair here.
	 */
	public Map<Pair<Integer, Integer>, Cell> positionToCellMap;

	public boolean isPlayerOneTurn = true;
	public boolean isPlayerOneX = true;
	/**
	 * Together with isPlayerOneX, decides who moves first when startNewGame runs.
	 */
	public boolean isFirstTurnX = true;
	public boolean isVsComputer = true;
	public boolean isGameOver = false;
	public int xNumberWins = 0;
	public int oNumberWins = 0;
	public Computer.DifficultyLevel computerDifficultyLevel = Computer.DifficultyLevel.EASY;

	/**
	 * One Computer instance serves every match. Only the difficulty level field changes between
	 * matches.
	 */
	public final Computer computer = new Computer();
	public ScreenName previousScreenName = ScreenName.SPLASH_SCREEN;

	public AdService adService;

	public TicTacToe(AdService adService) {
		this.adService = adService;
	}

	@Override
	public void create() {
		assets = new Assets();
		assets.load();

		batch = new SpriteBatch();
		// Resources and the preferences manager are created before the screens, which each receive
		// this object.
		appTheme = new AppTheme(this, AppTheme.Theme.DAY);
		gameTheme = new GameTheme(this);
		preferencesManager = new PreferencesManager(this);

		splashScreen = new SplashScreen(this);
		mainMenuScreen = new MainMenuScreen(this);
		setupGameScreen = new SetupGameScreen(this);
		gameScreen = new GameScreen(this);
		settingsScreen = new SettingsScreen(this);
		helpScreen = new HelpScreen(this);

		screens = new Array<>();
		screens.add(splashScreen);
		screens.add(mainMenuScreen);
		screens.add(setupGameScreen);
		screens.add(gameScreen);
		screens.add(settingsScreen);
		screens.add(helpScreen);

		setScreen(splashScreen);
	}

	@Override
	public void render() {
		super.render();
	}
	
	@Override
	public void dispose() {
		assets.dispose();
		batch.dispose();

		// Screens are released along with the shared assets and batch, because the framework does
		// not dispose them by itself.
		for (Screen screen : screens) {
			screen.dispose();
		}
	}

	public void startNewGame() {
		isGameOver = false;
		// Player one starts when their piece matches the first-turn piece. For example, with
		// player one as O and X moving first, false != true makes it player two's turn.
		isPlayerOneTurn = (isPlayerOneX == isFirstTurnX);
		board = new Board(GAME.BOARD_LENGTH);
		positionToCellMap = GameHelper.createCells(this);
		updatePrefs();
	}

	public void updatePrefs() {
		preferencesManager.updatePrefs();
	}

	public void executeComputerMove(Pair<Integer, Integer> computerMove) {
		// A null move or a negative coordinate places nothing; for example, (-1, -1) leaves the
		// board unchanged.
		if (computerMove != null && computerMove.getKey() >= 0 && computerMove.getValue() >= 0) {
			Cell computerSelectedCell = positionToCellMap.get(computerMove);
			// The computer plays the piece that player one does not: if player one is X, the
			// computer gets O.
			computerSelectedCell.setCellPiece(this, (isPlayerOneX) ? Piece.O : Piece.X);
		}
	}

	public void switchTurns() {
		// The turn is switched before the board is checked, so isGameOver reflects the move just
		// made.
		isPlayerOneTurn = !isPlayerOneTurn;
		isGameOver = board.isGameOver();
	}
}
