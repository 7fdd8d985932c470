/*
 * Receives the bitmap captured from the drawing view and runs a save task with it, the shared
 * scale ratio and the original crop on an IO coroutine.
 */
package com.misalia.portrainphotospiral.ui.main.spiral

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class LoadBitmapCallback(private val outer: SaveImageCallback, private val ratio: Ref.FloatRef): (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        outer.fragment.spiralViewModel.viewModelScope.launch(Dispatchers.IO) {
            SaveImageSaveTask(outer.fragment, ratio, bitmap, outer.bmCropOrigin).run()
        }
    }
}
