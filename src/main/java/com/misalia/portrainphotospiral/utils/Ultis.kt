package com.misalia.portrainphotospiral.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.misalia.portrainphotospiral.R
import java.io.File

class Ultis {
    companion object {

        @BindingAdapter("setImageGallery")
        @JvmStatic
        fun setImageGallery(img: ImageView, value: String) {
            // "0" is a sentinel for the fixed gallery-camera tile. Any other value is treated as a
            // file path. Each bind starts from the layout's CENTER_CROP.
            img.scaleType = ImageView.ScaleType.CENTER_CROP
            if (value == "0") {
                Glide.with(img.context)
                    .load(R.drawable.ic_gallery_camera_1)
                    .apply(RequestOptions.overrideOf(400))
                    .into(img)
            } else {
                // The image is decoded at an override size of 400. It skips both disk and memory
                // caches, so every bind decodes the file again. The target is kept on the view, so
                // a new bind cancels the view's earlier load.
                Glide.with(img.context)
                    .asBitmap()
                    .load(Uri.fromFile(File(value)))
                    .apply(RequestOptions.overrideOf(400))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(object : CustomViewTarget<ImageView, Bitmap>(img) {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // Only landscape bitmaps switch the view to CENTER. Portrait ones keep
                            // the CENTER_CROP set at the bind.
                            if (resource.width > resource.height) {
                                img.scaleType = ImageView.ScaleType.CENTER
                                img.setImageBitmap(resource)
                            } else {
                                img.setImageBitmap(resource)

                            }
                            // The background is cleared only once a file bitmap arrives, not for
                            // the "0" tile.
                            img.setBackgroundColor(Color.TRANSPARENT)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {

                        }

                        override fun onResourceCleared(placeholder: Drawable?) {
                            // Glide may reuse the cleared bitmap, so the view lets go of it.
                            img.setImageDrawable(placeholder)
                        }
                    })
            }

        }
    }
}
