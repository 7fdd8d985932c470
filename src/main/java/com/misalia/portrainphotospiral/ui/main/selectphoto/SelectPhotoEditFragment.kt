/*
 * Shows the device's photos in a three-column grid, adds a folder picker and a scroll-to-top
 * button, and passes a picked or newly captured image path to the crop screen. The view model
 * supplies image and folder lists. observe() copies each image list into listDataGallery on an IO
 * coroutine, then refreshes the adapter on the main thread. Each folder list rebuilds the
 * FolderAdapter with an "all photos" entry first. Picking an entry sets allPhoto and reloads, and
 * allPhoto decides whether the camera tile leads the grid. Full setup runs only on the first
 * onCreateView; later calls only register the observers again and return the existing binding
 * root.
 */
package com.misalia.portrainphotospiral.ui.main.selectphoto

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.misalia.portrainphotospiral.R
import com.misalia.portrainphotospiral.common.getPermissionCamera
import com.misalia.portrainphotospiral.data.model.DataImage
import com.misalia.portrainphotospiral.databinding.FragmentSelectPhotoEditBinding
import com.misalia.portrainphotospiral.di.model.ViewModelFactory
import com.misalia.portrainphotospiral.ui.base.BaseFragment
import com.misalia.portrainphotospiral.ui.main.selectphoto.adapter.FolderAdapter
import com.misalia.portrainphotospiral.ui.main.selectphoto.adapter.GalleryAdapter
import com.misalia.portrainphotospiral.ui.main.selectphoto.fragment_detail.DetailImageFragment
import com.misalia.portrainphotospiral.ui.main.selectphoto.model.Bucket
import com.misalia.portrainphotospiral.utils.onTouchEffectViewColor

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectPhotoEditFragment :
    BaseFragment<FragmentSelectPhotoEditBinding>(R.layout.fragment_select_photo_edit),
    View.OnClickListener {

    /**
     * Long press opens the preview sheet with the image path under "path". The camera tile, whose
     * id and title are "0", is ignored.
     */
    private val cbLongClick: (item: DataImage) -> Unit = {
        if (it.id != "0" && it.title != "0") {
            val bundle = Bundle()
            bundle.putString("path", it.path)
            previewSheet.arguments = bundle
            previewSheet.show(childFragmentManager, previewSheet.tag)
        }

    }
    /**
     * Nullable so observe() skips refreshing until onCreateView has built the adapter.
     */
    var adapterGallery: GalleryAdapter? = null
    private lateinit var folderAdapter: FolderAdapter
    /**
     * Whether the folder panel is open. tvGalley toggles it; a new image list or a touch on
     * layoutMark resets it to false.
     */
    var isShowFolder = false
    /**
     * The same list instance is given to GalleryAdapter and refilled in observe(), where it is
     * cleared and filled on an IO coroutine.
     */
    var listDataGallery = mutableListOf<DataImage>()
    private lateinit var previewSheet: DetailImageFragment
    /**
     * Cleared after the first onCreateView, so later calls skip building the adapter, the
     * listeners and the view model.
     */
    private var loadFirst = true
    lateinit var vmd: SelectPhotoViewModel
    private lateinit var smoothScroller: RecyclerView.SmoothScroller

    @Inject
    lateinit var factory: ViewModelFactory
    /**
     * File the camera writes to. camera() sets it before launching, and it is read when result 101
     * comes back.
     */
    var path = ""
    /**
     * When true, the camera tile is inserted at index 0 of the grid; folder selection sets it.
     */
    var allPhoto = true
    private var dataBucket = listOf<Bucket>()
    /**
     * The sentinel "no_img" means there is no first image. It hides the scroll button, clears
     * tvGalley's drawable and makes tvGalley clicks do nothing.
     */
    var dataImageFirst = "no_img"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        previewSheet = DetailImageFragment()
        // On a repeat call vmd and the adapters already exist, so only the observers are attached,
        // to the new view lifecycle.
        if (!loadFirst) {
            observe()
            return binding.root
        }
        loadFirst = false
        super.onCreateView(inflater, container, savedInstanceState)
        setUpClick()
        binding.imgExit.onTouchEffectViewColor()
        // Must run before checkPerRaW's callback and observe(), which both use vmd.
        vmd = ViewModelProvider(this, factory)[SelectPhotoViewModel::class.java]
        binding.layoutFolder.setOnTouchListener(onTouchLayoutFolder)
        // The gallery and folder lists are requested only when the callback reports true.
        checkPerRaW {
            if (it) {
                vmd.getImageGallery()
                vmd.getAllFolder()
            }
        }

        adapterGallery = GalleryAdapter(listDataGallery, {
            // The placeholder item with path "0" is the camera tile
            if (it.path == "0") {
                camera()
            } else {
                val bundle = Bundle()
                bundle.putString("path_image", it.path)
                // The tag_click argument this fragment received is forwarded unchanged to the crop
                // screen.
                val tag =
                    if (arguments != null) {
                        arguments?.getString("tag_click")
                    } else null
                bundle.putString("tag_click", tag!!)
                navigateGo(R.id.go_crop_photo, bundle)
            }
        }, cbLongClick)
        binding.rccGallery.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = adapterGallery
            setHasFixedSize(true)
            animation = null
        }
        setUpSmoothScroll()
        observe()
        binding.layoutMark.setOnTouchListener(onTouchLayoutMark)
        return binding.root
    }

    private fun setUpSmoothScroll() {
        // SNAP_TO_START lines the target item up with the top edge, so scrolling to position 0
        // ends flush at the top.
        smoothScroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                return LinearSmoothScroller.SNAP_TO_START
            }

        }
    }

    private fun setUpClick() {
        with(binding) {
            imgExit.setOnClickListener(this@SelectPhotoEditFragment)
            tvGalley.setOnClickListener(this@SelectPhotoEditFragment)
            imgScrollRecyclerview.setOnClickListener(this@SelectPhotoEditFragment)
        }
    }

    private fun observe() {
        with(vmd) {
            // Observers are bound to viewLifecycleOwner, so they stop with the view.
            listImageGallery.observe(viewLifecycleOwner, Observer {
                // Example: a folder with 5 images gives 6 entries when allPhoto is true (camera
                // tile first) and 5 when it is false.
                viewModelScope.launch(Dispatchers.IO) {
                    listDataGallery.clear()
                    if (allPhoto) {
                        listDataGallery.add(DataImage("0", "0", "0", "0", "0", "0", "0", "0"))
                    }
                    listDataGallery.addAll(it)
                    withContext(Dispatchers.Main) {
                        if (adapterGallery != null) {
                            adapterGallery?.notiData(listDataGallery)
                            isShowFolder = false
                            binding.groupFolder.visibility = View.INVISIBLE
                            // The arrow resets to collapsed only when images exist; otherwise
                            // tvGalley keeps no drawable.
                            if (dataImageFirst != "no_img") {
                                setDrawableRight(false)
                            }
                        }
                    }
                }
            })
            // Each folder update stores the buckets and builds a fresh adapter and layout manager.
            listFolder.observe(viewLifecycleOwner, Observer {
                dataBucket = it
                setUpFolderAdapter(it)
                with(binding.rccNameFolder) {
                    layoutManager =
                        LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                    adapter = folderAdapter
                }
            })
        }
    }

    private fun setUpFolderAdapter(data: List<Bucket>) {
        val listBucket = mutableListOf<Bucket>()
        val allPhotoName = getString(R.string.text_all_photo)

        val allPhotoFiles = ArrayList<String>()
        // The same first-image value serves as the cover of the all-photos entry and decides
        // whether tvGalley and the scroll button are active.
        dataImageFirst = vmd.getImageFirst()
        if (dataImageFirst != "no_img") {

            binding.tvGalley.isClickable = true
            binding.imgScrollRecyclerview.visibility = View.VISIBLE
            setDrawableRight(false)
        } else {
            binding.imgScrollRecyclerview.visibility = View.INVISIBLE
            setDrawableRight(null)
        }
        allPhotoFiles.add(dataImageFirst)
        // The all-photos bucket with id "0" always comes first, followed by the loaded folders in
        // order. Example: three folders give four rows.
        val bucket = Bucket(allPhotoName, "0", allPhotoFiles)
        listBucket.add(bucket)
        listBucket.addAll(data)
        folderAdapter = FolderAdapter(listBucket) {
            // Matches by name against the string used for the first entry. That entry reloads
            // every image with the camera tile; any other entry loads that folder by name without
            // it.
            if (it.name == getString(R.string.text_all_photo)) {
                this.allPhoto = true
                vmd.getImageGallery()
            } else {
                this.allPhoto = false
                vmd.getImageFolder(it.name)
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 101 is the request code used by camera(). On RESULT_OK the path saved before launch
            // goes to the crop screen; any other result does nothing.
            101 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The coroutine starts on IO but switches straight to Main, because navigation
                    // has to run on the main thread.
                    vmd.viewModelScope.launch(Dispatchers.IO) {
                        withContext(Dispatchers.Main) {
                            val bundle = Bundle()
                            bundle.putString("path_image", path)
                            val tag =
                                if (arguments != null) {
                                    arguments?.getString("tag_click")
                                } else null
                            bundle.putString("tag_click", tag!!)
                            navigateGo(
                                R.id.go_crop_photo,
                                bundle
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            5 -> {
                // Request code 5 reloads the gallery when permissionReadWriteExternal() returns
                // false.
                if (permissionReadWriteExternal().not()) {
                    vmd.getImageGallery()
                }
            }
            // 10 is requested from checkPermissionCamera. permissionCamera() is true while the
            // permission is missing, so camera() is retried only after it is granted.
            10 -> {
                if (permissionCamera().not()) {
                    camera()
                }

            }
        }
    }

    private fun camera() {
        // The Boolean argument is ignored. The block runs only when the camera permission is
        // already held; otherwise request 10 is sent and the result handler calls camera() again.
        this.checkPermissionCamera { _ ->
            val storageDir = Environment.getExternalStorageDirectory().toString()
            // The "Pro" folder under the external storage root is created if it does not exist.
            var dir = storageDir + File.separator + "Pro"

            var file: File? = null
            try {
                file = File(dir)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (!file!!.exists()) {
                file.mkdirs()
            }
            val time = System.currentTimeMillis()
            // The file name is the current time in milliseconds, so a time of 1234 gives
            // "<storage>/Pro/1234.jpg".
            dir = "$storageDir/Pro/$time.jpg"
            val photoFile = File(dir)
            val takePhoto =
                Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // FileProvider turns the file into a content URI under this authority, and
            // EXTRA_OUTPUT tells the camera app to write the full image there.
            val uri = FileProvider.getUriForFile(
                requireContext(),
                "com.misalia.portrainphotospiral.provider", photoFile
            )
            path = photoFile.path
            takePhoto.putExtra(MediaStore.EXTRA_OUTPUT, uri)

            startActivityForResult(takePhoto, 101)
        }
    }

    /**
     * onGranted always receives true, and it is not called at all while the permission is missing.
     */
    private fun checkPermissionCamera(onGranted: (Boolean) -> Unit) {
        if (permissionCamera()) {
            requestPermissions(getPermissionCamera(), 10)
        } else {
            onGranted(true)
        }
    }

    // True when the camera permission is still missing
    private fun permissionCamera(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) != PackageManager.PERMISSION_GRANTED
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgExit -> {
                Navigation.findNavController(requireView()).popBackStack()
            }
            R.id.tvGalley -> {
                // With no images, the folder panel cannot be opened.
                if (dataImageFirst == "no_img") return
                if (!isShowFolder) {
                    isShowFolder = true
                    setDrawableRight(true)
                    binding.groupFolder.visibility = View.VISIBLE
                } else {
                    isShowFolder = false
                    setDrawableRight(false)
                    binding.groupFolder.visibility = View.INVISIBLE
                }
            }
            R.id.imgScrollRecyclerview -> {
                scrollToTop()
            }
        }
    }

    /**
     * Touching the mask closes the folder panel and consumes the event.
     */
    private val onTouchLayoutMark = View.OnTouchListener { view, event ->
        isShowFolder = false
        setDrawableRight(false)
        binding.groupFolder.visibility = View.INVISIBLE
        return@OnTouchListener true
    }
    /**
     * Returns true, so every touch on the folder layout is consumed there.
     */
    private val onTouchLayoutFolder = View.OnTouchListener { view, event ->
        return@OnTouchListener true
    }

    /**
     * Relies on smoothScroller, a lateinit set in setUpSmoothScroll() during the first
     * onCreateView.
     */
    private fun scrollToTop() {
        animationClickScrool()
        smoothScroller.targetPosition = 0
        binding.rccGallery.layoutManager?.startSmoothScroll(smoothScroller)
    }

    private fun animationClickScrool() {
        // Grows the button from 20% to full size around its centre over 600 ms.
        val scaleAnimation = ScaleAnimation(
            0.2f,
            1f,
            0.2f,
            1f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        scaleAnimation.duration = 600
        binding.imgScrollRecyclerview.startAnimation(scaleAnimation)
    }

    /**
     * Three states: null removes the drawable, true shows ic_show_more_photo for an open panel,
     * and false shows ic_more_photo.
     */
    fun setDrawableRight(isShowFolder: Boolean?) {
        if (isShowFolder == null) {
            binding.tvGalley.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else {
            if (isShowFolder) {
                binding.tvGalley.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_show_more_photo),
                    null
                )
            } else {
                binding.tvGalley.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_more_photo),
                    null
                )
            }
        }
    }
}
