/*
 * Cuts the person out of the working photo with DeeplabProcessor and lets the user swap the
 * background from asset images, apply one GPU filter to the person and both backgrounds, and
 * refine the cut-out by drawing a mark. onCreate does the non-view setup: the segmenter, the
 * filter list and three offscreen GPUImageView renderers. onCreateView starts PreviewLoader on IO.
 * onCreateViewCoroutine then builds the views on Main, and setUpFilterCoroutine captures the
 * filtered bitmaps and closes the progress dialog. The bottom menu moves between tabs 0, 1 and 3
 * through navigateTab and changeTab, and an unapplied drawn line makes the background and filter
 * items open an apply dialog first. Saving swaps the composed view for a preview image.
 */
package com.misalia.portrainphotospiral.ui.main.titoktrend

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.filter.base.GPUImageFilter
import com.filter.base.GPUImageView
import com.filter.helper.FilterManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.misalia.portrainphotospiral.R
import com.misalia.portrainphotospiral.common.BOTTOM
import com.misalia.portrainphotospiral.common.LEFT
import com.misalia.portrainphotospiral.common.RIGHT
import com.misalia.portrainphotospiral.common.TOP
import com.misalia.portrainphotospiral.databinding.FragmentTiTokTrendBinding
import com.misalia.portrainphotospiral.di.model.ViewModelFactory
import com.misalia.portrainphotospiral.ui.base.BaseEditFragment
import com.misalia.portrainphotospiral.ui.custom.DynamicSeekBarView
import com.misalia.portrainphotospiral.ui.main.MainActivity
import com.misalia.portrainphotospiral.ui.main.blur.adapter.FilterAdapter
import com.misalia.portrainphotospiral.ui.main.blur.model.DataFilter
import com.misalia.portrainphotospiral.ui.main.spiral.adapter.SpiralAdapter
import com.misalia.portrainphotospiral.utils.DeeplabProcessor
import com.misalia.portrainphotospiral.utils.Oil
import com.misalia.portrainphotospiral.utils.StringUtils
import com.misalia.portrainphotospiral.utils.changeColor
import com.misalia.portrainphotospiral.utils.changeSizeBitmap
import com.misalia.portrainphotospiral.utils.copyBitmap
import com.misalia.portrainphotospiral.utils.fillerColorBitmap
import com.misalia.portrainphotospiral.utils.getBitmap
import com.misalia.portrainphotospiral.utils.getBitmapFromAsset
import com.misalia.portrainphotospiral.utils.getBmPersonWithMark
import com.misalia.portrainphotospiral.utils.getResizedBitmap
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
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Acts as the bottom menu listener, so taps reach onNavigationItemSelected, and as the brush
 * callback, so drawing events reach refresh and actionDown.
 */
class ToTokTrendFragment : BaseEditFragment<FragmentTiTokTrendBinding>(R.layout.fragment_ti_tok_trend),
    BottomNavigationView.OnNavigationItemSelectedListener, BrushDrawingView.CallBackRefresh {
    @Inject lateinit var factory: ViewModelFactory
    internal lateinit var titokTrendViewModel: TikTokViewModel
    /**
     * Filled in onCreate from StringUtils and handed to SpiralAdapter in setUpAdapter.
     */
    private var listTitleBackground: List<String> = mutableListOf()
    /**
     * Holds one entry per FilterManager type, in type order; entry 0 is the default filter, and
     * filter clicks index into this list by adapter position.
     */
    private var dataFilter: MutableList<DataFilter> = mutableListOf()
    /**
     * Together with the two renderers below, this is created in initGPUFilter and never added to
     * the layout; the code only sets images and filters on it and reads results through
     * captureBitmap.
     */
    lateinit var backgroundFilter: GPUImageView
    lateinit var backgroundVariableFilter: GPUImageView
    private lateinit var personFilter: GPUImageView
    /**
     * Starts as dataFilter[0] and is replaced whenever a filter item is clicked.
     */
    var gpuImgFilter: GPUImageFilter? = null
    var bmBackOld: Bitmap? = null
    /**
     * Only 0 (background), 1 (filter) and 3 (focus) are ever set, through navigateTab; no menu
     * item selects 2.
     */
    private var currentTab = 0
    private var backgroundAdapter: SpiralAdapter? = null
    private var adapterFilter: FilterAdapter? = null
    /**
     * Holds the unfiltered background; it is fed to backgroundFilter, which renders the filtered
     * copy that setBg shows.
     */
    var bmpBgFilter: Bitmap? = null
    val filter = Oil()
    /**
     * Set to true once the user picks a background from the list.
     */
    internal var changeBg = false
    /**
     * Remembers the last background or filter menu id. Focus taps do not change it, so applying or
     * declining a mark returns the user to the tab they tried to open.
     */
    private var valueFinalClick = R.id.menu_background_trend
    var isGetParams = true

    // Applies the chosen filter to the person and both backgrounds, then refreshes the mark
    private val cbClickFilter: (pos: Int) -> Unit = { pos ->
        gpuImgFilter = dataFilter[pos].filter
        personFilter.filter = gpuImgFilter
        backgroundFilter.filter = gpuImgFilter
        backgroundVariableFilter.filter = gpuImgFilter
        setBg(backgroundFilter.gpuImage.captureBitmap())
        drawView.source.setImageBitmap(backgroundVariableFilter.gpuImage.captureBitmap())
        applyMark()
    }

    /**
     * Runs before any view exists, so it does only non-view work; everything here must finish
     * before onCreateView builds the adapters from dataFilter and listTitleBackground.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The progress dialog stays open until PreviewLoader finishes its Main-thread
        // setup.
        openDialogProgess()
        // The segmenter is initialized once; later fragment instances skip it.
        if (!DeeplabProcessor.isInitialized()) {
            DeeplabProcessor.initialize(requireContext())
        }
        // FilterManager must be initialized before getListFilterRecyclerview reads its types.
        FilterManager.init(requireContext())
        addListBackground()
        getListFilterRecyclerview()
        initGPUFilter()
    }

    private fun getListFilterRecyclerview() {
        // The !! throws if FilterManager returns no filter for one of its own types.
        for (i in FilterManager.getInstance().types.indices) {
            dataFilter.add(
                DataFilter(
                    FilterManager.getInstance().getFilter(FilterManager.getInstance().types[i])!!,
                    getString(FilterManager.getInstance().getFilterName(FilterManager.getInstance().types[i]))
                )
            )
        }
        // Throws if FilterManager reports no types, because the list is then empty.
        gpuImgFilter = dataFilter[0].filter
    }

    private fun addListBackground() {
        listTitleBackground = StringUtils.addListRccTrendBackground()
    }

    /**
     * Must run after setUpAdapter; before that adapterFilter is still null and the list shows
     * nothing.
     */
    internal fun setUpRccFilter() {
        binding.rccFilter.animation = null
        binding.rccFilter.adapter = adapterFilter
        binding.rccFilter.setUpPerformanceRcc()
        binding.rccFilter.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rccFilter.setSnapHelperToRecyclerview()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The back callback is tied to the view lifecycle, so it is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, clickBack)
        // binding is read only after this super call returns.
        super.onCreateView(inflater, container, savedInstanceState)
        setUpViewModel()
        binding.bottomMenu.setOnNavigationItemSelectedListener(this)
        changeTab()
        // Overrides the tab-0 visibility that changeTab just set, so the background controls stay
        // hidden while loading runs.
        binding.groupBackGround.visibility = View.INVISIBLE

        // The slow loading runs off the main thread; PreviewLoader gets the fragment so it can
        // call back into it.
        lifecycleScope.launch(Dispatchers.IO) {
            PreviewLoader(this@ToTokTrendFragment).load()
        }

        return binding.root
    }

    /**
     * Each step depends on the one before: the adapters need bitmapVariable, and the views need
     * personBitmap from getPersonImage.
     */
    private suspend fun onCreateViewCoroutine() {
        withContext(Dispatchers.Main) {
            setUpAdapter()
            setUpRccFilter()
            setUpRccBackground()
            // The person is segmented before attachView, attachFocus and addObjectToFrame, because
            // all of them read the person bitmap.
            getPersonImage()
            // bitmapVariable must already be set. attachView and attachFocus only post their work,
            // so it runs after this Main block ends and after zoomLayout has a size.
            attachView(bitmapVariable!!)
            attachFocus(bitmapVariable!!)
            addObjectToFrame()
            // Replaces personBitmap after addObjectToFrame has added the earlier cut-out. The
            // posted attachFocus block reads personBitmap later, so it sees this replaced bitmap.
            getBitmapPersonFilterOil()
            setUpTouchHideShowView()
            drawView.source.setImageBitmap(bitmapVariable)

            // Starts a new IO job so the main thread is free while the filters render.
            lifecycleScope.launch(Dispatchers.IO) {
                setUpFilterCoroutine()
            }
        }
    }

    /**
     * Images are set on Main first, because the captures below read from those renderers.
     */
    private suspend fun setUpFilterCoroutine() {
        // The views are set on Main; only the captures run here on IO.
        withContext(Dispatchers.Main) { setUpFilter() }
        val bmGpuFilter = backgroundFilter.gpuImage.captureBitmap()
        // copy(ARGB_8888, true) gives drawView a mutable bitmap; the capture passed to setBg is
        // used as it is.
        val bmSource =
            backgroundVariableFilter.gpuImage.captureBitmap().copy(Bitmap.Config.ARGB_8888, true)
        withContext(Dispatchers.Main) {
            setBg(bmGpuFilter)
            drawView.source.setImageBitmap(bmSource)
            // The save observer is registered only after the filtered images are in place;
            // closeDialogProgess ends the dialog opened in onCreate.
            observerBitmapOrigin()
            closeDialogProgess()
        }
    }

    /**
     * Both views share the same touchScreen listener.
     */
    internal fun setUpTouchHideShowView() {
        binding.turboImageView.setOnTouchListener(touchScreen)
        binding.zoomLayout.setOnTouchListener(touchScreen)
    }

    /**
     * Adds the no_bg asset with 0, 0 sizes first and then the person at params' size. params must
     * be set by now, or the !! throws.
     */
    internal fun addObjectToFrame() {
        addImageToView(getBitmapFromAsset(requireContext(), "image/no_bg.png")!!, 0, 0)
        addImageToView(
            personBitmap!!,
            params!!.width,
            params!!.height
        )
    }

    /**
     * Makes a mark from the person cut-out with changeColor, cuts the person out of bitmapVariable
     * again with that mark, and stores the result in personBitmap.
     */
    internal fun getBitmapPersonFilterOil() {
        val bmPhoto = bitmapVariable!!
        var bmPerson = personBitmap!!
        var bmMark = changeColor(bmPerson, sunsetOrange, cyanAqua)!!
        bmPerson = getBmPersonWithMark(bmPhoto, bmMark)
        personBitmap = bmPerson
    }

    /**
     * Created once in onCreate, so the renderers persist across view recreation.
     */
    private fun initGPUFilter(){
        backgroundFilter = GPUImageView(requireContext())
        personFilter = GPUImageView(requireContext())
        backgroundVariableFilter = GPUImageView(requireContext())
    }

    /**
     * Called on Main from setUpFilterCoroutine; it loads the background, person and working image
     * into their renderers.
     */
    internal fun setUpFilter() {
        backgroundFilter.setImage(bmpBgFilter)
        personFilter.setImage(personBitmap)
        backgroundVariableFilter.setImage(bitmapVariable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers this fragment as the brush callback so refresh and actionDown fire while
        // drawing.
        drawView.mbrush.setCB(this)
        setUpClick()
    }

    private fun setUpClick() {
        binding.tvSave.setOnClickListener(this)
        binding.tvSave.onTouchEffectViewColor(requireContext())
    }

    /**
     * The tvSave label picks the action: changeTab sets text_done in the focus tab, so a tap there
     * applies the mark; on any other tab it saves.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tvSave -> {
                if (binding.tvSave.text.toString() == getString(R.string.text_done)) {
                    // Records mPhotoEditor's countSizeDraw before applying; the !! throws if
                    // mPhotoEditor is null.
                    countDraw = mPhotoEditor?.countSizeDraw!!
                    applyMark()
                } else {
                    // Times the save call and prints the elapsed milliseconds to standard output.
                    val start = System.currentTimeMillis()
                    saveImage()
                    val end = System.currentTimeMillis()
                    println("Completed in " + (end - start) + " ms")
                }
            }
        }
    }

    /**
     * In the focus tab, selecting valueFinalClick moves back to the remembered tab through
     * onNavigationItemSelected.
     */
    private fun applyMark() {
        if (currentTab == 3) {
            binding.bottomMenu.selectedItemId = valueFinalClick
        }

        // Turns drawing points off before the brush view is rendered to a bitmap, which is then
        // passed to ApplyMarkAction.
        drawView.setPoint(false)
        mPhotoEditor!!.brushDrawingView.loadBitmapFromView(ApplyMarkAction(this))
    }

    // Cuts the person out of the current image using the drawn mark
    private fun applyMarkCallback(): (Bitmap) -> Unit = { bmMark ->
        personBitmap = getBmPersonWithMark(bitmapVariable!!, bmMark)
    }

    /**
     * Must run after setUpAdapter, or backgroundAdapter is still null.
     */
    internal fun setUpRccBackground() {
        binding.rccBackground.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rccBackground.adapter = backgroundAdapter
        binding.rccBackground.setUpPerformanceRcc()
        binding.rccBackground.animation = null
        binding.rccBackground.setSnapHelperToRecyclerview()
    }

    /**
     * Sets whether the person can be moved and calls setDrawFalse(false) on the canvas.
     */
    internal fun setMovePerSon(b: Boolean) {
        binding.turboImageView.movePerson = b
        binding.turboImageView.setDrawFalse(false)
    }

    private fun addImageToView(bm: Bitmap, w: Int, h: Int) {
        binding.turboImageView.addObject(requireContext(), bm, w, h)
    }

    /**
     * Posts to zoomLayout so its width and height are measured. returnParam sizes turboImageView
     * from the bitmap and those bounds, and the constraints pin it between the header and the
     * bottom menu.
     */
    internal fun attachView(b: Bitmap) {
        binding.zoomLayout.post {
            binding.turboImageView.layoutParams = returnParam(
                b,
                binding.zoomLayout.width,
                binding.zoomLayout.height
            )
            // The set is cloned from the current layout, so constraints on other views are kept
            // when it is applied.
            ConstraintSet().apply {
                clone(binding.layoutParentTrend)
                connect(binding.turboImageView.id, LEFT, ConstraintSet.PARENT_ID, LEFT, 0)
                connect(binding.turboImageView.id, RIGHT, ConstraintSet.PARENT_ID, RIGHT, 0)
                connect(binding.turboImageView.id, TOP, binding.viewHeader.id, BOTTOM, 0)
                connect(binding.turboImageView.id, BOTTOM, binding.bottomMenu.id, TOP, 0)
                applyTo(binding.layoutParentTrend)
            }
        }
    }

    /**
     * Shows the photo in drawView and overlays a copy of the person filled with sunsetOrange as
     * the editable mark. copyBitmap(true) keeps personBitmap itself unchanged.
     */
    internal fun attachFocus(bm: Bitmap) {
        binding.zoomLayout.post {
            drawView.source.setImageBitmap(bm)
            drawView.drawImg(
                personBitmap!!.copyBitmap(true)
                    .fillerColorBitmap(sunsetOrange)
            )
        }
    }

    /**
     * Segments a downscaled copy, then scales the cut-out back up. For a 2000x1500 photo,
     * personBitmap ends at 2000x1500 and lines up pixel for pixel with bitmapVariable.
     */
    internal fun getPersonImage() {
        // Segment the person from a downscaled copy, then scale back to the original size
        var bmPerson: Bitmap
        // resizeBitmap is called twice, making two copies: one for the mask and one that the mask
        // cuts.
        val mask = DeeplabProcessor.GetBlurredImage(bitmapVariable!!.resizeBitmap(513f))
        bmPerson = mask.getBitmap(bitmapVariable!!.resizeBitmap(513f))
        personBitmap = bmPerson
        bmPerson = personBitmap!!.changeSizeBitmap(
            bitmapVariable!!.width,
            bitmapVariable!!.height
        )!!
        personBitmap = bmPerson
    }

    /**
     * Filter thumbnails come from a copy resized with 400, so each item renders a small bitmap
     * instead of the full photo.
     */
    internal fun setUpAdapter() {
        val bitmap = bitmapVariable!!.copyBitmap(true)
        val bmResized = bitmap.getResizedBitmap(400)!!
        adapterFilter = FilterAdapter(bmResized, dataFilter, cbClickFilter)
        backgroundAdapter = SpiralAdapter(5, listTitleBackground, SetUpAdapterCallback(this))
    }

    // Loads the selected background and shows it with the current filter
    private fun setUpAdapterCallback(): (String) -> Unit = { path ->
        changeBg = true
        bmpBgFilter = getBitmapFromAsset(requireContext(), path)
        backgroundFilter.setImage(bmpBgFilter)
        setBg(backgroundFilter.gpuImage.captureBitmap())
    }

    /**
     * The filtered background becomes turboImageView's background drawable, so the person objects
     * draw over it.
     */
    fun setBg(bm: Bitmap?) {
        binding.turboImageView.background = BitmapDrawable(bm)
    }

    /**
     * factory must be injected before this runs; the ViewModel is scoped to this fragment and
     * bound to the layout.
     */
    private fun setUpViewModel() {
        titokTrendViewModel =
            ViewModelProvider(this, factory).get(TikTokViewModel::class.java)
        binding.vmd = titokTrendViewModel
    }

    /**
     * When the activity signals ready, this arms readySave and saves, but only if readySave was
     * not already set.
     */
    internal fun observerBitmapOrigin() {
        (activity as MainActivity).mainViewModel.observeBitmap.observe(
            viewLifecycleOwner,
            { isReady ->
                if (isReady) {
                    if (!readySave) {
                        readySave = true
                        saveImage()
                    }
                }
            })
    }

    /**
     * readySave is cleared at once, so repeated taps do nothing until the observer sets it again.
     */
    private fun saveImage() {
        if (readySave) {
            binding.tvSave.setClickAbleTvSave(false)
            readySave = false
            binding.tvSave.animationTextViewSaveApply()
            drawView.setPoint(false)
            binding.groupLoading.visibility = View.VISIBLE
            binding.turboImageView.deselectAll()
            // If the activity has no bitmap, the button is re-enabled and the method returns;
            // readySave stays false.
            val bm = (activity as MainActivity).getBm()
            if (bm == null) {
                binding.tvSave.setClickAbleTvSave(true)
                return
            }
            lifecycleScope.launch(Dispatchers.IO) {
                saveImageCoroutine(Ref.ObjectRef<Bitmap?>().apply { element = bm })
            }

        }
    }

    /**
     * Switches to Main to show the preview; the callback hides the loading group and re-enables
     * save.
     */
    private suspend fun saveImageCoroutine() {
        withContext(Dispatchers.Main) {
            showPreviewSave {
                binding.groupLoading.visibility = View.INVISIBLE
                binding.tvSave.setClickAbleTvSave(true)
            }
        }
    }

    /**
     * Renders turboImageView to a bitmap, hides both editing views and shows the result in
     * imgPreview. The callback always receives true.
     */
    fun showPreviewSave(isLoadPreview: (Boolean) -> Unit) {
        return binding.turboImageView.loadBitmapFromView {
            binding.imgPreview.visibility = View.VISIBLE
            binding.turboImageView.visibility = View.INVISIBLE
            binding.zoomLayout.visibility = View.INVISIBLE
            binding.imgPreview.setImageBitmap(it)
            isLoadPreview.invoke(true)
        }
    }

    /**
     * This getter and those below give the base class the views it drives for drawing, erasing,
     * undo, redo, exit and brush size.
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
     * true applies the mark, which itself reselects valueFinalClick from the focus tab; false
     * returns to that tab without applying.
     */
    override fun callBackApplyMark(b: Boolean) {
        if (b)
            applyMark()
        else binding.bottomMenu.selectedItemId = valueFinalClick
    }

    /**
     * Tab 3 shows the zoomable drawing view with points on and the Done label; every other tab
     * shows the composed turboImageView with zoom off and the Save label.
     */
    private fun changeTab() {
        binding.groupBackGround.visibility = if (currentTab == 0) View.VISIBLE else View.INVISIBLE
        binding.groupFilter.visibility = if (currentTab == 1) View.VISIBLE else View.INVISIBLE
        binding.groupFocus.visibility = if (currentTab == 3) View.VISIBLE else View.INVISIBLE
        if (currentTab != 3) {
            binding.zoomLayout.setZoom(false)
            binding.zoomLayout.visibility = View.INVISIBLE
            binding.turboImageView.visibility = View.VISIBLE
            showHideUndoRedo(false)
            binding.tvSave.text = getString(R.string.text_save)
        } else {
            binding.zoomLayout.visibility = View.VISIBLE
            binding.turboImageView.visibility = View.INVISIBLE
            binding.zoomLayout.setZoom(true)
            binding.zoomLayout.moveToCenter(1f, false)
            drawView.setPoint(true)
            showHideUndoRedo(true)
            binding.tvSave.text = getString(R.string.text_done)
        }

        setAnimation(true)

    }

    /**
     * Stores showViewFunction so navigateTab can toggle it on repeat taps; for a tab outside 0, 1
     * and 3 it only stores the flag.
     */
    private fun setAnimation(b: Boolean) {
        showViewFunction = b
        return when (currentTab) {
            0 -> {
                animationBackground(b)
            }
            1 -> {
                animationFilter(b)
            }

            3 -> {
                animationFocus(b)
            }
            else -> Unit
        }
    }


    /**
     * Scrolls the filter and focus controls down and the background controls up; false hides them
     * all.
     */
    private fun animationBackground(b: Boolean) {
        return if (b) {
            binding.vFocus.scrolledDown()
            binding.tvDraw.scrolledDown()
            binding.tvEraser.scrolledDown()
            binding.sbSizeDraw.scrolledDown()
            binding.vFilter.scrolledDown()
            binding.rccFilter.scrolledDown()

            binding.vBackground.scrolledUp()
            binding.rccBackground.scrolledUp()
        } else {
            hideAllView()
        }
    }

    /**
     * Same pattern as animationBackground, with the filter controls raised.
     */
    private fun animationFilter(b: Boolean) {
        return if (b) {
            binding.vFocus.scrolledDown()
            binding.tvDraw.scrolledDown()
            binding.tvEraser.scrolledDown()
            binding.sbSizeDraw.scrolledDown()
            binding.vBackground.scrolledDown()
            binding.rccBackground.scrolledDown()

            binding.vFilter.scrolledUp()
            binding.rccFilter.scrolledUp()
        } else {
            hideAllView()
        }
    }

    /**
     * Lowers the background and filter controls and raises the focus tools.
     */
    fun animationFocus(b : Boolean) {
        return if (b) {
            binding.vBackground.scrolledDown()
            binding.rccBackground.scrolledDown()
            binding.vFilter.scrolledDown()
            binding.rccFilter.scrolledDown()

            binding.vFocus.scrolledUp()
            binding.tvDraw.scrolledUp()
            binding.tvEraser.scrolledUp()
            binding.sbSizeDraw.scrolledUp()
        } else {
            hideAllView()
        }
    }

    /**
     * Scrolls down the controls of all three tabs.
     */
    private fun hideAllView() {
        binding.vBackground.scrolledDown()
        binding.rccBackground.scrolledDown()
        binding.vFilter.scrolledDown()
        binding.rccFilter.scrolledDown()
        binding.vFocus.scrolledDown()
        binding.tvDraw.scrolledDown()
        binding.tvEraser.scrolledDown()
        binding.sbSizeDraw.scrolledDown()
    }

    private fun showHideUndoRedo(b: Boolean) {
        binding.groupUndoRedo.visibility = if (b) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Tapping Filter twice first switches to tab 1 with its panel shown; the second tap hides the
     * panel and sets isEnableTouch false, so refresh and actionDown stop animating the panels.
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

    /**
     * Background and filter remember their id and open the apply dialog if checkNewLineDraw
     * reports an unapplied line. Returning true marks the tapped item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_background_trend -> {
                valueFinalClick = R.id.menu_background_trend
                if (checkNewLineDraw()) {
                    openDialogApply()
                } else
                    navigateTab(tabSelect = 0)
            }

            R.id.menu_filter -> {
                valueFinalClick = R.id.menu_filter
                if (checkNewLineDraw()) {
                    openDialogApply()
                } else
                    navigateTab(tabSelect = 1)
            }

            R.id.menu_focus -> {
                navigateTab(tabSelect = 3)
            }
        }

        return true
    }

    /**
     * After each brush change, updates the undo and redo colours, animates the save label and
     * shows the panel again if touch animation is enabled.
     */
    override fun refresh() {
        setColorUndoRedo()
        binding.tvSave.animationTextViewSaveApply()
        if (isEnableTouch)
            setAnimation(true)
    }

    /**
     * Hides the panel when a touch starts, as long as isEnableTouch is set.
     */
    override fun actionDown() {
        if (isEnableTouch)
            setAnimation(false)
    }

    /**
     * Always returns false, for every view.
     */
    override fun getBooleanTouch(v: View): Boolean {
        return false
    }
}
