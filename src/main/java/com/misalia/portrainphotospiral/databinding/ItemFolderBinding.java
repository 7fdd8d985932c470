/*
 * Declares the abstract base for the folder list item: final references to the count text, the
 * folder image and the name text, plus a nullable, bindable Bucket. The static inflate and bind
 * overloads pass the item_folder layout id to ViewDataBinding, which creates the concrete binding
 * and calls the protected constructor. The overloads without a component use DataBindingUtil's
 * default component.
 */
package com.misalia.portrainphotospiral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misalia.portrainphotospiral.R;
import com.misalia.portrainphotospiral.ui.main.selectphoto.model.Bucket;

public abstract class ItemFolderBinding extends ViewDataBinding {
  @NonNull
  public final TextView imgCountFolder;

  @NonNull
  public final ImageView imgFolder;

  @NonNull
  public final TextView imgNameFolder;

  /**
   * Holds the Bucket last given to setItemFolder; it is null until then.
   */
  @Bindable
  protected Bucket mItemFolder;

  /**
   * Views are assigned in parameter order, so a subclass must pass the two TextViews in the right
   * positions, since swapping them still compiles.
   */
  protected ItemFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView imgCountFolder, ImageView imgFolder, TextView imgNameFolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCountFolder = imgCountFolder;
    this.imgFolder = imgFolder;
    this.imgNameFolder = imgNameFolder;
  }

  /**
   * Implemented by the concrete binding, which decides how a new Bucket reaches the three views.
   */
  public abstract void setItemFolder(@Nullable Bucket itemFolder);

  @Nullable
  public Bucket getItemFolder() {
    return mItemFolder;
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the overload below, with the item_folder layout id fixed.
    return ViewDataBinding.<ItemFolderBinding>inflateInternal(inflater, R.layout.item_folder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, for callers that attach the item themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFolderBinding>inflateInternal(inflater, R.layout.item_folder, null, false, component);
  }

  @NonNull
  public static ItemFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFolderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFolderBinding)bind(component, view, R.layout.item_folder);
  }
}
