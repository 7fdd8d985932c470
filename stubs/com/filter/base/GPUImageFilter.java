// Stand-in for GPUImageFilter of the maker's filter library (com.filter), which can't be had.
// There is no GPU engine here: a filter is a colour matrix applied on the CPU to the pixel array.
// A filter keeps no per-image state, so one instance may serve several images and threads.
package com.filter.base;

import android.graphics.Bitmap;

public class GPUImageFilter {

    /**
     * 4 x 5 matrix, rows giving red, green, blue and alpha from (r, g, b, a, 1), channels in
     * 0..255; null for the identity.
     */
    private final float[] colorMatrix;

    public GPUImageFilter() {
        this(null);
    }

    public GPUImageFilter(float[] colorMatrix) {
        this.colorMatrix = colorMatrix == null ? null : colorMatrix.clone();
    }

    /** Returns a new bitmap: the source with this filter applied, at the source's size. */
    Bitmap apply(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        if (colorMatrix != null) {
            float[] m = colorMatrix;
            for (int i = 0; i < pixels.length; i++) {
                int c = pixels[i];
                float a = c >>> 24, r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
                pixels[i] = channel(m, 15, r, g, b, a) << 24 | channel(m, 0, r, g, b, a) << 16
                        | channel(m, 5, r, g, b, a) << 8 | channel(m, 10, r, g, b, a);
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    private static int channel(float[] m, int row, float r, float g, float b, float a) {
        int v = Math.round(m[row] * r + m[row + 1] * g + m[row + 2] * b + m[row + 3] * a + m[row + 4]);
        return Math.min(255, Math.max(0, v));
    }
}
