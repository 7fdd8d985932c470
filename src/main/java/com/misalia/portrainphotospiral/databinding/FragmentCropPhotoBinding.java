/*
 * Declares typed references to the crop screen's views and a CropPhotoFragment variable, with
 * static factories that inflate or bind R.layout.fragment_crop_photo. The views include a
 * CropImageView, rotate and confirm buttons, a ratio RecyclerView, a SeekBar and loading widgets.
 * Each factory path ends in ViewDataBinding.inflateInternal or the superclass bind, which return
 * the concrete subclass. That subclass finds and casts the views and implements setFgmCrop.
 */
package com.misalia.portrainphotospiral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.isseiaoki.simplecropview.CropImageView;
import com.misalia.portrainphotospiral.R;
import com.misalia.portrainphotospiral.ui.custom.ProgressRelative;
import com.misalia.portrainphotospiral.ui.main.cropphoto.CropPhotoFragment;

public abstract class FragmentCropPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView confirmCrop;

  /**
   * The crop view from the simplecropview library; the subclass casts slot 2 of its bindings array
   * to this type.
   */
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final Guideline gdBottom;

  @NonNull
  public final Guideline gdTopBottom;

  /**
   * A ConstraintLayout Group, which changes the visibility of all the views it references at once.
   */
  @NonNull
  public final Group groupLoading;

  @NonNull
  public final ImageView imgExit;

  @NonNull
  public final ImageView imgRotate;

  @NonNull
  public final ImageView imgRotateLeft;

  @NonNull
  public final LinearLayout layoutContainCrop;

  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final ProgressRelative prg;

  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final RecyclerView rccRatioCrop;

  @NonNull
  public final SeekBar sk;

  @NonNull
  public final TextView tvDetail;

  @Bindable
  protected CropPhotoFragment mFgmCrop;

  /**
   * Stores each already-cast view as given. _localFieldCount comes in as 0 from the subclass,
   * meaning no observable fields are tracked.
   */
  protected FragmentCropPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView confirmCrop, CropImageView cropImageView, Guideline gdBottom, Guideline gdTopBottom,
      Group groupLoading, ImageView imgExit, ImageView imgRotate, ImageView imgRotateLeft,
      LinearLayout layoutContainCrop, ConstraintLayout layoutParent, ProgressRelative prg,
      ProgressBar prgLoading, RecyclerView rccRatioCrop, SeekBar sk, TextView tvDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmCrop = confirmCrop;
    this.cropImageView = cropImageView;
    this.gdBottom = gdBottom;
    this.gdTopBottom = gdTopBottom;
    this.groupLoading = groupLoading;
    this.imgExit = imgExit;
    this.imgRotate = imgRotate;
    this.imgRotateLeft = imgRotateLeft;
    this.layoutContainCrop = layoutContainCrop;
    this.layoutParent = layoutParent;
    this.prg = prg;
    this.prgLoading = prgLoading;
    this.rccRatioCrop = rccRatioCrop;
    this.sk = sk;
    this.tvDetail = tvDetail;
  }

  /**
   * The subclass only stores the value, so setting it triggers no rebind.
   */
  public abstract void setFgmCrop(@Nullable CropPhotoFragment fgmCrop);

  @Nullable
  public CropPhotoFragment getFgmCrop() {
    return mFgmCrop;
  }

  @NonNull
  public static FragmentCropPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. attachToRoot decides whether the new tree is added to
    // root or root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCropPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Tied to R.layout.fragment_crop_photo; the overloads that take a component are marked
    // deprecated.
    return ViewDataBinding.<FragmentCropPhotoBinding>inflateInternal(inflater, R.layout.fragment_crop_photo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCropPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root has no container layout params until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCropPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCropPhotoBinding>inflateInternal(inflater, R.layout.fragment_crop_photo, null, false, component);
  }

  public static FragmentCropPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCropPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this layout id being of this class.
    return (FragmentCropPhotoBinding)bind(component, view, R.layout.fragment_crop_photo);
  }
}
