/*
 * A falling game piece that starts at y 510 at a fixed x. goTo sets a target y, and each update
 * moves the piece 3 pixels toward it, clamping so it stops exactly on the target and then reports
 * isInPosition.
 */
package com.fenrotia.sprites;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;

public class Token {
    private Texture texture;
    private Vector2 position, newPosition;
    private boolean inPosition;

    public Token (Texture texture, int x) {
        this.texture = texture;
        newPosition = new Vector2(x, 510);
        position = new Vector2(x, 510);
        inPosition = true;
    }

    public void update() {
        if (inPosition == false) {
            if (position.y < newPosition.y) {
                position.y += 3;
                if (position.y > newPosition.y)
                    position.y = newPosition.y;
            } else if (position.y > newPosition.y) {
                position.y -= 3;
                if (position.y < newPosition.y)
                    position.y = newPosition.y;
            }
            if (position.y == newPosition.y)
                inPosition = true;
        }
    }

    /**
     * Example from PlayState: row 5 gives a target of 233, which is reached after 93 updates from
     * 510; the last step would reach 231 and is clamped to 233.
     */
    public void goTo(int y) {
        newPosition.y = y;
        inPosition = false;
    }

    public boolean isInPosition() {
        return inPosition;
    }

    public Vector2 getPosition() {
        return position;
    }

    public Texture getTexture() {
        return texture;
    }

    public void dispose() {
        texture.dispose();
    }
}
