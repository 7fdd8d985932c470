package com.misalia.portrainphotospiral.ui.main.spiral

import android.widget.SeekBar
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SpiralSeekBarListener(private val fragment: SpiralFragment) : SeekBar.OnSeekBarChangeListener {
    private val blurDispatcher = Dispatchers.IO.limitedParallelism(1)

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        fragment.binding.sbBlur.setInfoText(progress.toString(), progress, fragment.binding.sbBlur.paddingLeft)
        // Each progress change launches its own blur on IO, one at a time in order, then applies the
        // stored result on Main, so the last position's blur is the one that stays.
        fragment.spiralViewModel.viewModelScope.launch(blurDispatcher) {
            // The blur radius equals the progress value, one to one.
            fragment.bmpBgFilter = fragment._stackBlurManager!!.process(progress)
            withContext(Dispatchers.Main) {
                fragment.setBg(fragment.bmpBgFilter!!)
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }
}
