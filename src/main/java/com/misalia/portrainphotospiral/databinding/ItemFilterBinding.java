/*
 * Binds the filter list item: a static factory inflates item_filter or takes an existing root,
 * looks up each of the three required views by id, and builds the holder. If any lookup fails, it
 * throws a NullPointerException that names the missing id.
 */
package com.misalia.portrainphotospiral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.portrainphotospiral.R;
import com.misalia.portrainphotospiral.ui.custom.CustomImageView;

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View boderSelect;

  @NonNull
  public final CustomImageView imgViewFilter;

  @NonNull
  public final TextView textFilter;

  private ItemFilterBinding(@NonNull ConstraintLayout rootView, @NonNull View boderSelect,
      @NonNull CustomImageView imgViewFilter, @NonNull TextView textFilter) {
    this.rootView = rootView;
    this.boderSelect = boderSelect;
    this.imgViewFilter = imgViewFilter;
    this.textFilter = textFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that the returned root is the item itself, and attaches
    // afterwards if asked; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    // After the block, id holds the last id that was looked up, which is the one that failed.
    int id;
    missingId: {
      id = R.id.boderSelect;
      View boderSelect = rootView.findViewById(id);
      if (boderSelect == null) {
        // Leaves the labelled block at the first missing view; for example, if imgViewFilter is
        // absent, id is R.id.imgViewFilter and the message names it.
        break missingId;
      }

      id = R.id.imgViewFilter;
      CustomImageView imgViewFilter = (CustomImageView) rootView.findViewById(id);
      if (imgViewFilter == null) {
        break missingId;
      }

      id = R.id.textFilter;
      TextView textFilter = (TextView) rootView.findViewById(id);
      if (textFilter == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // here.
      return new ItemFilterBinding((ConstraintLayout) rootView, boderSelect, imgViewFilter,
          textFilter);
    }
    // getResourceName turns the numeric id into its resource name so that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
