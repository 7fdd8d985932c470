/*
 * Abstract data-binding class for the fragment_select_photo_edit layout, with final fields for
 * each child view that has an id and one bindable variable holding the SelectPhotoEditFragment.
 * The static inflate and bind methods hand this layout id to ViewDataBinding's helpers. The
 * overloads without a component forward to the deprecated ones, passing DataBindingUtil's default
 * component.
 */
package com.misalia.portrainphotospiral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.misalia.portrainphotospiral.R;
import com.misalia.portrainphotospiral.ui.main.selectphoto.SelectPhotoEditFragment;

public abstract class FragmentSelectPhotoEditBinding extends ViewDataBinding {
  @NonNull
  public final Guideline gdBottom;

  @NonNull
  public final Group groupFolder;

  @NonNull
  public final ImageView imgExit;

  @NonNull
  public final FloatingActionButton imgScrollRecyclerview;

  @NonNull
  public final View layoutFolder;

  @NonNull
  public final View layoutMark;

  @NonNull
  public final RecyclerView rccGallery;

  @NonNull
  public final RecyclerView rccNameFolder;

  @NonNull
  public final TextView tvGalley;

  @Bindable
  protected SelectPhotoEditFragment mFgmSelectPhoto;

  /**
   * Takes the resolved child views in field order and stores each one unchanged; _localFieldCount
   * goes to ViewDataBinding as the number of observed fields.
   */
  protected FragmentSelectPhotoEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline gdBottom, Group groupFolder, ImageView imgExit,
      FloatingActionButton imgScrollRecyclerview, View layoutFolder, View layoutMark,
      RecyclerView rccGallery, RecyclerView rccNameFolder, TextView tvGalley) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gdBottom = gdBottom;
    this.groupFolder = groupFolder;
    this.imgExit = imgExit;
    this.imgScrollRecyclerview = imgScrollRecyclerview;
    this.layoutFolder = layoutFolder;
    this.layoutMark = layoutMark;
    this.rccGallery = rccGallery;
    this.rccNameFolder = rccNameFolder;
    this.tvGalley = tvGalley;
  }

  public abstract void setFgmSelectPhoto(@Nullable SelectPhotoEditFragment fgmSelectPhoto);

  /**
   * Returns mFgmSelectPhoto as last assigned, or null before any assignment.
   */
  @Nullable
  public SelectPhotoEditFragment getFgmSelectPhoto() {
    return mFgmSelectPhoto;
  }

  @NonNull
  public static FragmentSelectPhotoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root with the default component; the result is returned detached when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectPhotoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_select_photo_edit and returns the generated
    // binding for it.
    return ViewDataBinding.<FragmentSelectPhotoEditBinding>inflateInternal(inflater, R.layout.fragment_select_photo_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectPhotoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot() to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectPhotoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectPhotoEditBinding>inflateInternal(inflater, R.layout.fragment_select_photo_edit, null, false, component);
  }

  public static FragmentSelectPhotoEditBinding bind(@NonNull View view) {
    // Wraps an existing view tree rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectPhotoEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_select_photo_edit hierarchy for the cast to this
    // type to hold.
    return (FragmentSelectPhotoEditBinding)bind(component, view, R.layout.fragment_select_photo_edit);
  }
}
