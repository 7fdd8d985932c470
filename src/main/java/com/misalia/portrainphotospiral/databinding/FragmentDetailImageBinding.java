/*
 * Wraps the fragment_detail_image layout so callers reach its root ConstraintLayout and two
 * ImageViews as fields instead of looking them up. Both inflate overloads end in bind, which finds
 * each child by id and stops at the first one it cannot find, throwing with that view's resource
 * name.
 */
package com.misalia.portrainphotospiral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.portrainphotospiral.R;

public final class FragmentDetailImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ImageView imgScroll;

  private FragmentDetailImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPreview, @NonNull ImageView imgScroll) {
    this.rootView = rootView;
    this.imgPreview = imgPreview;
    this.imgScroll = imgScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params, then attaches by hand below;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in field order, so when both ids are absent the error names imgPreview.
    missingId: {
      id = R.id.imgPreview;
      ImageView imgPreview = rootView.findViewById(id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.imgScroll;
      ImageView imgScroll = rootView.findViewById(id);
      if (imgScroll == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is the layout's ConstraintLayout root; any other
      // view type throws ClassCastException.
      return new FragmentDetailImageBinding((ConstraintLayout) rootView, imgPreview, imgScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
