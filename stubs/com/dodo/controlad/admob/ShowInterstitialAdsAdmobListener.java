// Stand-in for the ad service's interstitial ad listener (com.dodo.controlad).
package com.dodo.controlad.admob;

public interface ShowInterstitialAdsAdmobListener {

    void onInterstitialAdsAdmobClose();

    void onInterstitialAdsNotShow();

    void onLoadFailInterstitialAdsAdmob();
}
