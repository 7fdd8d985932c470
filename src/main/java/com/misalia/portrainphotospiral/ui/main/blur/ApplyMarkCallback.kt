package com.misalia.portrainphotospiral.ui.main.blur

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.misalia.portrainphotospiral.R
import com.misalia.portrainphotospiral.ui.custom.CustomSeekBar
import com.misalia.portrainphotospiral.utils.changeSizeBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Receives the mask bitmap; blur strength comes from the seek bar progress read when the coroutine
 * runs.
 */
class ApplyMarkCallback(private val fragment: BlurPhotoFragment) : (Bitmap) -> Unit {
    override fun invoke(mask: Bitmap) {
        // Blend the blurred image with the mask off the main thread, then show the result
        fragment.blurViewModel.viewModelScope.launch(Dispatchers.IO) {
            // bitmapVariable and blurManager must already be set, or the !! throws. The mask is
            // captured at the view's size, so it is scaled to the image's first.
            val bm = fragment.joinTwoBitmap(fragment.bitmapVariable!!, fragment.blurManager!!.process(fragment.binding.sbBlur.findViewById<CustomSeekBar>(R.id.seekBar).progress), changeSizeBitmap(mask, fragment.bitmapVariable!!.width, fragment.bitmapVariable!!.height))
            withContext(Dispatchers.Main) {
                fragment.binding.imgFilter.setImage(bm)
            }
        }
    }
}
