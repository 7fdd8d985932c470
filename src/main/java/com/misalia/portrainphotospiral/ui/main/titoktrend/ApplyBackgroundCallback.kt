/*
 * Receives the bitmap captured from the composed image view and hands it to SaveBitmapCoroutine on
 * the IO dispatcher, tied to the fragment's lifecycle scope.
 */
package com.misalia.portrainphotospiral.ui.main.titoktrend

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ApplyBackgroundCallback(
    private val fragment: ToTokTrendFragment,
) : Function1<Bitmap, Unit> {
    override fun invoke(bitmap: Bitmap) {
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            SaveBitmapCoroutine(fragment, bitmap).run()
        }
    }
}
