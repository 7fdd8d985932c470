/*
 * Provides an abstract editing screen built around a drawing surface, where subclasses supply the
 * concrete views and this class wires the drawing tools, undo/redo and dialogs. In onCreate the
 * three dialogs, the theme colours and the screen width are prepared before any view exists.
 * onViewCreated then fetches the views from the abstract getters, builds the PhotoEditor, tints
 * undo/redo and hooks up clicks and the brush size bar. The processing flag decides whether
 * closing the exit dialog brings the progress dialog back, isDoddle switches the size bar between
 * brush and eraser, and countDraw records the stroke count at the last apply choice.
 */
package com.misalia.portrainphotospiral.ui.base

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.misalia.portrainphotospiral.R
import com.misalia.portrainphotospiral.ui.custom.CustomSeekBar
import com.misalia.portrainphotospiral.ui.custom.DynamicSeekBarView
import com.misalia.portrainphotospiral.utils.dialogApplyMark
import com.misalia.portrainphotospiral.utils.dialogProgess
import com.misalia.portrainphotospiral.utils.dialogShare
import com.misalia.portrainphotospiral.utils.getWithScreen
import com.misalia.portrainphotospiral.utils.onTouchEffectViewColor
import com.misalia.portrainphotospiral.utils.setTvZoomInOutAnimation
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.PhotoEditorView
import kotlin.properties.Delegates

/**
 * Subclasses pass their layout through to BaseFragment and also act as the click listener for the
 * shared tool views.
 */
abstract class BaseEditFragment<B : ViewDataBinding>(private val fragmentLayout: Int) :
    BaseFragment<B>(fragmentLayout), View.OnClickListener {
    /**
     * Starts true, so until a subclass clears it, every dismissal of the exit dialog reopens the
     * progress dialog.
     */
    private var processing: Boolean = true

    protected fun isProcessing(): Boolean = processing

    fun setProcessing(processing: Boolean) {
        this.processing = processing
    }

    protected var showViewFunction: Boolean = true
    /**
     * Gates only the press and release animation in touchScreen; the touch result still comes from
     * getBooleanTouch.
     */
    protected var isEnableTouch: Boolean = true
    /**
     * True selects brush mode and false selects eraser mode, which changes what the size bar
     * applies.
     */
    protected var isDoddle: Boolean = true
    protected var readySave: Boolean = true
    /**
     * MULTIPLY keeps the drawable's own shading: a white tint leaves colours unchanged, while a
     * darker tint dims them.
     */
    protected val mode: PorterDuff.Mode = PorterDuff.Mode.MULTIPLY

    protected lateinit var drawView: PhotoEditorView
    protected lateinit var tvDraw: TextView
    protected lateinit var tvEraser: TextView
    protected lateinit var imgUndo: ImageView
    protected lateinit var imgRedo: ImageView
    protected lateinit var imgExit: ImageView
    protected lateinit var sbSizeDraw: DynamicSeekBarView

    /**
     * Stays null until setUpViewDraw runs in onViewCreated, and many methods here dereference it
     * with !!.
     */
    var mPhotoEditor: PhotoEditor? = null
        protected set
    /**
     * Delegates.notNull throws if the value is read before setUpColor assigns it in onCreate.
     */
    var sunsetOrange by Delegates.notNull<Int>()
        protected set
    var cyanAqua by Delegates.notNull<Int>()
        protected set

    protected var dialogExit: Dialog? = null
    var dialogProgess: Dialog? = null
        protected set
    protected var dialogApplyMark: Dialog? = null

    var personBitmap: Bitmap? = null
    /**
     * Stroke count recorded when the user answers the apply dialog, and compared by
     * checkNewLineDraw.
     */
    protected var countDraw = 0
    var w = 0f
        protected set
    var params: ConstraintLayout.LayoutParams? = null
    var bitmapVariable: Bitmap? = null

    /**
     * Dialogs and colours only need a context, so they are built here, before the view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpDialog()
        setUpColor()
        w = getWithScreen(requireActivity()).toFloat()
    }

    /**
     * Order matters: the views must be fetched first, and setUpViewDraw must create mPhotoEditor
     * before setColorUndoRedo and the size bar listener dereference it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        drawView = getPhotoEditorView()
        tvDraw = getTextViewDraw()
        tvEraser = getTextViewEraser()
        imgUndo = getImageUndo()
        imgRedo = getImageRedo()
        imgExit = getImageExit()
        sbSizeDraw = getSbSize()
        setUpViewDraw()
        setColorUndoRedo()
        imgExit.onTouchEffectViewColor()
        setClick()
        setUpSeekBarDrawSize()
    }

    /**
     * The exit callback gets a boolean. False clears the activity bitmap and pops the back stack,
     * while true reopens the progress dialog during processing. The progress dialog's callback
     * opens the exit dialog, so during processing the user moves between these two dialogs.
     */
    fun setUpDialog() {
        dialogExit = dialogShare(requireContext(), layoutInflater) {
            dialogExit!!.dismiss()
            if (!it) {
                setBmActivityNull()
                findNavController().popBackStack()
            } else {
                if (isProcessing()) openDialogProgess()
            }
        }.also {
            setBackgroundDrawableResource(it.window!!)
        }
        // Any dismissal, including the one inside the callback above, shows the progress dialog
        // again while processing is true.
        dialogExit!!.setOnDismissListener {
            if (isProcessing()) openDialogProgess()
        }
        dialogProgess =
            dialogProgess(requireContext(), layoutInflater) {
                openDialogExit()
            }.also {
                setBackgroundDrawableResource(it.window!!)
            }
        dialogApplyMark =
            dialogApplyMark(requireContext(), layoutInflater) {
                // The count is stored before the subclass callback runs, so checkNewLineDraw
                // returns false until another stroke is drawn. This requires mPhotoEditor to
                // exist.
                countDraw = mPhotoEditor?.getCountSizeDraw()!!
                callBackApplyMark(it)
                closeDialogApply()
            }.also {
                setBackgroundDrawableResource(it.window!!)
            }
    }

    /**
     * Receives the user's apply choice after countDraw is updated and before the apply dialog is
     * dismissed.
     */
    abstract fun callBackApplyMark(isApplyMark: Boolean)

    // True when the stroke count changed since it was last recorded
    fun checkNewLineDraw(): Boolean {
        // Returns false when no editor exists. For example, countDraw 3 with a current count of 5
        // gives true, and 5 with 5 gives false.
        return mPhotoEditor?.getCountSizeDraw() != null && (countDraw != mPhotoEditor!!.getCountSizeDraw())
    }

    fun setClickAbleTvSave(tv: TextView, clickable: Boolean) {
        tv.isClickable = clickable
    }
    /**
     * The member above and this extension both compile to setClickAbleTvSave(TextView, boolean),
     * so the JVM name must differ to avoid a signature clash.
     */
    @JvmName("setClickAbleTvSaveExt")
    fun TextView.setClickAbleTvSave(clickable: Boolean) = setClickAbleTvSave(this, clickable)

    /**
     * Sets the size bar to a range of 0 to 100, and its listener pushes every change to the
     * editor.
     */
    private fun setUpSeekBarDrawSize() {
        sbSizeDraw.setMax(100)
        sbSizeDraw.setSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The label shows the raw progress, and changeSize receives it in both brush and
                // eraser modes.
                sbSizeDraw.setInfoText(progress.toString(), progress, sbSizeDraw.getPaddingLeft())
                mPhotoEditor!!.changeSize(progress)
                if (isDoddle) {
                    // In brush mode the size is read from the inner CustomSeekBar with id seekBar,
                    // not from the listener's progress argument.
                    val bar = sbSizeDraw.findViewById<CustomSeekBar>(R.id.seekBar)
                    mPhotoEditor!!.setBrushSize(bar.getProgress().toFloat())
                } else {
                    mPhotoEditor!!.brushEraser()
                }
                // Redraws the brush view so the new size or eraser state becomes visible at once.
                mPhotoEditor!!.getBrushDrawingView().invalidate()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        // The bar starts at the middle of its 0 to 100 range.
        sbSizeDraw.setProgress(50)
    }

    fun animationTextViewSaveApply(textView: TextView) {
        textView.setTvZoomInOutAnimation(
            ContextCompat.getColor(requireContext(), R.color.chilean_fire),
            Color.RED
        )
    }
    /**
     * The same JVM signature clash as setClickAbleTvSave is avoided here by renaming.
     */
    @JvmName("animationTextViewSaveApplyExt")
    fun TextView.animationTextViewSaveApply() = animationTextViewSaveApply(this)

    /**
     * All three dialogs share this inset background.
     */
    private fun setBackgroundDrawableResource(window: Window) {
        window.setBackgroundDrawableResource(R.drawable.dialog_background_inset)
    }

    private fun setClick() {
        imgUndo.setOnClickListener(this)
        imgRedo.setOnClickListener(this)
        imgExit.setOnClickListener(this)
        tvDraw.setOnClickListener(this)
        tvEraser.setOnClickListener(this)
    }


    /**
     * Dorado marks an unavailable action and white an available one, both tinted with MULTIPLY.
     */
    fun setColorUndoRedo() {
        val unavailable = ContextCompat.getColor(requireContext(), R.color.dorado)
        val available = ContextCompat.getColor(requireContext(), R.color.white)
        // Runs after each undo or redo and once at view setup, so the icons match the editor's
        // history.
        if (mPhotoEditor!!.canUndo()) {
            imgUndo.setColorFilter(PorterDuffColorFilter(available, mode))
        } else {
            imgUndo.setColorFilter(PorterDuffColorFilter(unavailable, mode))
        }
        if (mPhotoEditor!!.canRedo()) {
            imgRedo.setColorFilter(PorterDuffColorFilter(available, mode))
        } else {
            imgRedo.setColorFilter(PorterDuffColorFilter(unavailable, mode))
        }
    }

    /**
     * Exactly one of the two tools is highlighted in chilean_fire, on both its text and its top
     * icon, and the other turns white.
     */
    fun chooseDraw(isDraw: Boolean) {
        val selected = ContextCompat.getColor(requireContext(), R.color.chilean_fire)
        val unSelected = ContextCompat.getColor(requireContext(), R.color.white)
        tvDraw.setTextColor(if (isDraw) selected else unSelected)
        tvEraser.setTextColor(if (isDraw) unSelected else selected)

        ContextCompat.getDrawable(requireContext(), R.drawable.ic_draw)!!
            .apply {
                colorFilter = PorterDuffColorFilter(
                    if (isDraw) selected else unSelected,
                    mode
                )
            }
            .let {
                tvDraw.setCompoundDrawablesWithIntrinsicBounds(null, it, null, null)
            }
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_eraser)!!
            .apply {
                colorFilter = PorterDuffColorFilter(
                    if (isDraw) unSelected else selected,
                    mode
                )
            }
            .let {
                tvEraser.setCompoundDrawablesWithIntrinsicBounds(null, it, null, null)
            }
    }

    /**
     * These getters are called once in onViewCreated and must return views from the inflated
     * layout, because the results are stored in lateinit fields.
     */
    abstract fun getPhotoEditorView(): PhotoEditorView

    abstract fun getSbSize(): DynamicSeekBarView

    abstract fun getTextViewDraw(): TextView

    abstract fun getTextViewEraser(): TextView

    abstract fun getImageUndo(): ImageView

    abstract fun getImageRedo(): ImageView

    abstract fun getImageExit(): ImageView

    private fun setUpColor() {
        sunsetOrange = ContextCompat.getColor(requireContext(), R.color.sunset_orange)
        cyanAqua = ContextCompat.getColor(requireContext(), R.color.cyan_aqua)
    }

    /**
     * Reads sunsetOrange, so setUpColor must already have run. chooseDraw(true) only sets the
     * colours, because isDoddle already defaults to true.
     */
    private fun setUpViewDraw() {
        mPhotoEditor = PhotoEditor.Builder(requireContext(), drawView)
            .setPinchTextScalable(true)
            .build().apply {
                setBrushColor(sunsetOrange)
            }
        chooseDraw(true)
    }

    /**
     * A dialog that is already showing is dismissed before show, and for the exit dialog that
     * dismissal runs its dismiss listener.
     */
    protected fun openDialogApply() {
        dialogApplyMark?.let {
            if (it.isShowing) it.dismiss()
            it.show()
        }
    }

    protected fun openDialogExit() {
        dialogExit?.let {
            if (it.isShowing) it.dismiss()
            it.show()
        }
    }

    protected fun openDialogProgess() {
        dialogProgess?.let {
            if (it.isShowing) it.dismiss()
            it.show()
        }
    }

    /**
     * Keeps up to 20 off-screen item views cached and declares a fixed size, so adapter changes do
     * not remeasure the list.
     */
    fun setUpPerformanceRcc(rcc: RecyclerView) {
        rcc.setHasFixedSize(true)
        rcc.setItemViewCacheSize(20)
        rcc.setDrawingCacheEnabled(true)
        rcc.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)
    }
    @JvmName("setUpPerformanceRccExt")
    fun RecyclerView.setUpPerformanceRcc() = setUpPerformanceRcc(this)

    fun closeDialogProgess() {
        dialogProgess?.dismiss()
    }

    protected fun closeDialogApply() {
        dialogApplyMark?.dismiss()
    }

    /**
     * Only ACTION_DOWN and ACTION_UP start animations, and any other action passes through
     * untouched.
     */
    val touchScreen = object : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent?): Boolean {
            if (isEnableTouch) {
                when (event!!.action) {
                    MotionEvent.ACTION_DOWN ->
                        setAnimationTouch(false)

                    MotionEvent.ACTION_UP ->
                        setAnimationTouch(true)
                }
            }
            // The return value tells Android whether the touch was consumed, whether or not
            // isEnableTouch is set.
            return getBooleanTouch(v)
        }
    }

    /**
     * Receives false when a finger goes down and true when it lifts.
     */
    abstract fun setAnimationTouch(boolean: Boolean)

    abstract fun getBooleanTouch(v: View): Boolean

    /**
     * Dismisses the showing progress, exit and apply dialogs so their windows do not outlive the
     * fragment. Processing is cleared first, so the exit dialog's dismiss listener, which runs
     * later, does not show the progress dialog again.
     */
    override fun onDestroy() {
        super.onDestroy()
        setProcessing(false)
        dialogApplyMark?.let {
            if (it.isShowing) it.dismiss()
        }
        dialogProgess?.let {
            if (it.isShowing) it.dismiss()
        }
        dialogExit?.let {
            if (it.isShowing) it.dismiss()
        }
    }


    /**
     * Views are matched by id in order. A null view or an unknown id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            tvEraser.id -> {
                chooseDraw(false)
                isDoddle = false
                mPhotoEditor!!.brushEraser()
            }

            tvDraw.id -> {
                chooseDraw(true)
                isDoddle = true
                // Switching back to the brush reapplies the size currently shown on the inner seek
                // bar.
                val bar = sbSizeDraw.findViewById<CustomSeekBar>(R.id.seekBar)
                mPhotoEditor!!.setBrushSize(bar.getProgress().toFloat())
            }

            imgExit.id ->
                openDialogExit()

            imgUndo.id ->
                mPhotoEditor!!.undo()
                    .also {
                        setColorUndoRedo()
                    }

            imgRedo.id ->
                mPhotoEditor!!.redo().also {
                    setColorUndoRedo()
                }
        }
    }

    /**
     * Enabled from creation, and once added to a back press dispatcher it replaces the default
     * back navigation with the exit dialog.
     */
    val clickBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            openDialogExit()
        }
    }

}
