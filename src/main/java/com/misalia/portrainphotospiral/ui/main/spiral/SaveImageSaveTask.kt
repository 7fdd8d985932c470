package com.misalia.portrainphotospiral.ui.main.spiral

import android.graphics.Bitmap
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
        // Only the photo background (changeBg) is blurred again at the crop's resolution.
        if (fragment.changeBg) {
            withContext(Dispatchers.Main) {
                fragment.prepareBlurForSave(bmCropOrigin, ratio.element)
            }
        }
        fragment.saveProcessedBitmap(bmCropOrigin, bitmap, ratio.element)
    }
}
