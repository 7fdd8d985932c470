/*
 * Runs a portrait editing screen with four panels (spiral, background, blur and focus), picked
 * from a bottom navigation menu. onCreate prepares the segmentation model and the title lists, and
 * onCreateView builds the view model, the spiral list and the menu, then hands the remaining setup
 * to a coroutine. The shared fields currentTab, showViewFunction and isEnableTouch decide which
 * control panel slides in and whether brush events may move panels. The save button either applies
 * brush marks (in the focus panel) or renders a preview and saves through the activity's bitmap.
 */
package com.misalia.portrainphotospiral.ui.main.spiral

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.enrique.stackblur.StackBlurManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.misalia.portrainphotospiral.R
import com.misalia.portrainphotospiral.common.BOTTOM
import com.misalia.portrainphotospiral.common.LEFT
import com.misalia.portrainphotospiral.common.RIGHT
import com.misalia.portrainphotospiral.common.TOP
import com.misalia.portrainphotospiral.databinding.FragmentSpiralBinding
import com.misalia.portrainphotospiral.di.model.ViewModelFactory
import com.misalia.portrainphotospiral.ui.base.BaseEditFragment
import com.misalia.portrainphotospiral.ui.custom.DynamicSeekBarView
import com.misalia.portrainphotospiral.ui.main.MainActivity
import com.misalia.portrainphotospiral.ui.main.spiral.adapter.SpiralAdapter
import com.misalia.portrainphotospiral.utils.DeeplabProcessor
import com.misalia.portrainphotospiral.utils.StringUtils
import com.misalia.portrainphotospiral.utils.changeSizeBitmap
import com.misalia.portrainphotospiral.utils.copyBitmap
import com.misalia.portrainphotospiral.utils.fillerColorBitmap
import com.misalia.portrainphotospiral.utils.getBitmap
import com.misalia.portrainphotospiral.utils.onTouchEffectViewColor
import com.misalia.portrainphotospiral.utils.resizeBitmap
import com.misalia.portrainphotospiral.utils.scrolledDown
import com.misalia.portrainphotospiral.utils.scrolledUp
import com.misalia.portrainphotospiral.utils.setSnapHelperToRecyclerview
import ja.burhanrashid52.photoeditor.BrushDrawingView
import ja.burhanrashid52.photoeditor.PhotoEditorView
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Registered as brush callback in onViewCreated, as save click listener in setUpClick and as menu
 * listener in onCreateView.
 */
class SpiralFragment : BaseEditFragment<FragmentSpiralBinding>(R.layout.fragment_spiral),
    View.OnClickListener, BrushDrawingView.CallBackRefresh, BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Assigned in setUpViewModel, so any read before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var spiralViewModel: SpiralViewModel

    /**
     * Must be injected before onCreateView, because setUpViewModel passes it to ViewModelProvider.
     */
    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Stays null until setUpAdapter runs, and setRccBackground assigns whatever it holds, so
     * setUpAdapter has to come first or the background list gets no adapter.
     */
    private var backgroundAdapter: SpiralAdapter? = null
    /**
     * Built in onCreateView from listTitleSpiral with type 0.
     */
    private var spiralAdapter: SpiralAdapter? = null

    var _stackBlurManager: StackBlurManager? = null

    var bmpBgFilter: Bitmap? = null
    var bmBackOld: Bitmap? = null

    /**
     * Index 0 to 3 for spiral, background, blur and focus; changeTab and setAnimation match on it,
     * and any other value shows no panel.
     */
    private var currentTab = 0
    /**
     * Empty until addListSpiralAndBackground runs in onCreate.
     */
    private var listTitleSpiral: List<String> = ArrayList()
    private var listTitleBackground: List<String> = ArrayList()

    var isGetParams = true

    var changeBg = false
    /**
     * Last chosen item among the first three menu entries; applyMark and callBackApplyMark
     * reselect it, and the focus entry never changes it.
     */
    private var valueFinalClick = R.id.menu_spiral

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        openDialogProgess()
        // The check keeps the model from being initialized again when it already is.
        if (!DeeplabProcessor.isInitialized()) DeeplabProcessor.initialize(requireContext())
        // Filled here so setUpAdapterSpiral in onCreateView sees the titles.
        addListSpiralAndBackground()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Tied to the view lifecycle, so the back callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, clickBack)
        // The steps below read binding, so they follow the base call.
        super.onCreateView(inflater, container, savedInstanceState)
        setUpViewModel()
        setUpAdapterSpiral()
        setRccSpiral()
        binding.bottomMenu.setOnNavigationItemSelectedListener(this)
        // With currentTab still 0 this shows the spiral group and slides its panel up.
        changeTab()
        // Runs on the main dispatcher after onCreateView returns, in the view model's scope rather
        // than the view's.
        spiralViewModel.viewModelScope.launch(Dispatchers.Main) {
            SpiralFragmentOnCreateView(this@SpiralFragment)()
        }
        return binding.root
    }


    /**
     * When the main view model reports a ready bitmap and no save is pending, readySave is set to
     * true first, because saveImage does nothing while it is false; later true values are ignored
     * until saveImage resets it.
     */
    internal fun observerBitmapOrigin() {
        (activity as MainActivity).mainViewModel.observeBitmap.observe(
            viewLifecycleOwner, Observer { isReady: Boolean ->
                if (isReady && !readySave) {
                    readySave = true
                    saveImage()
                }
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this registration refresh and actionDown are never called.
        drawView.mbrush.setCB(this)
        setUpClick()
    }

    internal fun addImageToView(bm: Bitmap, w: Int, h: Int) {
        binding.turboImageView.addObject(requireContext(), bm, w, h)
    }

    /**
     * Resizes the source with 513F, passes it through DeeplabProcessor.GetBlurredImage, combines
     * that result with the same resized image through getBitmap, then scales the result back to
     * the source width and height; bitmapVariable must be non-null here.
     */
    internal fun getPersonInImage() {
        personBitmap = getBitmap(
            DeeplabProcessor.GetBlurredImage(resizeBitmap(bitmapVariable!!, 513F)),
            resizeBitmap(bitmapVariable!!, 513F)
        )
        personBitmap = changeSizeBitmap(personBitmap!!, bitmapVariable!!.width, bitmapVariable!!.height)!!
    }

    private fun setUpViewModel() {
        spiralViewModel = ViewModelProvider(this, factory)[SpiralViewModel::class.java]
        binding.spiralVmd = spiralViewModel
    }

    private fun setUpAdapterSpiral() {
        spiralAdapter = SpiralAdapter(0, listTitleSpiral, SpiralAdapterCallback(this))
    }

    /**
     * Returns a new manager on each call and leaves _stackBlurManager unchanged.
     */
    internal fun setValueStackBlur(bm: Bitmap) = StackBlurManager(bm)

    internal fun setUpTouchHideShowView() {
        binding.turboImageView.setOnTouchListener(touchScreen)
        binding.zoomLayout.setOnTouchListener(touchScreen)
    }

    private fun setAnimation(boolean: Boolean) {
        // Stored before animating so navigateTab can later toggle the panel by negating it.
        showViewFunction = boolean
        when (currentTab) {
            0 -> {
                animationSpiral(boolean)
            }
            1 -> {
                animationBackground(boolean)
            }
            2 -> {
                animationBlur(boolean)
            }
            3 -> {
                animationFocus(boolean)
            }
        }
    }

    internal fun setMovePerSon(boolean: Boolean) {
        binding.turboImageView.movePerson = boolean
        binding.turboImageView.setDrawFalse(false)
    }

    private fun setUpClick() {
        binding.apply {
            tvSave.setOnClickListener(this@SpiralFragment)
            tvSave.onTouchEffectViewColor(requireContext())
        }
    }

    internal fun attachView(bitmap: Bitmap) {
        // Posted so zoomLayout has been measured and its width and height are real when
        // returnParam sizes the image.
        binding.zoomLayout.post {
            binding.turboImageView.layoutParams = returnParam(bitmap, binding.zoomLayout.width, binding.zoomLayout.height)
            ConstraintSet().apply {
                clone(binding.layoutParentSpiral)
                // Places the image between the header and the bottom menu, stretched to the
                // parent's sides, and the spiral panel between gdBottom1 and the bottom menu.
                connect(binding.turboImageView.id, TOP, binding.viewHeader.id, BOTTOM, 0)
                connect(binding.turboImageView.id, BOTTOM, binding.bottomMenu.id, TOP, 0)
                // end id 0 attaches to the parent
                connect(binding.turboImageView.id, LEFT, 0, LEFT, 0)
                connect(binding.turboImageView.id, RIGHT, 0, RIGHT, 0)
                connect(binding.vSpiral.id, BOTTOM, binding.bottomMenu.id, TOP, 0)
                connect(binding.vSpiral.id, TOP, binding.gdBottom1.id, BOTTOM, 0)
            }.applyTo(binding.layoutParentSpiral)
        }
    }


    internal fun attachFocus(bm: Bitmap) {
        // Posted after layout; shows bm as the source and draws the person mask tinted
        // sunsetOrange over it, so personBitmap must already be set.
        binding.zoomLayout.post {
            drawView.source.setImageBitmap(bm)
            drawView.drawImg(fillerColorBitmap(copyBitmap(personBitmap!!, true), sunsetOrange))
        }
    }

    internal fun setUpSeekBar() {
        binding.sbBlur.apply {
            // Blur steps run from 0 to 20, starting unblurred.
            max = 20
            progress = 0
            setSeekBarChangeListener(SpiralSeekBarListener(this@SpiralFragment))
        }
    }

    private fun setRccSpiral() {
        binding.rccSpiral.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = spiralAdapter
            setUpPerformanceRcc(this)
            animation = null
            binding.rccSpiral.setSnapHelperToRecyclerview()
        }

    }

    internal fun setRccBackground() {
        binding.rccBackground.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = backgroundAdapter
            setUpPerformanceRcc(this)
            animation = null
            binding.rccBackground.setSnapHelperToRecyclerview()
        }
    }

    /**
     * Each panel function slides its own views up and every other panel down; false hides all of
     * them.
     */
    fun animationSpiral(boolean: Boolean) {
        if (boolean) {
            binding.rccBackground.scrolledDown()
            binding.tvSbBlur.scrolledDown()
            binding.sbBlur.scrolledDown()
            binding.tvDraw.scrolledDown()
            binding.tvEraser.scrolledDown()
            binding.sbSizeDraw.scrolledDown()
            binding.vFocus.scrolledDown()
            binding.vBackground.scrolledDown()
            binding.vBlur.scrolledDown()
            binding.vSpiral.scrolledUp()
            binding.rccSpiral.scrolledUp()
        } else {
            hideAllView()
        }
    }

    fun animationBackground(boolean: Boolean) {
        if (boolean) {
            binding.rccSpiral.scrolledDown()
            binding.tvSbBlur.scrolledDown()
            binding.sbBlur.scrolledDown()
            binding.tvDraw.scrolledDown()
            binding.tvEraser.scrolledDown()
            binding.sbSizeDraw.scrolledDown()
            binding.vFocus.scrolledDown()
            binding.vSpiral.scrolledDown()
            binding.vBlur.scrolledDown()
            binding.rccBackground.scrolledUp()
            binding.vBackground.scrolledUp()
        } else {
            hideAllView()
        }
    }

    fun animationBlur(boolean: Boolean) {
        if (boolean) {
            binding.rccSpiral.scrolledDown()
            binding.tvDraw.scrolledDown()
            binding.tvEraser.scrolledDown()
            binding.sbSizeDraw.scrolledDown()
            binding.rccBackground.scrolledDown()
            binding.vFocus.scrolledDown()
            binding.vSpiral.scrolledDown()
            binding.vBackground.scrolledDown()
            binding.tvSbBlur.scrolledUp()
            binding.sbBlur.scrolledUp()
            binding.vBlur.scrolledUp()
        } else {
            hideAllView()
        }
    }

    fun animationFocus(boolean: Boolean) {
        if (boolean) {
            binding.rccSpiral.scrolledDown()
            binding.tvSbBlur.scrolledDown()
            binding.sbBlur.scrolledDown()
            binding.rccBackground.scrolledDown()
            binding.vSpiral.scrolledDown()
            binding.vBackground.scrolledDown()
            binding.vBlur.scrolledDown()
            binding.vFocus.scrolledUp()
            binding.tvDraw.scrolledUp()
            binding.tvEraser.scrolledUp()
            binding.sbSizeDraw.scrolledUp()
        } else {
            hideAllView()
        }
    }

    private fun hideAllView() {
        binding.rccBackground.scrolledDown()
        binding.tvSbBlur.scrolledDown()
        binding.sbBlur.scrolledDown()
        binding.tvDraw.scrolledDown()
        binding.tvEraser.scrolledDown()
        binding.sbSizeDraw.scrolledDown()
        binding.vFocus.scrolledDown()
        binding.vSpiral.scrolledDown()
        binding.vBlur.scrolledDown()
        binding.vBackground.scrolledDown()
        binding.rccSpiral.scrolledDown()
    }

    /**
     * INVISIBLE keeps the group's layout space, so nearby views do not shift.
     */
    private fun showHideUndoRedo(b: Boolean) {
        if (b) binding.groupUndoRedo.visibility = VISIBLE else binding.groupUndoRedo.visibility =
            INVISIBLE
    }

    internal fun setUpAdapter() {
        // Type 1 marks this adapter as the background list, as type 0 does for spiral.
        backgroundAdapter = SpiralAdapter(1, listTitleBackground, SetUpAdapterCallback(this))
    }

    private fun addListSpiralAndBackground() {
        listTitleSpiral = StringUtils.addListRccSpiral()
        listTitleBackground = StringUtils.addListRccBackground()
    }

    private fun applyMark() {
        // Setting selectedItemId sends the reselected item through onNavigationItemSelected again.
        binding.bottomMenu.selectedItemId = valueFinalClick
        drawView.setPoint(false)
        // Turns off point drawing, then has the brush view render its bitmap and pass it to
        // SpiralFragmentApplyMark.
        mPhotoEditor!!.brushDrawingView.loadBitmapFromView(SpiralFragmentApplyMark(this))
    }

    internal fun setBg(bm: Bitmap) {
        binding.turboImageView.background = BitmapDrawable(bm)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            // The label tells the two modes apart: changeTab sets it to Done only in the focus
            // panel, where the brush count is saved and marks are applied.
            R.id.tvSave -> if (binding.tvSave.text.toString() == getString(R.string.text_done)) {
                countDraw = mPhotoEditor?.countSizeDraw!!
                applyMark()
            } else {
                saveImage()
            }
        }
    }

    /**
     * readySave lets only one save run at a time; it is cleared here and set again by
     * observerBitmapOrigin.
     */
    private fun saveImage() {
        if (readySave) {
            setClickAbleTvSave(binding.tvSave, false)
            readySave = false
            animationTextViewSaveApply(binding.tvSave)
            drawView.setPoint(false)
            binding.groupLoading.visibility = VISIBLE
            binding.turboImageView.deselectAll()
            // With no activity bitmap the button is re-enabled and the save stops here.
            val bm = (activity as MainActivity).getBm() ?: run {
                setClickAbleTvSave(binding.tvSave, true)
                return
            }
            showPreviewSave(SaveImageCallback(this, bm))
        }
    }

    /**
     * Renders the image view to a bitmap, shows it in imgPreview in place of the editing views,
     * then reports true to the callback.
     */
    private fun showPreviewSave(isLoadPreview: (Boolean) -> Unit) {
        binding.turboImageView.loadBitmapFromView {
            binding.imgPreview.visibility = VISIBLE
            binding.turboImageView.visibility = INVISIBLE
            binding.zoomLayout.visibility = INVISIBLE
            binding.imgPreview.setImageBitmap(it)
            isLoadPreview(true)
        }
    }

    /**
     * Called by the brush view; recolors undo and redo, and brings the current panel back only
     * while touch toggling is enabled.
     */
    override fun refresh() {
        setColorUndoRedo()
        animationTextViewSaveApply(binding.tvSave)
        if (isEnableTouch) {
            setAnimation(true)
        }
    }

    /**
     * Hides the panels when a stroke starts, under the same isEnableTouch condition as refresh.
     */
    override fun actionDown() {
        if (isEnableTouch) {
            setAnimation(false)
        }
    }

    /**
     * The focus panel switches to the zoomable draw view with point drawing, undo/redo and the
     * Done label; every other panel shows the image view with zoom off and the Save label.
     */
    private fun changeTab() {
        binding.apply {
            groupSpiral.visibility = if (currentTab == 0) VISIBLE else INVISIBLE
            groupBackGround.visibility = if (currentTab == 1) VISIBLE else INVISIBLE
            groupBlur.visibility = if (currentTab == 2) VISIBLE else INVISIBLE
            groupFocus.visibility = if (currentTab == 3) VISIBLE else INVISIBLE
            if (currentTab != 3) {
                zoomLayout.setZoom(false)
                zoomLayout.visibility = INVISIBLE
                turboImageView.visibility = VISIBLE
                showHideUndoRedo(false)
                tvSave.text = getString(R.string.text_save)
            } else {
                zoomLayout.visibility = VISIBLE
                turboImageView.visibility = INVISIBLE
                zoomLayout.setZoom(true)
                zoomLayout.moveToCenter(1F, false)
                this@SpiralFragment.drawView.setPoint(true)
                showHideUndoRedo(true)
                tvSave.text = getString(R.string.text_done)
            }
        }
        setAnimation(true)
    }

    /**
     * A new tab switches panels and enables touch toggling; the same tab toggles its panel. For
     * example, tapping spiral while its panel shows calls setAnimation(false), and isEnableTouch
     * becomes false, so brush events stop moving panels.
     */
    private fun navigateTab(tabSelect: Int) {
        if (currentTab != tabSelect) {
            currentTab = tabSelect
            changeTab()
            isEnableTouch = true
        } else {
            setAnimation(!showViewFunction)
            isEnableTouch = showViewFunction
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_spiral -> {
                valueFinalClick = R.id.menu_spiral
                // Unapplied strokes open the apply dialog instead of switching; the dialog's
                // answer comes back through callBackApplyMark.
                if (checkNewLineDraw()) openDialogApply()
                else navigateTab(0)
            }
            R.id.menu_background_spiral -> {
                valueFinalClick = R.id.menu_background_spiral
                if (checkNewLineDraw()) openDialogApply()
                else navigateTab(1)
            }
            R.id.menu_blur_spiral -> {
                valueFinalClick = R.id.menu_blur_spiral
                if (checkNewLineDraw()) openDialogApply()
                else navigateTab(2)
            }
            // Focus navigates at once and leaves valueFinalClick unchanged.
            R.id.menu_focus -> {
                navigateTab(3)
            }
        }
        // Returning true keeps the tapped item shown as selected.
        return true
    }

    /**
     * These getters give the base class the views it drives for drawing, undo, redo, exit and
     * brush size.
     */
    override fun getPhotoEditorView(): PhotoEditorView {
        return binding.drawView
    }

    override fun getTextViewDraw(): TextView {
        return binding.tvDraw
    }

    override fun getTextViewEraser(): TextView {
        return binding.tvEraser
    }

    override fun getImageUndo(): ImageView {
        return binding.imgUndo
    }

    override fun getImageRedo(): ImageView {
        return binding.imgRedo
    }

    override fun getImageExit(): ImageView {
        return binding.imgExit
    }

    override fun getSbSize(): DynamicSeekBarView {
        return binding.sbSizeDraw
    }

    override fun setAnimationTouch(b: Boolean) {
        setAnimation(b)
    }

    /**
     * true applies the marks; false reselects the last chosen menu item.
     */
    override fun callBackApplyMark(boolean: Boolean) {
        if (boolean) applyMark() else binding.bottomMenu.selectedItemId = valueFinalClick
    }

    /**
     * Always false for every view.
     */
    override fun getBooleanTouch(v: View): Boolean {
        return false
    }

}
