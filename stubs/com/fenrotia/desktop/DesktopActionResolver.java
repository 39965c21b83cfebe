package com.fenrotia.desktop;

import com.badlogic.gdx.Gdx;
import com.fenrotia.utils.ActionResolver;

/**
stand-in for the phone's ad network and share sheet on the desktop:
it shows no ads and shares nothing, it only logs each call
*/
public class DesktopActionResolver implements ActionResolver {

    private static final String TAG = "ActionResolver";

    private int interAdFrequency;
    private boolean interClosed;

    public DesktopActionResolver(int interAdFrequency) {
        this.interAdFrequency = interAdFrequency;
    }

    @Override
    public void showAds(boolean show) {
        Gdx.app.log(TAG, show ? "banner ad shown" : "banner ad hidden");
    }

    @Override
    public void showInterAds() {
        Gdx.app.log(TAG, "interstitial ad shown and closed");
        interClosed = true;
    }

    @Override
    public boolean wasInterClosed() {
        return interClosed;
    }

    @Override
    public void resetInterClosed() {
        interClosed = false;
    }

    @Override
    public void share() {
        Gdx.app.log(TAG, "game shared");
    }

    @Override
    public int getInterAdFrequency() {
        return interAdFrequency;
    }
}
