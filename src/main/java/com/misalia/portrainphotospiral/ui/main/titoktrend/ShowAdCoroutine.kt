package com.misalia.portrainphotospiral.ui.main.titoktrend

import android.view.View
import com.dodo.controlad.admob.InterstitialAdAdmob

class ShowAdCoroutine(
    private val fragment: ToTokTrendFragment,
    private val pathBm: String,
) {
    /**
     * Must run on the main thread because it changes views and shows the ad. Navigation to the
     * share screen waits for the ad's outcome.
     */
    suspend fun run() {
        fragment.setBmActivityNull()
        fragment.binding.groupLoading.visibility = View.GONE
        InterstitialAdAdmob.showAdAdmob(fragment.requireContext(), InterstitialAdsCallback(fragment, pathBm))
    }
}
