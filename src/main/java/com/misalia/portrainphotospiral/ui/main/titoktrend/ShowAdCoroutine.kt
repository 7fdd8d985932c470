package com.misalia.portrainphotospiral.ui.main.titoktrend

import android.view.View
import androidx.navigation.fragment.findNavController
import com.dodo.controlad.admob.InterstitialAdAdmob
import com.dodo.controlad.admob.ShowInterstitialAdsAdmobListener

class ShowAdCoroutine(
    private val fragment: ToTokTrendFragment,
    private val pathBm: String,
) {
    /**
     * Must run on the main thread because it changes views and shows the ad. Navigation to the
     * preview waits for the ad to close.
     */
    suspend fun run() {
        fragment.setBmActivityNull()
        fragment.binding.groupLoading.visibility = View.GONE
        InterstitialAdAdmob.showAdAdmob(fragment.requireContext(), object : ShowInterstitialAdsAdmobListener {
            override fun onAdClosed(isInterstitialIsLoaded: Boolean) {
                try {
                    // The single saved path is passed as a one-item list.
                    fragment.findNavController().navigate(
                        SelectFeatureFragmentDirections.actionSelectFeatureToPreviewImage(
                            listOf(pathBm), false
                        )
                    )
                } catch (e: Exception) {
                }
            }

            override fun onAdLoaded() {}
        })
    }
}
