package com.misalia.portrainphotospiral.common

import android.Manifest
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Storage permissions asked for before the gallery is read or an image is saved.
 */
val permissionExternal = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

fun getPermissionCamera(): Array<String> {
    return arrayOf(Manifest.permission.CAMERA)
}

// Sides passed to ConstraintSet.connect
const val TOP = ConstraintSet.TOP
const val BOTTOM = ConstraintSet.BOTTOM
const val LEFT = ConstraintSet.LEFT
const val RIGHT = ConstraintSet.RIGHT
