/*
 * Starts the game and holds the state that every screen reads through static fields. create loads
 * the saved preferences and builds the batch, the state manager and the shared assets, then pushes
 * the menu screen. Each frame, render clears the screen and lets the state manager update and draw
 * the current screen.
 */
package com.fenrotia;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenrotia.states.GameStateManager;
import com.fenrotia.states.MenuState;
import com.fenrotia.utils.ActionResolver;
import com.fenrotia.utils.AssetManager;

public class Main extends ApplicationAdapter {
    public static AssetManager assetManager;
    public static ActionResolver actionResolver;
    public static Preferences prefs;

    public static final int WIDTH = 480;
    public static final int HEIGHT = 800;
    public static int adCount;

    private GameStateManager gsm;
    private SpriteBatch batch;

    public Main(ActionResolver ar) {
        actionResolver = ar;
        adCount = 1;
    }


	@Override
	public void create () {
        prefs = Gdx.app.getPreferences("Game");
        // On first run only, music defaults to on, and flush stores it so the menu reads a saved
        // value.
        if (!prefs.contains("music")) {
            prefs.putBoolean("music", true);
            prefs.flush();
        }

		batch = new SpriteBatch();

        gsm = new GameStateManager();
        // This must be assigned before the push below, because the MenuState constructor reads its
        // textures and music.
        assetManager = new AssetManager();

        Gdx.gl.glClearColor(0, 0, 0, 1);
        gsm.push(new MenuState(gsm));
	}

	@Override
	public void render () {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        gsm.update(Gdx.graphics.getDeltaTime());
        gsm.render(batch);
	}

    @Override
    public void dispose() {
        super.dispose();
        if (assetManager.music.isPlaying())
            assetManager.music.dispose();
    }

}
