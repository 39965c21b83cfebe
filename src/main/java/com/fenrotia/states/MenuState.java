/*
 * Main menu screen that draws the background and three buttons. A tap opens level selection,
 * toggles music or calls the platform share action. The saved music flag in Main.prefs decides
 * both the sound button's texture and whether the shared music plays, and it is read again each
 * time a menu is constructed.
 */
package com.fenrotia.states;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenrotia.Main;
import com.fenrotia.utils.Button;

public class MenuState extends State {

    private Texture background;
    private Button playButton, soundButton, shareButton;

    public MenuState(GameStateManager gsm) {
        super(gsm);
        cam.setToOrtho(false, Main.WIDTH, Main.HEIGHT);
        background = Main.assetManager.menuBackgroundTexture;
        playButton = new Button(150, 270, Main.assetManager.playButtonTexture);
        // Brings the button and the music in line with the stored flag; the isPlaying checks keep
        // music that is already looping from restarting when the menu is reopened.
        if (Main.prefs.getBoolean("music")) {
            soundButton = new Button(60, 130, Main.assetManager.soundOnButtonTexture);
            if (!Main.assetManager.music.isPlaying()) {
                Main.assetManager.music.setLooping(true);
                Main.assetManager.music.play();
            }
        } else {
            soundButton = new Button(60, 130, Main.assetManager.soundOffButtonTexture);
            if (Main.assetManager.music.isPlaying())
                Main.assetManager.music.pause();
        }
        shareButton = new Button(300, 130, Main.assetManager.shareButtonTexture);
        Main.actionResolver.showAds(true);
    }

    @Override
    protected void handleInput() {
        if (Gdx.input.justTouched()) {
            // Converts a screen touch into the 480 by 800 camera space and flips y, since input y
            // counts from the top. Example on a 1080 by 1800 screen: a touch at (540, 450) becomes
            // (240, 600).
            int touchX = (int)(Gdx.input.getX() / (Gdx.graphics.getWidth() / cam.viewportWidth));
            int touchY = (int)(Main.HEIGHT - (Gdx.input.getY() / (Gdx.graphics.getHeight() / cam.viewportHeight)));
            // Only one button acts per tap, checked in this order.
            if (playButton.isClicked(touchX, touchY)) {
                gsm.push(new SelectState(gsm));
            } else if (soundButton.isClicked(touchX, touchY)) {
                if (Main.prefs.getBoolean("music")) {
                    soundButton.setTexture(Main.assetManager.soundOffButtonTexture);
                    // Flushing at once stores the choice, so the next MenuState and the next
                    // launch through Main.create both see it.
                    Main.prefs.putBoolean("music", false);
                    Main.prefs.flush();
                    if (Main.assetManager.music.isPlaying())
                        Main.assetManager.music.pause();
                } else {
                    soundButton.setTexture(Main.assetManager.soundOnButtonTexture);
                    Main.prefs.putBoolean("music", true);
                    Main.prefs.flush();
                    if (!Main.assetManager.music.isPlaying()) {
                        Main.assetManager.music.setLooping(true);
                        Main.assetManager.music.play();
                    }
                }
            } else if (shareButton.isClicked(touchX, touchY)) {
                Main.actionResolver.share();
            }
        }
    }

    @Override
    public void update(float dt) {
        handleInput();
        cam.update();
    }

    @Override
    public void render(SpriteBatch sb ) {
        sb.setProjectionMatrix(cam.combined);
        sb.begin();
        sb.draw(background, 0, 0);
        sb.draw(playButton.getTexture(), playButton.getPosition().x, playButton.getPosition().y);
        sb.draw(soundButton.getTexture(), soundButton.getPosition().x, soundButton.getPosition().y);
        sb.draw(shareButton.getTexture(), shareButton.getPosition().x, shareButton.getPosition().y);
        sb.end();
    }

    @Override
    public void dispose() {
        // the textures belong to Main.assetManager and every screen draws them, so a screen frees none
    }

}
