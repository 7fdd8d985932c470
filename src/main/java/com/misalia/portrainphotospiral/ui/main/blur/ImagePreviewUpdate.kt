/*
 * Puts the fragment's current bitmapVariable into imgPreview; showImagePreview is the extension
 * shortcut for this.
 */
package com.misalia.portrainphotospiral.ui.main.blur

class ImagePreviewUpdate(private val fragment: BlurPhotoFragment) {
    fun run() {
        fragment.binding.imgPreview.setImageBitmap(fragment.bitmapVariable)
    }
}

internal fun BlurPhotoFragment.showImagePreview() = ImagePreviewUpdate(this).run()
