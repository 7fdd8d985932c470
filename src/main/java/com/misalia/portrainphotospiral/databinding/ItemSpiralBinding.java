/*
 * Generated base for the item_spiral binding. It only exposes the selection border boderSelect and
 * the CustomImageView imgSpiral, with no variable getter or setter. The static inflate and bind
 * overloads forward to ViewDataBinding with R.layout.item_spiral to build the concrete subclass.
 */
package com.misalia.portrainphotospiral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misalia.portrainphotospiral.R;
import com.misalia.portrainphotospiral.ui.custom.CustomImageView;

/**
 * Data binding for item_spiral. It has no variables; the adapter fills the icon and the border.
 */
public abstract class ItemSpiralBinding extends ViewDataBinding {
  @NonNull
  public final View boderSelect;

  @NonNull
  public final CustomImageView imgSpiral;

  /**
   * ItemSpiralBindingImpl passes bindings[2] as the border and bindings[1] as the image, matching
   * the slots its id table assigns. _localFieldCount is 0 there because nothing is observed.
   */
  protected ItemSpiralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View boderSelect, CustomImageView imgSpiral) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boderSelect = boderSelect;
    this.imgSpiral = imgSpiral;
  }

  @NonNull
  public static ItemSpiralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component is null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpiralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSpiralBinding>inflateInternal(inflater, R.layout.item_spiral, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpiralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpiralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root gets no container layout params.
    return ViewDataBinding.<ItemSpiralBinding>inflateInternal(inflater, R.layout.item_spiral, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_spiral layout.
   */
  @NonNull
  public static ItemSpiralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpiralBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class and the result is cast to this type.
    return (ItemSpiralBinding)bind(component, view, R.layout.item_spiral);
  }
}
