/*
 * Generated base for the item_menu binding. It holds the entry's ConstraintLayout button, its
 * TextView label and the bound DataMenu. Every static inflate and bind overload ends in
 * ViewDataBinding with R.layout.item_menu, which creates the concrete subclass. The overloads
 * without a component fill in DataBindingUtil's default one.
 */
package com.misalia.portrainphotospiral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misalia.portrainphotospiral.R;
import com.misalia.portrainphotospiral.data.model.DataMenu;

/**
 * Data binding for item_menu: one entry of a tool menu, labelled from itemRatio.
 */
public abstract class ItemMenuBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnValueRatio;

  @NonNull
  public final TextView tvRatio;

  /**
   * Null until setItemRatio is called. The concrete subclass is the only writer.
   */
  @Bindable
  protected DataMenu mItemRatio;

  /**
   * The subclass finds btnValueRatio and tvRatio in the inflated layout and passes them in. Both
   * are final, so they stay fixed for the binding's life.
   */
  protected ItemMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnValueRatio, TextView tvRatio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnValueRatio = btnValueRatio;
    this.tvRatio = tvRatio;
  }

  public abstract void setItemRatio(@Nullable DataMenu itemRatio);

  /**
   * May return null when no DataMenu has been set.
   */
  @Nullable
  public DataMenu getItemRatio() {
    return mItemRatio;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMenuBinding>inflateInternal(inflater, R.layout.item_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root has no container layout params.
    return ViewDataBinding.<ItemMenuBinding>inflateInternal(inflater, R.layout.item_menu, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_menu layout.
   */
  @NonNull
  public static ItemMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is looked up against R.layout.item_menu, and the mapper's result is cast to this
    // type.
    return (ItemMenuBinding)bind(component, view, R.layout.item_menu);
  }
}
