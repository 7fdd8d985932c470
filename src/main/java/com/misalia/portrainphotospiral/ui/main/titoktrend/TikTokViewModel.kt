/*
 * Exposes an injected Repository to its screen, without adding any state or logic.
 */
package com.misalia.portrainphotospiral.ui.main.titoktrend

import androidx.lifecycle.ViewModel
import com.misalia.portrainphotospiral.data.repository.Repository
import javax.inject.Inject

class TikTokViewModel @Inject constructor(val repository: Repository) :
    ViewModel() {
}
