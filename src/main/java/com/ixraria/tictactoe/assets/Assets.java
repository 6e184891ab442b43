/*
 * Loads the game's images through a libGDX AssetManager, wraps each one in a public Sprite, and
 * builds a set of scaled bitmap fonts that it keeps in a static map under FONT.NAMES keys. The
 * constructor loads only the splash logo and blocks until it is ready, so that logo can be drawn
 * straight away. The caller then runs load(), which builds the fonts at once and queues every
 * other texture. It calls isReady() repeatedly until it returns true, and only then calls
 * loadTextures() to turn the loaded textures into sprites. dispose() releases the manager's
 * textures, the font page textures and the font shader, after which no sprite or font from here
 * may be drawn.
 */
package com.ixraria.tictactoe.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.ObjectMap;
import com.ixraria.tictactoe.commons.Constants.FONT;

/**
 * Every image path below is relative to the internal asset root, because a default AssetManager
 * resolves paths as internal files. Each path string also serves as the manager's key for its
 * texture.
 */
public class Assets {

    /**
     * Queued and read only in the constructor, never in load() or loadTextures(), because the
     * splash must be ready before the other images.
     */
    private static final String splashLogoImage = "splash_logo.png";

    /**
     * Most controls come in day and night variants, each with an up and a down state, so a control
     * such as the back button needs four paths.
     */
    private static final String backButtonDayUpImage = "ui/back_button/back_button_day_up.png";
    private static final String backButtonDayDownImage = "ui/back_button/back_button_day_down.png";
    private static final String backButtonNightUpImage = "ui/back_button/back_button_night_up.png";
    private static final String backButtonNightDownImage = "ui/back_button/back_button_night_down.png";

    private static final String darkSettingsButtonBackgroundImage = "ui/dark_settings_button_background.png";
    private static final String lightSettingsButtonBackgroundImage = "ui/light_settings_button_background.png";

    /**
     * Three piece styles, each with an X and an O image, giving six piece textures.
     */
    private static final String xOriginalImage = "game/pieces/original/x_original.png";
    private static final String oOriginalImage = "game/pieces/original/o_original.png";
    private static final String xChalkImage = "game/pieces/chalk/x_chalk.png";
    private static final String oChalkImage = "game/pieces/chalk/o_chalk.png";
    private static final String xGlowImage = "game/pieces/glow/x_glow.png";
    private static final String oGlowImage = "game/pieces/glow/o_glow.png";

    private static final String greenLongButtonUpImage = "ui/long_buttons/green_long_button_up.png";
    private static final String greenLongButtonDownImage = "ui/long_buttons/green_long_button_down.png";

    private static final String leftSelectorDayUpImage = "ui/selectors/left_selector_day_up.png";
    private static final String rightSelectorDayUpImage = "ui/selectors/right_selector_day_up.png";
    private static final String leftSelectorDayDownImage = "ui/selectors/left_selector_day_down.png";
    private static final String rightSelectorDayDownImage = "ui/selectors/right_selector_day_down.png";
    private static final String leftSelectorNightUpImage = "ui/selectors/left_selector_night_up.png";
    private static final String rightSelectorNightUpImage = "ui/selectors/right_selector_night_up.png";
    private static final String leftSelectorNightDownImage = "ui/selectors/left_selector_night_down.png";
    private static final String rightSelectorNightDownImage = "ui/selectors/right_selector_night_down.png";

    /**
     * Each piece style has eight selector images, one for each mix of piece (O or X), theme (day
     * or night) and state (up or down). The three styles give 24 paths in all.
     */
    private static final String pieceSelectorOOriginalDayUpImage = "ui/piece_selectors/original/piece_selector_o_original_day_up.png";
    private static final String pieceSelectorOOriginalDayDownImage = "ui/piece_selectors/original/piece_selector_o_original_day_down.png";
    private static final String pieceSelectorXOriginalDayUpImage = "ui/piece_selectors/original/piece_selector_x_original_day_up.png";
    private static final String pieceSelectorXOriginalDayDownImage = "ui/piece_selectors/original/piece_selector_x_original_day_down.png";
    private static final String pieceSelectorOOriginalNightUpImage = "ui/piece_selectors/original/piece_selector_o_original_night_up.png";
    private static final String pieceSelectorOOriginalNightDownImage = "ui/piece_selectors/original/piece_selector_o_original_night_down.png";
    private static final String pieceSelectorXOriginalNightUpImage = "ui/piece_selectors/original/piece_selector_x_original_night_up.png";
    private static final String pieceSelectorXOriginalNightDownImage = "ui/piece_selectors/original/piece_selector_x_original_night_down.png";

    private static final String pieceSelectorOChalkDayUpImage = "ui/piece_selectors/chalk/piece_selector_o_chalk_day_up.png";
    private static final String pieceSelectorOChalkDayDownImage = "ui/piece_selectors/chalk/piece_selector_o_chalk_day_down.png";
    private static final String pieceSelectorXChalkDayUpImage = "ui/piece_selectors/chalk/piece_selector_x_chalk_day_up.png";
    private static final String pieceSelectorXChalkDayDownImage = "ui/piece_selectors/chalk/piece_selector_x_chalk_day_down.png";
    private static final String pieceSelectorOChalkNightUpImage = "ui/piece_selectors/chalk/piece_selector_o_chalk_night_up.png";
    private static final String pieceSelectorOChalkNightDownImage = "ui/piece_selectors/chalk/piece_selector_o_chalk_night_down.png";
    private static final String pieceSelectorXChalkNightUpImage = "ui/piece_selectors/chalk/piece_selector_x_chalk_night_up.png";
    private static final String pieceSelectorXChalkNightDownImage = "ui/piece_selectors/chalk/piece_selector_x_chalk_night_down.png";

    private static final String pieceSelectorOGlowDayUpImage = "ui/piece_selectors/glow/piece_selector_o_glow_day_up.png";
    private static final String pieceSelectorOGlowDayDownImage = "ui/piece_selectors/glow/piece_selector_o_glow_day_down.png";
    private static final String pieceSelectorXGlowDayUpImage = "ui/piece_selectors/glow/piece_selector_x_glow_day_up.png";
    private static final String pieceSelectorXGlowDayDownImage = "ui/piece_selectors/glow/piece_selector_x_glow_day_down.png";
    private static final String pieceSelectorOGlowNightUpImage = "ui/piece_selectors/glow/piece_selector_o_glow_night_up.png";
    private static final String pieceSelectorOGlowNightDownImage = "ui/piece_selectors/glow/piece_selector_o_glow_night_down.png";
    private static final String pieceSelectorXGlowNightUpImage = "ui/piece_selectors/glow/piece_selector_x_glow_night_up.png";
    private static final String pieceSelectorXGlowNightDownImage = "ui/piece_selectors/glow/piece_selector_x_glow_night_down.png";

    private static final String dialogBackgroundLightImage = "ui/game_over_dialog/dialog_background_light.png";
    private static final String dialogBackgroundDarkImage = "ui/game_over_dialog/dialog_background_dark.png";

    private static final String redLongButtonUpImage = "ui/long_buttons/red_long_button_up.png";
    private static final String redLongButtonDownImage = "ui/long_buttons/red_long_button_down.png";

    private static final String onePlayerButtonUpImage = "ui/main_menu_buttons/one_player_up.png";
    private static final String onePlayerButtonDownImage = "ui/main_menu_buttons/one_player_down.png";
    private static final String twoPlayerButtonUpImage = "ui/main_menu_buttons/two_player_up.png";
    private static final String twoPlayerButtonDownImage = "ui/main_menu_buttons/two_player_down.png";

    private static final String settingsDayDownButtonImage = "ui/main_menu_buttons/settings_day_down.png";
    private static final String settingsDayUpButtonImage = "ui/main_menu_buttons/settings_day_up.png";
    private static final String settingsNightDownButtonImage = "ui/main_menu_buttons/settings_night_down.png";
    private static final String settingsNightUpButtonImage = "ui/main_menu_buttons/settings_night_up.png";

    private static final String helpNightUpButtonImage = "ui/main_menu_buttons/help_night_up.png";
    private static final String helpNightDownButtonImage = "ui/main_menu_buttons/help_night_down.png";
    private static final String helpDayUpButtonImage = "ui/main_menu_buttons/help_day_up.png";
    private static final String helpDayDownButtonImage = "ui/main_menu_buttons/help_day_down.png";

    private static final String rateNightUpButtonImage = "ui/main_menu_buttons/rate_night_up.png";
    private static final String rateNightDownButtonImage = "ui/main_menu_buttons/rate_night_down.png";
    private static final String rateDayUpButtonImage = "ui/main_menu_buttons/rate_day_up.png";
    private static final String rateDayDownButtonImage = "ui/main_menu_buttons/rate_day_down.png";

    private static final String smileDayImage = "ui/game_over_dialog/smile_day.png";
    private static final String smileNightImage = "ui/game_over_dialog/smile_night.png";
    private static final String frownDayImage = "ui/game_over_dialog/frown_day.png";
    private static final String frownNightImage = "ui/game_over_dialog/frown_night.png";
    private static final String neutralDayImage = "ui/game_over_dialog/neutral_day.png";
    private static final String neutralNightImage = "ui/game_over_dialog/neutral_night.png";

    private static final String helpDayImage = "help/help_day.png";
    private static final String helpNightImage = "help/help_night.png";

    /**
     * The difficulty selector has one image per level, with no day or night or up and down
     * variants.
     */
    private static final String difficultySelectorEasyImage = "ui/difficulty_selector_easy.png";
    private static final String difficultySelectorMediumImage = "ui/difficulty_selector_medium.png";
    private static final String difficultySelectorHardImage = "ui/difficulty_selector_hard.png";

    /**
     * Static, so one map is shared by every Assets instance and outlives dispose(), which releases
     * the fonts in it. Each call to load() puts the same keys again and replaces the fonts stored
     * earlier. Looking up a key that was never put returns null.
     */
    public static final ObjectMap<String, BitmapFont> fontMap = new ObjectMap<>();

    /**
     * Holds every texture queued through it, the splash included, keyed by path. It is public, so
     * a holder can reach a texture by its path as well as through the sprite fields.
     */
    public final AssetManager manager = new AssetManager();
    /**
     * One parameter object is passed with every texture queued here, so all of them get the same
     * filtering and mipmap setting. An edit to it changes each texture loaded from then on.
     */
    private final TextureLoader.TextureParameter textureParameter = new TextureLoader.TextureParameter();

    /**
     * Assigned only in loadFonts(), so it is null until load() runs. Nothing in this class draws
     * with it. It is only compiled here and released in dispose().
     */
    public ShaderProgram fontShader;

    // Splash logo
    public final Sprite splashLogo;

    /**
     * Like every sprite field except splashLogo, the fields below stay null until loadTextures()
     * runs.
     */
    // Back buttons
    public Sprite backButtonDayUp;
    public Sprite backButtonDayDown;
    public Sprite backButtonNightUp;
    public Sprite backButtonNightDown;

    // Settings buttons
    public Sprite darkSettingsButtonBackground;
    public Sprite lightSettingsButtonBackground;

    // Game pieces
    public Sprite xOriginal;
    public Sprite oOriginal;
    public Sprite xChalk;
    public Sprite oChalk;
    public Sprite xGlow;
    public Sprite oGlow;

    // Selectors
    public Sprite leftSelectorDayUp;
    public Sprite rightSelectorDayUp;
    public Sprite leftSelectorDayDown;
    public Sprite rightSelectorDayDown;
    public Sprite leftSelectorNightUp;
    public Sprite rightSelectorNightUp;
    public Sprite leftSelectorNightDown;
    public Sprite rightSelectorNightDown;

    // Piece selectors
    public Sprite pieceSelectorOOriginalDayUp;
    public Sprite pieceSelectorOOriginalDayDown;
    public Sprite pieceSelectorXOriginalDayUp;
    public Sprite pieceSelectorXOriginalDayDown;
    public Sprite pieceSelectorOOriginalNightUp;
    public Sprite pieceSelectorOOriginalNightDown;
    public Sprite pieceSelectorXOriginalNightUp;
    public Sprite pieceSelectorXOriginalNightDown;

    public Sprite pieceSelectorOChalkDayUp;
    public Sprite pieceSelectorOChalkDayDown;
    public Sprite pieceSelectorXChalkDayUp;
    public Sprite pieceSelectorXChalkDayDown;
    public Sprite pieceSelectorOChalkNightUp;
    public Sprite pieceSelectorOChalkNightDown;
    public Sprite pieceSelectorXChalkNightUp;
    public Sprite pieceSelectorXChalkNightDown;

    public Sprite pieceSelectorOGlowDayUp;
    public Sprite pieceSelectorOGlowDayDown;
    public Sprite pieceSelectorXGlowDayUp;
    public Sprite pieceSelectorXGlowDayDown;
    public Sprite pieceSelectorOGlowNightUp;
    public Sprite pieceSelectorOGlowNightDown;
    public Sprite pieceSelectorXGlowNightUp;
    public Sprite pieceSelectorXGlowNightDown;

    // Difficulty selectors
    public Sprite difficultySelectorEasy;
    public Sprite difficultySelectorMedium;
    public Sprite difficultySelectorHard;

    // Dialogs
    public Sprite dialogBackgroundLight;
    public Sprite dialogBackgroundDark;

    // Buttons
    public Sprite redLongButtonUp;
    public Sprite redLongButtonDown;
    public Sprite greenLongButtonUp;
    public Sprite greenLongButtonDown;

    // Main menu buttons
    public Sprite onePlayerButtonUp;
    public Sprite onePlayerButtonDown;
    public Sprite twoPlayerButtonUp;
    public Sprite twoPlayerButtonDown;
    /**
     * The help, settings and rate fields are declared in a different order from their paths.
     * loadTextures() pairs each field with its path by name, so the order here has no effect.
     */
    public Sprite helpNightDownButton;
    public Sprite helpNightUpButton;
    public Sprite helpDayDownButton;
    public Sprite helpDayUpButton;
    public Sprite settingsNightUpButton;
    public Sprite settingsNightDownButton;
    public Sprite settingsDayDownButton;
    public Sprite settingsDayUpButton;
    public Sprite rateNightUpButton;
    public Sprite rateNightDownButton;
    public Sprite rateDayUpButton;
    public Sprite rateDayDownButton;

    // Game over dialog faces
    public Sprite gameOverDialogSmileDay;
    public Sprite gameOverDialogSmileNight;
    public Sprite gameOverDialogFrownDay;
    public Sprite gameOverDialogFrownNight;
    public Sprite gameOverDialogNeutralDay;
    public Sprite gameOverDialogNeutralNight;

    // Help screen images
    public Sprite helpDay;
    public Sprite helpNight;

    /**
     * Must run where the graphics context exists, because finishLoading below uploads the splash
     * texture to the GPU before the constructor returns.
     */
    public Assets() {

        // Configure texture parameters
        textureParameter.minFilter = Texture.TextureFilter.MipMapLinearLinear;
        // Magnification cannot use mipmaps. Linear blends neighbouring texels when an image is
        // drawn larger than its file size.
        textureParameter.magFilter = Texture.TextureFilter.Linear;
        // The MipMapLinearLinear min filter samples between mipmap levels, so the levels must be
        // generated at load time for shrunken images to use them.
        textureParameter.genMipMaps = true;

        // Load splash logo
        manager.load(splashLogoImage, Texture.class, textureParameter);
        // Blocks until everything queued so far, which at this point is only the splash texture,
        // has finished loading. Without this call the get on the next line would throw, because
        // the texture would still be pending.
        manager.finishLoading();

        // Create splash sprites
        splashLogo = new Sprite(manager.get(splashLogoImage, Texture.class));
    }

    /**
     * Disposes of all loaded assets
     */
    public void dispose() {
        // Releases every texture queued through manager, including the splash texture. Every
        // Sprite in this class then refers to a released texture and must not be drawn again. The
        // fonts, their textures and fontShader are created directly rather than through manager,
        // so they are released after it.
        manager.dispose();
        // Each font here was built from a TextureRegion rather than from its .fnt file alone. A
        // BitmapFont does not own a page texture handed to it that way, so font.dispose() alone
        // would leave that texture alive.
        for (BitmapFont font : fontMap.values()) {
            // The three bold fonts share one page texture and the nine light fonts share another.
            // The loop therefore reaches each page texture once for every font that uses it.
            font.getRegion().getTexture().dispose();
            // Releases the font's own resources after its page texture has been released by the
            // line above.
            font.dispose();
        }
        // fontShader is assigned only in loadFonts(), so this line expects load() to have run
        // before dispose().
        fontShader.dispose();
    }

    /**
     * Continues loading and returns true once all assets have been loaded
     *
     * @return true if assets loaded, false if assets not loaded
     */
    public boolean isReady() {
        // Each call does one slice of the queued loading and returns false while anything is still
        // pending. Calling it once per frame lets a loading screen keep drawing in the meantime.
        // Once the queue is empty, every later call returns true again. A file that fails to load
        // makes this call throw rather than return false.
        return manager.update();
    }

    /**
     * Initiates asset loading
     */
    public void load() {

        // Fonts are built at once rather than queued. This call therefore blocks until both font
        // pages are read and the shader is compiled, while the 77 textures below are only queued
        // and load later through isReady(). Calling load() again builds a new shader and new fonts
        // and puts them into fontMap over the earlier ones.
        loadFonts();

        // Game pieces
        // Every path queued in this method has a matching manager.get with Texture.class in
        // loadTextures(). A sprite added to one method needs its path in the other. A path missing
        // here makes the get throw.
        manager.load(xOriginalImage, Texture.class, textureParameter);
        manager.load(oOriginalImage, Texture.class, textureParameter);
        manager.load(xChalkImage, Texture.class, textureParameter);
        manager.load(oChalkImage, Texture.class, textureParameter);
        manager.load(xGlowImage, Texture.class, textureParameter);
        manager.load(oGlowImage, Texture.class, textureParameter);

        // Buttons and selectors
        manager.load(backButtonDayUpImage, Texture.class, textureParameter);
        manager.load(backButtonDayDownImage, Texture.class, textureParameter);
        manager.load(backButtonNightUpImage, Texture.class, textureParameter);
        manager.load(backButtonNightDownImage, Texture.class, textureParameter);

        // The one-player and two-player buttons have no day or night variant, only up and down.
        manager.load(onePlayerButtonUpImage, Texture.class, textureParameter);
        manager.load(onePlayerButtonDownImage, Texture.class, textureParameter);
        manager.load(twoPlayerButtonUpImage, Texture.class, textureParameter);
        manager.load(twoPlayerButtonDownImage, Texture.class, textureParameter);

        // The help, settings and rate buttons each need four textures: night and day, each up and
        // down.
        manager.load(helpNightUpButtonImage, Texture.class, textureParameter);
        manager.load(helpNightDownButtonImage, Texture.class, textureParameter);
        manager.load(helpDayUpButtonImage, Texture.class, textureParameter);
        manager.load(helpDayDownButtonImage, Texture.class, textureParameter);

        manager.load(settingsNightUpButtonImage, Texture.class, textureParameter);
        manager.load(settingsNightDownButtonImage, Texture.class, textureParameter);
        manager.load(settingsDayUpButtonImage, Texture.class, textureParameter);
        manager.load(settingsDayDownButtonImage, Texture.class, textureParameter);

        manager.load(rateNightUpButtonImage, Texture.class, textureParameter);
        manager.load(rateNightDownButtonImage, Texture.class, textureParameter);
        manager.load(rateDayUpButtonImage, Texture.class, textureParameter);
        manager.load(rateDayDownButtonImage, Texture.class, textureParameter);

        // The left and right arrows are separate images, giving eight selector textures across
        // themes and states.
        manager.load(leftSelectorDayUpImage, Texture.class, textureParameter);
        manager.load(rightSelectorDayUpImage, Texture.class, textureParameter);
        manager.load(leftSelectorDayDownImage, Texture.class, textureParameter);
        manager.load(rightSelectorDayDownImage, Texture.class, textureParameter);

        manager.load(leftSelectorNightUpImage, Texture.class, textureParameter);
        manager.load(rightSelectorNightUpImage, Texture.class, textureParameter);
        manager.load(leftSelectorNightDownImage, Texture.class, textureParameter);
        manager.load(rightSelectorNightDownImage, Texture.class, textureParameter);

        // Only three difficulty textures, matching the three levels used by loadTextures().
        manager.load(difficultySelectorEasyImage, Texture.class, textureParameter);
        manager.load(difficultySelectorMediumImage, Texture.class, textureParameter);
        manager.load(difficultySelectorHardImage, Texture.class, textureParameter);

        // 24 piece selector textures: eight per piece style, for the original, chalk and glow
        // styles in turn.
        manager.load(pieceSelectorOOriginalDayUpImage, Texture.class, textureParameter);
        manager.load(pieceSelectorOOriginalDayDownImage, Texture.class, textureParameter);
        manager.load(pieceSelectorXOriginalDayUpImage, Texture.class, textureParameter);
        manager.load(pieceSelectorXOriginalDayDownImage, Texture.class, textureParameter);
        manager.load(pieceSelectorOOriginalNightUpImage, Texture.class, textureParameter);
        manager.load(pieceSelectorOOriginalNightDownImage, Texture.class, textureParameter);
        manager.load(pieceSelectorXOriginalNightUpImage, Texture.class, textureParameter);
        manager.load(pieceSelectorXOriginalNightDownImage, Texture.class, textureParameter);

        manager.load(pieceSelectorOChalkDayUpImage, Texture.class, textureParameter);
        manager.load(pieceSelectorOChalkDayDownImage, Texture.class, textureParameter);
        manager.load(pieceSelectorXChalkDayUpImage, Texture.class, textureParameter);
        manager.load(pieceSelectorXChalkDayDownImage, Texture.class, textureParameter);
        manager.load(pieceSelectorOChalkNightUpImage, Texture.class, textureParameter);
        manager.load(pieceSelectorOChalkNightDownImage, Texture.class, textureParameter);
        manager.load(pieceSelectorXChalkNightUpImage, Texture.class, textureParameter);
        manager.load(pieceSelectorXChalkNightDownImage, Texture.class, textureParameter);

        manager.load(pieceSelectorOGlowDayUpImage, Texture.class, textureParameter);
        manager.load(pieceSelectorOGlowDayDownImage, Texture.class, textureParameter);
        manager.load(pieceSelectorXGlowDayUpImage, Texture.class, textureParameter);
        manager.load(pieceSelectorXGlowDayDownImage, Texture.class, textureParameter);
        manager.load(pieceSelectorOGlowNightUpImage, Texture.class, textureParameter);
        manager.load(pieceSelectorOGlowNightDownImage, Texture.class, textureParameter);
        manager.load(pieceSelectorXGlowNightUpImage, Texture.class, textureParameter);
        manager.load(pieceSelectorXGlowNightDownImage, Texture.class, textureParameter);

        // The red and green long buttons each need an up and a down texture.
        manager.load(redLongButtonUpImage, Texture.class, textureParameter);
        manager.load(redLongButtonDownImage, Texture.class, textureParameter);
        manager.load(greenLongButtonUpImage, Texture.class, textureParameter);
        manager.load(greenLongButtonDownImage, Texture.class, textureParameter);

        // Game over dialog
        manager.load(smileDayImage, Texture.class, textureParameter);
        manager.load(smileNightImage, Texture.class, textureParameter);
        manager.load(frownDayImage, Texture.class, textureParameter);
        manager.load(frownNightImage, Texture.class, textureParameter);
        manager.load(neutralDayImage, Texture.class, textureParameter);
        manager.load(neutralNightImage, Texture.class, textureParameter);

        // Settings buttons
        manager.load(darkSettingsButtonBackgroundImage, Texture.class, textureParameter);
        manager.load(lightSettingsButtonBackgroundImage, Texture.class, textureParameter);

        // Game over dialog
        manager.load(dialogBackgroundDarkImage, Texture.class, textureParameter);
        manager.load(dialogBackgroundLightImage, Texture.class, textureParameter);

        // Help images
        manager.load(helpDayImage, Texture.class, textureParameter);
        manager.load(helpNightImage, Texture.class, textureParameter);
    }

    /**
     * Creates sprites from the loaded textures
     */
    public void loadTextures() {

        // Settings button backgrounds
        // Call this only after isReady() has returned true. manager.get throws for any path that
        // is not fully loaded.
        darkSettingsButtonBackground = new Sprite(manager.get(darkSettingsButtonBackgroundImage, Texture.class));
        // Calling this method again replaces each field with a fresh Sprite on the same manager
        // texture. Any position, size or colour set on the old Sprite is lost for holders that
        // read the field again.
        lightSettingsButtonBackground = new Sprite(manager.get(lightSettingsButtonBackgroundImage, Texture.class));

        // Long buttons
        // Each Sprite keeps its own position, size and colour but draws from the manager's
        // texture. It starts sized to the full texture.
        redLongButtonUp = new Sprite(manager.get(redLongButtonUpImage, Texture.class));
        // The up and down sprites of a button are separate objects, so each can be positioned on
        // its own even though both start at their texture's full size.
        redLongButtonDown = new Sprite(manager.get(redLongButtonDownImage, Texture.class));
        greenLongButtonUp = new Sprite(manager.get(greenLongButtonUpImage, Texture.class));
        greenLongButtonDown = new Sprite(manager.get(greenLongButtonDownImage, Texture.class));

        // Main menu buttons
        onePlayerButtonUp = new Sprite(manager.get(onePlayerButtonUpImage, Texture.class));
        onePlayerButtonDown = new Sprite(manager.get(onePlayerButtonDownImage, Texture.class));
        twoPlayerButtonUp = new Sprite(manager.get(twoPlayerButtonUpImage, Texture.class));
        twoPlayerButtonDown = new Sprite(manager.get(twoPlayerButtonDownImage, Texture.class));

        // The help, settings and rate sprites are fetched down-state first. The order does not
        // matter, because each get is an independent lookup by path.
        helpNightDownButton = new Sprite(manager.get(helpNightDownButtonImage, Texture.class));
        helpNightUpButton = new Sprite(manager.get(helpNightUpButtonImage, Texture.class));
        helpDayDownButton = new Sprite(manager.get(helpDayDownButtonImage, Texture.class));
        helpDayUpButton = new Sprite(manager.get(helpDayUpButtonImage, Texture.class));

        settingsNightDownButton = new Sprite(manager.get(settingsNightDownButtonImage, Texture.class));
        settingsNightUpButton = new Sprite(manager.get(settingsNightUpButtonImage, Texture.class));
        settingsDayDownButton = new Sprite(manager.get(settingsDayDownButtonImage, Texture.class));
        settingsDayUpButton = new Sprite(manager.get(settingsDayUpButtonImage, Texture.class));

        rateNightDownButton = new Sprite(manager.get(rateNightDownButtonImage, Texture.class));
        rateNightUpButton = new Sprite(manager.get(rateNightUpButtonImage, Texture.class));
        rateDayDownButton = new Sprite(manager.get(rateDayDownButtonImage, Texture.class));
        rateDayUpButton = new Sprite(manager.get(rateDayUpButtonImage, Texture.class));

        // Back buttons
        backButtonDayUp = new Sprite(manager.get(backButtonDayUpImage, Texture.class));
        // The four back button variants, each read under the same path it was queued with.
        backButtonDayDown = new Sprite(manager.get(backButtonDayDownImage, Texture.class));
        backButtonNightUp = new Sprite(manager.get(backButtonNightUpImage, Texture.class));
        backButtonNightDown = new Sprite(manager.get(backButtonNightDownImage, Texture.class));

        // Game pieces
        xOriginal = new Sprite(manager.get(xOriginalImage, Texture.class));
        oOriginal = new Sprite(manager.get(oOriginalImage, Texture.class));
        xChalk = new Sprite(manager.get(xChalkImage, Texture.class));
        oChalk = new Sprite(manager.get(oChalkImage, Texture.class));
        xGlow = new Sprite(manager.get(xGlowImage, Texture.class));
        oGlow = new Sprite(manager.get(oGlowImage, Texture.class));

        // Selectors
        leftSelectorDayUp = new Sprite(manager.get(leftSelectorDayUpImage, Texture.class));
        // Each right arrow is its own image, not a flipped copy of the left one.
        rightSelectorDayUp = new Sprite(manager.get(rightSelectorDayUpImage, Texture.class));
        leftSelectorDayDown = new Sprite(manager.get(leftSelectorDayDownImage, Texture.class));
        rightSelectorDayDown = new Sprite(manager.get(rightSelectorDayDownImage, Texture.class));

        leftSelectorNightUp = new Sprite(manager.get(leftSelectorNightUpImage, Texture.class));
        rightSelectorNightUp = new Sprite(manager.get(rightSelectorNightUpImage, Texture.class));
        leftSelectorNightDown = new Sprite(manager.get(leftSelectorNightDownImage, Texture.class));
        rightSelectorNightDown = new Sprite(manager.get(rightSelectorNightDownImage, Texture.class));

        // Only three difficulty sprites exist, one per level, with no day or night variant.
        difficultySelectorEasy = new Sprite(manager.get(difficultySelectorEasyImage, Texture.class));
        difficultySelectorMedium = new Sprite(manager.get(difficultySelectorMediumImage, Texture.class));
        difficultySelectorHard = new Sprite(manager.get(difficultySelectorHardImage, Texture.class));

        // Piece selectors
        pieceSelectorOOriginalDayUp = new Sprite(manager.get(pieceSelectorOOriginalDayUpImage, Texture.class));
        pieceSelectorOOriginalDayDown = new Sprite(manager.get(pieceSelectorOOriginalDayDownImage, Texture.class));
        pieceSelectorXOriginalDayUp = new Sprite(manager.get(pieceSelectorXOriginalDayUpImage, Texture.class));
        pieceSelectorXOriginalDayDown = new Sprite(manager.get(pieceSelectorXOriginalDayDownImage, Texture.class));
        pieceSelectorOOriginalNightUp = new Sprite(manager.get(pieceSelectorOOriginalNightUpImage, Texture.class));
        pieceSelectorOOriginalNightDown = new Sprite(manager.get(pieceSelectorOOriginalNightDownImage, Texture.class));
        pieceSelectorXOriginalNightUp = new Sprite(manager.get(pieceSelectorXOriginalNightUpImage, Texture.class));
        pieceSelectorXOriginalNightDown = new Sprite(manager.get(pieceSelectorXOriginalNightDownImage, Texture.class));

        pieceSelectorOChalkDayUp = new Sprite(manager.get(pieceSelectorOChalkDayUpImage, Texture.class));
        pieceSelectorOChalkDayDown = new Sprite(manager.get(pieceSelectorOChalkDayDownImage, Texture.class));
        pieceSelectorXChalkDayUp = new Sprite(manager.get(pieceSelectorXChalkDayUpImage, Texture.class));
        pieceSelectorXChalkDayDown = new Sprite(manager.get(pieceSelectorXChalkDayDownImage, Texture.class));
        pieceSelectorOChalkNightUp = new Sprite(manager.get(pieceSelectorOChalkNightUpImage, Texture.class));
        pieceSelectorOChalkNightDown = new Sprite(manager.get(pieceSelectorOChalkNightDownImage, Texture.class));
        pieceSelectorXChalkNightUp = new Sprite(manager.get(pieceSelectorXChalkNightUpImage, Texture.class));
        pieceSelectorXChalkNightDown = new Sprite(manager.get(pieceSelectorXChalkNightDownImage, Texture.class));

        pieceSelectorOGlowDayUp = new Sprite(manager.get(pieceSelectorOGlowDayUpImage, Texture.class));
        pieceSelectorOGlowDayDown = new Sprite(manager.get(pieceSelectorOGlowDayDownImage, Texture.class));
        pieceSelectorXGlowDayUp = new Sprite(manager.get(pieceSelectorXGlowDayUpImage, Texture.class));
        pieceSelectorXGlowDayDown = new Sprite(manager.get(pieceSelectorXGlowDayDownImage, Texture.class));
        pieceSelectorOGlowNightUp = new Sprite(manager.get(pieceSelectorOGlowNightUpImage, Texture.class));
        pieceSelectorOGlowNightDown = new Sprite(manager.get(pieceSelectorOGlowNightDownImage, Texture.class));
        pieceSelectorXGlowNightUp = new Sprite(manager.get(pieceSelectorXGlowNightUpImage, Texture.class));
        pieceSelectorXGlowNightDown = new Sprite(manager.get(pieceSelectorXGlowNightDownImage, Texture.class));

        // Game over dialog faces
        gameOverDialogSmileDay = new Sprite(manager.get(smileDayImage, Texture.class));
        gameOverDialogSmileNight = new Sprite(manager.get(smileNightImage, Texture.class));
        gameOverDialogFrownDay = new Sprite(manager.get(frownDayImage, Texture.class));
        gameOverDialogFrownNight = new Sprite(manager.get(frownNightImage, Texture.class));
        gameOverDialogNeutralDay = new Sprite(manager.get(neutralDayImage, Texture.class));
        gameOverDialogNeutralNight = new Sprite(manager.get(neutralNightImage, Texture.class));

        // Dialog background images
        dialogBackgroundDark = new Sprite(manager.get(dialogBackgroundDarkImage, Texture.class));
        dialogBackgroundLight = new Sprite(manager.get(dialogBackgroundLightImage, Texture.class));

        // Load help images
        helpDay = new Sprite(manager.get(helpDayImage, Texture.class));
        helpNight = new Sprite(manager.get(helpNightImage, Texture.class));
    }

    /**
     * Loads all fonts
     */
    private void loadFonts() {

        // Shader used for rendering the fonts
        fontShader = new ShaderProgram(Gdx.files.internal("fonts/font.vert"), Gdx.files.internal("fonts/font.frag"));

        // Font for the main menu title
        FileHandle fontFile = Gdx.files.internal("fonts/Nexa/nexa_bold.fnt");
        // The true argument asks for mipmaps, which the MipMapLinearLinear min filter on the next
        // line samples from.
        Texture texture = new Texture(Gdx.files.internal("fonts/Nexa/nexa_bold.png"), true);
        texture.setFilter(Texture.TextureFilter.MipMapLinearLinear, Texture.TextureFilter.Linear);
        // A single region covering the whole bold page is handed to all three bold fonts, so they
        // draw from one GPU texture.
        TextureRegion textureRegion = new TextureRegion(texture);
        // Each BitmapFont built this way parses the .fnt file afresh and gets its own font data.
        // That is why the title fonts can hold different scales while sharing one page. false
        // keeps glyphs unflipped, for a y-up coordinate system.
        BitmapFont mainMenuTitleFont = new BitmapFont(fontFile, textureRegion, false);
        // The scale multiplies the glyph sizes given in the .fnt file. For example, a scale of 2
        // draws a glyph listed as 40 pixels tall at 80.
        mainMenuTitleFont.getData().setScale(FONT.SIZES.MAIN_MENU_SCREEN_TITLE_SCALE);
        // Screens look fonts up by the same FONT.NAMES keys.
        fontMap.put(FONT.NAMES.MAIN_MENU_SCREEN_TITLE, mainMenuTitleFont);

        // Font for the help screen title
        BitmapFont helpTitleFont = new BitmapFont(fontFile, textureRegion, false);
        // Built from the same bold file and region as the main menu title. Only the scale differs.
        helpTitleFont.getData().setScale(FONT.SIZES.HELP_SCREEN_TITLE_SCALE);
        fontMap.put(FONT.NAMES.HELP_SCREEN_TITLE, helpTitleFont);

        // Font for the settings screen title
        BitmapFont settingsTitleFont = new BitmapFont(fontFile, textureRegion, false);
        // The third and last font on the bold page.
        settingsTitleFont.getData().setScale(FONT.SIZES.SETTINGS_SCREEN_TITLE_SCALE);
        fontMap.put(FONT.NAMES.SETTINGS_SCREEN_TITLE, settingsTitleFont);

        // Reassigning these locals does not lose the bold texture. The three bold fonts still
        // reach it through their regions, and dispose() releases it that way.
        fontFile = Gdx.files.internal("fonts/Nexa/nexa_light.fnt");
        // The light page is also created with mipmaps and given the same filters as the bold page.
        texture = new Texture(Gdx.files.internal("fonts/Nexa/nexa_light.png"), true);
        texture.setFilter(Texture.TextureFilter.MipMapLinearLinear, Texture.TextureFilter.Linear);
        // This region over the light page is shared by the nine fonts that follow.
        textureRegion = new TextureRegion(texture);

        // Font for player labels
        BitmapFont setupGameScreenPlayerLabelsFont = new BitmapFont(fontFile, textureRegion, false);
        setupGameScreenPlayerLabelsFont.getData().setScale(FONT.SIZES.SETUP_GAME_SCREEN_PLAYER_LABEL_SCALE);
        fontMap.put(FONT.NAMES.SETUP_GAME_SCREEN_PLAYER_LABEL, setupGameScreenPlayerLabelsFont);

        // Font for the "vs." label between the players
        BitmapFont setupGameScreenVsFont = new BitmapFont(fontFile, textureRegion, false);
        // A separate instance gives the vs label its own scale, even though it draws from the same
        // page as the player labels.
        setupGameScreenVsFont.getData().setScale(FONT.SIZES.SETUP_GAME_SCREEN_VS_SCALE);
        fontMap.put(FONT.NAMES.SETUP_GAME_SCREEN_VS, setupGameScreenVsFont);

        // Font for the piece and difficulty selector labels
        BitmapFont setupGameScreenSelectorLabelsFont = new BitmapFont(fontFile, textureRegion, false);
        // One font serves both the piece and the difficulty selector labels, so changing its scale
        // changes both.
        setupGameScreenSelectorLabelsFont.getData().setScale(FONT.SIZES.SETUP_GAME_SCREEN_SELECTOR_LABEL_SCALE);
        fontMap.put(FONT.NAMES.SETUP_GAME_SCREEN_SELECTOR_LABEL, setupGameScreenSelectorLabelsFont);

        // Font for settings screen labels
        BitmapFont settingsLabelsFont = new BitmapFont(fontFile, textureRegion, false);
        // The settings labels and the settings buttons get separate fonts so that each can be
        // scaled on its own.
        settingsLabelsFont.getData().setScale(FONT.SIZES.SETTINGS_SCREEN_LABELS_SCALE);
        fontMap.put(FONT.NAMES.SETTINGS_SCREEN_LABELS, settingsLabelsFont);

        // Font for settings screen buttons
        BitmapFont settingsButtonsFont = new BitmapFont(fontFile, textureRegion, false);
        settingsButtonsFont.getData().setScale(FONT.SIZES.SETTINGS_SCREEN_BUTTON_SCALE);
        fontMap.put(FONT.NAMES.SETTINGS_SCREEN_BUTTONS, settingsButtonsFont);

        // Font for long buttons
        BitmapFont longButtonsFont = new BitmapFont(fontFile, textureRegion, false);
        // Stored under a single key, so every long button shares this one font and its scale.
        longButtonsFont.getData().setScale(FONT.SIZES.LONG_BUTTON_SCALE);
        fontMap.put(FONT.NAMES.LONG_BUTTON, longButtonsFont);

        // Font for game over dialog buttons
        BitmapFont gameOverDialogButtonsFont = new BitmapFont(fontFile, textureRegion, false);
        // The game over dialog buttons have their own font rather than reusing the long button
        // font, which lets their scale differ.
        gameOverDialogButtonsFont.getData().setScale(FONT.SIZES.GAME_OVER_DIALOG_BUTTON_SCALE);
        fontMap.put(FONT.NAMES.GAME_OVER_DIALOG_BUTTON, gameOverDialogButtonsFont);

        // Font for help text
        BitmapFont helpFont = new BitmapFont(fontFile, textureRegion, false);
        // The help body text uses the light page, while the help screen title uses the bold one.
        helpFont.getData().setScale(FONT.SIZES.HELP_TEXT_SCALE);
        fontMap.put(FONT.NAMES.HELP_TEXT, helpFont);

        // Font for the score on the game screen
        BitmapFont gameScreenScoreFont = new BitmapFont(fontFile, textureRegion, false);
        // Last entry. The map now holds twelve fonts built from two page textures.
        gameScreenScoreFont.getData().setScale(FONT.SIZES.GAME_SCREEN_SCORE_SCALE);
        // Putting under a key that is already present replaces the stored font. A second run of
        // load() therefore leaves the map holding only the newest fonts.
        fontMap.put(FONT.NAMES.GAME_SCREEN_SCORE, gameScreenScoreFont);
    }
}
