/*
 * Exposes an injected repository to the spiral screen and adds no other state.
 */
package com.misalia.portrainphotospiral.ui.main.spiral

import androidx.lifecycle.ViewModel
import com.misalia.portrainphotospiral.data.repository.Repository
import javax.inject.Inject

class SpiralViewModel @Inject constructor(val repository: Repository) : ViewModel() {
}
