/*
 * Fixed values shared across the game: board size and player names, pixel layout for each screen
 * and dialog, preference keys, font names and scales, and ad IDs. Every field is a static final
 * value grouped by nested class and read by path, such as Constants.SCREEN.GAME.CELL.LENGTH. These
 * are compile-time constants, so they are copied into the classes that use them, and changing one
 * requires rebuilding those classes. Layout groups give X, Y, WIDTH and HEIGHT within the 480 by
 * 800 space of SCREEN, and many elements are placed symmetrically about x = 240.
 */
package com.ixraria.tictactoe.commons;

public class Constants {
    // game constants
    public class GAME {
        /**
         * Side length of the square board. startNewGame builds each Board with it, and the
         * game-screen grid below fits three 126-pixel cells per row.
         */
        public static final int BOARD_LENGTH = 3;

        public static final String PLAYER_ONE_NAME = "Player 1";
        public static final String PLAYER_TWO_NAME = "Player 2";
        public static final String COMPUTER_NAME = "Computer";
    }

    // screen constants
    public class SCREEN {
        /**
         * Width and height of the space the layout values below are measured against; centering
         * checks in these comments use 480 and 800.
         */
        public static final int WIDTH = 480;
        public static final int HEIGHT = 800;

        public class SPLASH {
            /**
             * 1500 milliseconds is 1.5 seconds.
             */
            public static final int SPLASH_DELAY_MS = 1500;

            /**
             * Centered both ways: X 120 plus WIDTH 240 ends at 360, leaving 120 on each side of
             * 480, and Y 280 plus 240 ends at 520, leaving 280 on each side of 800.
             */
            public class LOGO {
                public static final int X = 120;
                public static final int Y = 280;
                public static final int WIDTH = 240;
                public static final int HEIGHT = 240;
            }
        }

        public class MAIN_MENU {
            /**
             * The two buttons span 134 to 230 and 250 to 346, with a 20-pixel gap between them and
             * 134 pixels left on each side of 480.
             */
            public class PLAY_BUTTON {
                public static final int X_ONE = 134;
                public static final int X_TWO = 250;
                public static final int Y = 304;
                public static final int WIDTH = 96;
                public static final int HEIGHT = 96;
            }

            /**
             * The settings, help and rate icons share Y 132 and a 36-pixel size. Settings is
             * centered at 222 + 18 = 240, help at 120 and rate at 360, so the row is symmetric.
             */
            public class SETTINGS_BUTTON {
                public static final int X = 222;
                public static final int Y = 132;
                public static final int WIDTH = 36;
                public static final int HEIGHT = 36;
            }

            public class HELP_BUTTON {
                public static final int X = 102;
                public static final int Y = 132;
                public static final int WIDTH = 36;
                public static final int HEIGHT = 36;
            }

            public class RATE_BUTTON {
                public static final int X = 342;
                public static final int Y = 132;
                public static final int WIDTH = 36;
                public static final int HEIGHT = 36;
            }

            /**
             * The three words move 120 right and 104 down in Y at each step: (58, 664), (178,
             * 560), (298, 456). TAC's center, 178 + 62 = 240, is the middle of the screen.
             */
            public class TITLE {
                public static final int X_TIC = 58;
                public static final int X_TAC = 178;
                public static final int X_TOE = 298;
                public static final int Y_TIC = 664;
                public static final int Y_TAC = 560;
                public static final int Y_TOE = 456;
                public static final int WIDTH = 124;
                public static final int HEIGHT = 80;
            }
        }

        public class SETUP_GAME {
            /**
             * The player labels span 40 to 200 and 280 to 440, centered at 120 and 360. These are
             * also the centers of the two piece selectors, 88 + 32 and 328 + 32.
             */
            public class PLAYER_ONE_LABEL {
                public static final int X = 40;
                public static final int Y = 718;
                public static final int WIDTH = 160;
                public static final int HEIGHT = 64;
            }

            /**
             * 208 + 32 = 240 puts the 64-pixel VS mark in the middle.
             */
            public class VS {
                public static final int X = 208;
                public static final int Y = 618;
                public static final int WIDTH = 64;
                public static final int HEIGHT = 64;
            }

            public class PLAYER_TWO_LABEL {
                public static final int X = 280;
                public static final int Y = 718;
                public static final int WIDTH = 160;
                public static final int HEIGHT = 64;
            }

            public class PIECE_SELECTOR {
                public static final int X_LEFT = 88;
                public static final int X_RIGHT = 328;
                public static final int Y = 618;
                public static final int WIDTH = 64;
                public static final int HEIGHT = 64;
            }

            /**
             * Start spans 260 to 388 and back spans 92 to 220, flanking a 40-pixel gap centered on
             * 240.
             */
            public class START_BUTTON {
                public static final int X = 260;
                public static final int Y = 68;
                public static final int WIDTH = 128;
                public static final int HEIGHT = 64;
            }

            public class BACK_BUTTON {
                public static final int X = 92;
                public static final int Y = 68;
                public static final int WIDTH = 128;
                public static final int HEIGHT = 64;
            }

            /**
             * The selector box spans 192 to 288, centered. A 128-wide label at LABEL_X 176 would
             * span 176 to 304, also centered. The left and right controls at 88 and 360, with the
             * 32-pixel SELECTOR size, mirror each other: 88 + 32 = 120 and 480 - 392 = 88.
             */
            public class DIFFICULTY_SELECTOR {
                public static final int SELECTOR_X = 192;
                public static final int SELECTOR_Y = 192;
                public static final int Y = 200;
                public static final int SELECTOR_WIDTH = 96;
                public static final int SELECTOR_HEIGHT = 48;
                public static final int LABEL_X = 176;
                public static final int LABEL_Y = 236;
                public static final int LEFT_X = 88;
                public static final int RIGHT_X = 360;
            }

            /**
             * The two choice rows sit 100 apart. Each label is 36 above its row Y (350 gives 386,
             * 250 gives 286), and each 48-pixel piece is 8 below it (342, 242). PIECE_X 216 + 24
             * centers the piece at 240.
             */
            public class FIRST_TURN_SELECTOR {
                public static final int Y_ONE = 350;
                public static final int Y_TWO = 250;
                public static final int LABEL_Y_ONE = 386;
                public static final int LABEL_Y_TWO = 286;
                public static final int LEFT_X = 88;
                public static final int RIGHT_X = 360;
                public static final int LABEL_X = 176;
                public static final int PIECE_WIDTH = 48;
                public static final int PIECE_HEIGHT = 48;
                public static final int PIECE_X = 216;
                public static final int PIECE_Y_ONE = 342;
                public static final int PIECE_Y_TWO = 242;
            }

            /**
             * Uses the same offsets as the first-turn rows: label at Y + 36, pieces at Y - 8. The
             * X and O pieces span 190 to 238 and 242 to 290, with a 4-pixel gap, and the pair is
             * centered on 240.
             */
            public class GAME_THEME_SELECTOR {
                public static final int Y_ONE = 500;
                public static final int Y_TWO = 400;
                public static final int LABEL_Y_ONE = 536;
                public static final int LABEL_Y_TWO = 436;
                public static final int PIECE_Y_ONE = 492;
                public static final int PIECE_Y_TWO = 392;
                public static final int LEFT_X = 88;
                public static final int RIGHT_X = 360;
                public static final int LABEL_X = 176;
                public static final int PIECE_WIDTH = 48;
                public static final int PIECE_HEIGHT = 48;
                public static final int PIECE_X_X = 190;
                public static final int PIECE_O_X = 242;
            }

            public class SELECTOR {
                public static final int WIDTH = 32;
                public static final int HEIGHT = 32;
                public static final int LABEL_WIDTH = 128;
                public static final int LABEL_HEIGHT = 64;
            }
        }

        /**
         * Separate from the top-level Constants.GAME; this one holds game-screen layout only.
         */
        public class GAME {
            public class CELL {
                /**
                 * Three 126-pixel cells plus two 3-pixel lines add up to 378 + 6 = 384, which
                 * equals BOARD_LINES.LENGTH.
                 */
                public static final int LENGTH = 126;
            }

            /**
             * Every score item is centered on y 598: labels at 582 + 16, pieces at 574 + 24 and
             * the divider at 582 + 16. Across, the pieces at 168–216 and 264–312 flank the divider
             * at 224–256, and the labels at 36–160 and 320–444 sit outside them.
             */
            public class SCORE {
                public class LABEL {
                    public class LEFT {
                        public static final int X = 36;
                    }

                    public class RIGHT {
                        public static final int X = 320;
                    }

                    public static final int Y = 582;
                    public static final int WIDTH = 124;
                    public static final int HEIGHT = 32;
                }

                public class PIECE {
                    public class LEFT {
                        public static final int X = 168;
                    }

                    public class RIGHT {
                        public static final int X = 264;
                    }

                    public static final int Y = 574;
                    public static final int WIDTH = 48;
                    public static final int HEIGHT = 48;
                }

                public class DIVIDER {
                    public static final int X = 224;
                    public static final int Y = 582;
                    public static final int WIDTH = 32;
                    public static final int HEIGHT = 32;
                }
            }

            /**
             * Back spans 42 to 78 and settings spans 402 to 438, leaving a 42-pixel margin on each
             * side.
             */
            public class BUTTON {
                public class BACK {
                    public static final int X = 42;
                    public static final int Y = 682;
                    public static final int WIDTH = 36;
                    public static final int HEIGHT = 36;
                }

                public class SETTINGS {
                    public static final int X = 402;
                    public static final int Y = 682;
                    public static final int WIDTH = 36;
                    public static final int HEIGHT = 36;
                }
            }

            /**
             * The vertical lines at x 174 and 303 make columns 48–174, 177–303 and 306–432. The
             * horizontal lines at y 276 and 405 split 150–534 the same way. 432 - 48 = 384 leaves
             * 48 pixels on each side of 480.
             */
            public class BOARD_LINES {
                public static final int TOP_X = 48;
                public static final int TOP_Y = 405;
                public static final int BOTTOM_X = 48;
                public static final int BOTTOM_Y = 276;
                public static final int LEFT_X = 174;
                public static final int LEFT_Y = 150;
                public static final int RIGHT_X = 303;
                public static final int RIGHT_Y = 150;
                public static final int LENGTH = 384;
                public static final int WIDTH = 3;
            }
        }

        /**
         * Every help element is centered across: title at 178 + 62, back button at 176 + 64, and
         * image and text from 80 to 400.
         */
        public class HELP {
            public class TITLE {
                public static final int X = 178;
                public static final int Y = 660;
                public static final int WIDTH = 124;
                public static final int HEIGHT = 80;
            }

            public class BACK_BUTTON {
                public static final int X = 176;
                public static final int Y = 68;
                public static final int WIDTH = 128;
                public static final int HEIGHT = 64;
            }

            public class IMAGE {
                public static final int X = 80;
                public static final int Y = 240;
                public static final int WIDTH = 320;
                public static final int HEIGHT = 320;
            }

            public class HELP_TEXT {
                public static final int X = 80;
                public static final int Y = 592;
                public static final int WIDTH = 320;
                public static final int HEIGHT = 32;
            }
        }

        public class SETTINGS {
            /**
             * Same box as the help screen title.
             */
            public class TITLE {
                public static final int X = 178;
                public static final int Y = 660;
                public static final int WIDTH = 124;
                public static final int HEIGHT = 80;
            }

            /**
             * The 76-pixel switch button sits at X_OFF 252 (252–328) or X_ON 328 (328–404) inside
             * the 248–408 background. Its 580–620 band lies inside 576–624, an inset of 4 pixels
             * on each edge it faces.
             */
            public class NIGHT_MODE {
                public class LABEL {
                    public static final int X = 72;
                    public static final int Y = 576;
                    public static final int  WIDTH = 160;
                    public static final int  HEIGHT = 48;
                }

                public class BACKGROUND {
                    public static final int X = 248;
                    public static final int Y = 576;
                    public static final int WIDTH = 160;
                    public static final int HEIGHT = 48;
                }

                public class BUTTON {
                    public static final int X_ON = 328;
                    public static final int X_OFF = 252;
                    public static final int Y = 580;
                    public static final int WIDTH = 76;
                    public static final int HEIGHT = 40;
                }
            }

            public class BACK_BUTTON {
                public static final int X = 176;
                public static final int Y = 68;
                public static final int WIDTH = 128;
                public static final int HEIGHT = 64;
            }
        }
    }

    /**
     * The game-over dialog covers 60–420 by 200–600, and the back dialog covers 60–420 by 300–500.
     * Both are centered on (240, 400).
     */
    public class DIALOG {
        public class GAME_OVER {
            public static final int X = 60;
            public static final int Y = 200;
            public static final int WIDTH = 360;
            public static final int HEIGHT = 400;
            public static final int PAD = 4;

            public class TITLE {
                public static final int PAD_TOP = 96;
            }

            public class CONTENT {
                public static final int PAD_TOP = 64;
                public static final int WIDTH = 128;
                public static final int HEIGHT = 128;
            }

            public class BUTTON {
                public static final int WIDTH = 144;
                public static final int HEIGHT = 72;
                public static final int PAD = 12;
            }
        }

        public class BACK {
            public static final int X = 60;
            public static final int Y = 300;
            public static final int WIDTH = 360;
            public static final int HEIGHT = 200;
            public static final int PAD = 4;

            public class TITLE {
                public static final int PAD_TOP = 96;
            }

            public class BUTTON {
                public static final int WIDTH = 120;
                public static final int HEIGHT = 60;
                public static final int PAD = 16;
            }
        }
    }

    public class APP {
        /**
         * Store page address built from the app's package name.
         */
        public static final String PLAY_STORE_LINK = "https://play.google.com/store/apps/details?id=com.ixraria.tictactoe";
    }

    /**
     * A saved value can be read back only with the exact key string it was written under, so
     * renaming a key here leaves older saved values unread.
     */
    public class PREFERENCES {
        public static final String NAME = "preferences";
        public static final String APP_THEME = "appTheme";
        public static final String GAME_THEME = "gameTheme";
        public static final String IS_PLAYER_ONE_X = "isPlayerOneX";
        public static final String IS_FIRST_TURN_X = "isFirstTurnX";
        public static final String COMPUTER_DIFFICULTY_LEVEL = "computerDifficultyLevel";
    }

    public class FONT {
        /**
         * Extra padding, in pixels, for font rendering, kept apart from the per-element scales
         * below.
         */
        public static final int DISTANCE_FIELD_EXTRA_PADDING = 8;

        /**
         * The twelve NAMES entries match the twelve SIZES scales by name; for example, HELP_TEXT
         * goes with HELP_TEXT_SCALE.
         */
        public class NAMES {
            public static final String LONG_BUTTON = "longButton";
            public static final String MAIN_MENU_SCREEN_TITLE = "mainMenuScreenTitle";
            public static final String SETTINGS_SCREEN_TITLE = "settingsScreenTitle";
            public static final String SETTINGS_SCREEN_BUTTONS = "settingsScreenButtons";
            public static final String SETTINGS_SCREEN_LABELS = "settingsScreenLabels";
            public static final String HELP_SCREEN_TITLE = "helpScreenTitle";
            public static final String HELP_TEXT = "helpText";
            public static final String SETUP_GAME_SCREEN_PLAYER_LABEL = "setupGameScreenPlayerLabel";
            public static final String SETUP_GAME_SCREEN_SELECTOR_LABEL = "setupGameScreenSelectorLabel";
            public static final String SETUP_GAME_SCREEN_VS = "setupGameScreenVs";
            public static final String GAME_SCREEN_SCORE = "gameScreenScore";
            public static final String GAME_OVER_DIALOG_BUTTON = "gameOverDialogButtons";
        }

        public class SIZES {
            /**
             * Each scale multiplies the base font size: 3 triples the main title, and 0.75 shrinks
             * help text to three quarters.
             */
            public static final float MAIN_MENU_SCREEN_TITLE_SCALE = 3f;
            public static final float LONG_BUTTON_SCALE = 1f;
            public static final float SETTINGS_SCREEN_TITLE_SCALE = 2f;
            public static final float SETTINGS_SCREEN_BUTTON_SCALE = 1f;
            public static final float SETTINGS_SCREEN_LABELS_SCALE = 1f;
            public static final float HELP_SCREEN_TITLE_SCALE = 2f;
            public static final float HELP_TEXT_SCALE = 0.75f;
            public static final float SETUP_GAME_SCREEN_PLAYER_LABEL_SCALE = 1.25f;
            public static final float SETUP_GAME_SCREEN_SELECTOR_LABEL_SCALE = 0.75f;
            public static final float SETUP_GAME_SCREEN_VS_SCALE = 1f;
            public static final float GAME_SCREEN_SCORE_SCALE = 1f;
            public static final float GAME_OVER_DIALOG_BUTTON_SCALE = 0.75f;
        }
    }

    /**
     * AndroidLauncher reads three of these: the app ID goes to MobileAds.initialize, and the other
     * two set the interstitial and bottom banner ad units.
     */
    public class ADS {
        public static final String ADMOB_APP_ID = "ca-app-pub-XXXXXXXXXXXXXXXX~YYYYYYYYYY";
        public static final String INTERSTITIAL_AD_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/ZZZZZZZZZZ";
        public static final String BOTTOM_BANNER_AD_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/WWWWWWWWWW";
        /*Test Ads*/
        public static final String SAMPLE_INTERSTITIAL_AD_ID = "ca-app-pub-3940256099942544/1033173712";
        public static final String SAMPLE_BANNER_AD_ID = "ca-app-pub-3940256099942544/6300978111";
    }
}
