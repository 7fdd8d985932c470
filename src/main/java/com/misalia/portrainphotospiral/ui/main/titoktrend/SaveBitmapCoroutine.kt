/*
 * Saves the bitmap to the gallery on the calling dispatcher (IO from ApplyBackgroundCallback),
 * then switches to Main so ShowAdCoroutine gets the returned path.
 */
package com.misalia.portrainphotospiral.ui.main.titoktrend

import android.graphics.Bitmap
import com.misalia.portrainphotospiral.utils.saveGrally
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveBitmapCoroutine(
    private val fragment: ToTokTrendFragment,
    private val bitmap: Bitmap,
) {
    suspend fun run() {
        val pathBm = fragment.requireContext().saveGrally(bitmap)
        withContext(Dispatchers.Main) {
            ShowAdCoroutine(fragment, pathBm).run()
        }
    }
}
