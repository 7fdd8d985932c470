/*
 * Builds and saves the final image. A bitmap is resized to the crop, recolored and combined with
 * the crop into personBitmap. On the main thread the person is placed in the view, the blurred
 * background is optionally set and ratio scaling is applied. The view is then rendered, saved to
 * the gallery on IO, and navigation follows the interstitial ad step. When changeBg is true,
 * prepareBlurForSave must run first, because bmpBgFilter is dereferenced with !!.
 */
package com.misalia.portrainphotospiral.ui.main.spiral

import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.viewModelScope
import com.dodo.controlad.admob.InterstitialAdAdmob
import com.dodo.controlad.admob.ShowInterstitialAdsAdmobListener
import com.misalia.portrainphotospiral.utils.changeColor
import com.misalia.portrainphotospiral.utils.changeSizeBitmap
import com.misalia.portrainphotospiral.utils.getBmPersonWithMark
import com.misalia.portrainphotospiral.utils.saveGrally
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun SpiralFragment.saveProcessedBitmap(
    bmCropOrigin: Bitmap,
    bitmap: Bitmap,
    ratio: Float,
) {
    // Resizing to the crop's width and height gives both bitmaps the same dimensions before
    // getBmPersonWithMark combines them; a null result throws.
    bitmap.changeSizeBitmap(bmCropOrigin.width, bmCropOrigin.height)!!.changeColor(
        sunsetOrange,
        cyanAqua
    )!!.apply {
        personBitmap = bmCropOrigin.getBmPersonWithMark(this)
    }
    withContext(Dispatchers.Main) {
        binding.turboImageView.replaceObjectPerson(
            requireContext(),
            personBitmap!!
        )
        if (changeBg) {
            setBg(bmpBgFilter!!)
        }
        binding.turboImageView.setRatioPerSon(ratio)
        // Person scaling always applies, but setRatioFirst runs only when objectFirst exists.
        if (binding.turboImageView.objectFirst != null) {
            binding.turboImageView.setRatioFirst(ratio)
        }
        binding.turboImageView.loadBitmapFromView {
            // Gallery writing runs on the IO dispatcher so it stays off the main thread.
            spiralViewModel.viewModelScope.launch(Dispatchers.IO) {
                val pathBm = requireContext().saveGrally(it)
                withContext(Dispatchers.Main) {
                    setBmActivityNull()
                    binding.groupLoading.visibility = View.GONE
                    // All three callbacks navigate with the same saved path, so navigation happens
                    // whether the ad closes, isn't shown or fails to load.
                    InterstitialAdAdmob.showAdAdmob(
                        requireContext(),
                        object : ShowInterstitialAdsAdmobListener {
                            override fun onInterstitialAdsAdmobClose() {
                                navigateSaveShareAfterAdmob(pathBm)
                            }

                            override fun onInterstitialAdsNotShow() {
                                navigateSaveShareAfterAdmob(pathBm)
                            }

                            override fun onLoadFailInterstitialAdsAdmob() {
                                navigateSaveShareAfterAdmob(pathBm)
                            }

                        }
                    )
                }
            }

        }
    }
}
