/*
 * Pairs a GPU image filter with a title string in a data class.
 */
package com.misalia.portrainphotospiral.ui.main.blur.model

import com.filter.base.GPUImageFilter

data class DataFilter(
    val filter: GPUImageFilter,
    val title: String
)
