package com.misalia.portrainphotospiral.ui.main.blur

import android.widget.SeekBar
import androidx.lifecycle.viewModelScope
import com.misalia.portrainphotospiral.ui.custom.DynamicSeekBarView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BlurSeekBarListener(internal val fragment: BlurPhotoFragment) :
    SeekBar.OnSeekBarChangeListener {
    private val blurDispatcher = Dispatchers.IO.limitedParallelism(1)

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // nothing
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // nothing
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        fragment.binding.sbBlur.setInfoText(
            progress.toString(),
            progress, fragment.binding.sbBlur.paddingLeft
        )
        // Each progress change starts a separate coroutine on IO, run one at a time in order, so the
        // last position's blur is shown last. The label above is updated first, on the calling
        // thread. Pending work is cancelled when the view model is cleared.
        fragment.blurViewModel.viewModelScope.launch(
            blurDispatcher,
            block = ProgressChangedAction(this, progress)
        )
    }
}
