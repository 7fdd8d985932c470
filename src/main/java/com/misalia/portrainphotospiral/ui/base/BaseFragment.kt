/*
 * Base for data-bound fragments: the subclass passes a layout resource, and onCreateView inflates
 * it into binding. Shared helpers handle the storage permission check, navigation, bitmap sizing
 * and capture, and clearing the bitmap state held by MainActivity. The binding and the navigation
 * helpers need the fragment's view to exist, so they work only between onCreateView and the view's
 * destruction.
 */
package com.misalia.portrainphotospiral.ui.base

import android.Manifest
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.misalia.portrainphotospiral.R
import com.misalia.portrainphotospiral.common.permissionExternal
import com.misalia.portrainphotospiral.ui.main.MainActivity
import dagger.android.support.DaggerFragment

abstract class BaseFragment<B : ViewDataBinding>(
    @LayoutRes private val fragmentLayout: Int
) : DaggerFragment() {

    lateinit var binding: B
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance across configuration changes instead of recreating it.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate<B>(inflater, fragmentLayout, container, false)
        return binding.root
    }

    /**
     * Returns true when write access to external storage is not yet granted, which is the case
     * that triggers a request.
     */
    fun permissionReadWriteExternal(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) != PERMISSION_GRANTED
    }

    fun checkPerRaW(resultPer: (Boolean) -> Unit) {
        if (permissionReadWriteExternal()) {
            // Uses request code 5. The callback is not invoked on this path, so the outcome has to
            // come through the fragment's permission result callback.
            requestPermissions(permissionExternal, 5)
        } else {
            resultPer(true)
        }
    }

    fun navigateGo(idDestination: Int, bundle: Bundle? = null) {
        bundle?.let {
            Navigation.findNavController(requireView())
                .navigate(idDestination, it)
        } ?: run {
            Navigation.findNavController(requireView())
                .navigate(idDestination)
        }
    }

    fun popStackFgm(): Boolean {
        return findNavController().popBackStack()
    }

    // Shrinks w or h so the params keep the bitmap's aspect ratio.
    fun returnParam(b: Bitmap, w: Int, h: Int): ConstraintLayout.LayoutParams {
        val width = b.width
        val height = b.height
        var newWidth = w
        var newHeight = h
        // Compares the box ratio with the bitmap ratio by cross-multiplying. A 200x100 bitmap in a
        // 300x300 box gives 30000-60000 < 0, so the height becomes 100*300/200 = 150, giving
        // 300x150. A 100x200 bitmap gives 150x300. Integer division truncates.
        if ((w * height - width * h) > 0) {
            newWidth = (width * newHeight) / height
        } else {
            newHeight = (height * newWidth) / width
        }
        return ConstraintLayout.LayoutParams(newWidth, newHeight)
    }

    fun loadBitmapFromView(v: View, cb: (Bitmap) -> Unit) {
        // createBitmap needs a positive width and height, so the view must already be measured and
        // laid out.
        val returnedBitmap =
            Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        v.layout(v.left, v.top, v.right, v.bottom)
        v.draw(canvas)
        cb(returnedBitmap)
    }

    @JvmName("loadBitmapFromViewExt")
    fun View.loadBitmapFromView(cb: (Bitmap) -> Unit) = loadBitmapFromView(this, cb)

    /**
     * Requires MainActivity as the host. It clears both stored bitmaps and the flag that marks one
     * as set.
     */
    fun setBmActivityNull() {
        (activity as MainActivity).setBm(null)
        (activity as MainActivity).setBmResize(null)
        (activity as MainActivity).isSetBm = false
    }

    fun navigateSaveShareAfterAdmob(path: String) {
        val controller = Navigation.findNavController(requireView())
        val bundle = Bundle()
        // The path travels under the key path_uri with the go_save_share action.
        bundle.putString("path_uri", path)

        controller.navigate(R.id.go_save_share, bundle)
    }

}
