package com.misalia.portrainphotospiral.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.misalia.portrainphotospiral.R

/**
 * Background of a tool panel: a martinique fill with rounded top corners. The bottom corners stay
 * square so the panel joins the bottom menu below it.
 */
class ViewBackground : View {

    private var paintBackground = Paint()
    private val radius = 20f

    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initPaint()
    }

    private fun initPaint() {
        paintBackground.color = ContextCompat.getColor(context, R.color.martinique)
        paintBackground.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Each corner takes an x and a y radius: top-left, top-right, bottom-right, bottom-left.
        val path = Path().apply {
            addRoundRect(
                RectF(0F, 0F, width.toFloat(), height.toFloat()),
                floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f),
                Path.Direction.CW
            )
        }
        canvas.drawPath(path, paintBackground)
    }
}
