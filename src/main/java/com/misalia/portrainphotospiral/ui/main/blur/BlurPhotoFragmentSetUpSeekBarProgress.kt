/*
 * For each progress value, it blurs at that radius, overlays personBitmap and shows the result in
 * imgFilter.
 */
package com.misalia.portrainphotospiral.ui.main.blur

import com.misalia.portrainphotospiral.utils.overlayer

internal fun BlurPhotoFragment.runSetUpSeekBarProgress(progress: Int) {

    val img = blurManager!!.process(progress).overlayer(personBitmap!!)
    binding.imgFilter.setImage(img)
}
