/*
 * Holds an injected Repository and defines no state or methods of its own.
 */
package com.misalia.portrainphotospiral.ui.main.drip

import androidx.lifecycle.ViewModel
import com.misalia.portrainphotospiral.data.repository.Repository
import javax.inject.Inject

class DripViewModel @Inject constructor(
    val repository: Repository,
) : ViewModel() {
}
