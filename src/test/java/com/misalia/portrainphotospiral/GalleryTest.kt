/*
 * Tests the photo gallery screen under Robolectric. Covered: the home buttons and their tags, the
 * storage permission sheet, the grid (a camera tile "0" first, then images newest first),
 * thumbnail loading, the folder panel, camera capture and long-press preview. Also covered: the
 * scroll-to-top button and an empty media store. Most tests write image files under the external
 * Pictures folder and install `FakeMediaStore` over it. A fragment lifecycle callback then hooks
 * each gallery grid's adapter, so that `notified` counts its `onChanged` calls. `nextList` waits
 * for that count to pass `seen`, and `settle` advances the main looper's clock on each poll so
 * that layout and delayed loads run.
 */
package com.misalia.portrainphotospiral

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misalia.portrainphotospiral.ui.main.MainActivity
import com.misalia.portrainphotospiral.ui.main.choosetypeedit.ChooseTypeEditFragment
import com.misalia.portrainphotospiral.ui.main.cropphoto.CropPhotoFragment
import com.misalia.portrainphotospiral.ui.main.selectphoto.SelectPhotoEditFragment
import com.misalia.portrainphotospiral.ui.main.selectphoto.adapter.GalleryAdapter
import com.misalia.portrainphotospiral.ui.main.selectphoto.fragment_detail.DetailImageFragment
import com.misalia.portrainphotospiral.utils.Ultis
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GalleryTest {
    /**
     * The folder `FakeMediaStore` walks; its subfolders become the bucket names.
     */
    private val root = File(Environment.getExternalStorageDirectory(), "Pictures")
    private lateinit var main: MainActivity
    /** How often the gallery's Main step (adapter notified, folder panel closed) has run, and how many of those a wait has taken. */
    private var notified = 0
    /**
     * Reset to `notified` after each `nextList`, so the next wait needs a fresh notification.
     */
    private var seen = 0

    /** Writes [n] images into [folder], each newer than the last; returns them newest first. */
    private fun images(folder: String, n: Int, from: Long = 1_000_000L) =
        (1..n).map { FakeMediaStore.image(File(root, "$folder/p$it.jpg"), 6, 4).apply { setLastModified(from + it * 1000L) } }.reversed()

    private fun gallery(tag: String = "2"): SelectPhotoEditFragment {
        main = App.start()
        // Installed before the gallery opens, so its first query already sees the files.
        FakeMediaStore.install(root)
        // Registered before `toGallery`, so the observer is attached when the gallery's view is
        // first created; `false` limits it to this manager's own fragments.
        App.screens(main).registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) {
                    if (f is SelectPhotoEditFragment) v.findViewById<RecyclerView>(R.id.rccGallery).adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                        // Counts every full-list change of the grid, not item-range changes.
                        override fun onChanged() { notified++ }
                    })
                }
            }, false)
        App.toGallery(main, tag)
        return App.screen(main) as SelectPhotoEditFragment
    }

    /** Like App.waitFor, but lets frames (layout, smooth scroll) run by moving the clock. */
    private fun settle(what: String, done: () -> Boolean) = App.waitFor(what) {
        // Each poll moves the paused main looper's clock by 20 ms and runs whatever falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); done()
    }

    private fun view(id: Int): View = App.screen(main).requireView().findViewById(id)
    private fun grid() = view(R.id.rccGallery) as RecyclerView
    /**
     * The camera tile appears in the data as the path "0".
     */
    private fun gridPaths() = (grid().adapter as GalleryAdapter).data.map { it.path }
    /** Waits for the gallery's next Main step (not for its list, which IO fills before that step runs). */
    private fun nextList(what: String, done: () -> Boolean = { true }) {
        // If two notifications came before this wait, it returns at once and the second is
        // absorbed by setting `seen`.
        settle(what) { notified > seen && done() }
        seen = notified
    }
    /** Waits until the grid has been handed its first list, of [n] cells, and the folder panel is filled. */
    private fun loaded(n: Int) {
        // A folder panel adapter counts as the sign that the panel has been filled.
        nextList("grid") { (view(R.id.rccNameFolder) as RecyclerView).adapter != null }
        assertEquals(n, gridPaths().size)
    }
    private fun cell(i: Int): View {
        // A position has no view holder until the grid has laid it out, so this waits through
        // layout frames.
        settle("cell $i") { grid().findViewHolderForAdapterPosition(i) != null }
        return grid().findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Takes every intent the activity started since the last call. */
    private fun started() = generateSequence { shadowOf(main).nextStartedActivityForResult?.intent }.toList()

    /** Answers the pending runtime permission request as the system dialog would; returns what it asked. */
    private fun answer(grant: Boolean): List<String> {
        // Throws if no permission request was started since the last `started()` call.
        val ask = started().last { it.action == "android.content.pm.action.REQUEST_PERMISSIONS" }
        val names = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        if (grant) shadowOf(main.application).grantPermissions(*names)
        // 0 is `PERMISSION_GRANTED` and -1 is `PERMISSION_DENIED`, one per requested name.
        val results = IntArray(names.size) { if (grant) 0 else -1 }
        // The answer is delivered as the activity result of the request intent itself, as the
        // system does.
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))
        // Lets the app's result handling run before the caller checks the screen.
        settle("answer") { true }
        return names.toList()
    }

    @Test
    fun homeButtonsOpenTheGalleryWithTheirTag() {
        main = App.start()
        // For each home tag, the gallery must carry that tag; exit then goes home before the next
        // round.
        for (tag in listOf("1", "2", "3", "5")) {
            App.toGallery(main, tag)
            assertEquals(tag, App.screen(main).requireArguments().getString("tag_click"))
            view(R.id.imgExit).performClick()
            App.waitFor("home") { App.screen(main) is ChooseTypeEditFragment }
        }
    }

    @Test
    fun storageSheetAllowRequestsAndOnlyAGrantOpensTheGallery() {
        main = App.start()
        // Round 0 denies and round 1 grants; only the grant must open the gallery.
        repeat(2) { round ->
            App.screen(main).requireView().findViewWithTag<View>("3").performClick()
            val sheet = ShadowDialog.getLatestDialog()
            assertTrue(sheet.isShowing)
            sheet.findViewById<View>(R.id.btnAllow).performClick()
            assertFalse(sheet.isShowing)
            // Storage write permission must be among the requested names.
            assertTrue(Manifest.permission.WRITE_EXTERNAL_STORAGE in answer(grant = round == 1))
            assertEquals(round == 1, App.screen(main) is SelectPhotoEditFragment)
        }
        assertEquals("3", App.screen(main).requireArguments().getString("tag_click"))
    }

    @Test
    fun allPhotosGridShowsCameraTileThenEveryImageAndATapOpensCrop() {
        // Other/p1 at 5 001 000 is newer than Trips' 1 001 000 and 1 002 000, so the order is
        // [Other/p1, Trips/p2, Trips/p1].
        val newest = images("Other", 1, from = 5_000_000L) + images("Trips", 2)
        gallery("5")
        // Four cells: the camera tile plus three images.
        loaded(4)
        assertEquals(listOf("0") + newest.map { it.path }, gridPaths())
        // Cell 1 is the newest photo; its thumbnail is awaited before tapping.
        settle("thumbnail") { (cell(1).findViewById<ImageView>(R.id.imgGallery).drawable) != null }
        cell(1).performClick()
        App.waitFor("crop") { App.screen(main) is CropPhotoFragment }
        val args = App.screen(main).requireArguments()
        assertEquals(listOf(newest[0].path, "5"), listOf(args.getString("path_image"), args.getString("tag_click")))
    }

    @Test
    fun aReboundThumbnailShowsOnlyItsNewPictureAndPortraitIsCentreCropped() {
        main = App.start()
        // Sizes chosen so that one decodes landscape (1600x900) and the other portrait (90x160).
        val wide = FakeMediaStore.image(File(root, "A/wide.jpg"), 1600, 900).path
        val tall = FakeMediaStore.image(File(root, "A/tall.jpg"), 90, 160).path
        val img = ImageView(main).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        fun shown(landscape: Boolean) = (img.drawable as? BitmapDrawable)?.bitmap?.let { it.width > it.height == landscape } == true
        Ultis.setImageGallery(img, wide)
        settle("wide") { shown(true) }
        // A landscape picture switches the view to CENTER.
        assertEquals(ImageView.ScaleType.CENTER, img.scaleType)
        // Rebound before the wide picture's new load ends: that load must not land last.
        Ultis.setImageGallery(img, wide)
        // Two quick rebinds: the wide picture's second load must not overwrite the tall one.
        Ultis.setImageGallery(img, tall)
        settle("tall") { shown(false) }
        // A further second of clock lets any late load finish before the last check.
        val end = SystemClock.uptimeMillis() + 1000
        settle("late loads") { SystemClock.uptimeMillis() > end }
        assertTrue(shown(false))
        // A portrait picture restores CENTER_CROP.
        assertEquals(ImageView.ScaleType.CENTER_CROP, img.scaleType)
    }

    @Test
    fun folderPanelListsBucketsAndAFolderShowsOnlyItsImages() {
        val trips = images("Trips", 2)
        images("Other", 3, from = 5_000_000L)
        gallery()
        // Six cells: the tile plus two Trips and three Other images.
        loaded(6)
        val group = view(R.id.groupFolder)
        // The right-hand drawable (index 2) on the folder title shows when there are images.
        assertTrue((view(R.id.tvGalley) as TextView).compoundDrawables[2] != null)
        view(R.id.tvGalley).performClick()
        assertEquals(View.VISIBLE, group.visibility)
        val folders = view(R.id.rccNameFolder) as RecyclerView
        // Three rows: "All photos" plus the two buckets.
        settle("folders") { folders.childCount == 3 }
        val rows = (0..2).map { folders.findViewHolderForAdapterPosition(it)!!.itemView }
        fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("All photos", "Trips", "Other"), rows.map { text(it, R.id.imgNameFolder) })
        // Bucket rows show their own image counts; the "All photos" row is not checked.
        assertEquals(listOf("2", "3"), rows.drop(1).map { text(it, R.id.imgCountFolder) })
        settle("covers") { rows.all { it.findViewById<ImageView>(R.id.imgFolder).drawable != null } }
        rows[1].performClick()
        // Choosing a folder lists only its images, without the camera tile, and closes the panel.
        nextList("folder")
        assertEquals(trips.map { it.path }, gridPaths())
        assertEquals(View.INVISIBLE, group.visibility)

        view(R.id.tvGalley).performClick()
        rows[0].performClick()
        nextList("all photos")
        // Going back to all photos restores the camera tile at the front.
        assertEquals("0", gridPaths()[0])
        assertEquals(6, gridPaths().size)

        view(R.id.tvGalley).performClick()
        assertEquals(View.VISIBLE, group.visibility)
        val t = SystemClock.uptimeMillis()
        // A touch-down on the area outside the panel closes it.
        view(R.id.layoutMark).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        assertEquals(View.INVISIBLE, group.visibility)
    }

    @Test
    fun cameraTileAsksForTheCameraThenCapturesIntoProAndOpensCrop() {
        images("Trips", 1)
        gallery("1")
        loaded(2)
        // Cell 0 is the camera tile, which asks for the camera permission first.
        cell(0).performClick()
        assertEquals(listOf(Manifest.permission.CAMERA), answer(grant = false))
        // A denial must start no capture.
        assertTrue(started().isEmpty())
        cell(0).performClick()
        answer(grant = true)
        // After the grant, exactly one capture intent is started.
        val started = started().single()
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.action)
        val out = started.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // The output URI comes from the app's own file provider.
        assertEquals("com.misalia.portrainphotospiral.provider", out.authority)
        // Writes an 8 px wide image into the output URI, as a camera would.
        main.contentResolver.openOutputStream(out)!!.use { FakeMediaStore.image(File(root, "shot.jpg"), 8, 8).inputStream().copyTo(it) }
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, Intent())
        App.waitFor("crop") { App.screen(main) is CropPhotoFragment }
        val args = App.screen(main).requireArguments()
        val shot = File(args.getString("path_image")!!)
        // The shot must lie in the Pro folder of external storage, under a thirteen-digit .jpg
        // name.
        assertTrue(shot.path.matches(Regex(Regex.escape("${Environment.getExternalStorageDirectory()}/Pro/") + "\\d{13}\\.jpg")))
        assertEquals(listOf(8, "1"), listOf(BitmapFactory.decodeFile(shot.path).width, args.getString("tag_click")))
    }

    @Test
    fun longPressPreviewsThePhotoButNotTheCameraTile() {
        val photo = images("Trips", 1)[0]
        val fragment = gallery()
        loaded(2)
        // A long press on the camera tile must open no preview.
        cell(0).performLongClick()
        settle("no sheet") { true }
        assertTrue(fragment.childFragmentManager.fragments.none { it is DetailImageFragment })
        cell(1).performLongClick()
        settle("preview") { fragment.childFragmentManager.fragments.any { it is DetailImageFragment && it.view != null } }
        val sheet = fragment.childFragmentManager.fragments.first { it is DetailImageFragment }
        // The preview sheet gets the photo's path as its argument.
        assertEquals(photo.path, sheet.requireArguments().getString("path"))
        settle("preview image") { sheet.requireView().findViewById<ImageView>(R.id.imgPreview).drawable != null }
    }

    @Test
    fun scrollButtonBringsTheGridBackToTheTop() {
        // 30 images plus the tile give 31 cells, enough to scroll.
        images("Trips", 30)
        gallery()
        loaded(31)
        val lm = grid().layoutManager as GridLayoutManager
        grid().scrollToPosition(30)
        settle("scrolled down") { lm.findFirstVisibleItemPosition() > 0 }
        // The scroll button shows once the first visible item is past the top.
        assertEquals(View.VISIBLE, view(R.id.imgScrollRecyclerview).visibility)
        view(R.id.imgScrollRecyclerview).performClick()
        // Done once item 0 is fully visible again.
        settle("top") { lm.findFirstCompletelyVisibleItemPosition() == 0 }
    }

    @Test
    fun emptyMediaStoreShowsOnlyTheCameraTileNoArrowNoScrollButtonAndNoFolders() {
        gallery()
        // With no files, only the camera tile is listed.
        loaded(1)
        assertEquals(listOf("0"), gridPaths())
        assertEquals(View.INVISIBLE, view(R.id.imgScrollRecyclerview).visibility)
        // No arrow on the folder title, and tapping it opens no folder panel.
        assertTrue((view(R.id.tvGalley) as TextView).compoundDrawables.all { it == null })
        view(R.id.tvGalley).performClick()
        assertEquals(View.INVISIBLE, view(R.id.groupFolder).visibility)
    }
}
