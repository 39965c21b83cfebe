/*
 * Drives the whole game through Main.create and Main.render on the headless backend, with GL,
 * audio, input and graphics replaced by mocks. A tap is made by stubbing Gdx.input for a single
 * frame. The SpriteBatch that create builds is a mock, and each frame clears its recorded calls,
 * so the checks read which textures the last rendered frame drew. start must run before any tap or
 * frame, since it builds the Main, batch, music and resolver that the helpers use.
 */
package com.fenrotia;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenrotia.desktop.DesktopActionResolver;
import com.fenrotia.sprites.PlayerAI;
import com.fenrotia.utils.ActionResolver;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mockito.MockedConstruction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

/** The game's screens as Main joins them, on libGDX's headless backend with GL, input and sound mocked. */
class GameTest {

    //screen pixels, y downward: the centre of each button
    private static final int[] PLAY = {240, 480}, SOUND = {120, 620}, SHARE = {360, 620};
    /**
     * The game over screen's restart and menu buttons sit at the same points as the menu's play
     * and sound buttons.
     */
    private static final int[] RESTART = PLAY, MENU = SOUND;   //the game over screen's buttons
    private static final int[] MULTIPLAYER = {240, 225}, EASY = {240, 350}, MEDIUM = {240, 475}, HARD = {240, 600}, BACK = {240, 725};
    /**
     * RESTART_MATCH and RETURN are on the match screen; ANYWHERE is a point the tests tap to leave
     * a finished match's result.
     */
    private static final int[] RESTART_MATCH = {130, 720}, RETURN = {350, 720}, ANYWHERE = {240, 400};
    private static final int TOKEN_FRAMES = 200;   //enough for a token to fall, and the computer's after it

    private Main main;
    private SpriteBatch batch;
    /**
     * Replaced on every start, so a verify checks only the music of the latest start.
     */
    private Music music;
    private ActionResolver actionResolver;

    @BeforeAll
    static void startHeadless() {
        // The headless application sets Gdx.app, which gives the preferences; the mocks are
        // assigned after it so they replace what the backend installed.
        new HeadlessApplication(new ApplicationAdapter() {});
        Gdx.gl = Gdx.gl20 = mock(GL20.class);
        Gdx.audio = mock(Audio.class);
        Gdx.input = mock(Input.class);
        Gdx.graphics = mock(Graphics.class);
        when(Gdx.graphics.getWidth()).thenReturn(Main.WIDTH);
        when(Gdx.graphics.getHeight()).thenReturn(Main.HEIGHT);
    }

    @BeforeEach
    void clearPreferences() {
        // Leaves no music choice stored from an earlier test.
        Gdx.app.getPreferences("Game").clear();
    }

    private void start() {
        music = mock(Music.class);
        when(Gdx.audio.newMusic(any())).thenReturn(music);
        // A spy keeps the real resolver's behaviour, including its interstitial-closed flag and
        // frequency 3, while letting calls be verified.
        actionResolver = spy(new DesktopActionResolver(3));
        main = new Main(actionResolver);
        // Only SpriteBatches built while the try is open become mocks; get(0) is the first one
        // create builds, and it stays a mock after the interception closes.
        try (MockedConstruction<SpriteBatch> batches = mockConstruction(SpriteBatch.class)) {
            main.create();
            batch = batches.constructed().get(0);
        }
    }

    private void frame() {
        // Without this, drawn would also count draws from earlier frames.
        clearInvocations(batch);
        main.render();
    }

    private void tap(int[] at) {
        when(Gdx.input.getX()).thenReturn(at[0]);
        when(Gdx.input.getY()).thenReturn(at[1]);
        // justTouched is true for exactly one frame, so each tap is handled once; the x and y
        // stubs stay in place afterwards.
        when(Gdx.input.justTouched()).thenReturn(true);
        frame();
        when(Gdx.input.justTouched()).thenReturn(false);
    }

    private void drop(int col) {
        // Column col is tapped at x = 60 * col + 60, so column 0 is at 60 and column 3 at 240.
        tap(new int[]{60 * col + 60, 400});
        for (int i = 0; i < TOKEN_FRAMES; i++)
            frame();
    }

    /** the level that the match opened by the tap gives its PlayerAI */
    private int levelOfMatchOpenedBy(int[] at) {
        // A one-element array lets the lambda store the level; -1 stays if the tap builds no
        // PlayerAI.
        int[] level = {-1};
        try (MockedConstruction<PlayerAI> ai = mockConstruction(PlayerAI.class,
                (mock, context) -> level[0] = (Integer) context.arguments().get(1))) {
            tap(at);
        }
        return level[0];
    }

    /** how often the last frame drew the texture */
    private long drawn(Texture texture) {
        // Counts recorded batch calls whose first argument is this very texture object.
        return mockingDetails(batch).getInvocations().stream()
                .filter(i -> i.getArguments().length > 0 && i.getArguments()[0] == texture).count();
    }

    private boolean shows(Texture texture) {
        return drawn(texture) > 0;
    }

    @Test
    void startTurnsMusicOnUnlessStoredOffAndShowsTheMenu() {
        start();
        assertTrue(Main.prefs.getBoolean("music"));
        verify(music).play();
        frame();
        assertTrue(shows(Main.assetManager.menuBackgroundTexture));
        assertTrue(shows(Main.assetManager.soundOnButtonTexture));

        Main.prefs.putBoolean("music", false);
        Main.prefs.flush();
        // This start makes a new Music mock, so never() checks only that one.
        start();
        assertFalse(Main.prefs.getBoolean("music"));
        verify(music, never()).play();
        frame();
        assertTrue(shows(Main.assetManager.menuBackgroundTexture));
        assertTrue(shows(Main.assetManager.soundOffButtonTexture));
    }

    @Test
    void menuTogglesSoundSharesAndOpensLevelSelect() {
        start();
        // isPlaying is stubbed before each tap, so the sound button pauses here and plays on the
        // second tap.
        when(music.isPlaying()).thenReturn(true);
        tap(SOUND);
        assertFalse(Main.prefs.getBoolean("music"));
        verify(music).pause();
        assertTrue(shows(Main.assetManager.soundOffButtonTexture));

        when(music.isPlaying()).thenReturn(false);
        tap(SOUND);
        assertTrue(Main.prefs.getBoolean("music"));
        // Two plays on the same mock: one from start and one from this second tap.
        verify(music, times(2)).play();
        assertTrue(shows(Main.assetManager.soundOnButtonTexture));

        tap(SHARE);
        verify(actionResolver).share();
        tap(PLAY);
        assertTrue(shows(Main.assetManager.selectLevelBackgroundTexture));
    }

    @Test
    void levelSelectOpensEachKindOfMatchAndGoesBack() {
        start();
        tap(PLAY);
        int[][] buttons = {MULTIPLAYER, EASY, MEDIUM, HARD};
        // A PlayerAI is built even for the two-player match, with level 0; easy, medium and hard
        // give 6, 7 and 8.
        int[] levels = {0, 6, 7, 8};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(levels[i], levelOfMatchOpenedBy(buttons[i]));
            assertTrue(shows(Main.assetManager.gameBackgroundTexture));
            drop(3);
            assertEquals(i > 0, shows(Main.assetManager.redTokenTexture), "the computer answers in a one-player match only");
            tap(RETURN);
            assertTrue(shows(Main.assetManager.selectLevelBackgroundTexture));
        }
        tap(BACK);
        assertTrue(shows(Main.assetManager.menuBackgroundTexture));
    }

    @Test
    void twoPlayerMatchPlayedByTaps() {
        start();
        tap(PLAY);
        tap(MULTIPLAYER);
        drop(0);
        // Blue moves first, and its token in column 0 lands at (36, 233).
        verify(batch).draw(Main.assetManager.blueTokenTexture, 36f, 233f);
        assertFalse(shows(Main.assetManager.redTokenTexture));
        tap(RESTART_MATCH);
        assertFalse(shows(Main.assetManager.blueTokenTexture));

        drop(0);
        drop(1);
        // Red's token in column 1 is drawn at the same y as blue's in column 0, since both are in
        // the lowest row.
        verify(batch).draw(Main.assetManager.redTokenTexture, 96f, 233f);
        for (int i = 0; i < 6; i++)
            drop(6);
        drop(6);   //full: nothing is placed and blue is still to move
        // Blue's four: one in column 0 and three in column 6.
        assertEquals(4, drawn(Main.assetManager.blueTokenTexture));
        // Blue, red, blue, red, blue gives blue four in column 0, the player 1 win.
        for (int col : new int[]{0, 1, 0, 1, 0})
            drop(col);
        assertTrue(shows(Main.assetManager.player1winsTexture));
        assertFalse(shows(Main.assetManager.player2winsTexture));

        tap(ANYWHERE);
        assertTrue(shows(Main.assetManager.gameOverFrameTexture));
        tap(SHARE);
        verify(actionResolver).share();
        assertEquals(0, levelOfMatchOpenedBy(RESTART));
        // Eight drops alternate from blue, so red's fourth token in column 1 is the last and wins
        // as player 2.
        for (int col : new int[]{0, 1, 0, 1, 0, 1, 2, 1})
            drop(col);
        assertTrue(shows(Main.assetManager.player2winsTexture));
        tap(ANYWHERE);
        tap(MENU);
        assertTrue(shows(Main.assetManager.menuBackgroundTexture));
    }

    @Test
    void computerAnswersEachMoveAndCanWin() {
        start();
        tap(PLAY);
        tap(EASY);
        drop(3);
        // Exactly one red token shows that the computer answered the single move once.
        assertEquals(1, drawn(Main.assetManager.redTokenTexture));
        // Cycling the columns, the loop stops once the tap-to-continue prompt shows; a drop into a
        // full column is refused and the loop goes on.
        for (int move = 0; move < 21 && !shows(Main.assetManager.tapToContinueTexture); move++)
            drop(move % 7);
        assertTrue(shows(Main.assetManager.player2winsTexture));
        tap(ANYWHERE);
        // Restarting keeps the easy level.
        assertEquals(6, levelOfMatchOpenedBy(RESTART));
    }

    @Test
    void interstitialAdAfterTheFirstMatchThenEveryFrequencyMatches() {
        start();
        tap(PLAY);
        tap(MULTIPLAYER);
        // With frequency 3 the interstitial shows after match 1, then after match 4; each count is
        // checked before leaving the result screen.
        int[] shownAfter = {1, 1, 1, 2, 2};
        for (int match = 0; match < shownAfter.length; match++) {
            // Seven alternating drops give blue four in column 0, so every match ends the same
            // way.
            for (int col : new int[]{0, 1, 0, 1, 0, 1, 0})
                drop(col);
            verify(actionResolver, times(shownAfter[match])).showInterAds();
            tap(ANYWHERE);
            tap(RESTART);
        }
    }
}
