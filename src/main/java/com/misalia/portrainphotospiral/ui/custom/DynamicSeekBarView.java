package com.misalia.portrainphotospiral.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.misalia.portrainphotospiral.databinding.DynamicSeekBarViewBinding;

/**
 * A seek bar with a value bubble above its thumb, built from dynamic_seek_bar_view. Max, progress
 * and the change listener go to the inner CustomSeekBar (id seekBar).
 */
public class DynamicSeekBarView extends LinearLayout {
    private DynamicSeekBarViewBinding binding;

    public DynamicSeekBarView(Context context) {
        super(context);
        init();
    }

    public DynamicSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DynamicSeekBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        binding = DynamicSeekBarViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setMax(int max) {
        binding.seekBar.setMax(max);
    }

    public int getMax() {
        return binding.seekBar.getMax();
    }

    public void setProgress(int progress) {
        binding.seekBar.setProgress(progress);
    }

    public int getProgress() {
        return binding.seekBar.getProgress();
    }

    public void setSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        binding.seekBar.setOnSeekBarChangeListener(listener);
    }

    /**
     * Shows text in the bubble and centres the bubble over the thumb for progress. paddingLeft is
     * where llContainer starts in this view; the callers pass this view's own left padding.
     */
    public void setInfoText(String text, int progress, int paddingLeft) {
        binding.tvInfo.setText(text);
        CustomSeekBar seekBar = binding.seekBar;
        // The thumb centre moves along the bar between its left and right padding. For example, a
        // 300 px track at progress 10 of 20 puts it 150 px after the left padding.
        int track = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
        float thumbX = paddingLeft + seekBar.getLeft() + seekBar.getPaddingLeft()
                + (float) track * progress / seekBar.getMax();
        // thumbX is in this view's coordinates; llInfo is placed in llContainer's.
        binding.llInfo.setX(thumbX - binding.llContainer.getLeft() - binding.llInfo.getWidth() / 2f);
    }
}
