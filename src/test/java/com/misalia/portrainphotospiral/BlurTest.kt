package com.misalia.portrainphotospiral

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.view.MotionEvent
import android.view.View
import com.filter.base.GPUImage
import com.filter.helper.FilterManager
import com.misalia.portrainphotospiral.ui.main.MainActivity
import com.misalia.portrainphotospiral.ui.main.blur.BlurPhotoFragment
import com.misalia.portrainphotospiral.ui.main.cropphoto.CropPhotoFragment
import com.misalia.portrainphotospiral.utils.changeSizeBitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Blur editor (tag "1"): a 300x400 green photo with a red block (the "person") in the middle. */
@RunWith(RobolectricTestRunner::class)
class BlurTest {
    private lateinit var main: MainActivity
    private lateinit var blur: BlurPhotoFragment

    private fun openEditor() {
        main = App.editorWithPerson("1", 300, 400, intArrayOf(100, 100, 100, 200), Color.rgb(30, 160, 60), Color.rgb(220, 40, 40))
        loaded()
    }

    /** Waits for the blur editor on screen to find the person and show the image. */
    private fun loaded() {
        blur = App.screen(main) as BlurPhotoFragment
        App.waitFor("person found, image shown") { blur.dialogProgess?.isShowing == false && shownImage() != null }
    }

    private fun shownImage() = GPUImage::class.java.getDeclaredMethod("getImage").run { isAccessible = true; invoke(blur.binding.imgFilter.gpuImage) }

    private fun clickInLatestDialog(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    @Test
    fun saveWaitsForTheFullCropAndWritesItsSizeWithTheFilterThenShares() {
        openEditor()
        blur.binding.bottomMenu.selectedItemId = R.id.menu_filter
        App.tapItem(blur.binding.rccFilter, 3, R.id.imgViewFilter)
        val full = main.getBm()
        main.setBm(null)
        blur.binding.tvSave.performClick()
        App.waitFor { true }
        assertSame("Save waits for the full crop", blur, App.screen(main))
        main.setBm(full)
        App.shareScreen(main)

        val path = App.screen(main).requireArguments().getString("path_uri")!!
        assertTrue(path, Regex(".*/DCIM/Camera/\\d+\\.png").matches(path))
        val saved = BitmapFactory.decodeFile(path)
        assertEquals(listOf(300, 400), listOf(saved.width, saved.height))
        // The host draws nothing through a Matrix (overlayer), so the saved pixels can't show the
        // filter; the view whose filtered output was saved must carry the chosen one.
        assertSame(FilterManager.getInstance().getFilter(3), blur.binding.imgFilter.filter)
        assertTrue(shadowOf(main.application).broadcastIntents.any {
            it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE && it.data == Uri.fromFile(File(path))
        })
    }

    @Test
    fun aPictureResizedToItsOwnSizeStaysUsable() {
        val same = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, false)
        assertFalse(changeSizeBitmap(same, 4, 4).isRecycled)
    }

    @Test
    fun strengthSliderRedrawsAndDoneAppliesStrokesOfTheSliderSizeToTheMask() {
        openEditor()
        val before = shownImage()
        blur.binding.sbBlur.setProgress(12)
        App.waitFor("new blur shown") { shownImage() !== before }

        blur.binding.bottomMenu.selectedItemId = R.id.menu_focus
        App.waitFor { blur.binding.tvSave.text == blur.getString(R.string.text_done) }
        val person = blur.personBitmap!!
        assertEquals(0, Color.alpha(person.getPixel(40, 42)))
        val brush = blur.binding.drawView.mbrush
        listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 60f).forEach { (action, x) ->
            brush.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 20f, 0))
        }
        blur.binding.tvSave.performClick()
        App.waitFor("mask applied") { blur.personBitmap !== person }
        // 22 px off the stroke: painted by the slider's size (50), not the brush's own default (25).
        assertEquals(255, Color.alpha(blur.personBitmap!!.getPixel(40, 42)))
    }

    @Test
    fun exitDialogCancelStaysAndExitClearsTheBitmapsAndGoesBackToCropWhoseOkOpensTheEditorAgain() {
        openEditor()
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        clickInLatestDialog(R.id.btnCancel)
        App.waitFor { true }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertSame(blur, App.screen(main))

        blur.binding.imgExit.performClick()
        clickInLatestDialog(R.id.bntExit)
        App.waitFor("crop screen") { App.screen(main) is CropPhotoFragment }
        assertNull(main.getBm())
        assertNull(main.getBmResize())

        // The crop screen came back from the back stack: OK opens the editor again with a new full crop.
        App.confirmCrop(main)
        assertTrue(App.screen(main) is BlurPhotoFragment)
        assertEquals(listOf(300, 400), main.getBm()!!.run { listOf(width, height) })
        loaded() // its load ends on the main thread, in this test and not in the next one's start
    }
}
