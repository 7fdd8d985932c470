/*
 * Computes the fragment's person bitmap off the main thread, then moves to Main to refresh the
 * image view through ApplyBackgroundCoroutine.
 */
package com.misalia.portrainphotospiral.ui.main.titoktrend

import android.graphics.Bitmap
import com.misalia.portrainphotospiral.utils.changeColor
import com.misalia.portrainphotospiral.utils.changeSizeBitmap
import com.misalia.portrainphotospiral.utils.getBmPersonWithMark
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ComposeCoroutine(
    private val fragment: ToTokTrendFragment,
    private val bmCropOrigin: () -> Bitmap?,
    private val bitmap: Bitmap,
) {
    suspend fun run() {
        // Scales the captured bitmap to the crop's width and height and recolors it before
        // marking; bmCropOrigin is called three times and must return non-null each time.
        fragment.personBitmap = getBmPersonWithMark(
            bmCropOrigin()!!,
            changeColor(
                changeSizeBitmap(bitmap, bmCropOrigin()!!.width, bmCropOrigin()!!.height)!!,
                fragment.sunsetOrange,
                fragment.cyanAqua
            )!!
        )

        withContext(Dispatchers.Main) {
            ApplyBackgroundCoroutine(fragment).run()
        }
    }
}
