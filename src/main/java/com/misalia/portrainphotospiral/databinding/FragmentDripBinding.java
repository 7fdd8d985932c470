/*
 * Declares the abstract data-binding class for the fragment_drip layout, with a final reference to
 * each child view that has an id plus one bindable DripViewModel variable. The static inflate and
 * bind overloads go through ViewDataBinding's library helpers with this layout id, and the
 * concrete subclass built there fills the fields through the protected constructor and implements
 * setDripVdm. The overloads without a component argument forward to the deprecated ones, passing
 * DataBindingUtil's default component, so both paths produce the same binding.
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

import com.otaliastudios.zoom.ZoomLayout;
import com.misalia.portrainphotospiral.R;
import com.misalia.portrainphotospiral.ui.custom.DripOverlayView;
import com.misalia.portrainphotospiral.ui.custom.DynamicSeekBarView;
import com.misalia.portrainphotospiral.ui.custom.FontBottomNavigationView;
import com.misalia.portrainphotospiral.ui.custom.ProgressRelative;
import com.misalia.portrainphotospiral.ui.custom.ViewBackground;
import com.misalia.portrainphotospiral.ui.main.drip.DripViewModel;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public abstract class FragmentDripBinding extends ViewDataBinding {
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
   * The six Group fields are ConstraintLayout groups, so a visibility change on one applies to
   * every view the group references in the layout.
   */
  @NonNull
  public final Group groupBackgroundDrip;

  @NonNull
  public final Group groupColorDrip;

  @NonNull
  public final Group groupDrip;

  @NonNull
  public final Group groupFocusDrip;

  @NonNull
  public final Group groupLoading;

  @NonNull
  public final Group groupUndoRedo;

  @NonNull
  public final DripOverlayView imgDrip;

  @NonNull
  public final ImageView imgExit;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ImageView imgRedo;

  @NonNull
  public final ImageView imgUndo;

  @NonNull
  public final ConstraintLayout layoutParentSpiral;

  @NonNull
  public final ProgressRelative layoutPrgLoadingDrip;

  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final RecyclerView rccBackground;

  @NonNull
  public final RecyclerView rccColor;

  @NonNull
  public final RecyclerView rccDrip;

  @NonNull
  public final RelativeLayout rlt;

  @NonNull
  public final DynamicSeekBarView sbSizeDraw;

  @NonNull
  public final TextView tvDraw;

  @NonNull
  public final TextView tvEraser;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ViewBackground vBackground;

  @NonNull
  public final ViewBackground vColor;

  @NonNull
  public final ViewBackground vDrip;

  @NonNull
  public final ViewBackground vFocus;

  @NonNull
  public final View viewHeader;

  @NonNull
  public final ZoomLayout zoomLayout;

  @Bindable
  protected DripViewModel mDripVdm;

  /**
   * Receives every child view already resolved, in the same order as the fields, and stores each
   * one unchanged; _localFieldCount tells ViewDataBinding how many observable fields the subclass
   * watches.
   */
  protected FragmentDripBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgBottom, View bgBottomBg, TextView bgSave, FontBottomNavigationView bottomMenu,
      PhotoEditorView drawView, Guideline gdBottom, Guideline gdBottom1, Guideline gdBottomTwo,
      Guideline gdBottomTwoBg, Guideline gdTop, Group groupBackgroundDrip, Group groupColorDrip,
      Group groupDrip, Group groupFocusDrip, Group groupLoading, Group groupUndoRedo,
      DripOverlayView imgDrip, ImageView imgExit, ImageView imgPreview, ImageView imgRedo,
      ImageView imgUndo, ConstraintLayout layoutParentSpiral,
      ProgressRelative layoutPrgLoadingDrip, ProgressBar prgLoading, RecyclerView rccBackground,
      RecyclerView rccColor, RecyclerView rccDrip, RelativeLayout rlt,
      DynamicSeekBarView sbSizeDraw, TextView tvDraw, TextView tvEraser, TextView tvSave,
      ViewBackground vBackground, ViewBackground vColor, ViewBackground vDrip,
      ViewBackground vFocus, View viewHeader, ZoomLayout zoomLayout) {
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
    this.groupBackgroundDrip = groupBackgroundDrip;
    this.groupColorDrip = groupColorDrip;
    this.groupDrip = groupDrip;
    this.groupFocusDrip = groupFocusDrip;
    this.groupLoading = groupLoading;
    this.groupUndoRedo = groupUndoRedo;
    this.imgDrip = imgDrip;
    this.imgExit = imgExit;
    this.imgPreview = imgPreview;
    this.imgRedo = imgRedo;
    this.imgUndo = imgUndo;
    this.layoutParentSpiral = layoutParentSpiral;
    this.layoutPrgLoadingDrip = layoutPrgLoadingDrip;
    this.prgLoading = prgLoading;
    this.rccBackground = rccBackground;
    this.rccColor = rccColor;
    this.rccDrip = rccDrip;
    this.rlt = rlt;
    this.sbSizeDraw = sbSizeDraw;
    this.tvDraw = tvDraw;
    this.tvEraser = tvEraser;
    this.tvSave = tvSave;
    this.vBackground = vBackground;
    this.vColor = vColor;
    this.vDrip = vDrip;
    this.vFocus = vFocus;
    this.viewHeader = viewHeader;
    this.zoomLayout = zoomLayout;
  }

  /**
   * Abstract so the generated subclass decides what setting the model does;
   * FragmentDripBindingImpl only stores the value in mDripVdm.
   */
  public abstract void setDripVdm(@Nullable DripViewModel dripVdm);

  /**
   * Returns null until a non-null model has been stored through setDripVdm.
   */
  @Nullable
  public DripViewModel getDripVdm() {
    return mDripVdm;
  }

  @NonNull
  public static FragmentDripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless the app has set one
    // with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_drip under root and returns the generated binding
    // cast to this type; attachToRoot decides whether the inflated tree is added to root.
    return ViewDataBinding.<FragmentDripBinding>inflateInternal(inflater, R.layout.fragment_drip, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDripBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Follows the same inflation path as the four-argument overload, but with a null parent and
    // attachToRoot false.
    return ViewDataBinding.<FragmentDripBinding>inflateInternal(inflater, R.layout.fragment_drip, null, false, component);
  }

  public static FragmentDripBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDripBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id and casts the result, so view
    // must be the root of a fragment_drip hierarchy.
    return (FragmentDripBinding)bind(component, view, R.layout.fragment_drip);
  }
}
