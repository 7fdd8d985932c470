/*
 * Prepares a full-resolution save of the spiral edit. It derives the scale factor between the
 * original crop and the on-screen layout. When changeBg is false, it redraws the old background at
 * that size on the main thread. It then captures the brush drawing view, passing the same ratio
 * holder to LoadBitmapCallback.
 */
package com.misalia.portrainphotospiral.ui.main.spiral

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class SaveImageCallback(
    val fragment: SpiralFragment,
    val bmCropOrigin: Bitmap
) : (Boolean) -> Unit {

    override fun invoke(isPreviewLoaded: Boolean) {
        // The ratio is held in a FloatRef so that LoadBitmapCallback reads the same holder rather
        // than a copied float.
        val ratio = Ref.FloatRef().apply {
            // Converts layout pixels to source pixels. For example, a 2000 px wide crop shown in a
            // 500 px wide layout gives 4, so a 500x700 layout scales to 2000x2800.
            element = bmCropOrigin.width.toFloat() / fragment.params!!.width
        }

        if (!fragment.changeBg) {
            fragment.spiralViewModel.viewModelScope.launch(Dispatchers.Main) {
                val bmTmpBg =
                    Bitmap.createScaledBitmap(fragment.bmpBgFilter!!, (fragment.params!!.width * ratio.element).toInt(), (fragment.params!!.height * ratio.element).toInt(), true)

                val paint = Paint().apply {
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
                    shader =
                        BitmapShader(fragment.bmBackOld!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                    flags = Paint.ANTI_ALIAS_FLAG
                    // Stretches bmBackOld separately in x and y so that one shader tile covers the
                    // scaled background exactly. CLAMP only matters beyond that area.
                    val matrix = Matrix().apply {
                        postScale(
                            bmTmpBg.width.toFloat() / fragment.bmBackOld!!.width.toFloat(),
                            bmTmpBg.height.toFloat() / fragment.bmBackOld!!.height.toFloat()
                        )
                    }
                    shader?.setLocalMatrix(matrix)
                }
                val bmBgnew = Bitmap.createBitmap(bmTmpBg.width, bmTmpBg.height, bmTmpBg.config)

                val canvas = Canvas(bmBgnew).apply {
                    drawPaint(paint)
                    bmTmpBg.recycle()
                }
            }
        }

        // The drawing capture runs whether or not the background redraw was launched.
        fragment.mPhotoEditor!!.run {
            fragment.loadBitmapFromView(brushDrawingView, LoadBitmapCallback(this@SaveImageCallback, ratio))
        }
    }
}
