// Stand-in for StackBlurManager of the StackBlur library (not served by the registry). It blurs on
// the CPU over the int pixel array: two passes of a running-sum box filter of the given radius in
// each direction, which weights pixels like a triangle of that radius. The source image is read
// once, so process may be called from several threads at once; each call returns a new bitmap of
// the same size, and radius 0 returns an unblurred copy.
package com.enrique.stackblur;

import android.graphics.Bitmap;

public class StackBlurManager {

    private final int width;
    private final int height;
    private final int[] source;

    public StackBlurManager(Bitmap image) {
        width = image.getWidth();
        height = image.getHeight();
        source = new int[width * height];
        image.getPixels(source, 0, width, 0, 0, width, height);
    }

    public Bitmap process(int radius) {
        int[] pixels = source.clone();
        if (radius > 0) {
            int[] buffer = new int[pixels.length];
            for (int pass = 0; pass < 2; pass++) {
                boxBlur(pixels, buffer, width, height, radius, true);
                boxBlur(buffer, pixels, width, height, radius, false);
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * One box pass along rows (horizontal) or columns: each output pixel is the mean of the
     * 2 * radius + 1 pixels around it, the edge pixels repeated past the border.
     */
    private static void boxBlur(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        int step = horizontal ? 1 : w;
        int window = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * w : line;
            int last = start + (length - 1) * step;
            long a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int c = in[start + Math.min(Math.max(i, 0), length - 1) * step];
                a += c >>> 24;
                r += (c >> 16) & 0xFF;
                g += (c >> 8) & 0xFF;
                b += c & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                out[start + i * step] = (int) (a / window) << 24 | (int) (r / window) << 16
                        | (int) (g / window) << 8 | (int) (b / window);
                int leaving = in[Math.max(start + (i - radius) * step, start)];
                int entering = in[Math.min(start + (i + radius + 1) * step, last)];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xFF) - ((leaving >> 16) & 0xFF);
                g += ((entering >> 8) & 0xFF) - ((leaving >> 8) & 0xFF);
                b += (entering & 0xFF) - (leaving & 0xFF);
            }
        }
    }
}
