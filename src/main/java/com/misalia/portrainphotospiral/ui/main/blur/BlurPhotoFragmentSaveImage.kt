/*
 * Takes a mask and saves the full-size result. On the IO dispatcher it rebuilds the blur from the
 * original crop, then joins the crop, its blurred version and the mask resized to the crop's size,
 * and applies gpuImgFilter in imgFilter. On the main thread it saves the filtered bitmap, clears
 * the activity bitmap and requests an interstitial ad. Every ad outcome navigates on with the same
 * saved path.
 */
package com.misalia.portrainphotospiral.ui.main.blur

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.dodo.controlad.admob.InterstitialAdAdmob
import com.dodo.controlad.admob.ShowInterstitialAdsAdmobListener
import com.misalia.portrainphotospiral.R
import com.misalia.portrainphotospiral.ui.custom.CustomSeekBar
import com.misalia.portrainphotospiral.utils.changeSizeBitmap
import com.misalia.portrainphotospiral.utils.copyBitmap
import com.misalia.portrainphotospiral.utils.saveGrally
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class BlurPhotoFragmentSaveImage(
    private val fragment: BlurPhotoFragment, private val bmCropOrigin: Bitmap
) : (Bitmap) -> Unit {
    override fun invoke(mask: Bitmap) {

        fragment.blurViewModel.viewModelScope.launch(Dispatchers.IO) {

            fragment.initStackBlur(bmCropOrigin.copyBitmap(false))

            // Scale the blur radius from view size to the original bitmap size
            val ratio = bmCropOrigin.width.toFloat() / fragment.params!!.width

            // For example, a 3000 px wide crop with a params width of 1000 gives a ratio of 3, so
            // progress 8 blurs with radius 24, and toInt drops any fraction. The mask's !! throws
            // if changeSizeBitmap returns null.
            val finalBitmap = fragment.joinTwoBitmap(
                bmCropOrigin,
                fragment.blurManager!!.process(
                    (fragment.binding.sbBlur.findViewById<CustomSeekBar>(R.id.seekBar).progress * ratio).toInt()
                ),
                mask.changeSizeBitmap(bmCropOrigin.width, bmCropOrigin.height)!!
            )
            fragment.binding.imgFilter.setImage(finalBitmap)


            fragment.binding.imgFilter.setFilter(fragment.gpuImgFilter)

            withContext(Dispatchers.Main) {
                // pathTemp is computed once here, and all three ad callbacks below use it.
                val pathTemp = fragment.requireContext().saveGrally(fragment.binding.imgFilter.gpuImage.bitmapWithFilterApplied)
                fragment.setBmActivityNull()
                InterstitialAdAdmob.showAdAdmob(fragment.requireContext(), object : ShowInterstitialAdsAdmobListener {
                    override fun onLoadFailInterstitialAdsAdmob() {
                        fragment.navigateSaveShareAfterAdmob(pathTemp)

                    }

                    override fun onInterstitialAdsNotShow() {
                        fragment.navigateSaveShareAfterAdmob(pathTemp)

                    }

                    override fun onInterstitialAdsAdmobClose() {
                        fragment.navigateSaveShareAfterAdmob(pathTemp)

                    }
                })
            }
        }

    }
}
