/*
 * Opens the trend editor on a 300x400 photo, a red person block on a green backdrop, and checks
 * its background, filter and mask steps end to end. One test checks that a painting behind the
 * person reaches the saved PNG at full crop size with the person kept. Another checks that the
 * "none" item brings back the oil-painted photo, and a third that the mono filter greys both
 * backdrop and person. The last checks that a brush stroke in the focus tab, followed by Done,
 * changes the person layer. The editor works asynchronously, so every step waits on a condition
 * through App.waitFor before asserting.
 */
package com.misalia.portrainphotospiral

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.misalia.portrainphotospiral.ui.main.MainActivity
import com.misalia.portrainphotospiral.ui.main.titoktrend.ToTokTrendFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Trend editor (tag "5"): oil-painted photo, painting backgrounds, filters, mask refine, save. */
@RunWith(RobolectricTestRunner::class)
class TrendTest {
    /**
     * The person's colour, expected at the centre (150, 200) of the saved image.
     */
    private val red = Color.rgb(220, 40, 40)
    private lateinit var main: MainActivity
    private lateinit var trend: ToTokTrendFragment

    /** A 300x400 photo: green backdrop, red "person" block in the middle; the editor opened on it. */
    private fun open() {
        main = App.editorWithPerson("5", 300, 400, intArrayOf(100, 100, 100, 200), Color.rgb(30, 160, 60), red)
        trend = App.screen(main) as ToTokTrendFragment
        // isShowing == false fails while the dialog is still null, so the wait needs a dialog that
        // exists and has closed.
        App.waitFor("editor ready") { trend.dialogProgess?.isShowing == false && background() != null }
    }

    /**
     * The safe cast yields null until the background is a BitmapDrawable, which lets waits poll
     * it.
     */
    private fun background() = (trend.binding.turboImageView.background as? BitmapDrawable)?.bitmap


    /**
     * Clicks the menu item's view instead of setting the selection directly.
     */
    private fun tab(id: Int) = trend.binding.bottomMenu.findViewById<View>(id).performClick()

    private fun choosePainting(): Int {
        App.tapItem(trend.binding.rccBackground, 1)
        // Done when changeBg is false and the filter bitmap is 64 pixels wide.
        App.waitFor("painting") { !trend.changeBg && trend.bmpBgFilter?.width == 64 }
        // The painting asset's colour at (32, 32), which callers compare with pixels of the saved
        // or drawn image.
        return BitmapFactory.decodeStream(main.assets.open("trend/background/GreekPainting1.webp")).getPixel(32, 32)
    }

    /**
     * Row-major pixels with stride equal to width, so two bitmaps compare element by element.
     */
    private fun pixels(bm: Bitmap) = IntArray(bm.width * bm.height).also { bm.getPixels(it, 0, bm.width, 0, 0, bm.width, bm.height) }

    /**
     * Renders the view into a bitmap of its own size, so coordinates are view coordinates.
     */
    private fun shot(v: View) = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }

    /** Taps Save; returns the PNG the share screen was opened with. */
    private fun save(): Bitmap {
        trend.binding.tvSave.performClick()
        App.shareScreen(main)
        val path = App.screen(main).requireArguments().getString("path_uri")!!
        // The saved file must sit in DCIM/Camera and be a PNG.
        assertTrue(path.contains("/DCIM/Camera/") && path.endsWith(".png"))
        return BitmapFactory.decodeFile(path)
    }

    @Test
    fun paintingBehindThePersonIsSavedAtTheFullCropSize() {
        open()
        val paint = choosePainting()
        val full = main.getBm()!!
        val png = save()
        // The saved size matches the full crop from getBm, not the resized copy.
        assertEquals(listOf(full.width, full.height), listOf(png.width, png.height))
        assertEquals(paint, png.getPixel(5, 5))
        assertEquals(red, png.getPixel(150, 200))
    }

    @Test
    fun backgroundIsTheOilPaintedPhotoAgainAfterNone() {
        open()
        val oil = pixels(trend.bitmapVariable!!)
        // The oil-painted bitmap differs from the resized photo but is what the background shows.
        assertFalse(oil.contentEquals(pixels(main.getBmResize()!!)))
        assertTrue(oil.contentEquals(pixels(background()!!)))
        choosePainting()
        assertFalse(oil.contentEquals(pixels(background()!!)))
        App.tapItem(trend.binding.rccBackground, 0)
        // Item 0 sets changeBg and restores exactly the oil-painted pixels.
        App.waitFor("oil photo back") { trend.changeBg && oil.contentEquals(pixels(background()!!)) }
    }

    @Test
    fun filterReachesTheSavedImage() {
        open()
        tab(R.id.menu_filter)
        // Tapped on the item's imgViewFilter child.
        App.tapItem(trend.binding.rccFilter, 1, R.id.imgViewFilter) // mono
        val png = save()
        for (c in listOf(png.getPixel(5, 5), png.getPixel(150, 200))) {
            // Grey means equal red, green and blue channels.
            assertTrue(Color.red(c) == Color.green(c) && Color.green(c) == Color.blue(c))
        }
        // Backdrop and person stay distinct greys.
        assertNotEquals(png.getPixel(5, 5), png.getPixel(150, 200))
    }

    @Test
    fun doneAfterStrokesReplacesThePerson() {
        open()
        val paint = choosePainting()
        tab(R.id.menu_focus)
        App.waitFor("focus tab") { trend.binding.zoomLayout.visibility == View.VISIBLE }
        val brush = trend.mPhotoEditor!!.brushDrawingView
        // One down time shared by every event of the stroke.
        val t = SystemClock.uptimeMillis()
        for ((a, x) in listOf(MotionEvent.ACTION_DOWN to 40f, MotionEvent.ACTION_MOVE to 80f, MotionEvent.ACTION_UP to 80f)) {
            // A stroke from x 40 to 80 at y 60 in the brush view's coordinates.
            brush.dispatchTouchEvent(MotionEvent.obtain(t, t, a, x, 60f, 0))
        }
        // The person sits centred on the painting: a point of the drawing maps to the turbo view by the centres.
        val turbo = trend.binding.turboImageView
        // The brush view is centred in the turbo view, so half the size difference offsets each
        // point.
        val dx = (turbo.width - brush.width) / 2
        val dy = (turbo.height - brush.height) / 2
        // Before Done, the stroke's midpoint (60, 60) still shows the painting.
        assertEquals(paint, shot(turbo).getPixel(60 + dx, 60 + dy))
        trend.binding.tvSave.performClick() // "Done"
        App.waitFor("person with the stroke") { turbo.visibility == View.VISIBLE && shot(turbo).getPixel(60 + dx, 60 + dy) != paint }
        // A point far right of the stroke keeps the painting.
        assertEquals(paint, shot(turbo).getPixel(240 + dx, 60 + dy))
    }
}
