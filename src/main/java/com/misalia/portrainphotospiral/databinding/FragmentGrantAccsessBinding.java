/*
 * Binds the fragment_grant_accsess layout and exposes its ConstraintLayout root, an ImageView and
 * three TextViews as final fields. The inflate overloads inflate the layout and hand the root to
 * bind. bind finds the four children by id in a fixed order and throws NullPointerException naming
 * the first one it cannot find.
 */
package com.misalia.portrainphotospiral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.portrainphotospiral.R;

public final class FragmentGrantAccsessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAllow;

  @NonNull
  public final ImageView imgGrant;

  @NonNull
  public final TextView tvDetailGrant;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after every child has been found non-null.
   */
  private FragmentGrantAccsessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAllow, @NonNull ImageView imgGrant, @NonNull TextView tvDetailGrant,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.imgGrant = imgGrant;
    this.tvDetailGrant = tvDetailGrant;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGrantAccsessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrantAccsessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and attaches afterwards by hand; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_grant_accsess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrantAccsessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks go btnAllow, imgGrant, tvDetailGrant, then tvTitle; if both tvDetailGrant and
    // tvTitle are absent, the message names tvDetailGrant.
    missingId: {
      id = R.id.btnAllow;
      TextView btnAllow = rootView.findViewById(id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.imgGrant;
      ImageView imgGrant = rootView.findViewById(id);
      if (imgGrant == null) {
        break missingId;
      }

      id = R.id.tvDetailGrant;
      TextView tvDetailGrant = rootView.findViewById(id);
      if (tvDetailGrant == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentGrantAccsessBinding((ConstraintLayout) rootView, btnAllow, imgGrant,
          tvDetailGrant, tvTitle);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
