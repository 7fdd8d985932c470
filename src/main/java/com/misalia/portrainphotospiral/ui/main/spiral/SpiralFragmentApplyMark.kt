/*
 * Takes a mask bitmap and, on the IO dispatcher in the view model's scope, fits it to the loaded
 * photo, recolours it and combines it with that photo into fragment.personBitmap. It then swaps
 * the result into turboImageView on the main thread.
 */
package com.misalia.portrainphotospiral.ui.main.spiral

import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.viewModelScope
import com.misalia.portrainphotospiral.utils.changeColor
import com.misalia.portrainphotospiral.utils.changeSizeBitmap
import com.misalia.portrainphotospiral.utils.getBmPersonWithMark
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * As a (Bitmap) -> Unit, an instance can be passed directly wherever a bitmap callback is
 * expected.
 */
class SpiralFragmentApplyMark(private val fragment: SpiralFragment) : (Bitmap) -> Unit {
    override fun invoke(backgroundApply: Bitmap) {
        fragment.spiralViewModel.viewModelScope.launch(Dispatchers.IO) {
            // Requires bitmapVariable to be set already; if it is null, !! throws inside the
            // coroutine.
            val photo = fragment.bitmapVariable!!
            // The mask is captured at the view's size, so it is scaled to the photo's first.
            val personChangeColor =
                changeColor(changeSizeBitmap(backgroundApply, photo.width, photo.height), fragment.sunsetOrange, Color.RED)
            fragment.personBitmap = getBmPersonWithMark(
                photo,
                personChangeColor!!
            )
            // The view is only touched after switching back to the main thread.
            withContext(Dispatchers.Main) {
                fragment.binding.turboImageView.replaceObjectPerson(
                    fragment.requireContext(),
                    fragment.personBitmap!!
                )
            }

        }

    }
}
