/*
 * Edits a portrait with a drip effect: a segmentation model separates the person from the photo,
 * and four bottom-menu tabs let the user pick a drip overlay, a background image, a background
 * colour, or refine the person mask by drawing. onCreate initializes the model and loads the title
 * lists. onCreateView builds the view model, the drip list and tab 0, then hands the remaining
 * setup to OnCreateViewLoader on the main dispatcher. personBitmap is the shared state: it is
 * rebuilt from the mask in attachView and again in applyMark after drawing, and imgDrip always
 * shows its latest value. Saving goes through saveImage, guarded by readySave, which
 * observerBitmapOrigin can re-trigger once the full-size bitmap is ready.
 */
package com.misalia.portrainphotospiral.ui.main.drip

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.misalia.portrainphotospiral.R
import com.misalia.portrainphotospiral.common.BOTTOM
import com.misalia.portrainphotospiral.common.LEFT
import com.misalia.portrainphotospiral.common.RIGHT
import com.misalia.portrainphotospiral.common.TOP
import com.misalia.portrainphotospiral.databinding.FragmentDripBinding
import com.misalia.portrainphotospiral.di.model.ViewModelFactory
import com.misalia.portrainphotospiral.ui.base.BaseEditFragment
import com.misalia.portrainphotospiral.ui.custom.DynamicSeekBarView
import com.misalia.portrainphotospiral.ui.main.MainActivity
import com.misalia.portrainphotospiral.ui.main.spiral.adapter.SpiralAdapter
import com.misalia.portrainphotospiral.utils.DeeplabProcessor
import com.misalia.portrainphotospiral.utils.StringUtils
import com.misalia.portrainphotospiral.utils.resizeBitmap
import com.misalia.portrainphotospiral.utils.getBitmap
import com.misalia.portrainphotospiral.utils.changeSizeBitmap
import com.misalia.portrainphotospiral.utils.onTouchEffectViewColor
import com.misalia.portrainphotospiral.utils.scrolledDown
import com.misalia.portrainphotospiral.utils.scrolledUp
import com.misalia.portrainphotospiral.utils.setSnapHelperToRecyclerview
import com.misalia.portrainphotospiral.utils.changeColor
import com.misalia.portrainphotospiral.utils.fillerColorBitmap
import com.misalia.portrainphotospiral.utils.copyBitmap
import com.misalia.portrainphotospiral.utils.getBmPersonWithMark
import com.misalia.portrainphotospiral.utils.setTvZoomInOutAnimation
import ja.burhanrashid52.photoeditor.BrushDrawingView
import ja.burhanrashid52.photoeditor.PhotoEditorView
import java.io.BufferedInputStream
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Edit screen for the drip effect; the base class receives its drawing views through the getter
 * overrides near the end.
 */
class DripFragment : BaseEditFragment<FragmentDripBinding>(R.layout.fragment_drip),
    View.OnClickListener, BrushDrawingView.CallBackRefresh,
    BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Item titles for the three recycler lists; empty until addListDrip runs in onCreate, before
     * the adapters that read them are built.
     */
    private var listTitleDrip: List<String> = arrayListOf()
    private var listTitleBackground: List<String> = arrayListOf()
    private var listTitleColor: List<String> = arrayListOf()
    /**
     * Selected tab index: 0 drip, 1 background, 2 colour, 3 focus; setAnimation and changeTab
     * ignore any other value.
     */
    private var currentTab = 0
    private var clickBg = false
    /**
     * Last background picked from the background list; it is null, with clickBg false, when the
     * pick had no image stream.
     */
    private var bmBgClick: Bitmap? = null
    /**
     * Last menu item among drip, background and colour; focus never writes it, so applyMark and a
     * declined apply dialog return to this tab.
     */
    private var valueFinalClick = R.id.menu_drip

    lateinit var dripViewModal: DripViewModel
    private var dripAdapter: SpiralAdapter? = null
    var backgroundAdapter: SpiralAdapter? = null
    private var colorAdapter: SpiralAdapter? = null

    @Inject
    lateinit var factory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The progress dialog stays open while loading; onDestroy dismisses it if it is still
        // showing.
        openDialogProgess()
        // The model is initialized only once, so a fragment re-created later reuses the existing
        // instance.
        if (!DeeplabProcessor.isInitialized()) {
            DeeplabProcessor.initialize(requireContext())
        }
        addListDrip()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        //handle when click back
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, clickBack)

        // Creates binding; every later step in this method reads it, so it must come first.
        super.onCreateView(inflater, container, savedInstanceState)
        setUpViewModel()
        setUpAdapterDrip()
        setUpRccDrip()
        binding.bottomMenu.setOnNavigationItemSelectedListener(this)
        // currentTab is still 0 here, so the screen opens on the drip tab with its panel shown.
        changeTab()
        // The remaining setup is left to OnCreateViewLoader, which runs in the view model's scope
        // on the main thread after this method returns.
        dripViewModal.viewModelScope.launch(Dispatchers.Main) {
            OnCreateViewLoader(this@DripFragment).load()
        }

        return binding.root
    }

    /**
     * The model takes the photo scaled by resizeBitmap(513F); getBitmap combines its mask with
     * that same scaled photo, and the result is scaled back to the original width and height so it
     * lines up with bitmapVariable pixel for pixel.
     */
    internal fun getPersonInImage() {
        val maskOutput = DeeplabProcessor.GetBlurredImage(bitmapVariable!!.resizeBitmap(513F))
        personBitmap = getBitmap(maskOutput, bitmapVariable!!.resizeBitmap(513F))
        personBitmap = changeSizeBitmap(personBitmap!!, bitmapVariable!!.width, bitmapVariable!!.height)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.drawView.mbrush.setCB(this)
        setUpClick()
    }

    internal fun observerBitmapOrigin() {
        (activity as MainActivity).mainViewModel.observeBitmap.observe(viewLifecycleOwner) {
            if (it) {
                // readySave is false only after a save was tapped, so this finishes a save that
                // waited for the full-size crop; saveImage resets readySave to false as it begins.
                if (!readySave) {
                    readySave = true
                    saveImage()
                }
            }
        }
    }

    private fun setUpViewModel() {
        dripViewModal = ViewModelProvider(this, factory)[DripViewModel::class.java]
        binding.dripVdm = dripViewModal
    }

    internal fun setUpTouchHideShowView() {
        binding.imgDrip.setOnTouchListener(touchScreen)
        binding.zoomLayout.setOnTouchListener(touchScreen)
    }

    /**
     * Records whether the panels are showing in showViewFunction, which navigateTab flips when the
     * current tab is tapped again, then animates only the current tab's views.
     */
    private fun setAnimation(isShow: Boolean) {
        showViewFunction = isShow
        when (currentTab) {
            0 -> {
                //tab drip
                animationDrip(isShow)
            }

            1 -> {
                //tab background
                animationBackground(isShow)
            }

            2 -> {
                //tab color
                animationColor(isShow)
            }

            3 -> {
                //tab focus
                animationFocus(isShow)
            }
        }

    }

    private fun setUpClick() {
        binding.tvSave.setOnClickListener(this)
        onTouchEffectViewColor(binding.tvSave, requireContext())
    }

    private fun setUpAdapterDrip() {
        // A tap loads the drip overlay for the item; if the item has no stream, the overlay is
        // cleared instead.
        dripAdapter = SpiralAdapter(2, listTitleDrip) {
            val itemStream: InputStream? =
                StringUtils.getInputStringItemDrip(it, requireContext())
            itemStream?.let { stream ->
                BufferedInputStream(stream).use { buf ->
                    val bitmap = BitmapFactory.decodeStream(buf)
                    // In the drip tab the person cannot be moved; changeTab sets the same flags
                    // for tab 0.
                    binding.imgDrip.setMovePerson(false, false)
                    binding.imgDrip.setBm(null, bitmap)
                }
            } ?: run {
                binding.imgDrip.setBm(null, null)
            }
        }
    }

    internal fun setUpAdapter() {
        // A tap either loads a background image or clears it; both branches end by allowing the
        // person to move and painting a white base colour under the background.
        backgroundAdapter = SpiralAdapter(4, listTitleBackground) {
            val backgroundStream: BufferedInputStream? =
                StringUtils.getInputStringBackgroundDrip(it, requireContext())?.let { stream ->
                    BufferedInputStream(stream)
                }
            backgroundStream?.let {
                clickBg = true
                bmBgClick = it.use { stream -> BitmapFactory.decodeStream(stream) }
                binding.imgDrip.setBmBg(bmBgClick)
            } ?: run {
                clickBg = false
                bmBgClick = null
                binding.imgDrip.setBmBg(null)
            }
            binding.imgDrip.setMovePerson(true, false)
            binding.imgDrip.setBackgroundColor(Color.WHITE)
        }
        // A tap on a colour removes any background image and fills with the item's colour, or with
        // white when getColorBackground gives null.
        colorAdapter = SpiralAdapter(4, listTitleColor) {
            StringUtils.getColorBackground(it)?.let { color ->
                binding.imgDrip.setMovePerson(true, false)
                binding.imgDrip.setBmBg(null)
                binding.imgDrip.setBackgroundColor(color)
            } ?: run {
                binding.imgDrip.setMovePerson(true, false)
                binding.imgDrip.setBmBg(null)
                binding.imgDrip.setBackgroundColor(Color.WHITE)
            }
        }
    }


    private fun setUpRccDrip() {
        // Horizontal list; the default animation is removed so the list does not animate when it
        // slides in and out.
        binding.rccDrip.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = dripAdapter
            setUpPerformanceRcc(this)
            //animation
            this.animation = null
        }
    }

    /**
     * Same horizontal setup for the background and colour lists; only these two also get a snap
     * helper.
     */
    internal fun setRccBackgroundColor() {
        binding.rccBackground.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = backgroundAdapter
            setUpPerformanceRcc(this)
            //animation
            this.animation = null
        }
        binding.rccColor.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = colorAdapter
            setUpPerformanceRcc(this)
            //animation
            this.animation = null
        }
        setSnapHelperToRecyclerview(binding.rccBackground)
        setSnapHelperToRecyclerview(binding.rccColor)
    }

    /**
     * Each animation method slides its own tab's label and list up and slides every other panel
     * down; passing false hides everything via hideAllView.
     */
    fun animationDrip(isShow: Boolean) {
        if (isShow) {
            binding.vFocus.scrolledDown()
            binding.rccBackground.scrolledDown()
            binding.rccColor.scrolledDown()
            binding.tvDraw.scrolledDown()
            binding.tvEraser.scrolledDown()
            binding.sbSizeDraw.scrolledDown()
            binding.vBackground.scrolledDown()
            binding.vColor.scrolledDown()
            binding.vDrip.scrolledUp()
            binding.rccDrip.scrolledUp()
        } else {
            hideAllView()
        }
    }

    fun animationBackground(isShow: Boolean) {
        if (isShow) {
            binding.vFocus.scrolledDown()
            binding.rccDrip.scrolledDown()
            binding.rccColor.scrolledDown()
            binding.tvDraw.scrolledDown()
            binding.tvEraser.scrolledDown()
            binding.sbSizeDraw.scrolledDown()
            binding.vDrip.scrolledDown()
            binding.vColor.scrolledDown()
            binding.vBackground.scrolledUp()
            binding.rccBackground.scrolledUp()
        } else {
            hideAllView()
        }
    }

    fun animationColor(isShow: Boolean) {
        if (isShow) {
            binding.vFocus.scrolledDown()
            binding.rccDrip.scrolledDown()
            binding.rccBackground.scrolledDown()
            binding.tvDraw.scrolledDown()
            binding.tvEraser.scrolledDown()
            binding.vBackground.scrolledDown()
            binding.vDrip.scrolledDown()
            binding.sbSizeDraw.scrolledDown()
            binding.vColor.scrolledUp()
            binding.rccColor.scrolledUp()
        } else {
            hideAllView()
        }
    }

    fun animationFocus(isShow: Boolean) {
        if (isShow) {
            binding.rccDrip.scrolledDown()
            binding.rccBackground.scrolledDown()
            binding.vDrip.scrolledDown()
            binding.vBackground.scrolledDown()
            binding.vColor.scrolledDown()
            binding.rccColor.scrolledDown()
            binding.vFocus.scrolledUp()
            binding.tvDraw.scrolledUp()
            binding.tvEraser.scrolledUp()
            binding.sbSizeDraw.scrolledUp()
        } else {
            hideAllView()
        }
    }

    /**
     * Slides every panel down, including tvDraw, tvEraser and sbSizeDraw, which only the focus tab
     * shows.
     */
    private fun hideAllView() {
        binding.rccDrip.scrolledDown()
        binding.rccBackground.scrolledDown()
        binding.rccColor.scrolledDown()
        binding.tvDraw.scrolledDown()
        binding.tvEraser.scrolledDown()
        binding.sbSizeDraw.scrolledDown()
        binding.vFocus.scrolledDown()
        binding.vDrip.scrolledDown()
        binding.vBackground.scrolledDown()
        binding.vColor.scrolledDown()
    }

    private fun showHideUndoRedo(isShow: Boolean) {
        if (isShow) {
            binding.groupUndoRedo.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE, so the undo and redo buttons keep their space in the
            // layout while hidden.
            binding.groupUndoRedo.visibility = View.INVISIBLE
        }
    }

    internal fun attachView(bm: Bitmap) {
        // Posted so imgDrip's width and height are measured before returnParam uses them to size
        // the view for the bitmap.
        binding.imgDrip.post {
            params = returnParam(bm, binding.imgDrip.width, binding.imgDrip.height)
            binding.imgDrip.layoutParams = params

            // Pins imgDrip between the header and the bottom menu and across the parent's width,
            // and keeps vDrip between the gdBottom1 guide and the bottom menu, so the new size
            // stays centred in that area.
            ConstraintSet().run {
                clone(binding.layoutParentSpiral)
                connect(binding.imgDrip.id, TOP, binding.viewHeader.id, BOTTOM, 0)
                connect(binding.imgDrip.id, BOTTOM, binding.bottomMenu.id, TOP, 0)
                connect(binding.imgDrip.id, LEFT, ConstraintSet.PARENT_ID, LEFT, 0)
                connect(binding.imgDrip.id, RIGHT, ConstraintSet.PARENT_ID, RIGHT, 0)

                connect(binding.vDrip.id, BOTTOM, binding.bottomMenu.id, TOP, 0)
                connect(binding.vDrip.id, TOP, binding.gdBottom1.id, BOTTOM, 0)
                applyTo(binding.layoutParentSpiral)
            }

            binding.imgDrip.setBackgroundColor(Color.WHITE)
            // The mask copy is filled with sunsetOrange and then recoloured from sunsetOrange to
            // red; getBmPersonWithMark applies that mask to the original photo to rebuild
            // personBitmap.
            personBitmap = getBmPersonWithMark(
                bitmapVariable!!,
                personBitmap!!.copyBitmap(true).fillerColorBitmap(sunsetOrange).changeColor(
                    sunsetOrange,
                    Color.RED
                )!!
            )
            binding.imgDrip.setBm(personBitmap, true)
        }
    }

    internal fun attachFocus(bm: Bitmap) {
        // The focus tab shows the full photo as the source and draws the orange-filled person mask
        // over it, so the user can edit the mask with brush and eraser.
        binding.zoomLayout.post {
            binding.drawView.source.setImageBitmap(bm)
            binding.drawView.drawImg(personBitmap!!.copyBitmap(true).fillerColorBitmap(sunsetOrange))
        }
    }

    private fun addListDrip() {
        listTitleDrip = StringUtils.addListRccDrip()
        listTitleColor = StringUtils.addListRccColor()
        listTitleBackground = StringUtils.addListRccDripBackground()
    }

    /**
     * Turns the strokes drawn in the focus tab into the new person mask and leaves the focus tab
     * for the last tab chosen among the other three.
     */
    private fun applyMark() {
        binding.drawView.setPoint(false)
        binding.bottomMenu.selectedItemId = valueFinalClick
        // The position that reset returns is redrawn after the new mask is applied, so that list
        // item updates.
        val previousPosition = backgroundAdapter!!.reset()

        loadBitmapFromView(mPhotoEditor!!.brushDrawingView) {
            // mark drawn in the focus tab, scaled from the view's size to the image's, becomes the
            // new person mask
            personBitmap = getBmPersonWithMark(
                bitmapVariable!!,
                it.changeSizeBitmap(bitmapVariable!!.width, bitmapVariable!!.height).changeColor(sunsetOrange, Color.RED)!!
            )
            binding.imgDrip.setBm(personBitmap, true)
            backgroundAdapter?.notifyItemChanged(previousPosition)
        }
    }

    /**
     * tvSave is labelled text_done only in the focus tab (see changeTab), so the same button
     * applies the mask there and saves in every other tab.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tvSave -> {
                if (binding.tvSave.text.toString() == getString(R.string.text_done)) {
                    // Keeps the stroke count at the moment of applying; the base class compares it
                    // in checkNewLineDraw to spot strokes drawn later.
                    countDraw = mPhotoEditor?.getCountSizeDraw()!!
                    applyMark()
                } else {
                    saveImage()
                }
            }
        }
    }

    /**
     * A no-op unless readySave is true, which blocks a second save while one is running.
     */
    private fun saveImage() {
        if (readySave) {
            binding.tvSave.setClickAbleTvSave(false)
            binding.tvSave.animationTextViewSaveApply()
            readySave = false
            binding.drawView.setPoint(false)
            binding.groupLoading.visibility = View.VISIBLE
            val bitmap = (activity as MainActivity).getBm()
            // If the full-size bitmap is not ready yet, readySave stays false and the loading view
            // stays up; when observeBitmap later emits true, observerBitmapOrigin sets readySave
            // back to true and calls saveImage again.
            if (bitmap == null) {
                binding.tvSave.setClickAbleTvSave(true)
                return
            }
            (mPhotoEditor!!.brushDrawingView).apply {
                // SaveImageLambda gets both the drawn strokes and the full-size bitmap, and
                // finishes the save once the view has been captured.
                loadBitmapFromView(this, SaveImageLambda(this@DripFragment, bitmap))
            }
        }
    }

    /**
     * A touch on the drawing view hides the panels, but only while isEnableTouch allows it.
     */
    override fun actionDown() {
        if (isEnableTouch) setAnimation(false)
    }


    /**
     * Runs after each stroke: updates the undo and redo colours, animates the save label between
     * chilean_fire and red, and shows the panels again if touch is enabled.
     */
    override fun refresh() {
        //  Action refresh when draw image
        setColorUndoRedo()
        binding.tvSave.setTvZoomInOutAnimation(
            ContextCompat.getColor(
                requireContext(),
                R.color.chilean_fire
            ), Color.RED
        )
        if (isEnableTouch) {
            setAnimation(true)
        }
    }


    /**
     * Only the current tab's group stays visible; groups are made INVISIBLE, not GONE, so the
     * layout does not shift between tabs.
     */
    private fun changeTab() {
        binding.groupDrip.visibility = if (currentTab == 0) View.VISIBLE else View.INVISIBLE
        binding.groupBackgroundDrip.visibility = if (currentTab == 1) View.VISIBLE else View.INVISIBLE
        binding.groupColorDrip.visibility = if (currentTab == 2) View.VISIBLE else View.INVISIBLE
        binding.groupFocusDrip.visibility = if (currentTab == 3) View.VISIBLE else View.INVISIBLE
        when (currentTab) {
            0, 1, 2 -> {
                if (currentTab == 0) {
                    //drip
                    binding.imgDrip.setMovePerson(false, false)
                } else {
                    //background, color
                    binding.imgDrip.setMovePerson(true, false)
                }
                // Zoom is turned off before the zoom layout is hidden, so tabs 0 to 2 show only
                // the un-zoomed imgDrip.
                binding.zoomLayout.setZoom(false)
                binding.zoomLayout.visibility = View.INVISIBLE
                binding.imgDrip.visibility = View.VISIBLE
                showHideUndoRedo(false)
                binding.tvSave.text = getString(R.string.text_save)
            }

            3 -> {
                //focus
                binding.zoomLayout.visibility = View.VISIBLE
                binding.imgDrip.visibility = View.INVISIBLE
                // The focus tab resets the zoom to a scale of 1 centred, so drawing starts from
                // the whole image.
                binding.zoomLayout.setZoom(true)
                binding.zoomLayout.moveToCenter(1F, false)
                binding.drawView.setPoint(true)
                showHideUndoRedo(true)
                binding.tvSave.text = getString(R.string.text_done)
            }
        }
        setAnimation(true)
    }

    /**
     * Tapping a new tab switches to it and re-enables touch. Tapping the current tab toggles its
     * panel instead: with the panel shown, setAnimation(false) hides it, showViewFunction becomes
     * false, and isEnableTouch becomes false too.
     */
    private fun navigateTab(tabSelect: Int) {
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
     * For the drip, background and colour items, the target is stored in valueFinalClick before
     * checking for unapplied strokes. If there are any, the apply dialog opens instead of
     * switching tab, and callBackApplyMark later applies the mark or reselects that item.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_background_drip -> {
                valueFinalClick = R.id.menu_background_drip
                if (checkNewLineDraw()) {
                    openDialogApply()
                } else {
                    navigateTab(1)
                }
            }

            R.id.menu_color -> {
                valueFinalClick = R.id.menu_color

                if (checkNewLineDraw()) {
                    openDialogApply()
                } else {
                    navigateTab(2)
                }
            }

            R.id.menu_drip -> {
                valueFinalClick = R.id.menu_drip
                if (checkNewLineDraw()) {
                    openDialogApply()
                } else {
                    navigateTab(0)
                }
            }

            R.id.menu_focus -> {
                navigateTab(3)
            }
        }
        // Returning true for every item lets the bottom menu mark the tapped item as selected,
        // even when the dialog opened instead of switching tab.
        return true
    }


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

    override fun setAnimationTouch(isShow: Boolean) {
        setAnimation(isShow)
    }

    /**
     * Always false for this screen, whatever view is passed in.
     */
    override fun getBooleanTouch(v: View): Boolean = false

    /**
     * Called after the apply dialog: applying rebuilds the mask, while declining just reselects
     * the stored menu item.
     */
    override fun callBackApplyMark(isApply: Boolean) {
        if (isApply) applyMark() else binding.bottomMenu.selectedItemId = valueFinalClick
    }

    /**
     * Dismisses the progress and exit dialogs if they are still showing when the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        dialogProgess?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        dialogExit?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }
}
