/*
 * Declares typed view references and a ChooseTypeEditFragment variable for the choose-edit-type
 * screen, plus static factories that inflate or bind R.layout.fragment_choose_type_edit. Every
 * inflate overload ends in ViewDataBinding.inflateInternal and every bind overload ends in the
 * superclass bind; these return the concrete subclass. setFgmTypeEdit is left to that subclass,
 * which wires the fragment into the buttons' click listeners.
 */
package com.misalia.portrainphotospiral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misalia.portrainphotospiral.R;
import com.misalia.portrainphotospiral.ui.main.choosetypeedit.ChooseTypeEditFragment;

public abstract class FragmentChooseTypeEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDrip;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final ImageView btnPortrait;

  @NonNull
  public final ImageView btnSpiral;

  @NonNull
  public final TextView btnTrend;

  @NonNull
  public final FrameLayout framelayoutAdsNative;

  @NonNull
  public final Guideline gdBottomPortrait;

  @NonNull
  public final Guideline gdCenter;

  @NonNull
  public final Guideline gdCenter1;

  @NonNull
  public final Guideline gdCenter2;

  @NonNull
  public final Guideline gdLeft;

  @NonNull
  public final Guideline gdRight;

  @NonNull
  public final Guideline gdTopPortrait;

  @NonNull
  public final TextView gvBtnEdit;

  @NonNull
  public final TextView tvBtnPortrait;

  @NonNull
  public final TextView tvBtnSpiral;

  @Bindable
  protected ChooseTypeEditFragment mFgmTypeEdit;

  /**
   * Receives views the subclass has already found and cast, in this exact parameter order.
   * _localFieldCount is the number of observable fields the subclass tracks, which is 0 for this
   * layout.
   */
  protected FragmentChooseTypeEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDrip, ImageView btnEdit, ImageView btnPortrait, ImageView btnSpiral,
      TextView btnTrend, FrameLayout framelayoutAdsNative, Guideline gdBottomPortrait,
      Guideline gdCenter, Guideline gdCenter1, Guideline gdCenter2, Guideline gdLeft,
      Guideline gdRight, Guideline gdTopPortrait, TextView gvBtnEdit, TextView tvBtnPortrait,
      TextView tvBtnSpiral) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDrip = btnDrip;
    this.btnEdit = btnEdit;
    this.btnPortrait = btnPortrait;
    this.btnSpiral = btnSpiral;
    this.btnTrend = btnTrend;
    this.framelayoutAdsNative = framelayoutAdsNative;
    this.gdBottomPortrait = gdBottomPortrait;
    this.gdCenter = gdCenter;
    this.gdCenter1 = gdCenter1;
    this.gdCenter2 = gdCenter2;
    this.gdLeft = gdLeft;
    this.gdRight = gdRight;
    this.gdTopPortrait = gdTopPortrait;
    this.gvBtnEdit = gvBtnEdit;
    this.tvBtnPortrait = tvBtnPortrait;
    this.tvBtnSpiral = tvBtnSpiral;
  }

  /**
   * Implemented by the subclass, which stores the fragment, sets a dirty bit and requests a
   * rebind.
   */
  public abstract void setFgmTypeEdit(@Nullable ChooseTypeEditFragment fgmTypeEdit);

  @Nullable
  public ChooseTypeEditFragment getFgmTypeEdit() {
    return mFgmTypeEdit;
  }

  /**
   * Uses the app-wide default DataBindingComponent. With attachToRoot true, the inflated tree is
   * added to root; with false, root only supplies layout params.
   */
  @NonNull
  public static FragmentChooseTypeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the two-argument form below, both tied to
   * R.layout.fragment_choose_type_edit.
   */
  @NonNull
  @Deprecated
  public static FragmentChooseTypeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseTypeEditBinding>inflateInternal(inflater, R.layout.fragment_choose_type_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseTypeEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no container layout params until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseTypeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseTypeEditBinding>inflateInternal(inflater, R.layout.fragment_choose_type_edit, null, false, component);
  }

  public static FragmentChooseTypeEditBinding bind(@NonNull View view) {
    // Intended for a view already inflated from fragment_choose_type_edit; uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseTypeEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this layout id being of this class.
    return (FragmentChooseTypeEditBinding)bind(component, view, R.layout.fragment_choose_type_edit);
  }
}
