package com.misalia.portrainphotospiral.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

/**
 * The seek bar inside DynamicSeekBarView. Its look comes from the layout attributes.
 */
class CustomSeekBar : SeekBar {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )
}
