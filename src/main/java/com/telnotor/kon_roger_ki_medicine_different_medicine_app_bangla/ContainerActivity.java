/*
 * Hosts the chapter screens in one container, loads a banner ad, and keeps one Facebook and one
 * AdMob full-screen ad loading for ChaptersFragment to show. On first creation it pushes
 * ChaptersFragment as the root back-stack entry, and the fragments push later screens on top.
 * Back, from either the on-screen button or the system key, pops one screen while the top entry is
 * not the root and closes the activity once the root is on top. Each full-screen ad is requested
 * again when it is dismissed.
 */
package com.telnotor.kon_roger_ki_medicine_different_medicine_app_bangla;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ContainerActivity extends FragmentActivity implements SubChaptersFragment.OnFragmentInteractionListener, SubSubChaptersFragment.OnFragmentInteractionListener {

    Fragment fragmentMain, fragmentChapters;
    FragmentTransaction fragmentTransaction;
    Button btnBack, btnFb, btnShare, btnRating, btnGplus;

    AdView bannerAdView;
    InterstitialAd admobInterstitialAd;
    AdRequest adRequest;
    com.facebook.ads.InterstitialAd fbInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // The banner uses this request, while requestNewInterstitialAdmob builds its own request
        // for each load.
        adRequest = new AdRequest.Builder()
                .addTestDevice("FFA0D4E1AE00FA8349EE69154976B230")
                .build();

        bannerAdView = findViewById(R.id.adView);
        bannerAdView.loadAd(adRequest);

        //Facebook Interstitial Ads
        fbInterstitialAd = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.fbInterstitialAdId));
        com.facebook.ads.AdSettings.addTestDevice(getResources().getString(R.string.test_device_hash));
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);

        // Both full-screen ads begin loading at startup so that one may be ready by the first
        // chapter tap.
        requestNewInterstitialFb();

        // Admob Interstitial Ads
        admobInterstitialAd = new InterstitialAd(this);
        admobInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitialAdId));
        requestNewInterstitialAdmob();

        //Buttons
        btnBack = findViewById(R.id.btnBack);
        btnFb = findViewById(R.id.btnFb);
        btnGplus = findViewById(R.id.btnGplus);
        btnShare = findViewById(R.id.btnShare);
        btnRating = findViewById(R.id.btnRating);

        fragmentChapters = new ChaptersFragment();

        // This runs only on a fresh start, because after recreation the fragment manager restores
        // the existing stack and adding again would place a second list on it.
        if (savedInstanceState == null) {
            fragmentChapters.setArguments(getIntent().getExtras());
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.frameFragContainer, fragmentChapters);
            // The root is itself a back-stack entry, so reaching it is detected by its name rather
            // than by an empty stack.
            fragmentTransaction.addToBackStack("ChaptersFragment");
            fragmentTransaction.commit();
        }

        btnBack.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View view) {
                                           if(getSupportFragmentManager().getBackStackEntryCount() == 0) {
                                               finish();
                                           }
                                           else {
                                               // The top entry's name is the tag of the screen
                                               // currently shown.
                                               String activeFragment = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();

                                               if ("ChaptersFragment".equals(activeFragment)) {
                                                   finish();
                                               } else if ("SubChaptersFragment".equals(activeFragment)) {
                                                   // Every non-root case goes through the overridden
                                                   // onBackPressed, which requests a new ad and then
                                                   // pops one entry.
                                                   onBackPressed();
                                               } else if ("ChapterDetailsFragment".equals(activeFragment)) {
                                                   onBackPressed();
                                               } else {
                                                   onBackPressed();
                                               }
                                           }
                                       }
                                   }
        );

    }
    public void requestNewInterstitialFb() {
        fbInterstitialAd.loadAd();
        // The listener is set after loadAd, and ChaptersFragment installs its own listener when it
        // shows the ad.
        fbInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.i("FBERROR", adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Starting the next load on dismissal keeps an ad loading for the next chapter
                // tap.
                requestNewInterstitialFb();
            }
        });
    }
    public void requestNewInterstitialAdmob() {
        // A fresh request is built for each load and tagged with the test device id from
        // resources.
        adRequest = new AdRequest.Builder()
                .addTestDevice(getResources().getString(R.string.test_device_hash))
                .build();

        admobInterstitialAd.loadAd(adRequest);

        // The listener is installed after every load, so closing the ad always triggers the next
        // load.
        admobInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitialAdmob();
            }

            @Override
            public void onAdLoaded() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if(bannerAdView != null) {
            bannerAdView.destroy();
        }
        if(fbInterstitialAd != null) {
            fbInterstitialAd.destroy();
        }
        if(admobInterstitialAd != null) {
            admobInterstitialAd = null;
        }

        super.onDestroy();
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void onBackPressed() {
        // A new AdMob request is made on every Back press, whether or not an ad was shown.
        requestNewInterstitialAdmob();
        // Pops one screen unless the stack is empty or its top is the root ChaptersFragment entry.
        // In those cases the activity finishes instead of leaving an empty container.
        if(getSupportFragmentManager().getBackStackEntryCount() != 0 && !"ChaptersFragment".equals(getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName())) {
            super.onBackPressed();
        }
        else {
            finish();
        }
    }
}
