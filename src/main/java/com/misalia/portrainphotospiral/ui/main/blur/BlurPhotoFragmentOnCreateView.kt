/*
 * Fills the blur screen from the activity's resized bitmap: the preview and processing state are
 * set on the main thread, getPersonInImage and initStackBlur run on the caller's dispatcher, and
 * only after that are the editing controls wired up and the loading views replaced by the save
 * button.
 */
package com.misalia.portrainphotospiral.ui.main.blur

import android.view.View
import androidx.navigation.fragment.findNavController
import com.misalia.portrainphotospiral.R
import com.misalia.portrainphotospiral.ui.main.MainActivity
import com.misalia.portrainphotospiral.utils.copyBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BlurPhotoFragment.runOnCreateView() {
    this.bitmapVariable = (this.activity as MainActivity).getBmResize()

    // Without a resized bitmap from the activity the screen is left at once, on the main thread,
    // because every later step dereferences bitmapVariable with !!.
    if (this.bitmapVariable == null) {
        withContext(Dispatchers.Main) { findNavController().popBackStack() }
        return
    }

    withContext(Dispatchers.Main) {
        showImagePreview()
        setProcessing(true)
    }

    binding.apply {
        imgFilter.translationX = w
    }
    // This and initStackBlur must return before attachView, the adapters and the touch handlers
    // below are set up.
    getPersonInImage()
    initStackBlur(this.bitmapVariable!!.copyBitmap(true))
    withContext(Dispatchers.Main) {
        setProcessing(false)
        attachView(this@runOnCreateView.bitmapVariable!!)
        setColorUndoRedo()
        setUpAdapter()
        setUpRccFilter()
        setUpTouchHideShowView()
        binding.zoomLayout.setRf(this@runOnCreateView)
        binding.tvSave.text = getString(R.string.text_save)
        binding.groupLoading.visibility = View.INVISIBLE
        binding.tvSave.visibility = View.VISIBLE

        // The safe call means nothing happens when no progress dialog exists.
        dialogProgess?.dismiss()
    }
}
