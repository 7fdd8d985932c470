/*
 * Reacts to the preview-save step by capturing the editor's brush drawing view and passing that
 * bitmap to ComposeLauncherCallback, which continues the compose chain.
 */
package com.misalia.portrainphotospiral.ui.main.titoktrend

import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PreviewSaveCallback(
    private val fragment: ToTokTrendFragment,
    private val bmCropOrigin: () -> Bitmap?,
) : Function1<Boolean, Unit> {
    override fun invoke(isSuccess: Boolean) {
        // Only the background-change path hides the loading group at this point; the other path
        // leaves that to ShowAdCoroutine.
        if (fragment.changeBg) {
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                fragment.binding.groupLoading.visibility = View.GONE
            }
        }
        fragment.loadBitmapFromView(
            fragment.mPhotoEditor!!.brushDrawingView,
            ComposeLauncherCallback(fragment, bmCropOrigin)
        )
    }
}
