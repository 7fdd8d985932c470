/*
 * Holds a constructor-injected Repository and declares no state or behaviour of its own.
 */
package com.misalia.portrainphotospiral.ui.main.cropphoto

import androidx.lifecycle.ViewModel
import com.misalia.portrainphotospiral.data.repository.Repository
import javax.inject.Inject

class CropPhotoViewModel @Inject constructor(
    val repository: Repository
) : ViewModel() {
}
