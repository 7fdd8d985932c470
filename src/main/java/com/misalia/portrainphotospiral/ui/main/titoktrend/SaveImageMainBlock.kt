/*
 * Builds the suspend block that runs SaveImagePreparer, then a PreviewSaveCoroutine whose lambda
 * reads the crop reference's element each time it is called.
 */
package com.misalia.portrainphotospiral.ui.main.titoktrend

import android.graphics.Bitmap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal fun saveImageMainBlock(
    fragment: ToTokTrendFragment,
    bmCropOrigin: Ref.ObjectRef<Bitmap?>,
): suspend CoroutineScope.() -> Unit = {
    SaveImagePreparer(fragment, bmCropOrigin).prepare()
    PreviewSaveCoroutine(fragment) { bmCropOrigin.element }.run()
}
