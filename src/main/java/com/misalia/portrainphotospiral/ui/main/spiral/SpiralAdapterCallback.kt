/*
 * Loads a spiral's back and front image streams for a given title in parallel on IO, then decodes
 * both on Main and hands the bitmaps to the fragment's image view.
 */
package com.misalia.portrainphotospiral.ui.main.spiral

import android.graphics.BitmapFactory
import androidx.lifecycle.viewModelScope
import com.misalia.portrainphotospiral.utils.StringUtils
import java.io.BufferedInputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves as a plain (String) -> Unit function value, so each call with a title starts one load on
 * the view model's scope.
 */
class SpiralAdapterCallback (private val fragment: SpiralFragment) : (String) -> Unit {
    override fun invoke(title: String) {
        fragment.spiralViewModel.viewModelScope.launch(Dispatchers.IO) {
            var inputStreamBack: InputStream? = null
            var inputStreamFront: InputStream? = null
            val jobBack = async {
                inputStreamBack = StringUtils.getInputStringItemBackSpiral(title, fragment.requireContext())
            }
            val jobFront = async {
                inputStreamFront = StringUtils.getInputStringItemFrontSpiral(title, fragment.requireContext())
            }
            // Both awaits must finish before the Main block, because the two streams are only
            // assigned inside the async bodies.
            jobBack.await()
            jobFront.await()
            withContext(Dispatchers.Main) {
                val bitmapBack = BufferedInputStream(inputStreamBack).use { BitmapFactory.decodeStream(it) }
                val bitmapFront = BufferedInputStream(inputStreamFront).use { BitmapFactory.decodeStream(it) }
                // The back stream being null only disables movement; the flag is set even when the
                // replacement below is skipped.
                fragment.binding.turboImageView.moveSpiral = inputStreamBack != null
                if (fragment.params == null) return@withContext
                fragment.binding.turboImageView.replaceObjectSpiral(
                    fragment.requireContext(), bitmapBack, bitmapFront, 1000, 1000
                )
            }
        }
    }
}
