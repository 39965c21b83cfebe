/*
 * Pairs a texture with a rectangle for drawing and hit testing; the rectangle's size comes from
 * the texture or from explicit arguments.
 */
package com.fenrotia.utils;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;

public class Button {

    private Vector2 position;
    private Texture texture;
    private int width, height;

    public Button(int x, int y, Texture texture) {
        position = new Vector2(x, y);
        this.texture = texture;
        width = this.texture.getWidth();
        height = this.texture.getHeight();
    }

    public Button(int x, int y, Texture texture, int width, int height) {
        position = new Vector2(x, y);
        this.texture = texture;
        this.width = width;
        this.height = height;
    }

    /**
     * Strict comparisons exclude the edges: at (10,20) with width 50, x=10 and x=60 miss while
     * x=11 hits. Input must already be in the position's coordinate space.
     */
    public boolean isClicked(int x, int y) {
        return x > position.x && x < position.x + width && y > position.y && y < position.y + height;
    }

    public Texture getTexture() {
        return texture;
    }

    public Vector2 getPosition() {
        return position;
    }

    /**
     * Changes only the drawn image; the hit area keeps its old size.
     */
    public void setTexture(Texture texture) {
        this.texture = texture;
    }

    public void dispose() {
        texture.dispose();
    }

}
