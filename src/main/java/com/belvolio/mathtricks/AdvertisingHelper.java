/*
 * Decides when ads appear: an interstitial is requested at random and shown only after it loads
 * and only for users without the pro flag from PreferenceHelper. A smart banner view is also built
 * with math-related keywords and returned for the caller to place in its layout.
 */
package com.belvolio.mathtricks;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public final class AdvertisingHelper {
    private final static String UNIT_ID_START_SCREEN = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static final String UNIT_ID_BANNER = "YOUR_BANNER_AD_UNIT_ID";

    /**
     * shows interstitial with given probability
     */
    public static void showInterstitial(final Context ctx, double probability) {
        // probability runs from 0 to 1; Math.random() returns a value in [0,1), so 0.05 requests
        // an ad on about one call in twenty, 0 never and 1 every time.
        if (PreferenceHelper.isPro(ctx)) {
            return;
        }

        if (Math.random() < probability) {
            showInterstitial(ctx);
        }
    }

    private static void showInterstitial(final Context ctx) {
        final InterstitialAd iAd = new InterstitialAd(ctx);
        iAd.setAdUnitId(UNIT_ID_START_SCREEN);
        iAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Pro is checked again because loading is asynchronous and the user may have
                // unlocked pro while the ad loaded.
                if (!PreferenceHelper.isPro(ctx)) {
                    iAd.show();
                }
            }

            @Override
            public void onAdClosed() {
            }
        });
        // Only loading starts here; showing happens in onAdLoaded, so nothing appears if the load
        // fails.
        iAd.loadAd(new AdRequest.Builder().build());
    }


    public static AdView createAdView(Context ctx) {
        AdView adView = new AdView(ctx);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(UNIT_ID_BANNER);

        AdRequest.Builder adRequest = new AdRequest.Builder();
        adRequest.addKeyword("math");
        adRequest.addKeyword("mathematics");
        adRequest.addKeyword("science");

        // The banner starts loading before it is attached; the caller adds the returned view.
        adView.loadAd(adRequest.build());
        return adView;
    }
}
