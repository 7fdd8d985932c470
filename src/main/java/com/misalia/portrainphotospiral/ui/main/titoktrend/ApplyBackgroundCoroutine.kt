/*
 * Refreshes the image view on the main thread, then captures it as a bitmap that
 * ApplyBackgroundCallback saves.
 */
package com.misalia.portrainphotospiral.ui.main.titoktrend

class ApplyBackgroundCoroutine(
    private val fragment: ToTokTrendFragment,
) {
    suspend fun run() {
        if (fragment.changeBg) {
            fragment.binding.turboImageView.removeAllObjects()
            // With changeBg set, bmpBgFilter must be non-null, or the !! throws.
            fragment.setBg(fragment.bmpBgFilter!!)
        } else {
            fragment.binding.turboImageView.replaceObjectPerson(fragment.requireContext(), fragment.personBitmap)
        }
        fragment.loadBitmapFromView(fragment.binding.turboImageView, ApplyBackgroundCallback(fragment))
    }
}
