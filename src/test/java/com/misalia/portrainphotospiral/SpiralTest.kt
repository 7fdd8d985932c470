package com.misalia.portrainphotospiral

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.misalia.portrainphotospiral.ui.main.MainActivity
import com.misalia.portrainphotospiral.ui.main.cropphoto.CropPhotoFragment
import com.misalia.portrainphotospiral.ui.main.spiral.SpiralFragment
import com.misalia.portrainphotospiral.utils.StringUtils
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBitmapFactory
import java.io.File

/** The spiral editor (tag "2"): spiral layers, background swap, blur, mask refinement, save. */
@RunWith(RobolectricTestRunner::class)
class SpiralTest {
    private lateinit var main: MainActivity
    private lateinit var spiral: SpiralFragment
    private val grey = Color.GRAY
    private val green = Color.rgb(61, 153, 76) // background_spiral/cities_1

    private val crashes = mutableListOf<Throwable>()

    /** An exception no one catches (e.g. in a coroutine on Main) would end the app on a device. */
    @Before
    fun catchCrashes() = Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes += e } }

    @After
    fun noCrash() {
        Thread.setDefaultUncaughtExceptionHandler(null)
        assertEquals(emptyList<Throwable>(), crashes)
    }

    /** A 600x900 grey photo with a blue block (the person) at x 200..400, y 300..700, into the editor. */
    private fun openEditor() {
        // As on a device, a stream with no image in it decodes to null (the host's default is a fake bitmap).
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        main = App.editorWithPerson("2", 600, 900, intArrayOf(200, 300, 200, 400), grey, Color.BLUE)
        spiral = App.screen(main) as SpiralFragment
        App.waitFor("editor ready") {
            spiral.binding.tvSave.visibility == View.VISIBLE && spiral.dialogProgess?.isShowing != true && spiral.binding.turboImageView.background is BitmapDrawable
        }
    }

    private fun background() = (spiral.binding.turboImageView.background as BitmapDrawable).bitmap

    private fun chooseBackground(pos: Int) {
        val old = background()
        App.tapItem(spiral.binding.rccBackground, pos)
        App.waitFor("background $pos") { background() !== old }
    }

    private fun shot(): Bitmap = spiral.binding.turboImageView.let { v ->
        Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }
    }

    /** Save, then the share screen: returns the written PNG, checked at the full crop's size. */
    private fun saveAndShare(): Bitmap {
        val full = main.getBm()!!
        spiral.binding.tvSave.performClick()
        App.shareScreen(main)
        val file = File(App.screen(main).requireArguments().getString("path_uri")!!)
        assertEquals("Camera", file.parentFile!!.name)
        val out = BitmapFactory.decodeFile(file.path)
        assertEquals(listOf(full.width, full.height), listOf(out.width, out.height))
        return out
    }

    @Test
    fun spiralAndPictureSavedAtFullCropSize() {
        openEditor()
        App.tapItem(spiral.binding.rccSpiral, 1)
        App.waitFor("spiral") { spiral.binding.turboImageView.objectFirst != null }
        chooseBackground(1)
        assertEquals(green, saveAndShare().getPixel(5, 5))

        // Back from the share screen: the editor, whose bitmaps the save cleared, leaves for the crop screen.
        main.onBackPressedDispatcher.onBackPressed()
        App.waitFor("crop screen") { App.screen(main) is CropPhotoFragment }
    }

    @Test
    fun eightSpiralsUseTheEmptyFrontAndNoneHasNoLayers() {
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        val empty = ctx.assets.open("image/no_bg.png").readBytes().toList()
        val eight = setOf("shape_1", "shape_2", "love_1", "wings_1", "wings_2", "wings_3", "wings_4", "wings_5")
        assertNull(StringUtils.getInputStringItemBackSpiral("ic_none", ctx))
        assertNull(StringUtils.getInputStringItemFrontSpiral("ic_none", ctx))
        for (name in StringUtils.addListRccSpiral().drop(1)) {
            assertTrue(name, StringUtils.getInputStringItemBackSpiral(name, ctx) != null)
            val front = StringUtils.getInputStringItemFrontSpiral(name, ctx)!!.readBytes().toList()
            assertEquals(name, name in eight, front == empty)
        }
    }

    @Test
    fun noneItemsGoBackToThePhotoAndTheSliderBlursIt() {
        openEditor()
        App.tapItem(spiral.binding.rccSpiral, 1)
        App.waitFor("spiral") { spiral.binding.turboImageView.objectFirst != null }
        App.tapItem(spiral.binding.rccSpiral, 0)
        App.waitFor("spiral removed") { spiral.binding.turboImageView.objectFirst == null }
        assertFalse(spiral.binding.turboImageView.moveSpiral)

        chooseBackground(1)
        assertEquals(green, background().getPixel(0, 0))
        chooseBackground(0)
        val photo = background()
        assertEquals(listOf(grey, Color.BLUE), listOf(photo.getPixel(0, 0), photo.getPixel(photo.width / 2, photo.height / 2)))

        // Just left of the person's edge: grey before, mixed with the blue after the blur.
        val x = photo.width / 3 - 4
        assertEquals(grey, photo.getPixel(x, photo.height / 2))
        spiral.binding.sbBlur.setProgress(10)
        App.waitFor("blurred") { background() !== photo }
        assertNotEquals(grey, background().getPixel(x, photo.height / 2))
        // A quick drag to 20 and back to 0: the last position's blur is the one that stays.
        spiral.binding.sbBlur.setProgress(20)
        spiral.binding.sbBlur.setProgress(0)
        App.waitFor("blurs done") { spiral.spiralViewModel.viewModelScope.coroutineContext.job.children.none() }
        assertEquals(grey, background().getPixel(x, photo.height / 2))

        // The photo background (the load's "ic_none") saves too.
        saveAndShare()
    }

    @Test
    fun doneAfterStrokesReplacesThePersonLayer() {
        openEditor()
        chooseBackground(1)
        spiral.binding.bottomMenu.selectedItemId = R.id.menu_focus
        App.waitFor("focus tab") { spiral.binding.tvSave.text == main.getString(R.string.text_done) }
        val brush = spiral.binding.drawView.mbrush
        for ((a, x) in listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 60f)) {
            brush.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, x, 60f, 0))
        }
        // The same point in the editor's view, where the person layer sits centred.
        val view = spiral.binding.turboImageView
        val x = 40 + (view.width - brush.width) / 2
        val y = 60 + (view.height - brush.height) / 2
        val before = shot().getPixel(x, y)
        spiral.binding.tvSave.performClick()
        assertEquals(main.getString(R.string.text_save), spiral.binding.tvSave.text)
        // The new person layer holds the stroke where it was drawn, and the picture still shows
        // beside the person.
        App.waitFor("stroke in the person layer") { shot().getPixel(x, y) != before }
        assertEquals(green, shot().getPixel(x, y + 150))
    }
}
