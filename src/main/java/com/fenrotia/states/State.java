package com.fenrotia.states;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Base screen. Each subclass must size cam in its constructor, since touch mapping uses its
 * viewport size.
 */
public abstract class State {

    GameStateManager gsm;
    OrthographicCamera cam;


    /**
    state constructor
    stores the reference to the game state manager in a local
    variable and initializes the camera
    */
    State(GameStateManager gsm) {
        this.gsm = gsm;
        cam = new OrthographicCamera();
    }

    public abstract void update(float dt);
    public abstract void render(SpriteBatch sb);
    public abstract void dispose();
    protected abstract void handleInput();

}
