/*
 * Starts the save chain by asking the fragment to show its preview save, which continues in
 * PreviewSaveCallback.
 */
package com.misalia.portrainphotospiral.ui.main.titoktrend

import android.graphics.Bitmap

class PreviewSaveCoroutine(
    private val fragment: ToTokTrendFragment,
    private val bmCropOrigin: () -> Bitmap?,
) {
    suspend fun run() {
        fragment.showPreviewSave(PreviewSaveCallback(fragment, bmCropOrigin))
    }
}
