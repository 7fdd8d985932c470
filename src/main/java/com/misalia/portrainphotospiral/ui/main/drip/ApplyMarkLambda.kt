/*
 * Off the main thread, recolours a mark bitmap with changeColor using sunsetOrange and red, then
 * merges it with the fragment's bitmapVariable into personBitmap. Then, on Main, it shows
 * personBitmap in imgDrip and restores the background adapter.
 */
package com.misalia.portrainphotospiral.ui.main.drip

import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.viewModelScope
import com.misalia.portrainphotospiral.utils.changeColor
import com.misalia.portrainphotospiral.utils.getBmPersonWithMark
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("DEPRECATION")
class ApplyMarkLambda(private val fragment: DripFragment, private val posOld: Ref.IntRef) :
    Function1<Bitmap, Unit> {
    override fun invoke(mark: Bitmap) {
        fragment.dripViewModal.viewModelScope.launch(Dispatchers.IO) {
            // bitmapVariable must already be set when invoke runs, or the !! throws inside the IO
            // coroutine.
            val bitmap = fragment.bitmapVariable!!
            val redMark =
                changeColor(
                    mark,
                    fragment.sunsetOrange,
                    Color.RED
                )!!
            fragment.personBitmap = getBmPersonWithMark(bitmap, redMark)
            withContext(Dispatchers.Main) {
                fragment.binding.imgDrip.setBm(fragment.personBitmap, true)
                // posOld is a shared IntRef, so its element is read only when this block runs and
                // reflects any change the caller made after creating this lambda.
                fragment.backgroundAdapter!!.restore(posOld.element)
            }
        }
    }
}
