package com.fenrotia.states;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Stack;

public class GameStateManager {

    private Stack<State> states;

    public GameStateManager() {
        states = new Stack<State>();
    }

    /**
    puts a screen on top of the stack; the screens below are kept and
    nothing is disposed, since every screen draws the textures that
    Main.assetManager holds for the whole game
    */
    public void push(State state) {
        states.push(state);
    }

    public void update(float dt) {
        // peek() throws EmptyStackException until a screen is pushed; only the top screen is
        // updated and drawn.
        states.peek().update(dt);
    }

    public void render(SpriteBatch sb) {
        states.peek().render(sb);
    }

}
