package com.misalia.portrainphotospiral.data.model

import androidx.annotation.DrawableRes

/**
 * One entry of a menu strip: the label s and its icon i.
 */
data class DataMenu(
    val s: String,
    @DrawableRes val i: Int
)
