/*
 * Drives the drip editor (tag "3") through Robolectric on a made 200x300 photo, and checks the
 * StringUtils lookups it relies on. `open()` sets the shared `main` and `drip` fields, so every
 * editor test calls it first; the StringUtils test needs neither. The helpers read the drip view's
 * private fields by reflection: its bitmaps, its two matrices and the move flag. One-finger
 * touches go to a given view, and bottom-menu tabs are clicked followed by one `App.waitFor`
 * round. Assertions then compare those fields, the view's background colour, the saved PNG and the
 * media-scan broadcast.
 */
package com.misalia.portrainphotospiral

import android.content.ContextWrapper
import android.content.Intent
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.misalia.portrainphotospiral.ui.main.MainActivity
import com.misalia.portrainphotospiral.ui.main.drip.DripFragment
import com.misalia.portrainphotospiral.utils.StringUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class DripTest {
    /**
     * Set only by `open()`; the StringUtils test never touches it.
     */
    private lateinit var main: MainActivity
    private lateinit var drip: DripFragment
    /**
     * A getter, so each use reads the current binding's view instead of one captured early.
     */
    private val view get() = drip.binding.imgDrip

    /** A made photo (plain backdrop, a red block as the "person") through gallery and crop into the drip editor. */
    private fun open() {
        main = App.editorWithPerson("3", 200, 300, intArrayOf(60, 80, 80, 140), Color.rgb(40, 120, 200), Color.rgb(230, 60, 40))
        drip = App.screen(main) as DripFragment
        // `bmPerson` turning non-null is the sign that the person bitmap has reached the view, not
        // just the fragment.
        App.waitFor("drip editor") { drip.binding.tvSave.visibility == View.VISIBLE && field("bmPerson") != null }
    }

    /**
     * Clicks the bottom-menu item, then runs one `App.waitFor` round whose condition is already
     * met.
     */
    private fun tab(id: Int) = drip.binding.bottomMenu.findViewById<View>(id).performClick().also { App.waitFor { true } }
    /**
     * `getDeclaredField` searches only the view's own class, so a misspelt name or a field
     * inherited from a superclass throws `NoSuchFieldException`.
     */
    private fun field(name: String) = view.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(view)
    /**
     * Copies the nine matrix values and returns only the x translation: after a drag from x 20 to
     * 50 it is 30.
     */
    private fun shift(matrix: String) = FloatArray(9).also { (field(matrix) as Matrix).getValues(it) }[Matrix.MTRANS_X]
    /** One finger along a row 10 px inside the top left of [v] (raw = local here). */
    private fun touch(v: View, vararg steps: Pair<Int, Float>) {
        val t = SystemClock.uptimeMillis()
        // Every step shares one timestamp; x and y are offset by the view's own position, so x is
        // measured from its left edge.
        for ((action, x) in steps) v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, v.x + x, v.y + 10f, 0))
    }
    /**
     * Throws `ClassCastException` if the view's background is anything other than a
     * `ColorDrawable`.
     */
    private val background get() = (view.background as ColorDrawable).color

    @Test
    fun dripAndColourSavedThenShared() {
        open()
        // Picking drip item 1 must load a front bitmap.
        App.tapItem(drip.binding.rccDrip, 1)
        assertNotNull(field("bmFront"))
        // one finger moves the drip, not the person
        touch(view, MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 50f, MotionEvent.ACTION_UP to 50f)
        // The drag runs from 20 to 50, so the drip moves by 50 - 20 = 30 px while the person's
        // matrix keeps 0.
        assertEquals(30f, shift("matrixDrip"))
        assertEquals(0f, shift("matrixPerson"))
        tab(R.id.menu_color)
        // Colour item 2 is expected to be plain blue.
        App.tapItem(drip.binding.rccColor, 2)
        assertEquals(Color.BLUE, background)
        drip.binding.tvSave.performClick()
        App.shareScreen(main)
        val path = App.screen(main).requireArguments().getString("path_uri")!!
        // The file must lie in the public DCIM/Camera folder.
        assertTrue(path.startsWith(Environment.getExternalStoragePublicDirectory("DCIM/Camera").path))
        val png = BitmapFactory.decodeFile(path)
        // The photo is 200x300, so height ≈ 1.5 × width, e.g. 300 = 200 × 1.5, within 2 px of
        // rounding.
        assertEquals(png.width * 1.5f, png.height.toFloat(), 2f) // the photo's 2:3
        // The last scan broadcast must point at the saved file, so that the gallery picks it up.
        val scan = shadowOf(main.application).broadcastIntents.last { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE }
        assertEquals(path, scan.data!!.path)
        // After a save the activity no longer holds the full crop.
        assertNull(main.getBm())
    }

    @Test
    fun noneAndUnknownNamesGiveNothingAndABackgroundFallsBackToPng() {
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Both "ic_none" and a name with no asset give null from all three lookups.
        for (name in listOf("ic_none", "nope")) {
            assertNull(StringUtils.getInputStringItemDrip(name, ctx))
            assertNull(StringUtils.getInputStringBackgroundDrip(name, ctx))
            assertNull(StringUtils.getColorBackground(name))
        }
        assertNotNull(StringUtils.getInputStringItemDrip("3", ctx))
        assertEquals(Color.BLUE, StringUtils.getColorBackground("BLUE"))
        // Assets holding a picture only as .png: that .png is opened.
        val apk = File(ctx.cacheDir, "png.apk")
        ZipOutputStream(apk.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("assets/drip/background_drip/only_png.png"))
            Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, zip)
        }
        // This `AssetManager` sees only that one file, so the lookup can find nothing but the .png
        // entry.
        val assets = AssetManager().apply { addAssetPath(apk.path) }
        // Only `getAssets` is overridden; everything else reaches the real context.
        val png = StringUtils.getInputStringBackgroundDrip("only_png", object : ContextWrapper(ctx) {
            override fun getAssets() = assets
        })!!
        // A width of 7 proves the stream holds the bytes of the .png that was written.
        assertEquals(7, BitmapFactory.decodeStream(png).width)
    }

    @Test
    fun noneClearsTheDripThePictureAndTheColour() {
        open()
        App.tapItem(drip.binding.rccDrip, 1)
        // Item 0 after item 1 must drop the front bitmap, not keep the earlier one.
        App.tapItem(drip.binding.rccDrip, 0)
        assertNull(field("bmFront"))
        tab(R.id.menu_background_drip)
        App.tapItem(drip.binding.rccBackground, 1)
        assertNotNull(field("bmBg"))
        // Choosing a background switches the view to moving the person.
        assertEquals(true, field("isMovePerson"))
        App.tapItem(drip.binding.rccBackground, 0)
        assertNull(field("bmBg"))
        tab(R.id.menu_color)
        App.tapItem(drip.binding.rccColor, 2)
        assertEquals(Color.BLUE, background)
        App.tapItem(drip.binding.rccColor, 0)
        // Colour item 0 resets to white rather than keeping blue.
        assertEquals(Color.WHITE, background)
    }

    @Test
    fun doneAfterAStrokeReplacesThePerson() {
        open()
        tab(R.id.menu_focus)
        // References kept to prove below that Done swaps in new bitmaps.
        val person = drip.personBitmap
        val shown = field("bmPerson")
        // A stroke from x 5 to 40 on the brush view must count as one drawn stroke.
        touch(drip.binding.drawView.mbrush, MotionEvent.ACTION_DOWN to 5f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_UP to 40f)
        assertEquals(1, drip.mPhotoEditor!!.getCountSizeDraw())
        // While a stroke waits to be applied, the save button reads Done.
        assertEquals(drip.getString(R.string.text_done), drip.binding.tvSave.text.toString())
        drip.binding.tvSave.performClick()
        App.waitFor { true }
        // The person bitmap is rebuilt with the width of `bitmapVariable`.
        assertNotSame(person, drip.personBitmap)
        assertEquals(drip.bitmapVariable!!.width, drip.personBitmap!!.width)
        assertNotSame(shown, field("bmPerson"))
        assertEquals(drip.getString(R.string.text_save), drip.binding.tvSave.text.toString())
        // Once applied, no stroke is left pending and the button reads Save again.
        assertTrue(!drip.checkNewLineDraw())
    }
}
