package com.misalia.portrainphotospiral.ui.main.drip

import android.graphics.Bitmap
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.dodo.controlad.admob.InterstitialAdAdmob
import com.dodo.controlad.admob.ShowInterstitialAdsAdmobListener
import com.misalia.portrainphotospiral.utils.saveGrally
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("DEPRECATION", "SpellCheckingInspection")
class SaveImageLambda(private val fragment: DripFragment) :  Function1<Bitmap, Unit> {
    override fun invoke(it: Bitmap) {
        fragment.dripViewModal.viewModelScope.launch(Dispatchers.IO) {
            val pathBm = saveGrally(fragment.requireContext(), it)
            withContext(Dispatchers.Main) {
                // The activity's bitmap is cleared only once the save has finished.
                fragment.setBmActivityNull()
                fragment.binding.groupLoading.isVisible = false

                // All three ad outcomes (closed, not shown, failed to load) navigate with the same
                // path, so a save always reaches the next screen, ad or not.
                InterstitialAdAdmob.showAdAdmob(fragment.requireContext(),
                    object : ShowInterstitialAdsAdmobListener {
                        override fun onInterstitialAdsAdmobClose() {
                            fragment.navigateSaveShareAfterAdmob(
                               pathBm
                            )
                        }

                        override fun onInterstitialAdsNotShow() {

                           fragment.navigateSaveShareAfterAdmob(
                               pathBm
                            )
                        }

                        override fun onLoadFailInterstitialAdsAdmob() {
                            fragment.navigateSaveShareAfterAdmob(
                              pathBm
                            )
                        }
                    })
            }
        }
    }
}
