/*
 * Shows the image at the "path_image" file path in a crop view, lets the user pick an aspect ratio
 * from a horizontal list and turn the view in 90-degree steps, then hands the rotated crop to
 * MainActivity and navigates on. Confirm and rotate are wired only after the image loads. The
 * angle in `rotate` drives both the view animation and `matrix`, which rotates the pixels on
 * confirm. Confirm starts two background jobs, one through the view's callback crop and one that
 * reads the cropped bitmap directly, resizes it and picks the next screen from the "tag_click"
 * argument.
 */
package com.misalia.portrainphotospiral.ui.main.cropphoto

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.isseiaoki.simplecropview.CropImageView
import com.isseiaoki.simplecropview.callback.CropCallback
import com.isseiaoki.simplecropview.callback.LoadCallback
import com.misalia.portrainphotospiral.R
import com.misalia.portrainphotospiral.data.model.DataMenu
import com.misalia.portrainphotospiral.databinding.FragmentCropPhotoBinding
import com.misalia.portrainphotospiral.di.model.ViewModelFactory
import com.misalia.portrainphotospiral.ui.base.BaseFragment
import com.misalia.portrainphotospiral.ui.main.MainActivity
import com.misalia.portrainphotospiral.ui.main.cropphoto.adapter.RatioAdapter
import com.misalia.portrainphotospiral.utils.onTouchEffectViewColor
import com.misalia.portrainphotospiral.utils.resizeBitmap
import com.misalia.portrainphotospiral.utils.setSnapHelperToRecyclerview
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A single onClick handles exit, confirm and both rotate buttons, told apart by view id.
 */
class CropPhotoFragment : BaseFragment<FragmentCropPhotoBinding>(R.layout.fragment_crop_photo),
    View.OnClickListener {

    @Inject
    lateinit var factory: ViewModelFactory
    private lateinit var viewModel: CropPhotoViewModel
    private lateinit var adapterRatio: RatioAdapter
    /**
     * Filled in onCreate, before onCreateView builds the adapter from it; each label must match a
     * branch of clickRatio's `when` to have any effect.
     */
    private val listRatio: MutableList<DataMenu> = mutableListOf()
    /**
     * True while a confirm tap is accepted; the first tap sets it false, and it is set true again
     * in onResume or when the async crop fails.
     */
    var clickConfirm = true
    /**
     * Flips on every rotate tap, whatever the direction; true means the crop view currently has
     * the container's own width by height, so a right tap followed by a left tap restores both the
     * angle and the size.
     */
    private var isRight = true
    //crop & rotate
    val matrix = Matrix()
    /**
     * Degrees accumulated from rotate taps and never wrapped, so four right taps give 360, which
     * draws the same as 0.
     */
    var rotate = 0F
    var bitmap: Bitmap? = null
    /**
     * Both stay 0 until the posted runnable in the load callback reads the measured container, and
     * checkParams swaps them into the crop view's layout params.
     */
    var cropWidth = 0
    var cropHeight = 0
    var ctx: Context? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addListvalueCrop()
        // Kept so the crop callback can reach MainActivity without requireContext(), on every crop.
        ctx = requireContext()
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        viewModel = ViewModelProvider(this, factory).get(CropPhotoViewModel::class.java)
        // With SeekBar's default max of 100, progress 50 is the midpoint whether it is set before
        // or after the max; the listener below reacts to no event.
        binding.sk.setProgress(50)
        binding.sk.setMax(100)
        binding.sk.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
        // The `!!` throws if the "path_image" argument is missing; the load result arrives through
        // the callback below.
        binding.cropImageView.load(Uri.fromFile(File(arguments?.getString("path_image")!!)))
            .execute(object : LoadCallback{
                override fun onSuccess(bitmap: Bitmap) {
                    this@CropPhotoFragment.bitmap = bitmap
                    // Posting defers the size read until the container has been laid out, so the
                    // width and height are not 0.
                    binding.layoutContainCrop.post{
                        cropWidth  = binding.layoutContainCrop.width
                        cropHeight = binding.layoutContainCrop.height
                    }
                    binding.groupLoading.visibility = View.INVISIBLE
                    // Wiring the controls only here means confirm and rotate cannot fire before a
                    // bitmap is in the crop view.
                    binding.confirmCrop.setOnClickListener(this@CropPhotoFragment)
                    binding.confirmCrop.onTouchEffectViewColor()
                    binding.imgRotate.setOnClickListener(this@CropPhotoFragment)
                    binding.imgRotateLeft.setOnClickListener(this@CropPhotoFragment)
                    binding.imgRotate.onTouchEffectViewColor()
                    binding.imgRotateLeft.onTouchEffectViewColor()

                }

                override fun onError(e: Throwable?) {
                    // A failed load shows the error toast and leaves the screen.
                    close()
                }
            })

        binding.imgExit.setOnClickListener(this)
        binding.imgExit.onTouchEffectViewColor()
        // Maps a ratio label to crop settings; an unknown label does nothing. Fixed ratios start
        // with a frame at 0.85 of its full size, while Free and Original start at full size. 3:4,
        // Square, Free and Original use built-in modes, the rest custom ratios.
        val clickRatio =  {data: String ->
            when(data){
                "2:3" ->{
                    binding.cropImageView.setInitialFrameScale(0.85f)
                    binding.cropImageView.setCustomRatio(2, 3)
                }
                "3:2" ->{
                    binding.cropImageView.setInitialFrameScale(0.85f)
                    binding.cropImageView.setCustomRatio(3, 2)
                }
                "3:4" ->{
                    binding.cropImageView.setInitialFrameScale(0.85f)
                    binding.cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4)
                }
                "4:3" ->{
                    binding.cropImageView.setInitialFrameScale(0.85f)
                    binding.cropImageView.setCustomRatio(4, 3)
                }
                "4:5" ->{
                    binding.cropImageView.setInitialFrameScale(0.85f)
                    binding.cropImageView.setCustomRatio(4, 5)
                }
                "5:4" ->{
                    binding.cropImageView.setInitialFrameScale(0.85f)
                    binding.cropImageView.setCustomRatio(5, 4)
                }
                "9:16" ->{
                    binding.cropImageView.setInitialFrameScale(0.85f)
                    binding.cropImageView.setCustomRatio(9, 16)
                }
                "16:9" ->{
                    binding.cropImageView.setInitialFrameScale(0.85f)
                    binding.cropImageView.setCustomRatio(16, 9)
                }
                "Free" ->{
                    binding.cropImageView.setInitialFrameScale(1f)
                    binding.cropImageView.setCropMode(CropImageView.CropMode.FREE)
                }
                "Square" ->{
                    binding.cropImageView.setInitialFrameScale(0.85f)
                    binding.cropImageView.setCropMode(CropImageView.CropMode.SQUARE)
                }
                "Original" ->{
                    binding.cropImageView.setInitialFrameScale(1f)
                    binding.cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE)
                }

            }
        }
        adapterRatio = RatioAdapter(listRatio, clickRatio)
        binding.rccRatioCrop.apply {
            layoutManager =  LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = adapterRatio
            setHasFixedSize(true)
            // Clears any view animation set on the list.
            animation = null
        }
        binding.rccRatioCrop.setSnapHelperToRecyclerview()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Re-enables confirm, for example when the user comes back from the next screen.
        clickConfirm = true
    }
    /**
     * Shared failure exit for both a failed load and a failed async crop.
     */
    fun close(){
        Toast.makeText(requireContext(),getString(R.string.text_error_load_img),Toast.LENGTH_LONG).show()
        findNavController().popBackStack()
    }
    /**
     * The order of the additions here is the order of the ratio list on screen.
     */
    private fun addListvalueCrop() {
        listRatio.add(DataMenu("Original", R.drawable.ic_ratio_original))
        listRatio.add(DataMenu("Free", R.drawable.ic_ratio_free))
        listRatio.add(DataMenu("Square", R.drawable.ic_ratio_square))
        listRatio.add(DataMenu("2:3", R.drawable.ic_ratio_2_3))
        listRatio.add(DataMenu("3:4", R.drawable.ic_ratio_3_4))
        listRatio.add(DataMenu("4:5", R.drawable.ic_ratio_4_5))
        listRatio.add(DataMenu("9:16", R.drawable.ic_ratio_9_16))
        listRatio.add(DataMenu("3:2", R.drawable.ic_ratio_3_2))
        listRatio.add(DataMenu("4:3", R.drawable.ic_ratio_4_3))
        listRatio.add(DataMenu("5:4", R.drawable.ic_ratio_5_4))
        listRatio.add(DataMenu("16:9", R.drawable.ic_ratio_16_9))
    }
    override fun onClick(v: View?) {
        // A null view matches no branch and is ignored.
        when (v?.id) {
             R.id.confirmCrop -> {
                 if(clickConfirm){
                     binding.confirmCrop.isClickable = false
                     binding.groupLoading.visibility = View.VISIBLE
                     clickConfirm = false
                     (activity as MainActivity).isSetBm = true
                     // The matrix is set once from the current angle and both jobs below read it.
                     // With rotate at 90 or -90, a 300×400 crop comes out 400×300.
                     matrix.setRotate(rotate)
                     // Not tied to the fragment's lifecycle; the view crops from the same source
                     // file and reports through the callback. Nothing orders this job relative to
                     // the viewModelScope job below.
                     GlobalScope.launch(Dispatchers.IO) {
                         binding.cropImageView.cropAsync(
                             Uri.fromFile(File(arguments?.getString("path_image")!!)),
                             object : CropCallback {
                                 override fun onSuccess(cropped: Bitmap?) {
                                     // Rotates the cropped pixels with filtering on; `cropped!!`
                                     // throws if the callback passes null.
                                     var bm: Bitmap? = Bitmap.createBitmap(
                                         cropped!!,
                                         0,
                                         0,
                                         cropped.width,
                                         cropped.height,
                                         matrix,
                                         true
                                     )
                                     if (bm == null) popStackFgm()
                                     (ctx as MainActivity).setBm(bm)
                                 }
                                 override fun onError(e: Throwable?) {
                                     // Resets the confirm guard and leaves the screen with the
                                     // error toast.
                                     clickConfirm = true
                                     binding.confirmCrop.isClickable = false
                                     close()
                                 }
                             })
                     }

                     // Reads the crop view's cropped bitmap directly, rotates it with the same
                     // matrix, shrinks it with resizeBitmap at 1024 and hands it to the activity,
                     // all off the main thread.
                     viewModel.viewModelScope.launch(Dispatchers.IO) {
                         val bm = binding.cropImageView.croppedBitmap
                         val rotatedBitmap =
                             Bitmap.createBitmap(bm!!, 0, 0, bm.width, bm.height, matrix, true)
                                 // rotating bitmap
                         (activity as MainActivity).setBmResize(resizeBitmap(rotatedBitmap,1024f))
                         withContext(Dispatchers.Main){
                             // Tags "1", "2", "3" and "5" each pick a destination. Any other
                             // value, or a missing argument, keeps this screen and only hides the
                             // loader.
                             when (arguments?.getString("tag_click")) {
                                 "1" -> navigateGo(R.id.go_to_blur, null)
                                 "2" -> navigateGo(R.id.go_to_spiral, null)
                                 "3" -> navigateGo(R.id.go_to_drip, null)
                                 "5" -> navigateGo(R.id.go_to_trend, null)
                             }
                             binding.groupLoading.visibility = View.INVISIBLE
                         }
                     }
                 }
             }
            // Leaves through the view's nav controller without the error toast that close() shows.
            R.id.imgExit -> Navigation.findNavController(requireView()).popBackStack()
            R.id.imgRotate ->{
                rotate += 90F
                checkParams()
            }
            R.id.imgRotateLeft -> {
                rotate -= 90F
                checkParams()
            }
        }
    }

    private fun checkParams() {
        // Animates to the absolute accumulated angle rather than adding 90 to the current one.
        binding.cropImageView.animate().rotation(rotate)
        // A quarter turn swaps the visible width and height, so the params swap too. With a
        // 1080×1500 container, the first tap gives 1500×1080 and the next tap gives 1080×1500.
        isRight = if(isRight){
            binding.cropImageView.layoutParams = LinearLayout.LayoutParams(cropHeight,cropWidth)
            false
        } else{
            binding.cropImageView.layoutParams = LinearLayout.LayoutParams(cropWidth,cropHeight)
            true
        }
    }
}
