package com.misalia.portrainphotospiral.ui.main.blur

import android.widget.SeekBar
import androidx.lifecycle.viewModelScope
import com.misalia.portrainphotospiral.ui.custom.DynamicSeekBarView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BlurSeekBarListener(internal val fragment: BlurPhotoFragment) :
    SeekBar.OnSeekBarChangeListener {
    private val blurDispatcher = Dispatchers.IO.limitedParallelism(1)

    override fun onStartTrackingTouch(p0: SeekBar?) {
        // nothing
    }

    override fun onStopTrackingTouch(p0: SeekBar?) {
        // nothing
    }

    override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
        fragment.binding.sbBlur.setInfoText(
            "" + p1.toString(),
            p1, fragment.binding.sbBlur.paddingLeft
        )
        // Each progress change starts a separate coroutine on IO, run one at a time in order, so the
        // last position's blur is shown last. The label above is updated first, on the calling
        // thread. Pending work is cancelled when the view model is cleared.
        fragment.blurViewModel.viewModelScope.launch(
            blurDispatcher,
            block = ProgressChangedAction(this, p1)
        )
    }
}
