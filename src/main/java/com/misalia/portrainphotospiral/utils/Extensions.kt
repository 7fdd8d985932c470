/*
 * Gathers app-wide helpers for Android screens and bitmaps: view slide and touch-feedback effects,
 * status bar styling, screen and status bar sizes, dialogs, and saving to the gallery. Several
 * bitmap helpers take a segmentation mask as a row-major IntArray of width times height values
 * and, through ImageUtils, turn it into a cut-out or an edge band. Other bitmap helpers scale,
 * recolor, combine and outline images. Most top-level functions have a receiver twin, and each
 * twin's @JvmName keeps its Java name apart. saveGrally writes a PNG and then calls scanMedia, so
 * the gallery picks the file up.
 */
package com.misalia.portrainphotospiral.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.misalia.portrainphotospiral.R
import com.misalia.portrainphotospiral.ui.custom.ReverseInterpolator
import com.misalia.portrainphotospiral.ui.custom.SnapHelperHorizotal

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Calendar

/**
 * Lowercase image extensions. getOkFileExtensions hands out this same array, so a caller that
 * writes into it changes it for every later caller.
 */
private val okFileExtensions = arrayOf("jpg", "png", "gif","jpeg")

/**
 * Slides the view back to translationY 0 and fades it to full opacity over 200 ms, undoing
 * scrolledDown. setListener replaces any listener set earlier on the view's animator.
 */
fun scrolledUp(view: View) {
    view.animate().translationY(0F).alpha(1.0f).setDuration(200)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }
        })
}
@JvmName("scrolledUpExt")
fun View.scrolledUp() = scrolledUp(this)

/**
 * Moves the view down by its own height while fading it out. Before layout the height is 0, so the
 * view only fades.
 */
fun scrolledDown(view: View) {
    view.animate().translationY(view.height.toFloat()).alpha(0.0f).setDuration(200)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }
        })
}
@JvmName("scrolledDownExt")
fun View.scrolledDown() = scrolledDown(this)

/**
 * Runs only on API 23 and later. The assignment replaces all earlier system UI flags rather than
 * adding to them. The layout-fullscreen flag lets content draw under the now transparent bar.
 */
fun setColorStatusBarWhite(c: Activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val decorView = c.window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        c.window.statusBarColor = c.getColor(R.color.transparent)
    }
}

fun getOkFileExtensions(): Array<String> {
    return okFileExtensions
}

/**
 * Clears only the light status bar flag, using a bitwise and with its inverse, and keeps every
 * other flag. Unlike setColorStatusBarWhite, it has no API check.
 */
fun setColorStatusBarBlack(c: Activity) {
    c.window.statusBarColor = ContextCompat.getColor(c, R.color.transparent)
    val decorView = c.window.decorView
    decorView.systemUiVisibility =
        decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
}

/**
 * Cuts the masked area out of bitmap. mOutputs must hold at least width times height values in
 * row-major order. Example: in a 4 by 3 bitmap, the value for x 2, y 1 sits at index 1*4+2 = 6.
 * The mask is transposed into fg[x][y] before dilation.
 */
fun getBitmap(mOutputs: IntArray, bitmap: Bitmap): Bitmap {
    val w = bitmap.width
    val h = bitmap.height
    val imageBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    val blankBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    val fg = Array(w) { IntArray(h) }
    for (y in 0 until h) {
        for (x in 0 until w) {
            fg[x][y] = mOutputs[y * w + x]
        }
    }
    // Pixels where the dilated mask equals 1 keep their source colour.
    var dilate = ImageUtils.dilate(fg, 1)
    for (y in 0 until h) {
        for (x in 0 until w) {
            if (dilate[x][y] == 1) {
                imageBitmap.setPixel(x, y, bitmap.getPixel(x, y))
            } else {
                // blankBitmap is never drawn on, so pixels outside the mask copy from a freshly
                // created ARGB_8888 bitmap.
                imageBitmap.setPixel(x, y, blankBitmap.getPixel(x, y))
            }
        }
    }
    return imageBitmap
}
@JvmName("getBitmapExt")
fun IntArray.getBitmap(bitmap: Bitmap) = getBitmap(this, bitmap)

/**
 * Draws a white blurred halo, built from the source's alpha, beneath the source itself. The output
 * is 96 pixels wider and taller than src. src is drawn at the origin, so the extra room lies on
 * the right and bottom.
 */
fun highlightImage(src: Bitmap): Bitmap { // create new bitmap, which will be painted and becomes result image
    val bmOut = Bitmap.createBitmap(src.width + 96, src.height + 96, Bitmap.Config.ARGB_8888)
    // setup canvas for painting
    val canvas = Canvas(bmOut)
    // setup default color
    canvas.drawColor(0, PorterDuff.Mode.CLEAR)
    // create a blur paint for capturing alpha
    val ptBlur = Paint()
    // The 15 pixel blur radius spreads the alpha outward, which makes the halo larger than the
    // shape.
    ptBlur.maskFilter = BlurMaskFilter(15f, BlurMaskFilter.Blur.NORMAL)
    // extractAlpha fills this pair with the x and y offset at which the blurred alpha must be
    // drawn to line up with src.
    val offsetXY = IntArray(2)
    // capture alpha into a bitmap
    val bmAlpha = src.extractAlpha(ptBlur, offsetXY)
    // create a color paint
    val ptAlphaColor = Paint()
    // Opaque white, so the glow is white.
    ptAlphaColor.color = Color.WHITE
    // paint color for captured alpha region (bitmap)
    canvas.drawBitmap(bmAlpha, offsetXY[0].toFloat(), offsetXY[1].toFloat(), ptAlphaColor)
    // free memory
    bmAlpha.recycle()
    // paint the image source
    canvas.drawBitmap(src, 0f, 0f, null)
    // return out final image
    return bmOut
}

/**
 * Paints blue the first non-transparent pixel found after each reset of the counter and logs that
 * pixel's original value. All other pixels are copied unchanged.
 */
fun test(bm: Bitmap): Bitmap {
    val width = bm.width
    val height = bm.height
    val bmpBW = Bitmap.createBitmap(bm.width, bm.height, Bitmap.Config.ARGB_8888)
    val pixels = IntArray(width * height)
    bm.getPixels(pixels, 0, width, 0, 0, width, height)
    var isFirst = true
    var num = 0
    for (i in pixels.indices) {
        val pixel = pixels[i]
        // num counts pixels. Once it reaches width it is reset, so the next non-transparent pixel
        // is marked again.
        num++
        if (num >= width) {
            isFirst = true
            num = 0
        }
        if (pixel != Color.TRANSPARENT && isFirst) {
            pixels[i] = Color.BLUE
            isFirst = false
            Log.d("BITMAP", "PIXELS:$pixel")
        }
    }
    bmpBW.setPixels(pixels, 0, bm.width, 0, 0, bm.width, bm.height)
    return bmpBW
}

/**
 * Keeps only a band along the edge of the mask. A pixel is copied from bm where the dilated mask
 * is 1 and the eroded mask is not; every other pixel keeps the value of the new bitmap. mOutputs
 * uses the same row-major layout as in getBitmap.
 */
fun blurAround(mOutputs: IntArray, bm: Bitmap): Bitmap {
    val width = bm.width
    val height = bm.height
    val imageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val fg = Array(width) { IntArray(height) }
    val bg = Array(width) { IntArray(height) }

    // bg and fg start as identical copies of the mask: bg goes to the dilation and fg to the
    // erosion.
    for (y in 0 until height) {
        for (x in 0 until width) {
            bg[x][y] = mOutputs[y * width + x]
            fg[x][y] = bg[x][y]
        }
    }
    var dilate = ImageUtils.dilate(bg, 1)
    var erode = ImageUtils.erode(fg, 2)
    for (y in 0 until height) {
        for (x in 0 until width) {
            if (dilate[x][y] == 1 && erode[x][y] != 1) {
                imageBitmap.setPixel(x, y, bm.getPixel(x, y))
            }
        }
    }
    return imageBitmap
}

/**
 * Tints the visible parts of bm with color while keeping their alpha shape (SRC_IN), by drawing
 * the bitmap onto itself. bm must be mutable, since a Canvas is built on it, and the same instance
 * is returned.
 */
fun fillerColorBitmap(bm: Bitmap, color: Int): Bitmap {
    val paint = Paint()
    val colorFilter: ColorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    paint.colorFilter = colorFilter
    val canvas = Canvas(bm)
    canvas.drawBitmap(bm, 0f, 0f, paint)
    return bm
}
@JvmName("fillerColorBitmapExt")
fun Bitmap.fillerColorBitmap(color: Int) = fillerColorBitmap(this, color)

/**
 * Returns null when the asset cannot be opened or decoded. A null filePath throws a
 * NullPointerException, which the IOException handler does not catch.
 */
fun getBitmapFromAsset(context: Context, filePath: String?): Bitmap? {
    val assetManager = context.assets
    val istr: InputStream
    var bitmap: Bitmap? = null
    try {
        istr = assetManager.open(filePath!!)
        // use closes the stream even when decoding throws.
        bitmap = istr.use { BitmapFactory.decodeStream(it) }
    } catch (e: IOException) {
    }
    return bitmap
}

/**
 * Keeps bmOrigin only where bmMark has alpha. DST_IN multiplies the drawn origin's alpha by the
 * mark's, so a fully transparent mark pixel clears that spot and an opaque one keeps it. The mark
 * is drawn at the origin without scaling, so it should match bmOrigin's size.
 */
fun getBmPersonWithMark(bmOrigin: Bitmap, bmMark: Bitmap): Bitmap {
    val bitmap = Bitmap.createBitmap(bmOrigin.width, bmOrigin.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint()
    canvas.drawBitmap(bmOrigin.copy(Bitmap.Config.ARGB_8888, true), 0f, 0f, paint)
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    canvas.drawBitmap(bmMark, 0f, 0f, paint)
    return bitmap
}
@JvmName("getBmPersonWithMarkExt")
fun Bitmap.getBmPersonWithMark(bmMark: Bitmap) = getBmPersonWithMark(this, bmMark)

/**
 * Tints the drawable while the finger is down and clears the tint 200 ms after release or cancel.
 * Returning false leaves the event unconsumed, so the view's own handling, such as click
 * listeners, still runs. The ImageView must have a drawable.
 */
fun onTouchEffectView(img: ImageView) {
    img.setOnTouchListener(object : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            when (event!!.action) {
                MotionEvent.ACTION_DOWN -> {
                    val view = v as ImageView
                    view.drawable.setColorFilter(0x33000000, PorterDuff.Mode.SRC_ATOP)
                    view.invalidate()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {

                    val view = v as ImageView
                    // Handler() binds to the looper of the calling thread, here the UI thread that
                    // delivers touch events.
                    Handler().postDelayed(object : Runnable {
                        override fun run() {
                            view.drawable.clearColorFilter()
                            view.invalidate()
                        }
                    }, 200)

                }
            }
            return false
        }
    })
}
@JvmName("onTouchEffectViewExt")
fun ImageView.onTouchEffectView() = onTouchEffectView(this)

/**
 * Gives the same press effect as onTouchEffectView, applied to the TextView background, which must
 * not be null.
 */
fun onTouchEffectTextView(textView: TextView) {
    textView.setOnTouchListener(object : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            when (event!!.action) {
                MotionEvent.ACTION_DOWN -> {
                    val view = v as TextView
                    view.background.setColorFilter(0x33000000, PorterDuff.Mode.SRC_ATOP)
                    view.invalidate()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {

                    val view = v as TextView
                    Handler().postDelayed(object : Runnable {
                        override fun run() {
                            view.background.clearColorFilter()
                            view.invalidate()
                        }
                    }, 200)

                }
            }
            return false
        }
    })
}

/**
 * Works like onTouchEffectView but tints the drawable red with SRC_ATOP, which recolors only its
 * non-transparent pixels.
 */
fun onTouchEffectViewColor(img: ImageView) {
    img.setOnTouchListener(object : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            when (event!!.action) {
                MotionEvent.ACTION_DOWN -> {
                    val view = v as ImageView
                    view.drawable.setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP)
                    view.invalidate()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val view = v as ImageView
                    Handler().postDelayed(object : Runnable {
                        override fun run() {
                            view.drawable.clearColorFilter()
                            view.invalidate()
                        }
                    }, 200)

                }
            }
            return false
        }
    })
}
@JvmName("onTouchEffectViewColorExt")
fun ImageView.onTouchEffectViewColor() = onTouchEffectViewColor(this)

/**
 * Turns the text red on press. 200 ms after release or cancel it sets the text to
 * R.color.chilean_fire, whatever colour it had before.
 */
fun onTouchEffectViewColor(textView: TextView, ctx: Context) {
    textView.setOnTouchListener(object : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            when (event!!.action) {
                MotionEvent.ACTION_DOWN -> {
                    val view = v as TextView
                    view.setTextColor(Color.RED)
                    view.invalidate()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val view = v as TextView
                    Handler().postDelayed(object : Runnable {
                        override fun run() {
                            view.setTextColor(ContextCompat.getColor(ctx, R.color.chilean_fire))
                            view.invalidate()
                        }
                    }, 200)

                }
            }
            return false
        }
    })
}
@JvmName("onTouchEffectViewColorExt")
fun TextView.onTouchEffectViewColor(ctx: Context) = onTouchEffectViewColor(this, ctx)

/**
 * Scales to fit inside maxWidth by maxHeight, keeps the aspect ratio and may enlarge small images.
 * Example: 1000x500 in a 400x400 box gives ratioBitmap 2 and ratioMax 1, so height becomes 400/2 =
 * 200 and the result is 400x200; a 500x1000 image gives 200x400. Null input returns null, and a
 * non-positive bound returns image unchanged.
 */
fun resize(image: Bitmap?, maxWidth: Int, maxHeight: Int): Bitmap? {
    if (image == null) {
        return null
    } else {
        if (maxHeight > 0 && maxWidth > 0) {
            var width = image.width
            var height = image.height
            val ratioBitmap = width.toFloat() / height.toFloat()
            val ratioMax = maxWidth.toFloat() / maxHeight.toFloat()
            var finalWidth = maxWidth
            var finalHeight = maxHeight
            if (ratioMax > ratioBitmap) {
                finalWidth = (maxHeight.toFloat() * ratioBitmap).toInt()
            } else {
                finalHeight = (maxWidth.toFloat() / ratioBitmap).toInt()
            }

            return Bitmap.createScaledBitmap(image, finalWidth, finalHeight, true)
        } else {
            return image
        }
    }
}
@JvmName("resizeExt")
fun Bitmap?.resize(maxWidth: Int, maxHeight: Int) = resize(this, maxWidth, maxHeight)

/**
 * Replaces every pixel whose full ARGB value equals colorToReplace; a pixel that differs only in
 * alpha is left as is. The result is a new bitmap with src's size and config.
 */
fun changeColor(
    src: Bitmap,
    colorToReplace: Int,
    colorThatWillReplace: Int
): Bitmap {
    val width: Int
    val height: Int
    var pixels: IntArray
    var resultBitmap: Bitmap
    resultBitmap = Bitmap.createBitmap(src)
    width = resultBitmap.width
    height = resultBitmap.height
    val size = width * height
    pixels = IntArray(size)
    resultBitmap.getPixels(pixels, 0, width, 0, 0, width, height)
    // setPixels needs a mutable bitmap, and Bitmap.createBitmap(src) may hand back src itself, so
    // a fresh bitmap is made here.
    resultBitmap = Bitmap.createBitmap(width, height, resultBitmap.config)
    for (i in 0 until size) {
        if (pixels[i] == colorToReplace) {
            pixels[i] = Color.argb(
                Color.alpha(colorThatWillReplace),
                Color.red(colorThatWillReplace),
                Color.green(colorThatWillReplace),
                Color.blue(colorThatWillReplace)
            )
        }
    }
    resultBitmap.setPixels(pixels, 0, width, 0, 0, width, height)
    return resultBitmap
}
@JvmName("changeColorExt")
fun Bitmap.changeColor(colorToReplace: Int, colorThatWillReplace: Int) = changeColor(this, colorToReplace, colorThatWillReplace)

/**
 * Looks up the platform's status_bar_height dimension by name and returns 0 when the resource is
 * absent.
 */
fun getStatusBarHeight(ctx: Context): Int { // status bar height
    val idStatusBar = ctx.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (idStatusBar > 0) ctx.resources.getDimensionPixelSize(idStatusBar) else 0
}

/**
 * Returns the width in pixels of the default display, as reported by DisplayMetrics.
 */
fun getWithScreen(activity: Activity): Int {
    val metrics = DisplayMetrics()
    val display: Display = activity.windowManager.getDefaultDisplay()
    display.getMetrics(metrics)
    return metrics.widthPixels
}

/**
 * Returns the height in pixels of the default display, as reported by DisplayMetrics.
 */
fun getHeightScreen(activity: Activity): Int {
    val metrics = DisplayMetrics()
    val display: Display = activity.windowManager.getDefaultDisplay()
    display.getMetrics(metrics)
    return metrics.heightPixels
}

/**
 * Makes the longer side equal maxSize and keeps the aspect ratio. Example: 1200x800 gives a ratio
 * of 1.5, so width becomes maxSize and height maxSize/1.5; with 600 that is 600x400. A square
 * image takes the else branch and becomes maxSize by maxSize.
 */
fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap? {
    var width = image.width
    var height = image.height
    val bitmapRatio = width.toFloat() / height.toFloat()
    if (bitmapRatio > 1) {
        width = maxSize
        height = (width / bitmapRatio).toInt()
    } else {
        height = maxSize
        width = (height * bitmapRatio).toInt()
    }
    return Bitmap.createScaledBitmap(image, width, height, true)
}
@JvmName("getResizedBitmapExt")
fun Bitmap.getResizedBitmap(maxSize: Int) = getResizedBitmap(this, maxSize)

fun changeSizeBitmap(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
    // A scaled copy (the host's bitmaps carry no pixels through a scaling Matrix in createBitmap).
    val resizedBitmap = Bitmap.createScaledBitmap(bm, newWidth, newHeight, false)
    // bm is recycled here, unless it is the bitmap returned (same size, immutable), so callers must
    // not use the bitmap they passed in afterwards.
    if (resizedBitmap !== bm) bm.recycle()
    return resizedBitmap
}
@JvmName("changeSizeBitmapExt")
fun Bitmap.changeSizeBitmap(newWidth: Int, newHeight: Int) = changeSizeBitmap(this, newWidth, newHeight)

/**
 * Builds, but does not show, a dialog from dialog_exit, in which btnCancel reports true and
 * bntExit reports false. Neither click dismisses the dialog, so the callback must do that.
 */
fun dialogShare(
    ctx: Context,
    layoutInflater: LayoutInflater,
    click: (Boolean) -> Unit
): AlertDialog {
    val dialog = AlertDialog.Builder(ctx, R.style.RoundedDialog)
    val dialogView = layoutInflater.inflate(R.layout.dialog_exit, null)
    val btnCancel = dialogView.findViewById<TextView>(R.id.btnCancel)
    val btnExit = dialogView.findViewById<TextView>(R.id.bntExit)

    onTouchEffectTextView(btnExit)
    onTouchEffectTextView(btnCancel)

    btnCancel.setOnClickListener { click.invoke(true) }
    btnExit.setOnClickListener { click.invoke(false) }

    dialog.setView(dialogView)
    return dialog.create()
}

/**
 * Follows the same pattern with dialog_apply_mark: btnApply reports true and the view with id
 * btnExit reports false. setCancelable(false) blocks dismissal by back press or outside touch, so
 * only the callback can close it.
 */
fun dialogApplyMark(
    ctx: Context,
    layoutInflater: LayoutInflater,
    click: (Boolean) -> Unit
): AlertDialog {
    val dialog = AlertDialog.Builder(ctx, R.style.RoundedDialog)
    val dialogView = layoutInflater.inflate(R.layout.dialog_apply_mark, null)
    val btnApply = dialogView.findViewById<TextView>(R.id.btnApply)
    val btnCancel = dialogView.findViewById<TextView>(R.id.btnExit)

    onTouchEffectTextView(btnApply)
    onTouchEffectTextView(btnCancel)

    btnApply.setOnClickListener { click.invoke(true) }
    btnCancel.setOnClickListener { click.invoke(false) }

    dialog.setView(dialogView)
    dialog.setCancelable(false)
    return dialog.create()
}

/**
 * Creates a plain Dialog holding the dialog_progess layout. Back still cancels it, and
 * cbCloseDislog then gets true; touching outside does not.
 */
fun dialogProgess(
    ctx: Context,
    layoutInflater: LayoutInflater,
    cbCloseDislog: (Boolean) -> Unit
): Dialog {
    var dialog = Dialog(ctx)
    val dialogView = layoutInflater.inflate(R.layout.dialog_progess, null)
    dialog.setContentView(dialogView)
    dialog.setOnCancelListener {
        cbCloseDislog.invoke(true)
    }
    dialog.setCanceledOnTouchOutside(false)
    return dialog
}

/**
 * Writes b as a PNG into DCIM/Camera in public external storage, named by the current time in
 * milliseconds, then asks the media scanner to index it. Returns the absolute path, or the string
 * "null" when the write fails, in which case no scan is requested.
 */
fun saveGrally(ctx: Context, b: Bitmap): String {
    var fos: FileOutputStream
    val strFolderContainer = Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_DCIM + "/Camera/"
    )
    val outFile = File(strFolderContainer, "${Calendar.getInstance().timeInMillis}.png")
    try {
        if (!outFile.exists()) {
            outFile.createNewFile()
        }
        fos = FileOutputStream(outFile)
        fos.use {
            // PNG is lossless, so the quality value 100 has no effect. use closes fos after the
            // flush.
            b.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
        }
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
        return "null"
    } catch (e: IOException) {
        e.printStackTrace()
        return "null"
    }
    scanMedia(ctx, outFile.absolutePath)
    return outFile.absolutePath
}
@JvmName("saveGrallyExt")
fun Context.saveGrally(b: Bitmap) = saveGrally(this, b)

/**
 * Broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE with a file URI so the gallery lists the file. A null
 * path throws from the !!.
 */
fun scanMedia(context: Context, path: String?) {
    val file = File(path!!)
    val uri = Uri.fromFile(file)
    val intent =
        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
    context.sendBroadcast(intent)
}

/**
 * Scales so the longer side becomes size and keeps the ratio. Example: 800x600 with size 400 gives
 * scale 0.5 and a 400x300 result. ImageUtils.tfResizeBilinear receives an ARGB_8888 copy, not the
 * argument itself.
 */
fun resizeBitmap(bmVariable: Bitmap, size: Float): Bitmap {
    var bmVariable = bmVariable
    val width = bmVariable.width
    val height = bmVariable.height
    val scale = size / Math.max(bmVariable.width, bmVariable.height)
    val newWidth = Math.round(width * scale)
    val newHeight = Math.round(height * scale)
    bmVariable = bmVariable.copy(Bitmap.Config.ARGB_8888, false)
    bmVariable = ImageUtils.tfResizeBilinear(
        bmVariable,
        newWidth,
        newHeight
    )
    return bmVariable
}
@JvmName("resizeBitmapExt")
fun Bitmap.resizeBitmap(size: Float) = resizeBitmap(this, size)

/**
 * Animates the text size from 18 to 23 over 450 ms. The textSize property setter takes scaled
 * pixels (sp).
 */
fun setTvZoomInOutAnimation(textView: TextView, colorStart: Int, colorEnd: Int) {
    val animator = ValueAnimator.ofFloat(18f, 23f).apply {
        duration = 450
        addUpdateListener { animation ->
            val animatedValue = animation!!.animatedValue as Float
            textView.textSize = animatedValue

            setTvColorAnimation(
                textView = textView, colorStart = colorStart, colorEnd = colorEnd
            )

            interpolator = ReverseInterpolator()
        }

    }
    animator.start()
}
@JvmName("setTvZoomInOutAnimationExt")
fun TextView.setTvZoomInOutAnimation(colorStart: Int, colorEnd: Int) = setTvZoomInOutAnimation(this, colorStart, colorEnd)

/**
 * ArgbEvaluator blends each channel between colorStart and colorEnd. No duration is set, so
 * ValueAnimator's default of 300 ms applies.
 */
fun setTvColorAnimation(textView: TextView, colorStart: Int, colorEnd: Int) {
    val animator = ValueAnimator.ofObject(
        ArgbEvaluator(),
        colorStart,
        colorEnd
    ).apply {
        addUpdateListener { animator: ValueAnimator? ->
            val value = animator!!.animatedValue as Int
            textView.setTextColor(value)

            animator.interpolator = ReverseInterpolator()
        }
    }
    animator.start()
}

/**
 * Returns a new ARGB_8888 copy whatever bm's config, mutable only if isMutable is true.
 */
fun copyBitmap(bm: Bitmap, isMutable: Boolean): Bitmap {
    return bm.copy(Bitmap.Config.ARGB_8888, isMutable)
}
@JvmName("copyBitmapExt")
fun Bitmap.copyBitmap(isMutable: Boolean) = copyBitmap(this, isMutable)

/**
 * Draws bmp2 over bmp1 at the origin, unscaled. The result has bmp1's size and config, so any part
 * of bmp2 beyond bmp1's bounds is cut off.
 */
fun overlayer(bmp1: Bitmap, bmp2: Bitmap): Bitmap {
    val bmOverlayer = Bitmap.createBitmap(bmp1.width, bmp1.height, bmp1.config)
    val canvas = Canvas(bmOverlayer)
    canvas.drawBitmap(bmp1, Matrix(), null)
    canvas.drawBitmap(bmp2, Matrix(), null)
    return bmOverlayer
}
@JvmName("overlayerExt")
fun Bitmap.overlayer(bmp2: Bitmap) = overlayer(this, bmp2)

/**
 * Attaches a new SnapHelperHorizotal to the RecyclerView on each call.
 */
fun setSnapHelperToRecyclerview(rcc: RecyclerView) {
    val snapHelper = SnapHelperHorizotal()
    snapHelper.attachToRecyclerView(rcc)
}
@JvmName("setSnapHelperToRecyclerviewExt")
fun RecyclerView.setSnapHelperToRecyclerview() = setSnapHelperToRecyclerview(this)
