package com.misalia.portrainphotospiral.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;

/**
 * Oil-paint effect. Each pixel looks at the square of pixels within RADIUS of it, sorts them by
 * brightness into LEVELS buckets, and takes the mean colour of the fullest bucket. Flat patches of
 * colour form, like brush strokes. The pixel keeps its own alpha.
 */
public class Oil {
    private static final int RADIUS = 4;
    private static final int LEVELS = 20;

    /**
     * Returns a new bitmap of the same size, at the display density of resources; the source is
     * not changed.
     */
    public Bitmap transform(Bitmap bitmap, Resources resources) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        int[] red = new int[pixels.length];
        int[] green = new int[pixels.length];
        int[] blue = new int[pixels.length];
        int[] level = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            red[i] = (pixels[i] >> 16) & 0xFF;
            green[i] = (pixels[i] >> 8) & 0xFF;
            blue[i] = pixels[i] & 0xFF;
            // Brightness 0..255 maps to bucket 0..LEVELS - 1.
            level[i] = (red[i] + green[i] + blue[i]) / 3 * (LEVELS - 1) / 255;
        }

        int[] count = new int[LEVELS];
        int[] sumRed = new int[LEVELS];
        int[] sumGreen = new int[LEVELS];
        int[] sumBlue = new int[LEVELS];
        int[] out = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            int top = Math.max(0, y - RADIUS);
            int bottom = Math.min(height - 1, y + RADIUS);
            for (int l = 0; l < LEVELS; l++) {
                count[l] = 0;
                sumRed[l] = 0;
                sumGreen[l] = 0;
                sumBlue[l] = 0;
            }
            // The window slides along the row: one column leaves on the left, one enters on the
            // right, so each step touches two columns instead of the whole square.
            for (int x = 0; x < Math.min(width, RADIUS); x++) {
                for (int row = top; row <= bottom; row++) {
                    int i = row * width + x;
                    count[level[i]]++;
                    sumRed[level[i]] += red[i];
                    sumGreen[level[i]] += green[i];
                    sumBlue[level[i]] += blue[i];
                }
            }
            for (int x = 0; x < width; x++) {
                int enter = x + RADIUS;
                if (enter < width) {
                    for (int row = top; row <= bottom; row++) {
                        int i = row * width + enter;
                        count[level[i]]++;
                        sumRed[level[i]] += red[i];
                        sumGreen[level[i]] += green[i];
                        sumBlue[level[i]] += blue[i];
                    }
                }
                int leave = x - RADIUS - 1;
                if (leave >= 0) {
                    for (int row = top; row <= bottom; row++) {
                        int i = row * width + leave;
                        count[level[i]]--;
                        sumRed[level[i]] -= red[i];
                        sumGreen[level[i]] -= green[i];
                        sumBlue[level[i]] -= blue[i];
                    }
                }
                int best = 0;
                for (int l = 1; l < LEVELS; l++) {
                    if (count[l] > count[best]) best = l;
                }
                int n = count[best];
                int center = y * width + x;
                out[center] = (pixels[center] & 0xFF000000)
                        | ((sumRed[best] / n) << 16)
                        | ((sumGreen[best] / n) << 8)
                        | (sumBlue[best] / n);
            }
        }

        Bitmap result = Bitmap.createBitmap(resources.getDisplayMetrics(), width, height,
                Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, width, 0, 0, width, height);
        return result;
    }
}
