/*
 * Filters a cropped bitmap in two stages, writing each result back into the shared reference, then
 * runs the save block on the main thread.
 */
package com.misalia.portrainphotospiral.ui.main.titoktrend

import android.graphics.Bitmap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ToTokTrendFragment.saveImageCoroutine(bmCropOrigin: Ref.ObjectRef<Bitmap?>) {
    bmCropOrigin.element = filter.transform(bmCropOrigin.element, resources)
    backgroundVariableFilter.setImage(bmCropOrigin.element)
    backgroundVariableFilter.filter = gpuImgFilter
    bmCropOrigin.element = backgroundVariableFilter.gpuImage.captureBitmap()
    // The block gets the same reference, so it reads the captured bitmap.
    withContext(Dispatchers.Main, saveImageMainBlock(this@saveImageCoroutine, bmCropOrigin))
}
