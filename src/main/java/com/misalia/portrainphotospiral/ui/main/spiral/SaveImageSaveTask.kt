package com.misalia.portrainphotospiral.ui.main.spiral

import android.graphics.Bitmap
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveImageSaveTask(
    private val fragment: SpiralFragment,
    private val ratio: Ref.FloatRef,
    private val bitmap: Bitmap,
    private val bmCropOrigin: Bitmap
) {
    suspend fun run() {
        // The view takes the crop's size; only the photo background (changeBg) is blurred again
        // at the crop's resolution.
        withContext(Dispatchers.Main) {
            if (fragment.changeBg) fragment.prepareBlurForSave(bmCropOrigin, ratio.element)
            else fragment.binding.turboImageView.layoutParams = ConstraintLayout.LayoutParams(bmCropOrigin.width, bmCropOrigin.height)
        }
        fragment.saveProcessedBitmap(bmCropOrigin, bitmap, ratio.element)
    }
}
