/*
 * Binds the dialog_exit layout to typed fields for its exit and cancel buttons and its message
 * text. Callers either pass an inflated view to bind or use inflate, which inflates dialog_exit
 * and then delegates to bind. The lookups run in the order bntExit, btnCancel, detalMsg and stop
 * at the first one not found.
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

public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bntExit;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView detalMsg;

  private DialogExitBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bntExit,
      @NonNull TextView btnCancel, @NonNull TextView detalMsg) {
    this.rootView = rootView;
    this.bntExit = bntExit;
    this.btnCancel = btnCancel;
    this.detalMsg = detalMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attachToRoot false keeps the parent's layout params; addView
    // then attaches the view only when asked.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // id keeps the id of the first view that is missing
    int id;
    missingId: {
      id = R.id.bntExit;
      TextView bntExit = rootView.findViewById(id);
      if (bntExit == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.detalMsg;
      TextView detalMsg = rootView.findViewById(id);
      if (detalMsg == null) {
        break missingId;
      }

      return new DialogExitBinding((ConstraintLayout) rootView, bntExit, btnCancel, detalMsg);
    }
    // This is reached only through a break, so id is the first missing view, and getResourceName
    // turns it into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partly filled binding means every public field is
    // non-null once bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
