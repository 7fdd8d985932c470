/*
 * Switches the spiral background for a chosen path. It tries to open a bundled background for that
 * path and otherwise falls back to the fragment's bitmapVariable. The source that wins sets flags
 * on the fragment, and these decide whether the person is recentred. A stack blur is then built
 * from the background and applied at the seek bar's level before the views are updated on the main
 * thread.
 */
package com.misalia.portrainphotospiral.ui.main.spiral

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.viewModelScope
import com.misalia.portrainphotospiral.R
import com.misalia.portrainphotospiral.ui.custom.CustomSeekBar
import com.misalia.portrainphotospiral.utils.StringUtils
import java.io.BufferedInputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SetUpAdapterCallback(private val fragment: SpiralFragment) : (String) -> Unit {

    override fun invoke(path: String) {
        val inputStream = StringUtils.getBackgroundSpiral(path, fragment.requireContext())
        try {
            var bitmapBg: Bitmap? = null
            // A stream means a bundled background. Both flags are cleared, and the decoded bitmap
            // is also kept in bmBackOld for SaveImageCallback to stretch when saving.
            if (inputStream != null) {
                fragment.run {
                    isGetParams = false
                    changeBg = false

                    // use closes the buffered stream, and through it the underlying one, even if
                    // decoding throws.
                    bitmapBg = BufferedInputStream(inputStream).use { BitmapFactory.decodeStream(it) }
                    bmBackOld = bitmapBg
                }
            } else {
                // In the fallback, changeBg is true and bmBackOld is cleared, so saving skips the
                // background redraw.
                fragment.run {
                    isGetParams = true
                    changeBg = true
                    bmBackOld = null
                    bitmapBg = bitmapVariable!!
                }
            }

            // Only the fallback recentres the person, at half its bitmap size within the params
            // bounds; for example, a 400x600 person bitmap gives (200, 300).
            if (fragment.isGetParams) {
                fragment.setMovePerSon(false)
                fragment.binding.turboImageView.resetPosPerson(fragment.requireContext(),
                    fragment.personBitmap, fragment.personBitmap!!.width / 2f, fragment.personBitmap!!.height / 2f, fragment.params!!.width, fragment.params!!.height)
            } else {
                fragment.setMovePerSon(true)
            }

            fragment.run {
                _stackBlurManager = setValueStackBlur(bitmapBg!!)
                // With no dispatcher given, this coroutine runs on viewModelScope's main
                // dispatcher. The blur uses the seek bar's current progress.
                spiralViewModel.viewModelScope.launch {
                    bmpBgFilter = binding.sbBlur.findViewById<CustomSeekBar>(R.id.seekBar).progress.let { _stackBlurManager!!.process(it) }
                    withContext(Dispatchers.Main) {
                        attachView(bitmapBg as Bitmap)
                        setBg(bmpBgFilter!!)
                    }
                }
            }
        } catch (e: IOException) {
            // Only IOException is caught. Flags already changed above stay as set.
            e.printStackTrace()
        }
    }
}
