/*
 * View binding for the dialog_apply_mark layout that holds typed references to its two TextView
 * buttons and its message view. inflate inflates the layout without attaching it, adds it to the
 * parent itself if asked, then calls bind. bind looks up each child by id and either builds the
 * binding or throws.
 */
package com.misalia.portrainphotospiral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misalia.portrainphotospiral.R;

public final class DialogApplyMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final AppCompatTextView detalMsg;

  private DialogApplyMarkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnApply,
      @NonNull TextView btnExit, @NonNull AppCompatTextView detalMsg) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnExit = btnExit;
    this.detalMsg = detalMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the view still gets layout params from parent, while
    // attachment is done by addView below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_apply_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyMarkBinding bind(@NonNull View rootView) {
    // id keeps the id of the first view that is missing
    int id;
    // The labeled block lets each failed lookup break out with id still holding the view that was
    // missing. For example, if btnExit is absent, id equals R.id.btnExit and the message names
    // that resource.
    missingId: {
      id = R.id.btnApply;
      TextView btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnExit;
      TextView btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.detalMsg;
      AppCompatTextView detalMsg = rootView.findViewById(id);
      if (detalMsg == null) {
        break missingId;
      }

      return new DialogApplyMarkBinding((ConstraintLayout) rootView, btnApply, btnExit, detalMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
