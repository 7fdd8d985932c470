/*
 * Gives typed access to the views of dynamic_seek_bar_view, whose root is a LinearLayout: an arrow
 * view, an info row with its text, and a CustomSeekBar. inflate inflates the layout detached, adds
 * it to the parent if asked and calls bind. bind resolves arrow, llInfo, seekBar and tvInfo by id
 * in that order and throws naming the first id it cannot find.
 */
package com.misalia.portrainphotospiral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misalia.portrainphotospiral.R;
import com.misalia.portrainphotospiral.ui.custom.CustomSeekBar;

public final class DynamicSeekBarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View arrow;

  /**
   * This is the same object as rootView, so getRoot and llContainer return one LinearLayout.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final CustomSeekBar seekBar;

  @NonNull
  public final TextView tvInfo;

  private DynamicSeekBarViewBinding(@NonNull LinearLayout rootView, @NonNull View arrow,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llInfo,
      @NonNull CustomSeekBar seekBar, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.llContainer = llContainer;
    this.llInfo = llInfo;
    this.seekBar = seekBar;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicSeekBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicSeekBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If parent is null and attachToParent is true, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dynamic_seek_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicSeekBarViewBinding bind(@NonNull View rootView) {
    // id keeps the id of the first view that is missing
    int id;
    missingId: {
      id = R.id.arrow;
      View arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      // llContainer is the root itself, so it needs no lookup or null check and can never be the
      // missing id.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.llInfo;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.seekBar;
      CustomSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // rootView appears twice in this call, once as the root and once as llContainer.
      return new DynamicSeekBarViewBinding((LinearLayout) rootView, arrow, llContainer, llInfo,
          seekBar, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
