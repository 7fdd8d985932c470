/*
 * Exposes the views of the spiral-editing layout as public final fields, plus one bindable
 * property holding a SpiralViewModel. The constructor copies each view it receives, in parameter
 * order. A subclass that locates the views in the inflated tree must also implement setSpiralVmd.
 * The static inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_spiral, filling in DataBindingUtil.getDefaultComponent() when no component is
 * given.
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

import com.munon.turboimageview.TurboImageView;
import com.otaliastudios.zoom.ZoomLayout;
import com.misalia.portrainphotospiral.R;
import com.misalia.portrainphotospiral.ui.custom.DynamicSeekBarView;
import com.misalia.portrainphotospiral.ui.custom.FontBottomNavigationView;
import com.misalia.portrainphotospiral.ui.custom.ProgressRelative;
import com.misalia.portrainphotospiral.ui.custom.ViewBackground;
import com.misalia.portrainphotospiral.ui.main.spiral.SpiralViewModel;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

@SuppressWarnings("unchecked")
public abstract class FragmentSpiralBinding extends ViewDataBinding {
  @NonNull
  public final View bgBottom;

  @NonNull
  public final View bgBottomBg;

  @NonNull
  public final TextView bgSave;

  @NonNull
  public final FontBottomNavigationView bottomMenu;

  @NonNull
  public final PhotoEditorView drawView;

  /**
   * Guidelines draw nothing; other views are constrained to them, so moving one, for example with
   * setGuidelinePercent, shifts those views.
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

  /**
   * Each Group applies its visibility to all the views it references together, so one call shows
   * or hides the whole set.
   */
  @NonNull
  public final Group groupBackGround;

  @NonNull
  public final Group groupBlur;

  @NonNull
  public final Group groupFocus;

  @NonNull
  public final Group groupLoading;

  @NonNull
  public final Group groupSpiral;

  @NonNull
  public final Group groupUndoRedo;

  @NonNull
  public final ImageView imgExit;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ImageView imgRedo;

  @NonNull
  public final ImageView imgUndo;

  @NonNull
  public final ProgressRelative layoutLoadingSpiral;

  @NonNull
  public final ConstraintLayout layoutParentSpiral;

  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final RecyclerView rccBackground;

  @NonNull
  public final RecyclerView rccSpiral;

  @NonNull
  public final RelativeLayout rlt;

  @NonNull
  public final DynamicSeekBarView sbBlur;

  @NonNull
  public final DynamicSeekBarView sbSizeDraw;

  @NonNull
  public final TurboImageView turboImageView;

  @NonNull
  public final TextView tvDraw;

  @NonNull
  public final TextView tvEraser;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSbBlur;

  @NonNull
  public final ViewBackground vBackground;

  @NonNull
  public final ViewBackground vBlur;

  @NonNull
  public final ViewBackground vFocus;

  @NonNull
  public final ViewBackground vSpiral;

  @NonNull
  public final View viewHeader;

  @NonNull
  public final ZoomLayout zoomLayout;

  @Bindable
  protected SpiralViewModel mSpiralVmd;

  protected FragmentSpiralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgBottom, View bgBottomBg, TextView bgSave, FontBottomNavigationView bottomMenu,
      PhotoEditorView drawView, Guideline gdBottom, Guideline gdBottom1, Guideline gdBottomTwo,
      Guideline gdBottomTwoBg, Guideline gdTop, Group groupBackGround, Group groupBlur,
      Group groupFocus, Group groupLoading, Group groupSpiral, Group groupUndoRedo,
      ImageView imgExit, ImageView imgPreview, ImageView imgRedo, ImageView imgUndo,
      ProgressRelative layoutLoadingSpiral, ConstraintLayout layoutParentSpiral,
      ProgressBar prgLoading, RecyclerView rccBackground, RecyclerView rccSpiral,
      RelativeLayout rlt, DynamicSeekBarView sbBlur, DynamicSeekBarView sbSizeDraw,
      TurboImageView turboImageView, TextView tvDraw, TextView tvEraser, TextView tvSave,
      TextView tvSbBlur, ViewBackground vBackground, ViewBackground vBlur, ViewBackground vFocus,
      ViewBackground vSpiral, View viewHeader, ZoomLayout zoomLayout) {
    // Passes the local field count to the superclass for tracking observable fields; the remaining
    // lines only store references.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgBottom = bgBottom;
    this.bgBottomBg = bgBottomBg;
    this.bgSave = bgSave;
    this.bottomMenu = bottomMenu;
    this.drawView = drawView;
    this.gdBottom = gdBottom;
    this.gdBottom1 = gdBottom1;
    this.gdBottomTwo = gdBottomTwo;
    this.gdBottomTwoBg = gdBottomTwoBg;
    this.gdTop = gdTop;
    this.groupBackGround = groupBackGround;
    this.groupBlur = groupBlur;
    this.groupFocus = groupFocus;
    this.groupLoading = groupLoading;
    this.groupSpiral = groupSpiral;
    this.groupUndoRedo = groupUndoRedo;
    this.imgExit = imgExit;
    this.imgPreview = imgPreview;
    this.imgRedo = imgRedo;
    this.imgUndo = imgUndo;
    this.layoutLoadingSpiral = layoutLoadingSpiral;
    this.layoutParentSpiral = layoutParentSpiral;
    this.prgLoading = prgLoading;
    this.rccBackground = rccBackground;
    this.rccSpiral = rccSpiral;
    this.rlt = rlt;
    this.sbBlur = sbBlur;
    this.sbSizeDraw = sbSizeDraw;
    this.turboImageView = turboImageView;
    this.tvDraw = tvDraw;
    this.tvEraser = tvEraser;
    this.tvSave = tvSave;
    this.tvSbBlur = tvSbBlur;
    this.vBackground = vBackground;
    this.vBlur = vBlur;
    this.vFocus = vFocus;
    this.vSpiral = vSpiral;
    this.viewHeader = viewHeader;
    this.zoomLayout = zoomLayout;
  }

  /**
   * Implemented by the subclass; callers set the view model through this method because the
   * backing field is protected.
   */
  public abstract void setSpiralVmd(@Nullable SpiralViewModel spiralVmd);

  @Nullable
  public SpiralViewModel getSpiralVmd() {
    // Returns whatever was last set, or null before the first call to setSpiralVmd.
    return mSpiralVmd;
  }

  @NonNull
  public static FragmentSpiralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a parent can supply layout parameters while the caller adds the
    // view, as in a fragment's onCreateView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_spiral, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSpiralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates fragment_spiral, builds the binding subclass that matches that layout
    // id, and the result is returned as this type.
    return ViewDataBinding.<FragmentSpiralBinding>inflateInternal(inflater, R.layout.fragment_spiral, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpiralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_spiral, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSpiralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout parameters on the root element are dropped until the view is added
    // somewhere.
    return ViewDataBinding.<FragmentSpiralBinding>inflateInternal(inflater, R.layout.fragment_spiral, null, false, component);
  }

  public static FragmentSpiralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentSpiralBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a tree inflated from fragment_spiral; the library finds the binding for that
    // layout id and the result is cast to this type.
    return (FragmentSpiralBinding)bind(component, view, R.layout.fragment_spiral);
  }
}
