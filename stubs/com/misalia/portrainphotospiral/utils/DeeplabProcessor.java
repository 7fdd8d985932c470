// Stand-in for the on-device person-segmentation model, which can't be had here. It is not a
// model: it takes the average colour of the image's border as the background and marks every
// pixel whose colour is far from it as person. Good for a subject in front of a plain backdrop.
package com.misalia.portrainphotospiral.utils;

import android.content.Context;
import android.graphics.Bitmap;

public final class DeeplabProcessor {

    /** Colour distance below which a pixel always counts as background. */
    private static final double MIN_THRESHOLD = 48;

    private static volatile boolean initialized;

    private DeeplabProcessor() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Returns the person mask of the image, width * height values row by row (pixel (x, y) at
     * y * width + x): 1 for person, 0 for background.
     */
    public static int[] GetBlurredImage(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);

        long sumR = 0, sumG = 0, sumB = 0;
        int count = 0;
        for (int i = 0; i < pixels.length; i++) {
            int x = i % w, y = i / w;
            if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                sumR += (pixels[i] >> 16) & 0xFF;
                sumG += (pixels[i] >> 8) & 0xFF;
                sumB += pixels[i] & 0xFF;
                count++;
            }
        }
        double r = (double) sumR / count, g = (double) sumG / count, b = (double) sumB / count;

        // The threshold grows with how much the border itself varies.
        double spread = 0;
        for (int i = 0; i < pixels.length; i++) {
            int x = i % w, y = i / w;
            if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                spread += distance(pixels[i], r, g, b);
            }
        }
        double threshold = Math.max(MIN_THRESHOLD, 2 * spread / count);

        int[] mask = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            mask[i] = distance(pixels[i], r, g, b) > threshold ? 1 : 0;
        }
        return mask;
    }

    private static double distance(int color, double r, double g, double b) {
        double dr = ((color >> 16) & 0xFF) - r;
        double dg = ((color >> 8) & 0xFF) - g;
        double db = (color & 0xFF) - b;
        return Math.sqrt(dr * dr + dg * dg + db * db);
    }
}
