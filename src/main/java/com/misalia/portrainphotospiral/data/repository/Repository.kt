/*
 * Reads image rows from the external MediaStore images table through the injected Context's
 * content resolver, and turns them into DataImage records, plain path lists or Bucket groups for
 * the photo screens. Each method opens its own cursor, reads columns by name and closes the
 * cursor, so calls share no state and can come in any order. Every method except
 * getPathImageFirstGallery drops rows whose file is missing on disk. getImageBuckets calls
 * getImagesByBucket once per folder name, so each bucket's path list is ordered newest-added
 * first.
 */
package com.misalia.portrainphotospiral.data.repository

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore

import com.misalia.portrainphotospiral.data.model.DataImage
import com.misalia.portrainphotospiral.ui.main.selectphoto.model.Bucket

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject

class Repository @Inject constructor(
    val ctx: Context
) {
    /**
     * Builds DataImage records for one bucket display name, newest DATE_ADDED first, and returns
     * an empty list if the cursor is null. Folders that share a display name are merged, because
     * the selection matches on the name only.
     */
    fun getAllImagesByBucket(bucketName: String): ArrayList<DataImage> {
        val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.MediaColumns.DATA)

        val images: ArrayList<DataImage> = arrayListOf()
        // The projection argument is null, so every column comes back. The loop also reads _ID,
        // TITLE, WIDTH and HEIGHT, and a one-column projection would give those an index of -1.
        val cursor: Cursor? = ctx.contentResolver.query(
            uri, null,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " =?",
            arrayOf(bucketName), MediaStore.Images.Media.DATE_ADDED + " DESC"
        )

        if (cursor != null) {
            while (cursor.moveToNext()) {
                val fullpath =
                    cursor.getString(cursor.getColumnIndex(projection.get(0)))
                val id =
                    cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
                val title =
                    cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.TITLE))
                // DATE_MODIFIED is stored in seconds, so 1600000000 becomes 1600000000000 ms for
                // Date.
                val dateModifiedMillis: Long =
                    cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED)) * 1000
                val dateModified = Date(dateModifiedMillis)
                val width: String =
                    cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns.WIDTH)).toString()
                val height: String =
                    cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns.HEIGHT)).toString()

                // Skips files that are gone from disk and paths already added. The none check
                // scans the whole list, so its cost grows with the square of the row count.
                if (File(fullpath).exists() && images.none { it.path == fullpath }) {
                    // dateAdded is filled from the modification time, not from the DATE_ADDED
                    // column, and size is always "0" here.
                    val dateAdded = SimpleDateFormat("dd-M-yyyy hh:mm:ss").format(dateModified)
                    val bucketPath = File(fullpath).parent

                    val image = DataImage(
                        id = id,
                        path = fullpath,
                        title = title,
                        size = "0",
                        dateAdded = dateAdded,
                        width = width,
                        height = height,
                        bucketPath = bucketPath
                    )

                    images.add(image)
                }
            }
            cursor.close()
        }
        return images
    }

    /**
     * Lists image rows that point at a non-empty file, each with a formatted size, in the reverse
     * of the provider's order. Because of !!, a null cursor throws instead of giving an empty
     * list.
     */
    fun getAllImageGallery(): List<DataImage> {
        val listOfAllImages: MutableList<DataImage> = mutableListOf()
        val uri: Uri
        val cursor: Cursor

        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        cursor = ctx.contentResolver.query(uri, null, null, null, null)!!
        // On an empty result, moveToFirst leaves the cursor past the last row, so the loop body
        // never runs.
        cursor.moveToFirst()

        // The indices are looked up once, before the loop, and the null projection means all six
        // columns are present.
        val columnIndexPath = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
        val columnIndexId = cursor.getColumnIndex(MediaStore.MediaColumns._ID)
        val columnIndexTitle = cursor.getColumnIndex(MediaStore.MediaColumns.TITLE)
        val columnIndexDate = cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED)
        val columnIndexWidth = cursor.getColumnIndex(MediaStore.MediaColumns.WIDTH)
        val columnIndexHeight = cursor.getColumnIndex(MediaStore.MediaColumns.HEIGHT)
        while (!cursor.isAfterLast) {
            val id = cursor.getString(columnIndexId)
            val path = cursor.getString(columnIndexPath)
            val title = cursor.getString(columnIndexTitle)
            val seconds: Long = cursor.getLong(columnIndexDate)
            val dateModified = Date(seconds * 1000)
            val width: String = cursor.getInt(columnIndexWidth).toString()
            val length = File(path).length()

            // Human-readable file size, whole kilobytes scaled down per unit
            val fileSizeInKB = (length / 1024).toDouble()
            val fileSizeInMB = fileSizeInKB / 1024
            val fileSizeInGB = fileSizeInMB / 1024
            val fileSizeInTB = fileSizeInGB / 1024
            // length / 1024 is integer division, so the remainder is dropped. For example, 1536
            // bytes gives 1 KB and prints "1.00 KB", while 1572864 bytes gives 1536 KB and prints
            // "1.50 MB". String.format uses the default locale's decimal separator.
            val fileSize: String = if (length < 1024L)
                length.toString() + " Bytes"
            else if (length >= 1024L && length < 1048576L)
                String.format("%.2f", fileSizeInKB) + " KB"
            else if (length >= 1048576L && length < 1073741824L)
                String.format("%.2f", fileSizeInMB) + " MB"
            else if (length >= 1073741824L && length < 1099511627776L)
                String.format("%.2f", fileSizeInGB) + " GB"
            else if (length >= 1099511627776L)
                String.format("%.2f", fileSizeInTB) + " TB"
            else
                ""

            // File.length() is 0 for a missing file, so this check drops deleted images as well as
            // empty or non-file paths.
            if (File(path).isFile && length > 0) {
                val height: String = cursor.getInt(columnIndexHeight).toString()
                val dateAdded = SimpleDateFormat("dd-M-yyyy hh:mm:ss").format(dateModified)
                val bucket = File(path).parent
                listOfAllImages.add(
                    DataImage(
                        id,
                        path,
                        title,
                        fileSize,
                        dateAdded,
                        width,
                        height,
                        bucket
                    )
                )
            }
            cursor.moveToNext()
        }
        cursor.close()
        listOfAllImages.reverse()
        return listOfAllImages
    }

    /**
     * Returns the DATA path of the last row of an unsorted query, or the literal "no_img" when
     * there are no rows, which callers must check for. It does not check that the file exists.
     */
    fun getPathImageFirstGallery(): String {
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val cursor: Cursor = ctx.contentResolver.query(uri, null,null, null, null)!!
        cursor.moveToLast()
        if (cursor.count == 0){
            cursor.close()
            return "no_img"
        } else {
            val pathLastImg: String =
                cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA))
            cursor.close()
            return pathLastImg
        }
    }

    fun getImageBuckets(): List<Bucket> {
        val buckets: MutableList<Bucket> = mutableListOf()
        // bucketNames and bucketPaths are parallel lists: index i in each belongs to the same
        // bucket.
        val bucketNames: MutableList<String?> = mutableListOf()
        val bucketPaths: MutableList<String> = mutableListOf()

        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DATA
        )

        val cursor = ctx.contentResolver.query(uri, projection, null, null, null)
        if(cursor != null) {
            while (cursor.moveToNext()) {
                val bucketName =
                    cursor.getString(cursor.getColumnIndex(projection.get(0)))
                val bucketPath =
                    cursor.getString(cursor.getColumnIndex(projection.get(1)))

                // Keeps only the first existing path seen for each name, and that path becomes the
                // bucket's firstImageContainedPath. A null name is still recorded once so the two
                // lists stay aligned, and it is skipped below.
                if (File(bucketPath).exists() && !bucketNames.contains(bucketName)) {
                    bucketNames.add(bucketName)
                    bucketPaths.add(bucketPath)
                }
            }
            cursor.close()
        }
        // mapIndexed is used only for the index; results go into buckets. Every named bucket
        // runs one more MediaStore query.
        bucketNames.mapIndexed { index, name ->
            if(name != null){
                val bucketPath = bucketPaths[index]
                val imagePaths = getImagesByBucket(ctx,name)
                val imageBucket = Bucket(name = name,firstImageContainedPath = bucketPath,imagePaths)
                buckets.add(imageBucket)
            }
        }
        return buckets
    }

    /**
     * Returns distinct, existing file paths in one bucket, newest DATE_ADDED first. It uses the
     * context passed in rather than ctx, and a null cursor gives an empty list.
     */
    fun getImagesByBucket(context: Context, bucketName: String): ArrayList<String> {
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.MediaColumns.DATA)

        val images = ArrayList<String>()
        val cursor = context.contentResolver.query(
            uri, projection,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " =?",
            arrayOf(bucketName), MediaStore.Images.Media.DATE_ADDED + " DESC"
        )

        if (cursor != null) {
            while (cursor.moveToNext()) {
                val path = cursor.getString(cursor.getColumnIndex(projection[0]))
                if (File(path).exists() && !images.contains(path)) {
                    images.add(path)
                }
            }
            cursor.close()
        }
        return images
    }

}
