package com.misalia.portrainphotospiral.data.model

/**
 * One gallery image as read from MediaStore. Every value is kept as text; bucketPath is the
 * image's parent folder. The camera tile is the item whose fields are all "0".
 */
data class DataImage(
    val id: String,
    val path: String,
    val title: String,
    val size: String,
    val dateAdded: String,
    val width: String,
    val height: String,
    val bucketPath: String?
)
