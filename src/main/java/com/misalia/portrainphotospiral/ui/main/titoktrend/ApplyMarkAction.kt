/*
 * Turns a mark bitmap into a recolored overlay and merges it with the current capture from the
 * background filter to rebuild the fragment's person image. The bitmap work runs on the IO
 * dispatcher, and only the final view update switches to the main thread.
 */
package com.misalia.portrainphotospiral.ui.main.titoktrend

import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.viewModelScope
import com.misalia.portrainphotospiral.utils.changeColor
import com.misalia.portrainphotospiral.utils.changeSizeBitmap
import com.misalia.portrainphotospiral.utils.getBmPersonWithMark
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ApplyMarkAction(private val fragment: ToTokTrendFragment) : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        // The work is launched in the view model's scope, so its lifetime follows the view model
        // rather than this action object.
        fragment.titokTrendViewModel.viewModelScope.launch(Dispatchers.IO) {
            val captured = fragment.backgroundVariableFilter.gpuImage.captureBitmap()!!
            // Scales the mark to the capture's size and recolors it using the fragment's sunset
            // orange and Color.RED before it is combined with the capture.
            val coloredBitmap = changeColor(changeSizeBitmap(bitmap, captured.width, captured.height), fragment.sunsetOrange, Color.RED)!!
            // The merged bitmap is stored on the fragment first, so the view update below and any
            // later reader see the same image.
            fragment.personBitmap = getBmPersonWithMark(captured, coloredBitmap)
            withContext(Dispatchers.Main) {
                fragment.binding.turboImageView.replaceObjectPerson(
                    fragment.requireContext(),
                    fragment.personBitmap
                )
            }
        }
    }
}
