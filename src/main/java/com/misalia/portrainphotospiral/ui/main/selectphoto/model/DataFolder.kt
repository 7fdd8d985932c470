/*
 * Mutable record pairing an image string with a name and a count, the count held as text.
 */
package com.misalia.portrainphotospiral.ui.main.selectphoto.model

class DataFolder {
     var img: String
    var name: String
    var count: String

    constructor(img : String, name: String, count: String){
        this.img = img
        this.name = name
        this.count = count
    }
}
