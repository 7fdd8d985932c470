/*
 * Lays out the blur screen once a source bitmap is ready, then builds and shows the first blurred
 * result. The image view is sized to fit the bitmap inside zoomLayout's current size, and
 * ConstraintSet wiring places imgFilter between the header and the bottom menu. The blend runs on
 * IO in the view model's scope and the views are updated back on Main. The fragment's
 * bitmapVariable, blurManager and personBitmap must all be set before the coroutine runs, or the
 * `!!` throws.
 */
package com.misalia.portrainphotospiral.ui.main.blur

import android.graphics.Bitmap
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.lifecycle.viewModelScope
import com.misalia.portrainphotospiral.R
import com.misalia.portrainphotospiral.common.BOTTOM
import com.misalia.portrainphotospiral.common.LEFT
import com.misalia.portrainphotospiral.common.RIGHT
import com.misalia.portrainphotospiral.common.TOP
import com.misalia.portrainphotospiral.ui.custom.CustomSeekBar
import com.misalia.portrainphotospiral.utils.copyBitmap
import com.misalia.portrainphotospiral.utils.fillerColorBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AttachViewTask(private val fragment: BlurPhotoFragment, private val bitmap: Bitmap) :
    Runnable {
    override fun run() {
        // zoomLayout's width and height are 0 until it has been laid out, so this only gives a
        // useful fit after layout.
        fragment.params = fragment.returnParam(
            bitmap,
            fragment.binding.zoomLayout.width,
            fragment.binding.zoomLayout.height
        )
        fragment.binding.imgFilter.layoutParams = fragment.params
        // Cloning copies the parent's current constraints, so the connects below change only these
        // edges and leave the rest as they are.
        val constraintSet = ConstraintSet()
        constraintSet.clone(fragment.binding.parentLayout)
        constraintSet.connect(
            fragment.binding.imgFilter.id,
            TOP,
            fragment.binding.viewHeader.id,
            BOTTOM,
            0
        )
        constraintSet.connect(
            fragment.binding.imgFilter.id,
            BOTTOM,
            fragment.binding.bottomMenu.id,
            TOP,
            0
        )
        constraintSet.connect(fragment.binding.imgFilter.id, LEFT, PARENT_ID, LEFT, 0)
        constraintSet.connect(fragment.binding.imgFilter.id, RIGHT, PARENT_ID, RIGHT, 0)
        // vFilter is pinned between gdBottom1 and the bottom menu.
        constraintSet.connect(
            fragment.binding.vFilter.id,
            BOTTOM,
            fragment.binding.bottomMenu.id,
            TOP,
            0
        )
        constraintSet.connect(
            fragment.binding.vFilter.id,
            TOP,
            fragment.binding.gdBottom1.id,
            BOTTOM,
            0
        )
        // Nothing changes on screen until the set is applied back to the same parent it was cloned
        // from.
        constraintSet.applyTo(fragment.binding.parentLayout)
        // Build the blurred composite in the background, then update the views on the main thread
        fragment.blurViewModel.viewModelScope.launch(Dispatchers.IO) {
            // The mask is personBitmap filled with sunsetOrange, and the blur level is read from
            // the seek bar at launch time.
            val bm = fragment.joinTwoBitmap(fragment.bitmapVariable!!, fragment.blurManager!!.process(fragment.binding.sbBlur.findViewById<CustomSeekBar>(R.id.seekBar).progress), fillerColorBitmap(copyBitmap(fragment.personBitmap!!,true),
                fragment.sunsetOrange
            ))
            withContext(Dispatchers.Main) {
                fragment.binding.imgFilter.setImage(bm)
                fragment.binding.drawView.source.setImageBitmap(bitmap)
                // The draw view gets its own filled copy, separate from the one used in the blend
                // above.
                fragment.binding.drawView.drawImg(fillerColorBitmap(copyBitmap(fragment.personBitmap!!,true),
                    fragment.sunsetOrange
                ))
                fragment.binding.imgFilter.translationX = 0F
                fragment.binding.imgPreview.visibility = View.GONE
                // This is called last, after both views hold the new images and the preview is
                // hidden.
                fragment.observerBitmapOrigin()
            }
        }
    }
}
