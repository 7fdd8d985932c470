package com.misalia.portrainphotospiral

import androidx.navigation.fragment.NavHostFragment
import com.misalia.portrainphotospiral.ui.main.MainActivity
import com.misalia.portrainphotospiral.ui.main.choosetypeedit.ChooseTypeEditFragment
import com.misalia.portrainphotospiral.ui.splashscreen.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.Navigation
import com.misalia.portrainphotospiral.ui.main.cropphoto.CropPhotoFragment
import com.misalia.portrainphotospiral.ui.main.selectphoto.SelectPhotoEditFragment
import com.misalia.portrainphotospiral.ui.main.sharesave.ShareSaveFragment
import java.io.File

/**
 * The start as the host runs it: the launcher activity, then whatever it opens, until the home
 * screen shows. `mvn -q test -Dtest=AppStart` prints the screen it reached.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun launcherReachesTheHomeScreen() {
        val main = App.start()
        val screen = App.screen(main)
        println("Reached: ${main.javaClass.simpleName} showing ${screen.javaClass.simpleName}")
        assertTrue(screen is ChooseTypeEditFragment)
    }
}

/** Drives the app as the host does: launcher first, then the activity it starts. */
object App {
    fun start(): MainActivity {
        FakeMediaStore.install(null)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val next = shadowOf(splash).nextStartedActivity
        assertTrue(splash.isFinishing)
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        return main
    }

    /** The fragment manager of the navigation host, which holds the screens. */
    fun screens(main: MainActivity) =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager

    fun screen(main: MainActivity) = screens(main).primaryNavigationFragment!!

    /** Runs the main looper, letting background work land, until [done] holds (fails after ~20 s). */
    fun waitFor(what: String = "condition", done: () -> Boolean) {
        repeat(2000) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Scrolls [list] to [pos] and taps its row's view [id] (an editor strip's item image by default). */
    fun tapItem(list: RecyclerView, pos: Int, id: Int = R.id.imgSpiral) {
        list.scrollToPosition(pos)
        waitFor("item $pos") { list.findViewHolderForAdapterPosition(pos) != null }
        list.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(id).performClick()
    }

    /**
     * Waits for the share screen, resumed and with its preview set: the preview's load ends on the
     * main thread with a toast, which must land in this test and not in the next one's start.
     */
    fun shareScreen(main: MainActivity): ShareSaveFragment {
        waitFor("share screen and its preview") {
            (screen(main) as? ShareSaveFragment)?.run { isResumed && binding.imgPreview.drawable is android.graphics.drawable.BitmapDrawable } == true
        }
        return screen(main) as ShareSaveFragment
    }

    /** Storage granted, the home button with [tag] tapped: returns on the gallery screen. */
    fun toGallery(main: MainActivity, tag: String) {
        shadowOf(main.application).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        screen(main).requireView().findViewWithTag<android.view.View>(tag).performClick()
        waitFor("gallery") { screen(main) is SelectPhotoEditFragment }
    }

    /** A made photo, a [back] backdrop with a [person] block at [block] (left, top, width, height), into the editor of [tag]. */
    fun editorWithPerson(tag: String, w: Int, h: Int, block: IntArray, back: Int, person: Int): MainActivity {
        val bm = android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(back) }
        bm.setPixels(IntArray(block[2] * block[3]) { person }, 0, block[2], block[0], block[1], block[2], block[3])
        val photo = File(android.os.Environment.getExternalStorageDirectory(), "Pictures/p.png").apply { parentFile!!.mkdirs() }
        photo.outputStream().use { bm.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        return throughCrop(tag, photo)
    }

    /** From the start through the gallery and the crop screen (no ratio, no turn) into the editor of [tag]. */
    fun throughCrop(tag: String, photo: File): MainActivity {
        val main = start()
        toGallery(main, tag)
        Navigation.findNavController(screen(main).requireView())
            .navigate(R.id.go_crop_photo, bundleOf("path_image" to photo.path, "tag_click" to tag))
        waitFor("crop screen") { screen(main) is CropPhotoFragment }
        confirmCrop(main)
        return main
    }

    /** On the crop screen: waits for the photo, taps OK, and returns once the editor and its full crop are there. */
    fun confirmCrop(main: MainActivity) {
        val crop = screen(main).requireView()
        waitFor("photo loaded") { crop.findViewById<android.view.View>(R.id.groupLoading).visibility != android.view.View.VISIBLE }
        crop.findViewById<android.view.View>(R.id.confirmCrop).performClick()
        waitFor("editor and full crop") { screen(main) !is CropPhotoFragment && main.getBm() != null }
    }
}
