/*
 * Runs one match on a Board, either two players taking turns on one device or one human against
 * PlayerAI. Each turn places a piece on the board, adds a Token that animates down to the matching
 * row, and switches the player. The GameState field holds back input and AI moves until that token
 * lands. When it lands the board is scored, and a result screen waits for a tap before showing the
 * restart, menu and share buttons.
 */
package com.fenrotia.states;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenrotia.Main;
import com.fenrotia.sprites.Board;
import com.fenrotia.sprites.PlayerAI;
import com.fenrotia.sprites.Token;
import com.fenrotia.utils.Button;

import java.util.ArrayList;

public class PlayState extends State {

    private Texture background;
    private Board board;
    private PlayerAI playerAI;
    private ArrayList<Token> tokens;
    private Button[] connectCols;
    private Button restartMatchButton, backButton, restartButton, menuButton, shareButton;
    private GameState state;
    /**
     * player is whose turn it is, and player 2 moves first; result holds the last gameResult value
     * and stays -1 while the game runs.
     */
    private int player, level, result;
    private boolean multiPlayer;

    /**
     * The phases run in this order: Play takes moves, FallingToken waits for the newest token,
     * TapToContinue shows the result until a tap, and GameOver shows the end buttons.
     */
    private enum GameState
    {
        Play,
        FallingToken,
        TapToContinue,
        GameOver
    }


    PlayState(GameStateManager gsm, boolean multiPlayer, int level) {
        super(gsm);
        cam.setToOrtho(false, Main.WIDTH, Main.HEIGHT);
        background = Main.assetManager.gameBackgroundTexture;
        player = 2;
        board = new Board();
        this.level = level;
        result = -1;

        playerAI = new PlayerAI(board, level);
        tokens = new ArrayList<Token>();
        connectCols = new Button[7];
        for (int i = 0; i < 7; i++) {
            // Seven column strips sit 60 pixels apart starting at x 31; tokens use 60*col + 36, so
            // each token sits 5 pixels right of its strip.
            connectCols[i] = new Button(60*i + 31, 223, Main.assetManager.columnTexture);
        }
        restartMatchButton = new Button(40, 40, Main.assetManager.restartMatchButtonTexture);
        backButton = new Button(260, 40, Main.assetManager.returnButtonTexture);
        restartButton = new Button(150, 270, Main.assetManager.restartButtonTexture);
        menuButton = new Button(60, 130, Main.assetManager.menuButtonTexture);
        shareButton = new Button(300, 130, Main.assetManager.shareButtonTexture);
        this.multiPlayer = multiPlayer;
        state = GameState.Play;
    }

    @Override
    public void update(float dt) {
        // The AI moves only in single-player and only once the previous token has landed; it moves
        // before input is read and sets player to 2 at once.
        if (player == 1 && !multiPlayer && state == GameState.Play) {
            int  col = playerAI.getAIMove();
            int row = board.placeMove(col, 1);
            player = 2;
            tokens.add(new Token(Main.assetManager.redTokenTexture, 60*col + 36));
            state = GameState.FallingToken;
            // Rows map to screen y as 508 - 55 * row, so the bottom row 5 lands at 233 and the top
            // row 0 at 508.
            tokens.get(tokens.size() - 1).goTo(508 - 55 * row);
        }
        handleInput();
        for (Token t : tokens)
            t.update();
        // Only the newest token can still be moving, since tokens are added only while in Play.
        if (state == GameState.FallingToken && tokens.get(tokens.size() - 1).isInPosition())
            state = GameState.Play;

        // Scoring runs in the same frame the token lands, so a winning move reaches TapToContinue
        // before the AI branch, which needs Play, can answer it.
        if (state == GameState.Play) {
            result = board.gameResult();
            if (result == 1 || result == 2 || result == 0) {
                state = GameState.TapToContinue;
                // On each finished game the banner is hidden, the interstitial counter advances,
                // an interstitial is shown when wasInterClosed is false, and the banner is shown
                // again.
                Main.actionResolver.showAds(false);
                handleInterAd();
                if (!Main.actionResolver.wasInterClosed())
                    Main.actionResolver.showInterAds();
                Main.actionResolver.showAds(true);
            }
        }

        cam.update();
    }

    @Override
    public void render(SpriteBatch sb) {
        sb.setProjectionMatrix(cam.combined);
        sb.begin();
        sb.draw(background, 0, 0);
        if (state != GameState.GameOver) {
            sb.draw(Main.assetManager.frameTexture, 10, 150);
            for (Token t : tokens)
                sb.draw(t.getTexture(), t.getPosition().x, t.getPosition().y);
            for (int i = 0; i < 7; i++)
                sb.draw(connectCols[i].getTexture(),connectCols[i].getPosition().x, connectCols[i].getPosition().y);
        }

        if (state == GameState.GameOver || state == GameState.TapToContinue) {
            if (state == GameState.TapToContinue) {
                // Values come from Board.gameResult: 2 marks the blue pieces placed by player 2,
                // and 1 marks the red pieces.
                if (result == 0) {
                    sb.draw(Main.assetManager.drawTexture, 30, 600);
                } else if (result == 2){
                    sb.draw(Main.assetManager.player1winsTexture, 30, 600);
                } else if (result == 1){
                    sb.draw(Main.assetManager.player2winsTexture, 30, 600);
                }
                sb.draw(Main.assetManager.tapToContinueTexture, 30, 50);
            } else {
                sb.draw(Main.assetManager.gameOverFrameTexture, 20, 80);
                sb.draw(restartButton.getTexture(), restartButton.getPosition().x, restartButton.getPosition().y);
                sb.draw(menuButton.getTexture(), menuButton.getPosition().x, menuButton.getPosition().y);
                sb.draw(shareButton.getTexture(), shareButton.getPosition().x, shareButton.getPosition().y);
            }
        } else {
            sb.draw(restartMatchButton.getTexture(), restartMatchButton.getPosition().x, restartMatchButton.getPosition().y);
            sb.draw(backButton.getTexture(), backButton.getPosition().x, backButton.getPosition().y);
        }

        sb.end();
    }

    @Override
    protected void handleInput() {
        if (Gdx.input.justTouched()) {
            int touchX = (int) (Gdx.input.getX() / (Gdx.graphics.getWidth() / cam.viewportWidth));
            int touchY = (int) (Main.HEIGHT - (Gdx.input.getY() / (Gdx.graphics.getHeight() / cam.viewportHeight)));

            // Column taps count only in Play and on a human turn: player 2 always, and player 1
            // only in multiplayer. A full column is ignored.
            if ((player == 2 || (multiPlayer && player == 1)) && state == GameState.Play) {
                for (int i = 0; i < 7; i++) {
                    if (connectCols[i].isClicked(touchX, touchY) && board.isLegalMove(i)) {
                        if (player == 1) {
                            int row = board.placeMove(i, 1);
                            tokens.add(new Token(Main.assetManager.redTokenTexture, 60 * i + 36));
                            state = GameState.FallingToken;
                            tokens.get(tokens.size() - 1).goTo(508 - 55 * row);
                            player = 2;
                        } else if (player == 2) {
                            int row = board.placeMove(i, 2);
                            tokens.add(new Token(Main.assetManager.blueTokenTexture, 60 * i + 36));
                            state = GameState.FallingToken;
                            tokens.get(tokens.size() - 1).goTo(508 - 55 * row);
                            player = 1;
                        }
                    }
                }
            }

            if (state == GameState.GameOver || state == GameState.TapToContinue) {
                // Any tap leaves TapToContinue, and the else-if keeps that same tap from pressing
                // an end button.
                if (state == GameState.TapToContinue) {
                    state = GameState.GameOver;
                } else if (state == GameState.GameOver){
                    if (restartButton.isClicked(touchX, touchY)) {
                        gsm.push(new PlayState(gsm, multiPlayer, level));
                    } else if (menuButton.isClicked(touchX, touchY)) {
                        gsm.push(new MenuState(gsm));
                    } else if (shareButton.isClicked(touchX, touchY)) {
                        Main.actionResolver.share();
                    }
                }
            } else {
                // During play the restart and back buttons work even while a token is falling.
                if (restartMatchButton.isClicked(touchX, touchY)) {
                    gsm.push(new PlayState(gsm, multiPlayer, level));
                } else if (backButton.isClicked(touchX, touchY)) {
                    gsm.push(new SelectState(gsm));
                }
            }
        }
    }

    @Override
    public void dispose() {
        // the textures belong to Main.assetManager and every screen draws them, so a screen frees none
    }

    /**
     * Cycles Main.adCount from 1 up to getInterAdFrequency and back to 1, resetting the closed
     * flag only at 1. Example with frequency 3: games end with the count at 1, 2, 3, 1, so the
     * reset happens on the first and fourth games.
     */
    private void handleInterAd() {
        if (Main.adCount == 1) {
            Main.actionResolver.resetInterClosed();
            Main.adCount++;
        } else {
            if (Main.adCount == Main.actionResolver.getInterAdFrequency()) {
                Main.adCount = 1;
            } else {
                Main.adCount++;
            }
        }
    }
}
