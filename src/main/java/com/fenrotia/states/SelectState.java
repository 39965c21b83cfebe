/*
 * Mode selection screen where one tap starts a multiplayer PlayState, starts a single-player one
 * at level 6, 7 or 8, or returns to a new MenuState. It draws five buttons stacked at x 115 and,
 * like the menu, converts touches into the 480 by 800 camera space before testing them.
 */
package com.fenrotia.states;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenrotia.Main;
import com.fenrotia.utils.Button;

class SelectState extends State {

    private Texture background;
    private Button multiPlayerButton, easyButton, mediumButton, hardButton, backButton;

    SelectState(GameStateManager gsm) {
        super(gsm);
        cam.setToOrtho(false, Main.WIDTH, Main.HEIGHT);
        background = Main.assetManager.selectLevelBackgroundTexture;
        // The buttons are 125 pixels apart vertically, from y 525 down to 25.
        multiPlayerButton = new Button(115, 525, Main.assetManager.multiplayerButtonTexture);
        easyButton = new Button(115, 400, Main.assetManager.easyButtonTexture);
        mediumButton = new Button(115, 275, Main.assetManager.mediumButtonTexture);
        hardButton = new Button(115, 150, Main.assetManager.hardButtonTexture);
        backButton = new Button(115, 25, Main.assetManager.backButtonTexture);
        // Keeps the banner shown, as MenuState does when it opens.
        Main.actionResolver.showAds(true);
    }

    @Override
    protected void handleInput() {
        if (Gdx.input.justTouched()) {
            // Uses the same touch scaling as MenuState: divide by the screen-to-camera ratio, then
            // flip y from the top edge to the bottom.
            int touchX = (int)(Gdx.input.getX() / (Gdx.graphics.getWidth() / cam.viewportWidth));
            int touchY = (int)(Main.HEIGHT - (Gdx.input.getY() / (Gdx.graphics.getHeight() / cam.viewportHeight)));
            if (multiPlayerButton.isClicked(touchX, touchY)) {
                // Multiplayer passes level 0; PlayState still builds its PlayerAI with it, but the
                // AI branch never runs when multiPlayer is true.
                gsm.push(new PlayState(gsm, true, 0));
            } else if (easyButton.isClicked(touchX, touchY)) {
                // The level number goes unchanged to PlayerAI, and PlayState keeps it so that
                // restarts reuse it.
                gsm.push(new PlayState(gsm, false, 6));
            } else if (mediumButton.isClicked(touchX, touchY)) {
                gsm.push(new PlayState(gsm, false, 7));
            } else if (hardButton.isClicked(touchX, touchY)) {
                gsm.push(new PlayState(gsm, false, 8));
            } else if (backButton.isClicked(touchX, touchY)) {
                gsm.push(new MenuState(gsm));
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
        sb.draw(multiPlayerButton.getTexture(), multiPlayerButton.getPosition().x, multiPlayerButton.getPosition().y);
        sb.draw(easyButton.getTexture(), easyButton.getPosition().x, easyButton.getPosition().y);
        sb.draw(mediumButton.getTexture(), mediumButton.getPosition().x, mediumButton.getPosition().y);
        sb.draw(hardButton.getTexture(), hardButton.getPosition().x, hardButton.getPosition().y);
        sb.draw(backButton.getTexture(), backButton.getPosition().x, backButton.getPosition().y);
        sb.end();
    }

    @Override
    public void dispose() {
        // the textures belong to Main.assetManager and every screen draws them, so a screen frees none
    }

}
