/*
 * Loads every background, token, frame, result and button image plus the background music from
 * internal files the moment an instance is created, and exposes them as public fields for other
 * code to draw or play. Loading happens in field initializers, which Java runs before the
 * constructor body, so each texture already exists when the constructor sets its filtering.
 * Creating textures needs a live libGDX graphics context, so an instance can only be built after
 * the application has started, not in a static initializer or before create runs.
 */
package com.fenrotia.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;

public class AssetManager {
    /**
     * Paths are resolved with Gdx.files.internal, relative to the packaged assets, so a missing or
     * misspelled file throws while this object is being constructed rather than when the texture
     * is first drawn.
     */
    public Texture gameBackgroundTexture = new Texture(Gdx.files.internal("data/backgrounds/gameBackground.png"));
    public Texture menuBackgroundTexture = new Texture(Gdx.files.internal("data/backgrounds/menuBackground.png"));
    public Texture selectLevelBackgroundTexture = new Texture(Gdx.files.internal("data/backgrounds/levelSelectBackground.png"));
    public Texture redTokenTexture = new Texture(Gdx.files.internal("data/sprites/tokens/redToken.png"));
    public Texture blueTokenTexture = new Texture(Gdx.files.internal("data/sprites/tokens/blueToken.png"));
    public Texture columnTexture = new Texture(Gdx.files.internal("data/sprites/connector/column.png"));
    public Texture frameTexture = new Texture(Gdx.files.internal("data/sprites/frames/connectFrame.png"));
    public Texture gameOverFrameTexture = new Texture(Gdx.files.internal("data/sprites/frames/gameOverFrame.png"));
    public Texture tapToContinueTexture = new Texture(Gdx.files.internal("data/results/tapToContinue.png"));
    public Texture player1winsTexture = new Texture(Gdx.files.internal("data/results/player1wins.png"));
    public Texture player2winsTexture = new Texture(Gdx.files.internal("data/results/player2wins.png"));
    public Texture drawTexture = new Texture(Gdx.files.internal("data/results/draw.png"));
    public Texture playButtonTexture = new Texture(Gdx.files.internal("data/buttons/playButton.png"));
    public Texture menuButtonTexture = new Texture(Gdx.files.internal("data/buttons/menuButton.png"));
    public Texture restartButtonTexture = new Texture(Gdx.files.internal("data/buttons/restartButton.png"));
    public Texture shareButtonTexture = new Texture(Gdx.files.internal("data/buttons/shareButton.png"));
    public Texture soundOnButtonTexture = new Texture(Gdx.files.internal("data/buttons/soundOnButton.png"));
    public Texture soundOffButtonTexture = new Texture(Gdx.files.internal("data/buttons/soundOffButton.png"));
    public Texture multiplayerButtonTexture = new Texture(Gdx.files.internal("data/buttons/multiplayerButton.png"));
    public Texture easyButtonTexture = new Texture(Gdx.files.internal("data/buttons/easyButton.png"));
    public Texture mediumButtonTexture = new Texture(Gdx.files.internal("data/buttons/mediumButton.png"));
    public Texture hardButtonTexture = new Texture(Gdx.files.internal("data/buttons/hardButton.png"));
    public Texture backButtonTexture = new Texture(Gdx.files.internal("data/buttons/backButton.png"));
    public Texture returnButtonTexture = new Texture(Gdx.files.internal("data/buttons/returnButton.png"));
    public Texture restartMatchButtonTexture = new Texture(Gdx.files.internal("data/buttons/restartMatchButton.png"));
    /**
     * The music is opened for streaming but not started here; callers decide when to play, loop,
     * pause or stop it.
     */
    public Music music = Gdx.audio.newMusic(Gdx.files.internal("data/music/music.ogg"));

    /**
     * Linear filtering for both minification and magnification makes scaled sprites interpolate
     * smoothly; for example a 64-pixel token drawn at 96 pixels blends neighbouring texels instead
     * of repeating them into visible blocks, and a large background shrunk to a small screen
     * averages rather than skipping pixels.
     */
    public AssetManager() {
        gameBackgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        menuBackgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        selectLevelBackgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        redTokenTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        blueTokenTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        columnTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        frameTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        gameOverFrameTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        tapToContinueTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        player1winsTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        player2winsTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        drawTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        playButtonTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        menuButtonTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        restartButtonTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        shareButtonTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        soundOnButtonTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        soundOffButtonTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        multiplayerButtonTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        easyButtonTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        mediumButtonTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        hardButtonTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // The list ends at the back button, so the return and restart-match button textures keep
        // the filtering libGDX assigns when a texture is loaded.
        backButtonTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }
}
