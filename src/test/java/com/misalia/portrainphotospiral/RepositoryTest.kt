/*
 * Checks the Repository's image queries against files written under the external Pictures folder,
 * which FakeMediaStore.install then serves as the media store. The tests cover folder lists
 * ordered newest first, a gallery that drops empty files, buckets grouped by folder, and the
 * first-image path with its "no_img" answer when no store is installed. They also check that each
 * cursor opened along the way ends up closed. Files must be written before install is called.
 */
package com.misalia.portrainphotospiral

import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import com.misalia.portrainphotospiral.data.repository.Repository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    private val root = File(Environment.getExternalStorageDirectory(), "Pictures")
    private val repo = Repository(ApplicationProvider.getApplicationContext())

    @Test
    fun listsTheImagesOfAFolderNewestFirst() {
        // The larger timestamp marks b.png as newer, so the expected order is b then a.
        val older = FakeMediaStore.image(File(root, "Trips/a.jpg"), 8, 6).apply { setLastModified(1_000_000L) }
        val newer = FakeMediaStore.image(File(root, "Trips/b.png"), 4, 4).apply { setLastModified(2_000_000L) }
        // A file in another folder, which must not show up in the Trips list.
        FakeMediaStore.image(File(root, "Other/c.jpg"), 4, 4)
        FakeMediaStore.install(root)

        val images = repo.getAllImagesByBucket("Trips")
        assertEquals(listOf(newer.path, older.path), images.map { it.path })
        // Width and height come back as strings; the last item is the older 8x6 a.jpg, so "8" and
        // "6".
        assertEquals(listOf("8", "6"), images.last().let { listOf(it.width, it.height) })
        assertEquals(root.path + "/Trips", images[0].bucketPath)
    }

    @Test
    fun galleryDropsEmptyFilesBucketsGroupByFolderAndEveryQueryIsClosed() {
        // Cleared first, so the closing check at the end sees only the cursors this test opened.
        FakeMediaStore.opened.clear()
        FakeMediaStore.image(File(root, "Trips/a.jpg"), 8, 6)
        // A zero-byte file: the gallery leaves it out, but it still counts in the Trips bucket,
        // giving two children.
        File(root, "Trips/empty.jpg").writeBytes(ByteArray(0))
        FakeMediaStore.image(File(root, "Other/c.jpg"), 4, 4)
        FakeMediaStore.install(root)

        // Sorted because the order of gallery items is not part of the check; titles carry no
        // extension.
        assertEquals(listOf("a", "c"), repo.getAllImageGallery().map { it.title }.sorted())
        val buckets = repo.getImageBuckets().associateBy { it.name }
        assertEquals(setOf("Trips", "Other"), buckets.keys)
        assertEquals(2, buckets.getValue("Trips").fileChild.size)
        assertTrue(repo.getPathImageFirstGallery().endsWith(".jpg"))
        // With no store installed, the first-image query falls back to "no_img".
        FakeMediaStore.install(null)
        assertEquals("no_img", repo.getPathImageFirstGallery())
        assertTrue("every cursor closed", FakeMediaStore.opened.all { it.isClosed })
    }
}
