/*
 * Record of a bucket: its name, one contained image path and a list of child file paths, set once
 * at construction.
 */
package com.misalia.portrainphotospiral.ui.main.selectphoto.model

class Bucket {
    val name: String
    val firstImageContainedPath: String
    val fileChild: ArrayList<String>

    constructor(name: String,firstImageContainedPath : String,fileChild: ArrayList<String>) {
        this.name = name
        this.firstImageContainedPath = firstImageContainedPath
        this.fileChild = fileChild
    }
}
