package com.misalia.portrainphotospiral.ui.custom

import android.view.animation.Interpolator

/**
 * Plays the animation forward over the first half of its time and back over the second half, so
 * it ends where it started. For example, a text size from 18 to 23 reaches 23 halfway and returns
 * to 18.
 */
class ReverseInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float {
        return if (input <= 0.5f) input * 2 else (1 - input) * 2
    }
}
