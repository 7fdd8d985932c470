// Stand-in for GPUImage of the maker's filter library (com.filter), which can't be had: holds an
// image and a filter and renders the filtered image on the CPU, from any thread. With no image
// set there is nothing to render and the result is null.
package com.filter.base;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {

    private volatile Bitmap image;
    private volatile GPUImageFilter filter = new GPUImageFilter();

    public GPUImage(Context context) {
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    /** A null filter shows the image as it is. */
    public void setFilter(GPUImageFilter filter) {
        this.filter = filter == null ? new GPUImageFilter() : filter;
    }

    GPUImageFilter getFilter() {
        return filter;
    }

    Bitmap getImage() {
        return image;
    }

    /** The image with the current filter applied, at the image's size. */
    public Bitmap getBitmapWithFilterApplied() {
        Bitmap current = image;
        return current == null ? null : filter.apply(current);
    }

    /** Same as {@link #getBitmapWithFilterApplied()}. */
    public Bitmap captureBitmap() {
        return getBitmapWithFilterApplied();
    }
}
