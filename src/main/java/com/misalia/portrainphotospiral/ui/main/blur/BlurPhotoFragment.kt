/*
 * Fragment for blurring the background behind a segmented person, applying GPU filters and
 * painting a focus mask, then saving the merged picture. onCreate loads the segmentation model and
 * filter list. onCreateView wires the view model, seek bar and bottom menu, then runs
 * runOnCreateView on the IO dispatcher. The bottom menu maps to tabs 0, 1 and 3 through currentTab
 * and changeTab. Tab 3 enables zoomed drawing and turns the save button into "done", which applies
 * the mark. Saving is gated by readySave, which saveImage and observerBitmapOrigin hand back and
 * forth while the activity's bitmap is not yet available.
 */
package com.misalia.portrainphotospiral.ui.main.blur

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.enrique.stackblur.StackBlurManager
import com.filter.base.GPUImageFilter
import com.filter.helper.FilterManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.otaliastudios.zoom.ZoomLayout
import com.misalia.portrainphotospiral.R
import com.misalia.portrainphotospiral.databinding.FragmentBlurPhotoBinding
import com.misalia.portrainphotospiral.di.model.ViewModelFactory
import com.misalia.portrainphotospiral.ui.base.BaseEditFragment
import com.misalia.portrainphotospiral.ui.custom.DynamicSeekBarView
import com.misalia.portrainphotospiral.ui.main.MainActivity
import com.misalia.portrainphotospiral.ui.main.blur.adapter.FilterAdapter
import com.misalia.portrainphotospiral.ui.main.blur.model.DataFilter
import com.misalia.portrainphotospiral.utils.*
import ja.burhanrashid52.photoeditor.BrushDrawingView
import ja.burhanrashid52.photoeditor.PhotoEditorView
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * BlurPhotoFragment provide function to blur background of photo
 */
class BlurPhotoFragment : BaseEditFragment<FragmentBlurPhotoBinding>(R.layout.fragment_blur_photo),
    View.OnClickListener, BrushDrawingView.CallBackRefresh,
    ZoomLayout.RefreshFilter, BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * setUpViewModel reads this in onCreateView, so injection must have happened before the view
     * is created.
     */
    @Inject
    lateinit var factory: ViewModelFactory
    /**
     * Assigned in setUpViewModel, bound to the layout as blurVMD, and its scope runs the
     * background loading.
     */
    lateinit var blurViewModel: BlurViewModel
    /**
     * Holds one entry per FilterManager type, filled in onCreate, and is shared with the adapter.
     * The position passed to cbClickFilter indexes this list.
     */
    private var dataFilter: MutableList<DataFilter> = mutableListOf()
    private var adapterFilter: FilterAdapter? = null
    /**
     * Only 0 (blur), 1 (filter) and 3 (focus) are used. changeTab and setAnimation have no branch
     * for any other value.
     */
    private var currentTab = 0
    /**
     * Holds the last of menu_blur or menu_filter that was tapped, because menu_focus never sets
     * it. The bottom menu is reselected to this item after a mark is applied or declined.
     */
    private var valueFinalClick = R.id.menu_blur
    /**
     * Segmentation output for the 513-scaled copy, set by getPersonInImage.
     */
    lateinit var personMask: IntArray
    /**
     * Stays null until initStackBlur is called.
     */
    var blurManager: StackBlurManager? = null
    /**
     * The filter currently applied. It starts as the first filter from getListFilter and is
     * replaced on each list tap.
     */
    var gpuImgFilter: GPUImageFilter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opened before the model and filter list load, so the user sees progress while they
        // initialise.
        openDialogProgess()
        // init model to remove background of image
        if (!DeeplabProcessor.isInitialized()) {
            DeeplabProcessor.initialize(requireContext())
        }
        // Must run before getListFilter, which reads FilterManager.getInstance().
        FilterManager.init(requireContext())
        getListFilter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Tied to viewLifecycleOwner, so the back callback is removed when this view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            clickBack
        )
        // Every binding access in this method comes after this call.
        super.onCreateView(inflater, container, savedInstanceState)
        setUpViewModel()
        setUpSeekBar()
        // setup bottom menu,
        binding.bottomMenu.setOnNavigationItemSelectedListener(this)
        // show views of current tab
        changeTab()
        // load data in background
        blurViewModel.viewModelScope.launch(Dispatchers.IO) {
            // Runs off the main thread in the view model's scope, which is cancelled only when the
            // view model is cleared, not when the view is destroyed. View work from here has to be
            // posted back to the UI thread, as attachView does.
            this@BlurPhotoFragment.runOnCreateView()
        }
        return binding.root
    }

    /**
     * observe bitmap from parent activity to trigger save
     */
    fun observerBitmapOrigin() {
        (activity as MainActivity).mainViewModel.observeBitmap.observe(viewLifecycleOwner) { isReady ->
            if (isReady) {
                // readySave is false only after a save was tapped, so this finishes a save that
                // waited for the full-size crop. saveImage() proceeds only while readySave is true
                // and clears it first.
                if (!readySave) {
                    readySave = true
                    saveImage()
                }

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers this fragment for brush events, so refresh and actionDown fire around strokes.
        binding.drawView.mbrush.setCB(this)
        setUpClick()
    }

    /**
     * init view model
     */
    private fun setUpViewModel() {
        // Scoped to this fragment, so the same view model is returned across configuration
        // changes.
        blurViewModel = ViewModelProvider(this, factory).get(BlurViewModel::class.java)
        binding.blurVMD = blurViewModel
    }

    /**
     * init stack blur
     */
    fun initStackBlur(bitmap: Bitmap) {
        blurManager = StackBlurManager(bitmap)
    }

    /**
     * get list filter
     */
    private fun getListFilter() {
        val listFilterType =
            FilterManager.getInstance().types
        // Each type yields a DataFilter pairing the filter object with its localized name, in
        // FilterManager order.
        for (i in listFilterType.indices) {
            dataFilter.add(
                DataFilter(
                    FilterManager.getInstance().getFilter(
                        listFilterType[i]
                    ),
                    getString(
                        FilterManager.getInstance()
                            .getFilterName(listFilterType[i])
                    )
                )
            )
        }
        // Requires at least one filter type, because entry 0 becomes the default filter.
        gpuImgFilter = dataFilter[0].filter
    }

    /**
     * set up seekbar blur
     */
    private fun setUpSeekBar() {
        // The blur slider covers 0 to 20 and starts at 3. BlurSeekBarListener receives this
        // fragment to act on changes.
        binding.sbBlur.max = 20
        binding.sbBlur.progress = 3
        binding.sbBlur.setSeekBarChangeListener(BlurSeekBarListener(this))
    }

    /**
     * segment the person from the image and scale it to the original size
     */
    fun getPersonInImage() {

        // segment a resized copy of the bitmap
        personMask = DeeplabProcessor.GetBlurredImage(resizeBitmap(bitmapVariable!!, 513f))
        // The mask and this second resized copy come from the same scale, so getBitmap combines
        // images of equal size.
        personBitmap = getBitmap(personMask, resizeBitmap(bitmapVariable!!, 513f))


        // Scales the person cut-out back to the original width and height so it lines up when
        // overlaid on the full-size background.
        personBitmap = changeSizeBitmap(
            personBitmap!!,
            bitmapVariable!!.width,
            bitmapVariable!!.height
        )!!
    }

    /**
     * touch backgroud to show and hide view
     */
    fun setUpTouchHideShowView() {
        // Both views share one listener, and getBooleanTouch reports which one was touched.
        binding.viewTouch.setOnTouchListener(touchScreen)
        binding.zoomLayout.setOnTouchListener(touchScreen)
    }


    private fun setUpClick() {
        binding.tvSave.setOnClickListener(this)
        onTouchEffectViewColor(binding.tvSave, requireContext())
    }

    /**
     * set up adapter
     */
    fun setUpAdapter() {
        // Thumbnails come from a copy of bitmapVariable resized with 400, so bitmapVariable must
        // already be loaded. Taps go to cbClickFilter.
        adapterFilter = FilterAdapter(
            getResizedBitmap(copyBitmap(bitmapVariable!!, true), 400)!!,
            dataFilter,
            cbClickFilter
        )
    }

    /**
     * The tapped position indexes dataFilter, and the filter is pushed straight to imgFilter for
     * display.
     */
    private val cbClickFilter: (Int) -> Unit = {
        gpuImgFilter = dataFilter[it].filter
        binding.imgFilter.setFilter(gpuImgFilter!!)
    }

    /**
     * set up rcc filter
     */
    fun setUpRccFilter() {
        binding.rccFilter.run {
            animation = null
            adapter = adapterFilter
            setUpPerformanceRcc(this)
            // A horizontal list with a snap helper attached after the layout manager is set.
            layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.HORIZONTAL, false
            )
            setSnapHelperToRecyclerview(this)
        }

    }

    /**
     * change group tab
     */
    private fun changeTab() {
        // Exactly one of the three control groups is visible for tabs 0, 1 and 3.
        binding.groupFilter.visibility = if (currentTab == 1) VISIBLE else INVISIBLE
        binding.groupFocus.visibility = if (currentTab == 3) VISIBLE else INVISIBLE
        binding.groupBlur.visibility = if (currentTab == 0) VISIBLE else INVISIBLE
        // The focus tab swaps the filtered image for the zoomable drawing view, centres it at zoom
        // 1 and enables drawing points. The other tabs turn zoom off and show the filtered image.
        if (currentTab != 3) {
            binding.zoomLayout.setZoom(false)
            binding.zoomLayout.visibility = INVISIBLE
            binding.imgFilter.visibility = VISIBLE
            showHideUndoRedo(false)
            binding.tvSave.text = getString(R.string.text_save)
        } else {
            binding.zoomLayout.visibility = VISIBLE
            binding.imgFilter.visibility = INVISIBLE
            binding.zoomLayout.setZoom(true)
            binding.zoomLayout.moveToCenter(1f, false)
            binding.drawView.setPoint(true)
            showHideUndoRedo(true)
            // onClick compares this label to choose between applying the mark and saving.
            binding.tvSave.text = getString(R.string.text_done)
        }
        // Slides the current tab's controls in after the layout change.
        setAnimation(true)
    }

    /**
     * show or hide undo redo
     */
    private fun showHideUndoRedo(need: Boolean) {
        if (need) binding.groupUndoRedo.visibility = VISIBLE else binding.groupUndoRedo.visibility =
            INVISIBLE
    }

    /**
     * Each animation method slides the other tabs' controls down and its own controls up. Passing
     * false hides everything.
     */
    private fun animationBlur(isShow: Boolean) {
        if (isShow) {
            binding.rccFilter.scrolledDown()
            binding.vFilter.scrolledDown()
            binding.tvDraw.scrolledDown()
            binding.tvEraser.scrolledDown()
            binding.sbSizeDraw.scrolledDown()
            binding.vFocus.scrolledDown()
            binding.vBlur.scrolledUp()
            binding.tvSbBlur.scrolledUp()
            binding.sbBlur.scrolledUp()
        } else {
            hideAllView()
        }
    }

    private fun animationFilter(isShow: Boolean) {
        if (isShow) {
            binding.tvSbBlur.scrolledDown()
            binding.sbBlur.scrolledDown()
            binding.vBlur.scrolledDown()
            binding.tvDraw.scrolledDown()
            binding.tvEraser.scrolledDown()
            binding.sbSizeDraw.scrolledDown()
            binding.vFocus.scrolledDown()
            binding.rccFilter.scrolledUp()
            binding.vFilter.scrolledUp()
        } else {
            hideAllView()
        }
    }

    private fun animationFocus(isShow: Boolean) {
        if (isShow) {
            binding.tvSbBlur.scrolledDown()
            binding.sbBlur.scrolledDown()
            binding.vBlur.scrolledDown()
            binding.rccFilter.scrolledDown()
            binding.vFilter.scrolledDown()
            binding.tvDraw.scrolledUp()
            binding.tvEraser.scrolledUp()
            binding.sbSizeDraw.scrolledUp()
            binding.vFocus.scrolledUp()
        } else {
            hideAllView()
        }
    }

    /**
     * Slides down all nine tab controls, whatever the current tab.
     */
    private fun hideAllView() {
        binding.tvSbBlur.scrolledDown()
        binding.sbBlur.scrolledDown()
        binding.vBlur.scrolledDown()
        binding.rccFilter.scrolledDown()
        binding.vFilter.scrolledDown()
        binding.tvDraw.scrolledDown()
        binding.tvEraser.scrolledDown()
        binding.sbSizeDraw.scrolledDown()
        binding.vFocus.scrolledDown()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tvSave -> {
                // Loading is shown before branching, whichever path the tap takes.
                binding.groupLoading.visibility = VISIBLE
                if (binding.tvSave.text.toString() == getString(R.string.text_done)) {
                    // Records the editor's current stroke count before the mark is applied.
                    countDraw = mPhotoEditor?.countSizeDraw!!
                    applyMark()
                } else {
                    saveImage()
                }
            }
        }
    }

    /**
     * capture the filtered image and the drawn mark, then merge and save them
     */
    private fun saveImage() {
        if (readySave) {
            // Cleared first so another tap, or a bitmap-ready event, cannot start a second save
            // while this one runs.
            readySave = false
            setClickAbleTvSave(binding.tvSave, false)
            animationTextViewSaveApply(binding.tvSave)
            binding.drawView.setPoint(false)
            val bm = (activity as MainActivity).getBm()
            // readySave stays false here, so observerBitmapOrigin's next ready event re-enters
            // this method and completes the save.
            if (bm == null) {
                setClickAbleTvSave(binding.tvSave, true)
                return
            }

            // The preview shows a frozen capture of the filtered image while imgFilter is moved
            // one screen width to the right.
            binding.imgPreview.setImageBitmap(binding.imgFilter.gpuImage.captureBitmap())
            binding.imgPreview.visibility = VISIBLE
            binding.imgFilter.translationX = getWithScreen(requireActivity()).toFloat()
            // Renders the brush layer to a bitmap. BlurPhotoFragmentSaveImage gets this fragment
            // and the activity bitmap to merge and save the result.
            loadBitmapFromView(
                mPhotoEditor!!.brushDrawingView,
                BlurPhotoFragmentSaveImage(this, bm)
            )

        }

    }
/**
 * attach bitmap to view, posted on zoom layout
 */
    fun attachView(bitmap: Bitmap) {
        // post runs AttachViewTask on the main thread after zoomLayout's pending layout, so this
        // can be called from the IO coroutine.
        binding.zoomLayout.post(AttachViewTask(this, bitmap))
    }


    /**
     * apply drawn mark
     */
    private fun applyMark() {
        binding.drawView.setPoint(false)
        // Setting selectedItemId makes the bottom menu run onNavigationItemSelected for that item,
        // which moves back to the blur or filter tab.
        binding.bottomMenu.selectedItemId = valueFinalClick
        loadBitmapFromView(
            mPhotoEditor!!.brushDrawingView,
            ApplyMarkCallback(this)
        )
        // Loading is hidden right away. The bitmap capture finishes later in ApplyMarkCallback.
        binding.groupLoading.visibility = GONE
    }

    /**
     * merge three bitmap
     */
    fun joinTwoBitmap(
        bmCropMark: Bitmap,
        backGroundBlur: Bitmap,
        bmMark: Bitmap
    ): Bitmap {
        /**
         * change color draw view
         */
        val redMark = changeColor(
            bmMark,
            sunsetOrange, Color.RED
        )!!
        // The red-recoloured strokes and the crop mark produce the person layer, which overwrites
        // personBitmap and is drawn over the blurred background.
        personBitmap = getBmPersonWithMark(bmCropMark, redMark)
        return overlayer(backGroundBlur, personBitmap!!)!!
    }

    /**
     * animation show hide view function
     */
    private fun setAnimation(isShow: Boolean) {
        // Remembers whether controls are shown, so navigateTab can toggle them when the same tab
        // is tapped again.
        showViewFunction = isShow
        when (currentTab) {
            0 -> {
                animationBlur(isShow)
            }
            1 -> {
                animationFilter(isShow)
            }
            3 -> {
                animationFocus(isShow)
            }
        }
    }

    /**
     * implement callBack brushDrawView
     */
    override fun refresh() {
        // After a stroke, updates the undo and redo state, animates the save button and, when
        // touch is enabled, brings the controls back.
        setColorUndoRedo()
        animationTextViewSaveApply(binding.tvSave)
        if (isEnableTouch) {
            setAnimation(true)
        }
    }

    override fun actionDown() {
        // Hides the controls while a stroke is drawn, but only when touch is enabled.
        if (isEnableTouch) {
            setAnimation(false)
        }
    }

    override fun resfreshFilter() {

    }


    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_blur -> {
                valueFinalClick = R.id.menu_blur
                // If new strokes exist, the apply dialog opens instead of switching tabs, and its
                // answer arrives in callBackApplyMark.
                if (checkNewLineDraw()) {
                    openDialogApply()
                } else {
                    navigateTab(0)
                }

            }
            R.id.menu_filter -> {
                valueFinalClick = R.id.menu_filter
                if (checkNewLineDraw()) {
                    openDialogApply()
                } else {
                    navigateTab(1)
                }
            }

            R.id.menu_focus -> {
                // Focus switches tabs without checking strokes and leaves valueFinalClick
                // unchanged.
                navigateTab(3)
            }
        }
        // Returning true keeps the tapped item shown as selected.
        return true
    }


    /**
     * change tab function
     */
    private fun navigateTab(tabSelect: Int) {
        // A new tab re-enables touch and rebuilds the layout. Tapping the current tab toggles its
        // controls instead. For example, tapping Blur while its controls show hides them and sets
        // isEnableTouch to false, so strokes stop reopening them.
        if (currentTab != tabSelect) {
            currentTab = tabSelect
            isEnableTouch = true
            changeTab()
        } else {
            setAnimation(!showViewFunction)
            isEnableTouch = showViewFunction
        }
    }

    /**
     * get view for zoom
     */
    override fun getPhotoEditorView(): PhotoEditorView {
        // These overrides give the base class the views of this layout to drive drawing, undo,
        // redo, exit and brush size.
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

    override fun getBooleanTouch(v: View): Boolean {
        // True only for viewTouch, so touches on zoomLayout are reported as false.
        return v == binding.viewTouch
    }

    override fun setAnimationTouch(isShow: Boolean) {
        setAnimation(isShow)
    }

    override fun callBackApplyMark(isApply: Boolean) {
        // Confirming applies the mark, while declining reselects the last blur or filter item.
        if (isApply) {
            applyMark()
        } else {
            binding.bottomMenu.selectedItemId = valueFinalClick
        }
    }


}
