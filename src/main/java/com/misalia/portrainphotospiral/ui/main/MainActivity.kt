/*
 * Hosts the activity_main layout, draws content behind a transparent status bar and keeps two
 * cropped bitmaps for other code to share. setBm stores the main crop only while isSetBm is true,
 * then sets the view model's observeBitmap to true so observers can react. getBm and getBmResize
 * hand out immutable ARGB_8888 copies, never the stored objects. The view model exists only after
 * onCreate, so setBm must not run earlier.
 */
package com.misalia.portrainphotospiral.ui.main

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.misalia.portrainphotospiral.R
import com.misalia.portrainphotospiral.di.model.ViewModelFactory
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

class MainActivity : DaggerAppCompatActivity(){

  @Inject
  lateinit var factory: ViewModelFactory
  lateinit var mainViewModel : MainViewModel

  /**
   * When true, setBm(bitmap) stores the bitmap and notifies observers.
   * When false, setBm(bitmap) ignores the bitmap.
   */
  var isSetBm: Boolean = false
  private var bmCrop: Bitmap? = null
  private var bmCropResize: Bitmap? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setColorStatusBarTransparent()
    setContentView(R.layout.activity_main)

    mainViewModel = ViewModelProvider(this, factory).get(MainViewModel::class.java)
  }

  /**
   * Lollipop and later colour the status bar transparent, KitKat uses the translucent flag, and
   * older versions get only the layout flags below.
   */
  private fun setColorStatusBarTransparent() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      window.statusBarColor = Color.TRANSPARENT
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }
    window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
  }

  fun setBm(bm: Bitmap?) {
    if(isSetBm){
      bmCrop = bm
      // Set after storing, so observers calling getBm see the new crop.
      mainViewModel.observeBitmap.value = true
    }
  }

  fun getBm() : Bitmap? {
    if (bmCrop != null) {
      // Returning a fresh immutable copy keeps callers from changing the stored bitmap.
      return bmCrop!!.copy(Bitmap.Config.ARGB_8888, false)!!
    }
    return null
  }

  fun setBmResize(bm: Bitmap?) {
    bmCropResize = bm
  }

  fun getBmResize() : Bitmap? {
    if (bmCropResize != null) {
      return bmCropResize!!.copy(Bitmap.Config.ARGB_8888, false)!!
    }
    return null
  }
}
