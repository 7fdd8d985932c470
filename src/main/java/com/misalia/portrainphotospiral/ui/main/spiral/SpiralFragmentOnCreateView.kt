/*
 * Loads the resized photo and builds the spiral screen around it, running on IO and switching to
 * the main thread for each view change. If MainActivity returns no photo, it pops the back stack
 * and skips the rest. Otherwise it shows a preview, builds the blur manager and extracts the
 * person. It then adds a background asset layer and a recoloured, marked person layer. The
 * trailing also block wires up the controls and hides the loading views. personBitmap must be
 * filled by getPersonInImage before the main-thread block, since every later step reads it with
 * !!.
 */
package com.misalia.portrainphotospiral.ui.main.spiral

import android.graphics.Color
import android.view.View
import androidx.navigation.fragment.findNavController
import com.misalia.portrainphotospiral.ui.main.MainActivity
import com.misalia.portrainphotospiral.utils.changeColor
import com.misalia.portrainphotospiral.utils.copyBitmap
import com.misalia.portrainphotospiral.utils.fillerColorBitmap
import com.misalia.portrainphotospiral.utils.getBitmapFromAsset
import com.misalia.portrainphotospiral.utils.getBmPersonWithMark
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SpiralFragmentOnCreateView(private val fragment: SpiralFragment) {
    suspend operator fun invoke() {
        return withContext(Dispatchers.IO) {
            fragment.bitmapVariable = (fragment.activity as MainActivity).getBmResize()
            if (fragment.bitmapVariable == null) {
                // return@withContext only leaves the IO block, so the null check after the block
                // repeats the test.
                withContext(Dispatchers.Main) { fragment.findNavController().popBackStack() }
                return@withContext
            }
            withContext(Dispatchers.Main) {
                fragment.binding.apply {
                    imgPreview.setImageBitmap(fragment.bitmapVariable)
                }
            }
            fragment._stackBlurManager = fragment.setValueStackBlur(fragment.bitmapVariable!!)
            // Expected to set personBitmap; params, the recolouring and the mark all dereference
            // it with !!.
            fragment.getPersonInImage()
            withContext(Dispatchers.Main) {
                fragment.setProcessing(false)
                fragment.attachFocus(fragment.bitmapVariable!!)
                fragment.attachView(fragment.bitmapVariable!!)
                // Params are computed only when none exist. They use zoomLayout's current size,
                // which is 0 if the layout has not been measured yet.
                if (fragment.params == null) {
                    fragment.params = fragment.returnParam(
                        fragment.personBitmap!!,
                        fragment.binding.zoomLayout.width,
                        fragment.binding.zoomLayout.height
                    )
                }
                // background image from assets
                val bmpNoBg =
                    getBitmapFromAsset(fragment.requireContext(), "image/no_bg.png")
                // The background layer is always 1000×1000; !! throws if the asset cannot be read.
                fragment.addImageToView(bmpNoBg!!, 1000, 1000)

                //change color person
                var bgPerson = copyBitmap(fragment.personBitmap!!, true)
                // Same sunsetOrange-to-red recolouring as SpiralFragmentApplyMark, so the first
                // mark matches later ones.
                bgPerson = fillerColorBitmap(bgPerson, fragment.sunsetOrange)
                var personChangeColor =
                    changeColor(bgPerson, fragment.sunsetOrange, Color.RED)
                // Replaces the unmarked extraction held in personBitmap with the marked version.
                fragment.personBitmap = getBmPersonWithMark(
                    fragment.bitmapVariable!!,
                    personChangeColor!!
                )
                fragment.addImageToView(
                    fragment.personBitmap!!,
                    fragment.params!!.width,
                    fragment.params!!.height
                )
                fragment.setMovePerSon(false)
            }
        }.also {
            // Returns from invoke, so no controls are wired after navigating back.
            if (fragment.bitmapVariable == null) return
            fragment.setUpAdapter()
            fragment.setUpSeekBar()
            fragment.setRccBackground()
            fragment.setUpTouchHideShowView()
            fragment.binding.tvSave.visibility = View.VISIBLE
            fragment.binding.groupLoading.visibility = View.GONE
            fragment.closeDialogProgess()
            fragment.binding.imgPreview.visibility = View.GONE

            // Observation starts last, once the adapter, seek bar and touch handlers exist.
            fragment.observerBitmapOrigin()
        }
    }
}
