// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, no ad is shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private AdRequest adRequest;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // Unlike the SDK, this counts as loaded at once, and the listener is never called.
        this.adRequest = adRequest;
    }

    public boolean isLoaded() {
        return adRequest != null;
    }

    public void show() {
        adRequest = null;
    }
}
