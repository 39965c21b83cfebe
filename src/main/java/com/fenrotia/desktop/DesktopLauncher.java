/*
 * Opens the game in a desktop window titled Connect Four, sized Main.WIDTH by Main.HEIGHT.
 */
package com.fenrotia.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.fenrotia.Main;

public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Connect Four");
        config.setWindowedMode(Main.WIDTH, Main.HEIGHT);
        // The 3 is the resolver's interstitial ad frequency, as GameTest also uses.
        new Lwjgl3Application(new Main(new DesktopActionResolver(3)), config);
    }
}
