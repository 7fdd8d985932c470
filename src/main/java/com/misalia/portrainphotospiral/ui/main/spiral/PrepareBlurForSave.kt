/*
 * Sizes the image view to the full-size crop, then on the IO dispatcher builds a stack-blur
 * manager from that bitmap and stores the blurred result in bmpBgFilter. saveProcessedBitmap later
 * reads bmpBgFilter when changeBg is set.
 */
package com.misalia.portrainphotospiral.ui.main.spiral

import android.graphics.Bitmap
import androidx.constraintlayout.widget.ConstraintLayout
import com.misalia.portrainphotospiral.R
import com.misalia.portrainphotospiral.ui.custom.CustomSeekBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SpiralFragment.prepareBlurForSave(bmCropOrigin: Bitmap, ratio: Float) {
    binding.turboImageView.layoutParams = ConstraintLayout.LayoutParams(bmCropOrigin.width, bmCropOrigin.height)
    withContext(Dispatchers.IO) {
        // The radius is truncated by toInt, e.g. progress 10 with ratio 2.5 gives 25, with ratio
        // 0.33 gives 3.
        _stackBlurManager = setValueStackBlur(bmCropOrigin)
        // The blur radius from the seek bar is scaled to the full-size bitmap
        bmpBgFilter = _stackBlurManager!!.process(
            (binding.sbBlur.findViewById<CustomSeekBar>(R.id.seekBar).progress * ratio).toInt()
        )
    }
}
