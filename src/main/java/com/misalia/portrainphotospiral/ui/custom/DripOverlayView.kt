/*
 * Composites a person bitmap with a drip bitmap over an optional centered background. On each
 * frame the person is drawn through its own matrix into one full-screen offscreen bitmap. The drip
 * and the rectangles around it are drawn through a second matrix into another offscreen bitmap.
 * That second bitmap is then subtracted from the person with DST_OUT inside a saved layer. Touch
 * gestures go to one of two ViewUtils helpers, chosen by setMovePerson, which update either the
 * drip matrix or the person matrix. Several setters scale their bitmap to the current view size,
 * so they need a laid-out view.
 */
package com.misalia.portrainphotospiral.ui.custom

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Xfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.view.MotionEventCompat

import com.misalia.portrainphotospiral.utils.ViewUtils

class DripOverlayView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Written on every move as view position minus raw screen position plus one; the gesture is
     * handled only when both values are at most -1.
     */
    var dX = 0f
    var dY = 0f

    protected val borderPaint = Paint()
    /**
     * Transform of the drip layer, applied to canvasFront each frame, so the erase rectangles move
     * together with the drip bitmap.
     */
    private val matrixDrip = Matrix()
    /**
     * A var because setBm(null, ...) replaces it with an identity matrix.
     */
    private var matrixPerson = Matrix()
    private val paintRectangle = Paint()
    /**
     * Default paint, which fills with opaque black; that full alpha is what makes the rectangles
     * erase the person under DST_OUT.
     */
    private val paintNothing = Paint()
    /**
     * Only setBm(bmBack, bmFront) changes this; while it is false, drip gestures are ignored.
     */
    private var isDrawFront = true
    private var bmFront: Bitmap? = null
    private var bmPerson: Bitmap? = null
    fun initPaint() {

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.BLACK);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(3f);
        borderPaint.setPathEffect(DashPathEffect(floatArrayOf(10f, 20f), 0f));
    }

    /**
     * Stores the person bitmap, scaled to fit the view when isResize is true; a null bitmap keeps
     * the current person bitmap and only resets its matrix to identity.
     */
    fun setBm(bm: Bitmap?, isResize: Boolean) {
        if (bm != null) {
            bmPerson = if (isResize) {
                resizeBm(bm, width.toFloat(), height.toFloat())
            } else {
                bm
            }
        } else {
            matrixPerson = Matrix()
        }
        invalidate()
    }
    /**
     * Fits the bitmap inside the view while keeping its aspect ratio, e.g. a 1000x500 bitmap in a
     * 1080x1920 view gives 1080*500 - 1000*1920 < 0, so the height becomes 500*1080/1000 = 540 and
     * the result is 1080x540. A zero view size yields a zero target size, which createScaledBitmap
     * rejects.
     */
    private fun resizeBm(bm: Bitmap, vWidth: Float, vHeight: Float): Bitmap {
        var vWidth = vWidth
        var vHeight = vHeight
        val size = Pair<Float, Float>(bm.width.toFloat(), bm.height.toFloat())
        // Cross-multiplies to compare the aspect ratios without dividing; a positive value means
        // the view is relatively wider, so the width is the side that shrinks.
        if ((vWidth * size.second - size.first * vHeight) > 0) {
            vWidth = size.first * vHeight / size.second
        } else {
            vHeight = size.second * vWidth / size.first
        }
        return Bitmap.createScaledBitmap(bm, (vWidth).toInt(), vHeight.toInt(), false)
    }

    /**
     * Stores the person and drip bitmaps exactly as given, without scaling and without changing
     * isDrawFront.
     */
    fun setBm(bm: Bitmap?, bmBack: Bitmap?, bmFront: Bitmap?) {
        bmPerson = bm

        this.bmFront = bmFront
        invalidate()
    }

    /**
     * The background is scaled to fit the view; null removes it.
     */
    fun setBmBg(bm: Bitmap?) {
        bmBg = if (bm != null) {
            resizeBm(bm, width.toFloat(), height.toFloat())
        } else {
            null
        }
        invalidate()
    }

    private var isMovePerson = false
    private var isMovePersonException = false
    /**
     * movePerson sends gestures to the person matrix instead of the drip matrix; exception makes
     * move events leave both matrices unchanged.
     */
    fun setMovePerson(movePerson: Boolean, exception: Boolean) {
        isMovePersonException = exception
        isMovePerson = movePerson
        invalidate()
    }

    /**
     * The drip is scaled to fit the view; null removes it and also turns off drip gestures.
     */
    fun setBm(bmBack: Bitmap?, bmFront: Bitmap?) {
        if (bmFront != null) {
            this.bmFront = resizeBm(bmFront, width.toFloat(), height.toFloat())
            isDrawFront = true
        } else {
            this.bmFront = null
            isDrawFront = false

        }
        invalidate()
    }

    private var callback: DrawCallback? = null
    fun setCallback(callback: DrawCallback?) {
        this.callback = callback
    }
    /**
     * Separate helpers keep separate gesture state, so switching the target does not mix drip and
     * person gestures.
     */
    private val viewUtilsMoveDrip = ViewUtils()
    private val viewUtilsMovePerson = ViewUtils()

    /**
     * Taken from the whole display rather than the view, so the offscreen buffers are screen-sized
     * and anything drawn beyond them is clipped.
     */
    var h: Int
    var w: Int
    /**
     * Runs after the property initializers above it, so the ViewUtils instances already exist; the
     * properties declared below it either have no initializer or are not touched here.
     */
    init {
        w = Resources.getSystem().displayMetrics.widthPixels
        h = Resources.getSystem().displayMetrics.heightPixels
       init()
    }
    private fun init() {

        viewUtilsMoveDrip.mMidPoint = PointF()
        viewUtilsMovePerson.mMidPoint = PointF()

        bmFront = null
        // ARGB_8888 keeps the alpha channel that DST_OUT relies on.
        bmBgFront = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        canvasFront = Canvas(bmBgFront)

        bmPerson = null
        bmBgPerson = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        canvasPerson = Canvas(bmBgPerson)

        initPaint()
    }
    private var centerHeight = 0
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The drip bitmap's top edge, in drip-matrix space.
        centerHeight = height / 2
        // The full size is stored and halved in onDraw to center the background.
        topBg = height.toFloat()
        leftBg = width.toFloat()
    }
    private var bmBg: Bitmap? = null
    private var leftBg = 0f
    private var topBg = 0f
    private lateinit var bmBgFront: Bitmap
    private lateinit var bmBgPerson: Bitmap
    private lateinit var canvasFront: Canvas
    private lateinit var canvasPerson: Canvas
    private var ratio = 0f
    private var isSave = false
    fun setSave(ratio: Float) {
        isSave = true;this.ratio = ratio
        invalidate()
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The buffers persist between frames, so they are cleared before redrawing.
        canvasFront.drawColor(0, PorterDuff.Mode.CLEAR)
        canvasPerson.drawColor(0, PorterDuff.Mode.CLEAR)
        // setMatrix replaces the previous transform on these reused canvases, rather than stacking
        // onto it.
        canvasFront.setMatrix(matrixDrip)
        canvasPerson.setMatrix(matrixPerson)
        bmBg?.let {
            // Centers the background, e.g. 1080x540 in a 1080x1920 view is drawn at (540-540,
            // 960-270) = (0, 690).
            canvas.drawBitmap(it, leftBg / 2 - it.width / 2, topBg/2 - it.height / 2, paintRectangle)
        }
        val bm = bmPerson
        val bmFront = bmFront
        if (bm != null && bmFront != null) {
            // The layer confines DST_OUT to the person, so the background drawn before it is not
            // erased.
            val saveCount = canvas.saveLayer(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), null, Canvas.ALL_SAVE_FLAG)
            canvasPerson.drawBitmap(bm, 0f, 0f, null)
            canvas.drawBitmap(bmBgPerson, 0f, 0f, paintRectangle)
            // Set only after the person is drawn, so just the drip buffer subtracts; it is reset
            // after the restore, so later draws use normal blending.
            paintRectangle.setXfermode(xfermode)
            canvasFront.drawBitmap(bmFront, 0f, centerHeight.toFloat(), null)
            // Erases everything below the drip band, down to height*endlessY.
            canvasFront.drawRect(
                    -width * endlessX,
                    (centerHeight+bmFront.height).toFloat(),
                    width * endlessX,
                    height * endlessY,
                    paintNothing)

            // Erases the part of the band to the left of x = 0.
            canvasFront.drawRect(
                    -width * endlessX,
                    centerHeight.toFloat(),
                    0f,
                    (bmFront.height + centerHeight).toFloat(),
                    paintNothing)

            // Erases the part of the band between width*endlessX and the drip width.
            canvasFront.drawRect(
                    width * endlessX,
                    centerHeight.toFloat(),
                    bmFront.width.toFloat(),
                    (bmFront.height + centerHeight).toFloat(),
                    paintNothing)
            canvas.drawBitmap(bmBgFront, 0f, 0f, paintRectangle)

            // Composites the layer, now holding the erased person, onto the view canvas.
            canvas.restoreToCount(saveCount)
            paintRectangle.setXfermode(null)
        } else if (bm != null) {
            canvasPerson.drawBitmap(bm, 0f, 0f, null);
            canvas.drawBitmap(bmBgPerson, 0f, 0f, paintRectangle)
        }
    }

    /**
     * Starts at 1 so the rectangles span the view size; each handled move replaces them with that
     * touch's coordinates.
     */
    private var endlessY = 1.0f
    private var endlessX = 1.0f
    /**
     * Keeps the destination only where the source is transparent.
     */
    private val xfermode: Xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Masking strips the pointer index, so POINTER_DOWN and POINTER_UP match their constants.
        val action = MotionEventCompat.getActionMasked(event)
        when (action) {
            // Only this branch sets DRAG, so a new gesture must start with a fresh first finger.
            MotionEvent.ACTION_DOWN -> {
               if (!isMovePerson) {
                   viewUtilsMoveDrip.mCurrentMode = ViewUtils.ActionMode.DRAG
                   viewUtilsMoveDrip.mDownX = event.x
                   viewUtilsMoveDrip.mDownY = event.y
               } else {
                   viewUtilsMovePerson.mCurrentMode = ViewUtils.ActionMode.DRAG
                   viewUtilsMovePerson.mDownX = event.x
                   viewUtilsMovePerson.mDownY = event.y
               }

            }

            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_MOVE -> {
                // a second finger too close to the first one is handled like a move
                if (action == MotionEvent.ACTION_POINTER_DOWN) {
                    if (!isMovePerson) {
                        // A second finger beyond the helper's limit records the start distance,
                        // rotation and midpoint, then switches to two-finger zoom.
                        if (viewUtilsMoveDrip.spacing(event) > viewUtilsMoveDrip.pointerLimitDis) {
                            viewUtilsMoveDrip.mOldDistance = viewUtilsMoveDrip.calculateDistance(event)
                            viewUtilsMoveDrip.mOldRotation = viewUtilsMoveDrip.calculateRotation(event)
                            viewUtilsMoveDrip.mMidPoint = viewUtilsMoveDrip.calculateMidPoint(event)
                            viewUtilsMoveDrip.mCurrentMode = ViewUtils.ActionMode.ZOOM_WITH_TWO_FINGER
                            return true
                        }
                    } else {
                        if (viewUtilsMovePerson.spacing(event) > viewUtilsMoveDrip.pointerLimitDis) {
                            viewUtilsMovePerson.mOldDistance = viewUtilsMoveDrip.calculateDistance(event)
                            viewUtilsMovePerson.mOldRotation = viewUtilsMoveDrip.calculateRotation(event)
                            viewUtilsMovePerson.mMidPoint = viewUtilsMoveDrip.calculateMidPoint(event)
                            viewUtilsMovePerson.mCurrentMode = ViewUtils.ActionMode.ZOOM_WITH_TWO_FINGER
                            return true
                        }
                    }
                }
                // E.g. a view at x = 0 with rawX = 0.5 gives dX = 0.5 > -1, so the event returns
                // without changing any matrix.
                dX = x - event.rawX + 1
                dY = y - event.rawY + 1
                if (dY > -1 || dX > -1) {
                    return true
                }
                    // Stored before the early returns, so the new rectangle extents appear on the
                    // next redraw even when the matrices stay unchanged.
                    endlessY = event.y
                    endlessX = event.x
                    if (isMovePersonException) {
                        return true
                    }
                    if (!isMovePerson) {
                        if (!isDrawFront) {
                            return true
                        }
                        // The helper updates the matrix in place, keeping scale between 0.1 and
                        // 1.6.
                        viewUtilsMoveDrip.handleCurrentMode(event, matrixDrip,bmPerson, ITEM_SCALE_MIN, ITEM_SCALE_MAX)
                    } else {
                        viewUtilsMovePerson.handleCurrentMode(event, matrixPerson,bmPerson, ITEM_SCALE_MIN, ITEM_SCALE_MAX)
                    }
                    invalidate()
                    return true

            }
            // Any lifted finger ends the gesture for the active target.
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP -> if (!isMovePerson) {
                viewUtilsMoveDrip.mCurrentMode = ViewUtils.ActionMode.NONE
            } else {
                viewUtilsMovePerson.mCurrentMode = ViewUtils.ActionMode.NONE
            }
        }
        return true
    }
    /**
     * The callback runs after super.draw, so whatever it draws lands above the onDraw output.
     */
    @Synchronized
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (callback != null) {
            callback!!.drawCallback(canvas)
        }
    }

    interface DrawCallback {
        fun drawCallback(canvas: Canvas)
    }

    companion object {
        const val ITEM_SCALE_MIN = 0.1f
        const val ITEM_SCALE_MAX = 1.6f
    }
}
