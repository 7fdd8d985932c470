package com.misalia.portrainphotospiral.utils

import android.graphics.Bitmap

/**
 * Helpers for the person mask and for scaling the image fed to the segmentation model. A mask is
 * indexed mask[x][y], and a value of 1 marks the person.
 */
object ImageUtils {

    /**
     * Grows the mask: a pixel becomes 1 when a mask pixel lies within radius steps of it, counted
     * along rows and columns (a diamond). The input is left unchanged.
     */
    fun dilate(mask: Array<IntArray>, radius: Int): Array<IntArray> {
        val distance = manhattanDistance(mask, 1)
        return Array(mask.size) { x -> IntArray(mask[x].size) { y -> if (distance[x][y] <= radius) 1 else 0 } }
    }

    /**
     * Shrinks the mask: a pixel stays 1 only when every pixel within radius steps of it is 1.
     * Pixels beyond the border count as 1. The input is left unchanged.
     */
    fun erode(mask: Array<IntArray>, radius: Int): Array<IntArray> {
        val distance = manhattanDistance(mask, 0)
        return Array(mask.size) { x ->
            IntArray(mask[x].size) { y -> if (mask[x][y] == 1 && distance[x][y] > radius) 1 else 0 }
        }
    }

    /**
     * For each pixel, the row-plus-column distance to the nearest pixel that is (value 1) or is
     * not (value 0) in the mask, found in two passes. Int.MAX_VALUE / 2 stands for none.
     */
    private fun manhattanDistance(mask: Array<IntArray>, value: Int): Array<IntArray> {
        val w = mask.size
        val h = if (w == 0) 0 else mask[0].size
        val far = Int.MAX_VALUE / 2
        val distance = Array(w) { IntArray(h) }
        for (x in 0 until w) {
            for (y in 0 until h) {
                if ((mask[x][y] == 1) == (value == 1)) {
                    distance[x][y] = 0
                } else {
                    var d = far
                    if (x > 0) d = minOf(d, distance[x - 1][y] + 1)
                    if (y > 0) d = minOf(d, distance[x][y - 1] + 1)
                    distance[x][y] = d
                }
            }
        }
        for (x in w - 1 downTo 0) {
            for (y in h - 1 downTo 0) {
                if (x < w - 1) distance[x][y] = minOf(distance[x][y], distance[x + 1][y] + 1)
                if (y < h - 1) distance[x][y] = minOf(distance[x][y], distance[x][y + 1] + 1)
            }
        }
        return distance
    }

    /**
     * Scales the bitmap to width × height by bilinear interpolation of each ARGB channel. Source
     * positions are output positions times the size ratio, so output (0, 0) takes source (0, 0).
     */
    fun tfResizeBilinear(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        val inWidth = bitmap.width
        val inHeight = bitmap.height
        val input = IntArray(inWidth * inHeight)
        bitmap.getPixels(input, 0, inWidth, 0, 0, inWidth, inHeight)
        val output = IntArray(width * height)
        val scaleX = inWidth.toFloat() / width
        val scaleY = inHeight.toFloat() / height
        for (y in 0 until height) {
            val inY = y * scaleY
            val top = inY.toInt()
            val bottom = minOf(top + 1, inHeight - 1)
            val dy = inY - top
            for (x in 0 until width) {
                val inX = x * scaleX
                val left = inX.toInt()
                val right = minOf(left + 1, inWidth - 1)
                val dx = inX - left
                val topLeft = input[top * inWidth + left]
                val topRight = input[top * inWidth + right]
                val bottomLeft = input[bottom * inWidth + left]
                val bottomRight = input[bottom * inWidth + right]
                var pixel = 0
                // Blends one 8-bit channel at a time, from alpha (shift 24) down to blue (shift 0).
                for (shift in 24 downTo 0 step 8) {
                    val upper = lerp((topLeft shr shift) and 0xFF, (topRight shr shift) and 0xFF, dx)
                    val lower = lerp((bottomLeft shr shift) and 0xFF, (bottomRight shr shift) and 0xFF, dx)
                    val channel = (upper + (lower - upper) * dy + 0.5f).toInt().coerceIn(0, 255)
                    pixel = pixel or (channel shl shift)
                }
                output[y * width + x] = pixel
            }
        }
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        result.setPixels(output, 0, width, 0, 0, width, height)
        return result
    }

    private fun lerp(a: Int, b: Int, t: Float): Float = a + (b - a) * t
}
