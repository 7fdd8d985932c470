/*
 * Abstract data binding for the fragment_blur_photo layout, exposing its views as public final
 * fields plus one bindable BlurViewModel variable. The view fields are set only through the
 * protected constructor, which a concrete subclass calls with the views it found in the inflated
 * layout. setBlurVMD is left abstract for that subclass, while getBlurVMD reads the mBlurVMD
 * field. The inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_blur_photo, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.misalia.portrainphotospiral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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

import com.filter.base.GPUImageView;
import com.otaliastudios.zoom.ZoomLayout;
import com.misalia.portrainphotospiral.R;
import com.misalia.portrainphotospiral.ui.custom.DynamicSeekBarView;
import com.misalia.portrainphotospiral.ui.custom.FontBottomNavigationView;
import com.misalia.portrainphotospiral.ui.custom.ProgressRelative;
import com.misalia.portrainphotospiral.ui.custom.ViewBackground;
import com.misalia.portrainphotospiral.ui.main.blur.BlurViewModel;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public abstract class FragmentBlurPhotoBinding extends ViewDataBinding {
  @NonNull
  public final View bgBottomBg;

  @NonNull
  public final TextView bgSave;

  @NonNull
  public final FontBottomNavigationView bottomMenu;

  @NonNull
  public final PhotoEditorView drawView;

  /**
   * Guidelines show no content; they are fixed positions in the ConstraintLayout that other views
   * are constrained to.
   */
  @NonNull
  public final Guideline gdBottom;

  @NonNull
  public final Guideline gdBottom1;

  @NonNull
  public final Guideline gdBottomTwo;

  @NonNull
  public final Guideline gdBottomTwoBg;

  @NonNull
  public final Guideline gdTop;

  @NonNull
  public final Guideline gdTopTwo;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing
   * groupBlur's visibility shows or hides that whole set of views at once.
   */
  @NonNull
  public final Group groupBlur;

  @NonNull
  public final Group groupFilter;

  @NonNull
  public final Group groupFocus;

  @NonNull
  public final Group groupLoading;

  @NonNull
  public final Group groupUndoRedo;

  @NonNull
  public final ImageView imgExit;

  @NonNull
  public final GPUImageView imgFilter;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ImageView imgRedo;

  @NonNull
  public final ImageView imgUndo;

  @NonNull
  public final ProgressRelative layoutLoadingBlur;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final RecyclerView rccFilter;

  @NonNull
  public final RelativeLayout rlt;

  @NonNull
  public final DynamicSeekBarView sbBlur;

  @NonNull
  public final DynamicSeekBarView sbSizeDraw;

  @NonNull
  public final TextView tvDraw;

  @NonNull
  public final TextView tvEraser;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSbBlur;

  @NonNull
  public final ViewBackground vBlur;

  @NonNull
  public final ViewBackground vFilter;

  @NonNull
  public final ViewBackground vFocus;

  @NonNull
  public final View viewHeader;

  @NonNull
  public final View viewTouch;

  @NonNull
  public final ZoomLayout zoomLayout;

  @Bindable
  protected BlurViewModel mBlurVMD;

  /**
   * Every view is taken in a fixed order that matches the fields. Swapping two arguments of the
   * same type, such as two of the six Guidelines or two TextViews, still compiles but binds the
   * wrong views.
   */
  protected FragmentBlurPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgBottomBg, TextView bgSave, FontBottomNavigationView bottomMenu,
      PhotoEditorView drawView, Guideline gdBottom, Guideline gdBottom1, Guideline gdBottomTwo,
      Guideline gdBottomTwoBg, Guideline gdTop, Guideline gdTopTwo, Group groupBlur,
      Group groupFilter, Group groupFocus, Group groupLoading, Group groupUndoRedo,
      ImageView imgExit, GPUImageView imgFilter, ImageView imgPreview, ImageView imgRedo,
      ImageView imgUndo, ProgressRelative layoutLoadingBlur, ConstraintLayout parentLayout,
      ProgressBar prgLoading, RecyclerView rccFilter, RelativeLayout rlt,
      DynamicSeekBarView sbBlur, DynamicSeekBarView sbSizeDraw, TextView tvDraw, TextView tvEraser,
      TextView tvSave, TextView tvSbBlur, ViewBackground vBlur, ViewBackground vFilter,
      ViewBackground vFocus, View viewHeader, View viewTouch, ZoomLayout zoomLayout) {
    // _localFieldCount is forwarded so the base class knows how many observable fields the
    // subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgBottomBg = bgBottomBg;
    this.bgSave = bgSave;
    this.bottomMenu = bottomMenu;
    this.drawView = drawView;
    this.gdBottom = gdBottom;
    this.gdBottom1 = gdBottom1;
    this.gdBottomTwo = gdBottomTwo;
    this.gdBottomTwoBg = gdBottomTwoBg;
    this.gdTop = gdTop;
    this.gdTopTwo = gdTopTwo;
    this.groupBlur = groupBlur;
    this.groupFilter = groupFilter;
    this.groupFocus = groupFocus;
    this.groupLoading = groupLoading;
    this.groupUndoRedo = groupUndoRedo;
    this.imgExit = imgExit;
    this.imgFilter = imgFilter;
    this.imgPreview = imgPreview;
    this.imgRedo = imgRedo;
    this.imgUndo = imgUndo;
    this.layoutLoadingBlur = layoutLoadingBlur;
    this.parentLayout = parentLayout;
    this.prgLoading = prgLoading;
    this.rccFilter = rccFilter;
    this.rlt = rlt;
    this.sbBlur = sbBlur;
    this.sbSizeDraw = sbSizeDraw;
    this.tvDraw = tvDraw;
    this.tvEraser = tvEraser;
    this.tvSave = tvSave;
    this.tvSbBlur = tvSbBlur;
    this.vBlur = vBlur;
    this.vFilter = vFilter;
    this.vFocus = vFocus;
    this.viewHeader = viewHeader;
    this.viewTouch = viewTouch;
    this.zoomLayout = zoomLayout;
  }

  /**
   * Implemented by the concrete subclass; the annotation allows null to be passed.
   */
  public abstract void setBlurVMD(@Nullable BlurViewModel blurVMD);

  /**
   * Returns whatever mBlurVMD currently holds, which is null before any model has been stored.
   */
  @Nullable
  public BlurViewModel getBlurVMD() {
    return mBlurVMD;
  }

  @NonNull
  public static FragmentBlurPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component makes the deprecated four-argument overload the single place
    // that calls inflateInternal with a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlurPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBlurPhotoBinding>inflateInternal(inflater, R.layout.fragment_blur_photo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBlurPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlurPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated with a null parent and attachToRoot false, so it gets
    // no layout params from a container.
    return ViewDataBinding.<FragmentBlurPhotoBinding>inflateInternal(inflater, R.layout.fragment_blur_photo, null, false, component);
  }

  public static FragmentBlurPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBlurPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this class here.
    return (FragmentBlurPhotoBinding)bind(component, view, R.layout.fragment_blur_photo);
  }
}
