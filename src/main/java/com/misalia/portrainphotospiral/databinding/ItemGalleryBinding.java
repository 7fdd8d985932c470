/*
 * Generated base for the item_gallery binding. It keeps the cell's ImageView and the bound
 * DataImage. Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.item_gallery, so the concrete subclass is created for that layout. GalleryAdapter
 * inflates one per cell, sets the image data and calls executePendingBindings so the cell shows it
 * at once.
 */
package com.misalia.portrainphotospiral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misalia.portrainphotospiral.R;
import com.misalia.portrainphotospiral.data.model.DataImage;

/**
 * Data binding for item_gallery: one grid cell whose image shows the dataImageGallery path.
 */
public abstract class ItemGalleryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgGallery;

  /**
   * Null until setDataImageGallery is called. The concrete subclass is the only writer.
   */
  @Bindable
  protected DataImage mDataImageGallery;

  /**
   * Only the concrete subclass calls this, after finding imgGallery in the inflated layout.
   */
  protected ItemGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgGallery = imgGallery;
  }

  public abstract void setDataImageGallery(@Nullable DataImage dataImageGallery);

  /**
   * May return null when no DataImage has been set.
   */
  @Nullable
  public DataImage getDataImageGallery() {
    return mDataImageGallery;
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called.
    // GalleryAdapter passes attachToRoot false and lets RecyclerView add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGalleryBinding>inflateInternal(inflater, R.layout.item_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params are not resolved against a container.
    return ViewDataBinding.<ItemGalleryBinding>inflateInternal(inflater, R.layout.item_gallery, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_gallery layout.
   */
  @NonNull
  public static ItemGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class through the mapper chain, and the result is cast to
    // this type.
    return (ItemGalleryBinding)bind(component, view, R.layout.item_gallery);
  }
}
