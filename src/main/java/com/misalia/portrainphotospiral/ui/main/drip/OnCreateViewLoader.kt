/*
 * Prepares the drip screen. On IO it fetches the resized bitmap from the hosting MainActivity and
 * pops back if there is none; otherwise it previews the bitmap and calls getPersonInImage. It then
 * sets up the views, adapters and observers, and swaps the loading UI for the editor.
 */
package com.misalia.portrainphotospiral.ui.main.drip

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.misalia.portrainphotospiral.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OnCreateViewLoader(private val fragment: DripFragment) {

    suspend fun load() {
        withContext(Dispatchers.IO) {
            fragment.bitmapVariable = (fragment.activity as MainActivity).getBmResize()
            if (fragment.bitmapVariable == null) {
                withContext(Dispatchers.Main) { fragment.findNavController().popBackStack() }
                return@withContext
            }
            withContext(Dispatchers.Main) {
                fragment.binding.imgPreview.setImageBitmap(fragment.bitmapVariable)
            }

            fragment.getPersonInImage()
        }
        // return@withContext only leaves the IO block, so this second null check stops the setup
        // below from running after the back-stack pop.
        if (fragment.bitmapVariable == null) return
        // These steps run on the caller's dispatcher rather than IO, and they change views.
        fragment.setProcessing(false)
        fragment.attachView(fragment.bitmapVariable!!)
        fragment.attachFocus(fragment.bitmapVariable!!)
        fragment.setColorUndoRedo()
        fragment.setUpAdapter()
        fragment.setRccBackgroundColor()
        fragment.setUpTouchHideShowView()
        fragment.binding.tvSave.isVisible = true
        fragment.binding.groupLoading.isVisible = false
        fragment.closeDialogProgess()
        fragment.binding.imgPreview.isVisible = false
        fragment.observerBitmapOrigin()
    }
}
