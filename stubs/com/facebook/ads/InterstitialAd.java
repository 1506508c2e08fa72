// Stand-in for the Facebook Audience Network SDK, which no registry here serves: no network, no ad is shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener adListener;
    private boolean adLoaded;

    /**
     * The placement id is ignored.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Unlike the SDK, this loads at once, with no network and no listener callback.
     */
    public void loadAd() {
        adLoaded = true;
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    /**
     * Displays nothing; it only clears the flag.
     */
    public void show() {
        adLoaded = false;
    }

    public void destroy() {
        adLoaded = false;
    }
}
