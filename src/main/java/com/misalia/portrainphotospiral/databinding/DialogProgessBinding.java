/*
 * Holds typed references into the dialog_progess layout: its message TextView and a SpinKitView
 * from the spinkit library. The static inflate overloads inflate the layout detached, add it to
 * the parent only on request, and pass the root to bind. bind finds detalMsg and spin_kit by id
 * and throws if either is absent.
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

import com.github.ybq.android.spinkit.SpinKitView;
import com.misalia.portrainphotospiral.R;

public final class DialogProgessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detalMsg;

  @NonNull
  public final SpinKitView spinKit;

  private DialogProgessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView detalMsg,
      @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.detalMsg = detalMsg;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_progess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgessBinding bind(@NonNull View rootView) {
    // id keeps the id of the first view that is missing
    int id;
    missingId: {
      // detalMsg is checked first, so when both views are absent the exception names detalMsg.
      id = R.id.detalMsg;
      TextView detalMsg = rootView.findViewById(id);
      if (detalMsg == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = rootView.findViewById(id);
      if (spinKit == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, so both fields are non-null.
      return new DialogProgessBinding((ConstraintLayout) rootView, detalMsg, spinKit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
