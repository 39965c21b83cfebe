/*
 * Declares the platform hooks the game calls for ads, interstitials, sharing and ad frequency.
 */
package com.fenrotia.utils;

public interface ActionResolver {
    public void showAds(boolean show);

    public void showInterAds();

    public boolean wasInterClosed();

    public void resetInterClosed();

    public void share();

    public int getInterAdFrequency();
}
