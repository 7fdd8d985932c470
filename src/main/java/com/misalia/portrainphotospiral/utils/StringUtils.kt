/*
 * Maps picker item names to asset streams and colors, and supplies the ordered name lists the
 * pickers show. Every list starts with "ic_none", which most loaders treat as no selection and
 * answer with null without opening an asset. A loader builds an asset path from the name and
 * returns the opened stream, which the caller must close. An IOException is printed and turned
 * into null, so callers get null both for a blank choice and for a missing file.
 */
package com.misalia.portrainphotospiral.utils

import android.content.Context
import android.graphics.Color
import java.io.IOException
import java.io.InputStream

object StringUtils {
    fun getBackgroundSpiral(name: String, ctx: Context): InputStream? {
        return try {
            if (name == "ic_none") {
                null
            } else {
                ctx.assets.open("spiral/background_spiral/$name.webp")
            }

        } catch (ev: IOException) {
            ev.printStackTrace()
            null
        }
    }

    fun getBackgroundTrend(name: String, ctx: Context): InputStream? {
        return try {
            if (name == "ic_none") {
                null
            } else {
                ctx.assets.open("trend/background/$name.webp")
            }

        } catch (ev: IOException) {
            ev.printStackTrace()
            null
        }
    }

    /**
     * There is no ic_none check here, and the name goes straight into the path. For example,
     * "love_2" opens spiral/item_spiral/love_2_back.webp.
     */
    fun getInputStringItemBackSpiral(name: String, ctx: Context): InputStream? {

        return try {
            ctx.assets.open("spiral/item_spiral/${name}_back.webp")
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    fun getInputStringItemFrontSpiral(name: String, ctx: Context): InputStream? {
        return try {
            // These eight names open the shared image/no_bg.png in place of a front layer. For
            // example, "wings_3" gets no_bg.png, while "spiral_2" opens
            // spiral/item_spiral/spiral_2_front.webp.
            if (name == "shape_1" || name == "shape_2" || name == "love_1" || name == "wings_1" || name == "wings_2" || name == "wings_3" || name == "wings_4" || name == "wings_5") {
                ctx.assets.open("image/no_bg.png")
            } else {
                ctx.assets.open("spiral/item_spiral/${name}_front.webp")
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    fun getInputStringItemDrip(name: String, ctx: Context): InputStream? {
        return try {
            if (name == "ic_none") null else ctx.assets.open("drip/item_drip/${name}.webp")
        } catch (ev: IOException) {
            ev.printStackTrace()
            null
        }
    }

    fun getInputStringBackgroundDrip(
        name: String,
        ctx: Context,
    ): InputStream? {
        return try {
            if (name == "ic_none") null else ctx.assets.open("drip/background_drip/${name}.webp")
        } catch (ev: IOException) {
            ev.printStackTrace()
            // If the .webp cannot be opened, the same name is tried as .png, and only if that also
            // fails does the method return null.
            try {
                ctx.assets.open("drip/background_drip/${name}.png")
            } catch (ev1: IOException) {
                ev1.printStackTrace()
                null
            }
        }
    }

    /**
     * Matching is case-sensitive, so "black" gives null just as "ic_none" and any unlisted name
     * do.
     */
    fun getColorBackground(name: String): Int? {
        return when (name) {
            "BLACK" -> Color.BLACK
            "BLUE" -> Color.BLUE
            "RED" -> Color.RED
            "CYAN" -> Color.CYAN
            "GREEN" -> Color.GREEN
            "YELLOW" -> Color.YELLOW
            "GRAY" -> Color.GRAY
            "ic_none" -> null
            else -> null
        }
    }

    /**
     * The eight names that get no_bg.png in getInputStringItemFrontSpiral all appear here, after
     * the spiral entries.
     */
    fun addListRccSpiral(): List<String> {
        val arrayList = ArrayList<String>().apply {
            add("ic_none")
            add("love_2")
            add("love_3")
            add("love_4")
            add("love_5")
            add("shape_3")
            add("shape_4")
            add("shape_5")
            add("spiral_2")
            add("spiral_3")
            add("spiral_4")
            add("spiral_5")
            add("wings_1")
            add("wings_2")
            add("wings_3")
            add("wings_4")
            add("wings_5")
            add("love_1")
            add("shape_2")
            add("shape_1")
        }
        return arrayList
    }

    fun addListRccBackground(): List<String> {
        val arrayList = ArrayList<String>().apply {
            add("ic_none")
            add("cities_1")
            add("cities_2")
            add("cities_3")
            add("cities_4")
            add("nature_1")
            add("nature_2")
            add("nature_3")
            add("neon_1")
            add("neon_2")
            add("neon_3")
            add("roads_1")
            add("roads_2")
            add("roads_3")
            add("bm")
        }
        return arrayList
    }

    /**
     * Drip items are bare numbers, so "3" opens drip/item_drip/3.webp.
     */
    fun addListRccDrip(): List<String> {
        val arrayList = ArrayList<String>().apply {
            add("ic_none")
            add("3")
            add("9")
            add("10")
            add("11")
            add("12")
            add("14")
            add("15")
            add("21")
        }
        return arrayList
    }

    /**
     * Every name after ic_none has a case in getColorBackground, though in a different order.
     */
    fun addListRccColor(): List<String> {
        val arrayList = ArrayList<String>().apply {
            add("ic_none")
            add("BLACK")
            add("BLUE")
            add("CYAN")
            add("YELLOW")
            add("GRAY")
            add("GREEN")
            add("RED")
        }
        return arrayList
    }

    fun addListRccDripBackground(): List<String> {
        val arrayList = ArrayList<String>().apply {
            add("ic_none")
            add("drip_brush_1")
            add("drip_brush_2")
            add("drip_brush_3")
            add("drip_shape_1")
            add("drip_shape_2")
            add("drip_shape_3")
            add("drip_splash_1")
            add("drip_splash_2")
            add("drip_splash_3")
        }

        return arrayList
    }

    fun addListRccTrendBackground(): List<String> {
        val arrayList = ArrayList<String>().apply {
            add("ic_none")
            // Generates GreekPainting1 through GreekPainting141, giving 142 entries with ic_none.
            // getBackgroundTrend then opens, for example, trend/background/GreekPainting7.webp.
            for (x in 1..141) {
                add("GreekPainting$x")
            }
        }
        return arrayList

    }
}
