/*
 * Sizes the image view to the cropped origin bitmap and stores that bitmap as the fragment's
 * background filter bitmap. The crop is read through a shared Ref holder, which must already hold
 * a bitmap when prepare runs.
 */
package com.misalia.portrainphotospiral.ui.main.titoktrend

import android.graphics.Bitmap
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class SaveImagePreparer(
    private val fragment: ToTokTrendFragment,
    private val bmCropOrigin: Ref.ObjectRef<Bitmap?>
) {

    suspend fun prepare() {
        fragment.binding.turboImageView.layoutParams = ConstraintLayout.LayoutParams(
            bmCropOrigin.element!!.width,
            bmCropOrigin.element!!.height
        )
        withContext(Dispatchers.IO) {
            fragment.bmpBgFilter = bmCropOrigin.element
        }
    }
}
