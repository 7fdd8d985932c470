/*
 * Stands in for the media store under Robolectric by listing image files from a folder instead of
 * a database. `install` stores the folder in the shared `root` and registers the provider; each
 * `query` then walks that folder afresh, so files written after `install` are listed too. Rows
 * come from file metadata: modification time for dates and order, parent folder for bucket,
 * decoded bounds for size. `image` writes the test files, whose modification times the tests set
 * to fix the order. Every cursor handed out is kept in `opened`.
 */
package com.misalia.portrainphotospiral

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.io.File

/**
 * The device's part under Robolectric: a media provider for authority "media" that lists the image
 * files under [root] with the columns the app's Repository reads (bucket = parent folder name).
 * It answers `bucket_display_name =?` selections and DATE_ADDED DESC ordering.
 */
class FakeMediaStore : ContentProvider() {
    /**
     * Returning true marks the provider as ready to answer.
     */
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor {
        // Only .jpg and .png files, in any letter case; a null `root` gives an empty cursor.
        var files = root?.walkTopDown()?.filter { it.isFile && it.extension.lowercase() in listOf("jpg", "png") }?.toList() ?: emptyList()
        // Any selection naming the bucket column keeps files whose parent folder equals the first
        // argument; every other selection is ignored.
        if (selection?.contains(MediaStore.Images.Media.BUCKET_DISPLAY_NAME) == true) files = files.filter { it.parentFile!!.name == args!![0] }
        // Oldest first; `sortedBy` is stable, so equal times keep the walk's order.
        files = files.sortedBy { it.lastModified() }
        // Any sort order containing "DESC" reverses the list, whichever column it names.
        if (sortOrder?.contains("DESC") == true) files = files.reversed()
        // With no projection all eight columns are returned, in `ALL`'s order.
        val columns = projection ?: ALL
        val cursor = MatrixCursor(columns).also { opened += it }
        files.forEachIndexed { i, f ->
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(f.path, bounds)
            // `_ID` is the 1-based position after sorting, so IDs shift when files change; dates
            // are in seconds, e.g. 1 002 000 ms gives 1002.
            val row = mapOf(
                MediaStore.MediaColumns._ID to (i + 1).toString(), MediaStore.MediaColumns.DATA to f.path,
                MediaStore.MediaColumns.TITLE to f.nameWithoutExtension, MediaStore.MediaColumns.DATE_MODIFIED to f.lastModified() / 1000,
                MediaStore.MediaColumns.DATE_ADDED to f.lastModified() / 1000, MediaStore.MediaColumns.WIDTH to bounds.outWidth,
                MediaStore.MediaColumns.HEIGHT to bounds.outHeight, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME to f.parentFile!!.name
            )
            // A projected column missing from `row` gets null.
            cursor.addRow(columns.map { row[it] })
        }
        return cursor
    }

    /**
     * Read-only: every write does nothing and reports no row changed.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        private val ALL = arrayOf(
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.TITLE,
            MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME
        )
        var root: File? = null
        /** Every cursor handed out, to check that the app closes them. */
        val opened = mutableListOf<Cursor>()

        /** Registers the provider over [dir] (nothing listed when null). */
        fun install(dir: File?) {
            // `root` must be set before registering, because queries read it on each call.
            root = dir
            Robolectric.buildContentProvider(FakeMediaStore::class.java).create(ProviderInfo().apply { authority = MediaStore.AUTHORITY })
        }

        /** Writes a solid-colour image file of the given size. */
        fun image(file: File, w: Int, h: Int, color: Int = Color.rgb(40, 120, 200)): File {
            // Creates any missing folders, such as a new bucket.
            file.parentFile!!.mkdirs()
            val bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            // An extension of "png" gives PNG, which ignores the quality value; any other
            // extension gives JPEG at 95.
            file.outputStream().use { bm.compress(if (file.extension == "png") Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 95, it) }
            return file
        }
    }
}
