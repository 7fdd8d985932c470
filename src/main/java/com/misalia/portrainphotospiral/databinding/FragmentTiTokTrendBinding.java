/*
 * Declares the abstract base for the trend fragment layout: final references to each view with an
 * id, plus a nullable, bindable TikTokViewModel slot. The static inflate and bind overloads pass
 * the layout id to ViewDataBinding, which creates the concrete binding and fills the fields
 * through the protected constructor. The overloads without a component use DataBindingUtil's
 * default component. Callers read views through the public fields, while the view model is set
 * through the abstract setVmd and read back through getVmd.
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
import com.misalia.portrainphotospiral.ui.main.titoktrend.TikTokViewModel;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public abstract class FragmentTiTokTrendBinding extends ViewDataBinding {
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
   * Guidelines are invisible position markers that other views in the ConstraintLayout anchor to;
   * they are kept here so code can move them.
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
   * Each Group is a ConstraintLayout Group, so a visibility change on it applies to every view it
   * references at once.
   */
  @NonNull
  public final Group groupBackGround;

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
  public final ImageView imgPreview;

  @NonNull
  public final ImageView imgRedo;

  @NonNull
  public final ImageView imgUndo;

  @NonNull
  public final ProgressRelative layoutLoadingSpiral;

  /**
   * The root ConstraintLayout of the layout; the concrete binding fills it from slot 0 of the
   * mapped views.
   */
  @NonNull
  public final ConstraintLayout layoutParentTrend;

  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final RecyclerView rccBackground;

  @NonNull
  public final RecyclerView rccFilter;

  @NonNull
  public final RelativeLayout rlt;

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
  public final View vBackground;

  @NonNull
  public final View vFilter;

  @NonNull
  public final View vFocus;

  @NonNull
  public final View viewHeader;

  @NonNull
  public final ZoomLayout zoomLayout;

  /**
   * Holds the view model last passed to setVmd; it stays null until then, and callers of getVmd
   * must handle that.
   */
  @Bindable
  protected TikTokViewModel mVmd;

  /**
   * Fields are assigned in parameter order, so a subclass must pass each view in exactly this
   * position; a swapped pair of same-typed views, such as the two RecyclerViews, compiles but
   * mixes the views up. _localFieldCount tells ViewDataBinding how many observable fields it must
   * track.
   */
  protected FragmentTiTokTrendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgBottom, View bgBottomBg, TextView bgSave, FontBottomNavigationView bottomMenu,
      PhotoEditorView drawView, Guideline gdBottom, Guideline gdBottom1, Guideline gdBottomTwo,
      Guideline gdBottomTwoBg, Guideline gdTop, Group groupBackGround, Group groupFilter,
      Group groupFocus, Group groupLoading, Group groupUndoRedo, ImageView imgExit,
      ImageView imgPreview, ImageView imgRedo, ImageView imgUndo, ProgressRelative layoutLoadingSpiral,
      ConstraintLayout layoutParentTrend, ProgressBar prgLoading, RecyclerView rccBackground,
      RecyclerView rccFilter, RelativeLayout rlt, DynamicSeekBarView sbSizeDraw,
      TurboImageView turboImageView, TextView tvDraw, TextView tvEraser, TextView tvSave,
      View vBackground, View vFilter, View vFocus, View viewHeader, ZoomLayout zoomLayout) {
    // Must run first so that ViewDataBinding registers the root and the component before any field
    // is read.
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
    this.groupFilter = groupFilter;
    this.groupFocus = groupFocus;
    this.groupLoading = groupLoading;
    this.groupUndoRedo = groupUndoRedo;
    this.imgExit = imgExit;
    this.imgPreview = imgPreview;
    this.imgRedo = imgRedo;
    this.imgUndo = imgUndo;
    this.layoutLoadingSpiral = layoutLoadingSpiral;
    this.layoutParentTrend = layoutParentTrend;
    this.prgLoading = prgLoading;
    this.rccBackground = rccBackground;
    this.rccFilter = rccFilter;
    this.rlt = rlt;
    this.sbSizeDraw = sbSizeDraw;
    this.turboImageView = turboImageView;
    this.tvDraw = tvDraw;
    this.tvEraser = tvEraser;
    this.tvSave = tvSave;
    this.vBackground = vBackground;
    this.vFilter = vFilter;
    this.vFocus = vFocus;
    this.viewHeader = viewHeader;
    this.zoomLayout = zoomLayout;
  }

  /**
   * Implemented by the concrete binding, which decides whether setting the model also schedules a
   * rebind.
   */
  public abstract void setVmd(@Nullable TikTokViewModel vmd);

  @Nullable
  public TikTokViewModel getVmd() {
    return mVmd;
  }

  @NonNull
  public static FragmentTiTokTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTiTokTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTiTokTrendBinding>inflateInternal(inflater, R.layout.fragment_ti_tok_trend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTiTokTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTiTokTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTiTokTrendBinding>inflateInternal(inflater, R.layout.fragment_ti_tok_trend, null, false, component);
  }

  @NonNull
  public static FragmentTiTokTrendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTiTokTrendBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTiTokTrendBinding)bind(component, view, R.layout.fragment_ti_tok_trend);
  }
}
