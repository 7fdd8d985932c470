/*
 * Loads the resized source bitmap from the main activity and runs the fragment's editor setup in a
 * fixed order: preview, person image, filter transform, then view and control wiring. Each block
 * that touches views switches to the main dispatcher. The bitmap steps run in the caller's
 * context.
 */
package com.misalia.portrainphotospiral.ui.main.titoktrend

import android.view.View
import androidx.navigation.fragment.findNavController
import com.misalia.portrainphotospiral.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreviewLoader(private val fragment: ToTokTrendFragment) {

    suspend fun load() {
        fragment.bitmapVariable = (fragment.activity as MainActivity).getBmResize()

        // With no source bitmap there is nothing to edit, so the screen is popped and setup stops
        // here.
        if (fragment.bitmapVariable == null) {
            withContext(Dispatchers.Main) { fragment.findNavController().popBackStack() }
            return
        }

        withContext(Dispatchers.Main) {

            fragment.binding.imgPreview.setImageBitmap(fragment.bitmapVariable)
            fragment.setUpAdapter()
        }
        fragment.getPersonImage()


        fragment.bitmapVariable =
            fragment.filter.transform(fragment.bitmapVariable, fragment.resources)

        fragment.getBitmapPersonFilterOil()

        withContext(Dispatchers.Main) {
            fragment.attachFocus(fragment.bitmapVariable!!)
            fragment.attachView(fragment.bitmapVariable!!)
            fragment.setUpRccBackground()
            fragment.setUpFilter()
            fragment.setUpRccFilter()
            fragment.setColorUndoRedo()
            fragment.setProcessing(false)
            // Params are computed only when none exist yet, so a value already set is kept.
            if (fragment.params == null) {
                fragment.params = fragment.returnParam(
                    fragment.personBitmap!!,
                    fragment.binding.zoomLayout.width,
                    fragment.binding.zoomLayout.height,
                )

            }
            fragment.addObjectToFrame()
            fragment.setMovePerSon(false)
            fragment.setUpTouchHideShowView()
            fragment.binding.run {
                tvSave.visibility = View.VISIBLE
                groupLoading.visibility = View.INVISIBLE
                imgPreview.visibility = View.INVISIBLE
            }
            // The progress dialog closes and the origin observer starts only after all the views
            // above are set up.
            fragment.closeDialogProgess()
            fragment.observerBitmapOrigin()
        }
    }

}
