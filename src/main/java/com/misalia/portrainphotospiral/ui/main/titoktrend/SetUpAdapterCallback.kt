/*
 * Loads a trend background for a tapped link and installs it on the fragment. Loading runs on the
 * IO dispatcher. If no stored background exists, it falls back to the fragment's variable bitmap
 * and recentres the person. Otherwise the person stays movable. Results pass through fragment
 * fields (changeBg, isGetParams, bmBackOld, bmpBgFilter), which are then read on the main thread.
 */
package com.misalia.portrainphotospiral.ui.main.titoktrend

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.misalia.portrainphotospiral.utils.StringUtils
import java.io.BufferedInputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SetUpAdapterCallback(private val fragment: ToTokTrendFragment) : (String) -> Unit {
    override fun invoke(link: String) {
        fragment.lifecycleScope.launch(Dispatchers.IO){
            // A null stream means no stored background for this link, which selects every fallback
            // branch below.
            val inputStream = StringUtils.getBackgroundTrend(link, fragment.requireContext())
            try {
                var bis: BufferedInputStream? = null
                // Both flags flip together, so the later isGetParams check is equivalent to this
                // null test.
                if (inputStream != null) {
                    fragment.changeBg = false
                    fragment.isGetParams = false
                    bis = BufferedInputStream(inputStream)
                } else {
                    fragment.changeBg = true
                    fragment.isGetParams = true
                }
                var bitmapBg: Bitmap? = null
                if (bis != null) {
                    // use closes the buffered stream after decoding, including when decoding
                    // throws.
                    bitmapBg = bis.use { BitmapFactory.decodeStream(it) }
                    fragment.bmBackOld = bitmapBg
                } else
                {
                    // No stored trend background: fall back to the variable bitmap
                    fragment.bmBackOld = null
                    bitmapBg = fragment.bitmapVariable!!
                }
                // Fallback recentres the person at half its bitmap size. For example, a 400x600
                // person gives 200, 300, bounded by the params width and height.
                if (fragment.isGetParams) {
                    fragment.setMovePerSon(false)
                    fragment.binding.turboImageView.resetPosPerson(
                        fragment.requireContext(), fragment.personBitmap, fragment.personBitmap!!.width / 2f,
                        fragment.personBitmap!!.height / 2f, fragment.params!!.width, fragment.params!!.height
                    )
                } else {
                    fragment.setMovePerSon(true)
                }
                // View and binding changes run on the main thread. The displayed background is the
                // backgroundFilter capture, not the raw bitmap.
                withContext(Dispatchers.Main){
                    fragment.bmpBgFilter = bitmapBg
                    fragment.attachView(fragment.bmpBgFilter!!)
                    fragment.backgroundFilter.setImage(fragment.bmpBgFilter)
                    fragment.setBg(fragment.backgroundFilter.gpuImage.captureBitmap())
                    fragment.binding.groupBackGround.visibility = View.VISIBLE
                }
            } catch (ex: IOException) {
                // Only IOException is caught here; the background is left as it was.
                ex.printStackTrace()
            }
        }
    }
}
