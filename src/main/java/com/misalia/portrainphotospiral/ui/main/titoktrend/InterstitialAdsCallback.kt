/*
 * Links the interstitial ad listener to navigation: whether the ad closes, is not shown or fails
 * to load, the fragment goes on to save and share with the same path.
 */
package com.misalia.portrainphotospiral.ui.main.titoktrend

import com.dodo.controlad.admob.ShowInterstitialAdsAdmobListener

class InterstitialAdsCallback(
    private val fragment: ToTokTrendFragment,
    private val pathBm: String
) : ShowInterstitialAdsAdmobListener {

    override fun onInterstitialAdsAdmobClose() {
        fragment.navigateSaveShareAfterAdmob(pathBm)
    }

    override fun onInterstitialAdsNotShow() {
        fragment.navigateSaveShareAfterAdmob(pathBm)
    }

    override fun onLoadFailInterstitialAdsAdmob() {
        fragment.navigateSaveShareAfterAdmob(pathBm)
    }
}
