/*
 * Takes the bitmap captured from the brush drawing view and starts ComposeCoroutine with it on the
 * IO dispatcher within the fragment's lifecycle scope.
 */
package com.misalia.portrainphotospiral.ui.main.titoktrend

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ComposeLauncherCallback(
    private val fragment: ToTokTrendFragment,
    private val bmCropOrigin: () -> Bitmap?,
) : Function1<Bitmap, Unit> {
    override fun invoke(bitmap: Bitmap) {
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            ComposeCoroutine(fragment, bmCropOrigin, bitmap).run()
        }
    }
}
