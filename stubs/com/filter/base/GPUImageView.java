// Stand-in for GPUImageView of the maker's filter library (com.filter), which can't be had: a view
// that shows its GPUImage's filtered image scaled to fit and centred. The image and filter may be
// set from any thread; the view is redrawn on the main thread.
package com.filter.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class GPUImageView extends View {

    private final GPUImage gpuImage;
    /** Filtered image at its on-screen size; rebuilt when the image, filter or size changes. */
    private Bitmap shown;
    private volatile boolean shownStale = true;

    public GPUImageView(Context context) {
        this(context, null);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gpuImage = new GPUImage(context);
    }

    public GPUImage getGPUImage() {
        return gpuImage;
    }

    public void setImage(Bitmap bitmap) {
        gpuImage.setImage(bitmap);
        refresh();
    }

    public GPUImageFilter getFilter() {
        return gpuImage.getFilter();
    }

    public void setFilter(GPUImageFilter filter) {
        gpuImage.setFilter(filter);
        refresh();
    }

    private void refresh() {
        shownStale = true;
        postInvalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        shownStale = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap image = gpuImage.getImage();
        if (image == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (shownStale || shown == null) {
            shownStale = false;
            float scale = Math.min((float) getWidth() / image.getWidth(),
                    (float) getHeight() / image.getHeight());
            int w = Math.max(1, Math.round(image.getWidth() * scale));
            int h = Math.max(1, Math.round(image.getHeight() * scale));
            shown = gpuImage.getFilter().apply(Bitmap.createScaledBitmap(image, w, h, true));
        }
        canvas.drawBitmap(shown, (getWidth() - shown.getWidth()) / 2f,
                (getHeight() - shown.getHeight()) / 2f, null);
    }
}
