/*
 * Draws an ImageView with rounded corners over a solid colored background. onDraw clips the canvas
 * to a rounded rectangle, fills it with paintRadius, and then lets ImageView draw the image inside
 * the same clip. The fill color starts as martinique and can be swapped at runtime through
 * changeColorDraw, which triggers a redraw.
 */
package com.misalia.portrainphotospiral.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.misalia.portrainphotospiral.R

class CustomImageView : ImageView {

    private var colorDraw = ContextCompat.getColor(context, R.color.martinique)
    private var paintRadius = Paint()

    companion object {
        // Shared by every instance, so changing it alters the corner radius of all these views on
        // their next draw.
        var radius = 20f
    }

    constructor(context: Context) : super(context) {
        paintRadius.color = colorDraw
        paintRadius.isAntiAlias = true
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        paintRadius.color = colorDraw
        paintRadius.isAntiAlias = true
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        paintRadius.color = colorDraw
        paintRadius.isAntiAlias = true
    }

    fun changeColorDraw(pos: Int, color: Int) {
        // Position 0 restores the default color; any other position uses the given color.
        if (pos == 0){
            colorDraw = ContextCompat.getColor(context, R.color.martinique)
        }else {
            colorDraw = color
        }

        paintRadius.color = colorDraw
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val clipPath: Path = Path().apply {

            val rect = RectF(
                0F, 0F,
                width.toFloat(), height.toFloat()
            )

            addRoundRect(rect, radius, radius, Path.Direction.CW)
        }
        canvas.apply {
            clipPath(clipPath)
            drawRect(
                0f,
                0f,
                this@CustomImageView.width.toFloat(),
                this@CustomImageView.height.toFloat(),
                paintRadius
            )
            // Called after the fill so the image paints over the background, still inside the
            // rounded clip.
            super.onDraw(canvas)
        }

    }

}
