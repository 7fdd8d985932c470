/*
 * Holds the injected Repository for the blur screen and adds no state or logic of its own.
 */
package com.misalia.portrainphotospiral.ui.main.blur

import androidx.lifecycle.ViewModel
import com.misalia.portrainphotospiral.data.repository.Repository
import javax.inject.Inject

class BlurViewModel @Inject constructor(val repository: Repository) : ViewModel() {
}
