package com.misalia.portrainphotospiral

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import com.misalia.portrainphotospiral.ui.main.MainActivity
import com.misalia.portrainphotospiral.ui.main.cropphoto.CropPhotoFragment
import com.misalia.portrainphotospiral.ui.main.cropphoto.CropPhotoViewModel
import com.misalia.portrainphotospiral.ui.main.cropphoto.adapter.RatioAdapter
import com.misalia.portrainphotospiral.ui.main.selectphoto.SelectPhotoEditFragment
import com.misalia.portrainphotospiral.ui.main.spiral.SpiralFragment
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The crop screen: a photo file in, a crop of the chosen ratio and turn handed to MainActivity, the editor of the tag. */
@RunWith(RobolectricTestRunner::class)
class CropTest {
    private lateinit var main: MainActivity
    private val crop get() = App.screen(main) as CropPhotoFragment
    private fun photo() = FakeMediaStore.image(File(RuntimeEnvironment.getApplication().cacheDir, "crop/p.jpg"), 600, 400)

    /** From the start through the gallery of the spiral effect into the crop screen with [file]. */
    private fun openCrop(file: File, loaded: Boolean = true) {
        main = App.start()
        App.toGallery(main, "2")
        Navigation.findNavController(App.screen(main).requireView())
            .navigate(R.id.go_crop_photo, bundleOf("path_image" to file.path, "tag_click" to "2"))
        if (loaded) App.waitFor("photo loaded") { App.screen(main) is CropPhotoFragment && crop.binding.groupLoading.visibility != View.VISIBLE }
    }

    /** Taps the ratio strip's item showing [label], as the ratio adapter binds it. */
    private fun tapRatio(label: String) {
        val strip = crop.binding.rccRatioCrop
        val adapter = strip.adapter as RatioAdapter
        val holders = (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(strip, 0).also { adapter.onBindViewHolder(it, i); it.item.executePendingBindings() }
        }
        holders.first { it.item.root.findViewById<TextView>(R.id.tvRatio).text == label }
            .item.root.findViewById<View>(R.id.btnValueRatio).performClick()
    }

    @Test
    fun squareCropIsHandedOnAndTheSpiralEditorOpens() {
        openCrop(photo())
        tapRatio("Square")
        crop.binding.confirmCrop.performClick()
        App.waitFor("editor and crops") { App.screen(main) is SpiralFragment && main.getBm() != null && main.getBmResize() != null }
        // The editor's load ends on the main thread: it lands in this test, not in the next one's start.
        App.waitFor("editor loaded") { (App.screen(main) as SpiralFragment).binding.tvSave.visibility == View.VISIBLE }
        assertEquals(listOf(340, 340), main.getBm()!!.let { listOf(it.width, it.height) })
        assertEquals(listOf(1024, 1024), main.getBmResize()!!.let { listOf(it.width, it.height) })
    }

    @Test
    fun eachRatioLabelSetsItsFrame() {
        openCrop(photo())
        // 600x400 photo: Original and Free the whole image, the others 0.85 of the largest frame of their numbers.
        val frames = linkedMapOf(
            "Original" to (600 to 400), "Free" to (600 to 400), "Square" to (340 to 340), "2:3" to (227 to 340),
            "3:4" to (255 to 340), "4:5" to (272 to 340), "9:16" to (191 to 340), "3:2" to (510 to 340),
            "4:3" to (453 to 340), "5:4" to (425 to 340), "16:9" to (510 to 287)
        )
        assertEquals(frames.keys.toList(), (crop.binding.rccRatioCrop.adapter as RatioAdapter).data.map { it.s })
        for ((label, size) in frames) {
            tapRatio(label)
            val cut = crop.binding.cropImageView.croppedBitmap
            assertEquals(label, size.first.toDouble(), cut.width.toDouble(), 1.0)
            assertEquals(label, size.second.toDouble(), cut.height.toDouble(), 1.0)
        }
    }

    @Test
    fun aQuarterTurnSwapsTheFullCropsSides() {
        openCrop(photo())
        crop.binding.imgRotate.performClick()
        crop.binding.confirmCrop.performClick()
        // Legacy graphics keep no pixels in a turned bitmap, so the 1024 copy fails here; the full crop's size is computed.
        App.waitFor("full crop") { main.getBm() != null }
        // The copy's crash on its worker thread is awaited, so that no later test's crash check sees it.
        App.waitFor("copy ended") { ViewModelProvider(crop)[CropPhotoViewModel::class.java].viewModelScope.coroutineContext.job.children.none() }
        assertEquals(listOf(400, 600), main.getBm()!!.let { listOf(it.width, it.height) })
    }

    @Test
    fun aMissingPhotoShowsTheErrorAndGoesBack() {
        val bad = File(RuntimeEnvironment.getApplication().cacheDir, "gone.jpg") // deleted since the gallery listed it
        openCrop(bad, loaded = false)
        App.waitFor("error toast") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.text_error_load_img) }
        App.waitFor("back on the gallery") { App.screen(main) is SelectPhotoEditFragment }
    }
}
