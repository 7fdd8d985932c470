/*
 * Builds and saves the final drip image. SaveImageLambda prepares the merged bitmap off the main
 * thread, shows it in imgDrip and captures that view. SaveImageLoadedCallback receives the capture
 * and writes it to the gallery on IO. On Main it then clears the activity bitmap, hides the
 * loading group and shows an interstitial ad, navigating with the saved path afterwards.
 */
package com.misalia.portrainphotospiral.ui.main.drip

import android.graphics.Bitmap
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.dodo.controlad.admob.InterstitialAdAdmob
import com.dodo.controlad.admob.ShowInterstitialAdsAdmobListener
import com.misalia.portrainphotospiral.utils.changeColor
import com.misalia.portrainphotospiral.utils.changeSizeBitmap
import com.misalia.portrainphotospiral.utils.getBmPersonWithMark
import com.misalia.portrainphotospiral.utils.resize
import com.misalia.portrainphotospiral.utils.saveGrally
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Recolours the loaded line bitmap, merges it with the cropped person and shows the result in the drip view
class SaveImageLambda(
    private val dripFragment: DripFragment,
    private val bmCrop: Bitmap
) :
    (Bitmap) -> Unit {
    override fun invoke(bm: Bitmap) {
        dripFragment.dripViewModal.viewModelScope.launch(Dispatchers.IO) {
            // Scaling to bmCrop's size first makes both bitmaps the same size, e.g. a 500x500 line
            // bitmap becomes 720x960 for a 720x960 crop, before getBmPersonWithMark merges them.
            val bmVectorLine = bm.changeSizeBitmap(bmCrop.width, bmCrop.height)!!.changeColor(
                dripFragment.sunsetOrange, dripFragment.cyanAqua
            )!!

            val bmPersonWithMark = bmCrop.getBmPersonWithMark(
                bmVectorLine
            )

            // params must be non-null by now; the merged image is scaled to its width and height
            // before display.
            val resizeBm = bmPersonWithMark.resize(
                dripFragment.params!!.width  ,
                dripFragment.params!!.height
            )
            // Views may only be changed on the main thread, so this step hops to Main; the capture
            // follows the setBm there, so it shows the new person.
            dripFragment.dripViewModal.viewModelScope.launch(Dispatchers.Main) {
                dripFragment.binding.imgDrip.setBm(resizeBm, false)
                dripFragment.loadBitmapFromView(
                    dripFragment.binding.imgDrip,
                    SaveImageLoadedCallback(dripFragment)
                )
            }
        }
    }
}

@Suppress("DEPRECATION", "SpellCheckingInspection")
class SaveImageLoadedCallback(private val fragment: DripFragment) :  Function1<Bitmap, Unit> {
    override fun invoke(bitmap: Bitmap) {
        fragment.dripViewModal.viewModelScope.launch(Dispatchers.IO) {
            // Writing to the gallery stays on IO; the returned path is what each ad outcome below
            // passes to navigateSaveShareAfterAdmob.
            val pathBm = saveGrally(fragment.requireContext(), bitmap)
            withContext(Dispatchers.Main) {
                fragment.setBmActivityNull()
                fragment.binding.groupLoading.isVisible = false

                // All three listener callbacks navigate with the same path, so the save/share step
                // follows whether the ad is closed, not shown or fails to load.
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
