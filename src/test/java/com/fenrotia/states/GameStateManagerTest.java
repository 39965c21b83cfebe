/*
 * Checks that update and render reach only the screen pushed last, with mocks for the screens and
 * batch.
 */
package com.fenrotia.states;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import org.junit.jupiter.api.Test;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

class GameStateManagerTest {

    @Test
    void updateAndRenderReachTheScreenPushedLast() {
        GameStateManager gsm = new GameStateManager();
        State below = mock(State.class), top = mock(State.class);
        SpriteBatch sb = mock(SpriteBatch.class);
        gsm.push(below);
        gsm.push(top);

        gsm.update(0.5f);
        gsm.render(sb);

        verify(top).update(0.5f);
        verify(top).render(sb);
        // The screen below gets neither call, even though it stays on the stack.
        verify(below, never()).update(anyFloat());
        verify(below, never()).render(any());
    }
}
