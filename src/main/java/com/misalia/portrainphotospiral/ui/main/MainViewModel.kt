/*
 * Holds one LiveData flag that MainActivity.setBm sets to true after storing a crop.
 */
package com.misalia.portrainphotospiral.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class MainViewModel @Inject constructor(): ViewModel() {
  var observeBitmap = MutableLiveData<Boolean>()
}
