package com.ixraria.tictactoe;

import static org.junit.Assert.fail;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.ixraria.tictactoe.ads.AdService;

import java.nio.IntBuffer;
import java.util.function.BooleanSupplier;

import org.mockito.stubbing.Answer;

/**
 * Runs the real game on libGDX's headless backend. The renderer is not rebuilt: a mock GL20 lets
 * the batch and the font shader build. Taps and keys reach the input processor that the current
 * screen set, as a user's touches do; the game hands itself this recorder as its AdService.
 */
public class GameDriver implements AdService {
    public final TicTacToe game = new TicTacToe(this);
    public final Net net = mock(Net.class);
    public int interstitialsShown;
    private static HeadlessApplication application;
    private InputProcessor processor;

    /**
     * Sets up the backend for a new game; the saved preferences are kept or first cleared.
     */
    public GameDriver(boolean keepPreferences) {
        HeadlessApplicationConfiguration configuration = new HeadlessApplicationConfiguration();
        configuration.preferencesDirectory = ".prefs/tictactoe-tests/";
        if (application != null) {
            application.exit();
        }
        application = new HeadlessApplication(new ApplicationAdapter() {}, configuration);
        if (!keepPreferences) {
            Gdx.app.getPreferences("preferences").clear();
            Gdx.app.getPreferences("preferences").flush();
        }
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        Answer<Void> succeeded = invocation -> {
            invocation.<IntBuffer>getArgument(2).put(0, 1);
            return null;
        };
        doAnswer(succeeded).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
        doAnswer(succeeded).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
        Gdx.gl = Gdx.gl20 = gl;
        Graphics graphics = mock(Graphics.class);
        when(graphics.getWidth()).thenReturn(480);
        when(graphics.getBackBufferWidth()).thenReturn(480);
        when(graphics.getHeight()).thenReturn(800);
        when(graphics.getBackBufferHeight()).thenReturn(800);
        when(graphics.getDeltaTime()).thenReturn(1 / 60f);
        Gdx.graphics = graphics;
        Input input = mock(Input.class);
        doAnswer(invocation -> {
            processor = invocation.getArgument(0);
            return null;
        }).when(input).setInputProcessor(any());
        Gdx.input = input;
        Gdx.net = net;
    }

    /**
     * Creates the game and runs it through its splash to the main menu.
     */
    public GameDriver start() {
        game.create();
        until(() -> game.getScreen() == game.mainMenuScreen);
        frames(30);
        return this;
    }

    @Override
    public void showInterstitial() {
        interstitialsShown++;
    }

    @Override
    public boolean isInterstitialLoaded() {
        return false;
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            game.render();
        }
    }

    /**
     * Renders frames until the condition holds, as the splash's timer and the computer's thread
     * need.
     */
    public void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            game.render();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * A touch at a point of the 480x800 world (y up), held over a frame as a finger's is, then the
     * frames that a screen change takes.
     */
    public void tap(float x, float y) {
        processor.touchDown((int) x, (int) (800 - y), 0, Input.Buttons.LEFT);
        game.render();
        processor.touchUp((int) x, (int) (800 - y), 0, Input.Buttons.LEFT);
        frames(30);
    }

    public void tapCell(int i, int j) {
        tap(48 + 129 * i + 63, 150 + 129 * j + 63);
    }

    /**
     * Taps the button that carries the label with this text.
     */
    public void tap(String text) {
        Actor button = label(text);
        while (!(button instanceof Button)) {
            button = button.getParent();
        }
        Vector2 center = button.localToStageCoordinates(
            new Vector2(button.getWidth() / 2, button.getHeight() / 2));
        tap(center.x, center.y);
    }

    public void key(int keycode) {
        processor.keyDown(keycode);
        processor.keyUp(keycode);
        frames(30);
    }

    /**
     * The label with this text on the current screen's stage, or null.
     */
    public Label label(String text) {
        Stage stage = processor instanceof Stage ? (Stage) processor
            : (Stage) ((InputMultiplexer) processor).getProcessors().first();
        return find(stage.getRoot(), text);
    }

    private static Label find(Group group, String text) {
        for (Actor actor : group.getChildren()) {
            if (actor instanceof Label && ((Label) actor).getText().toString().equals(text)) {
                return (Label) actor;
            }
            if (actor instanceof Group) {
                Label label = find((Group) actor, text);
                if (label != null) {
                    return label;
                }
            }
        }
        return null;
    }
}
