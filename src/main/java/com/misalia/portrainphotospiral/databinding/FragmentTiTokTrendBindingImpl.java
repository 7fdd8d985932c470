/*
 * Concrete binding for the trend fragment layout: a static id-to-slot table drives one mapBindings
 * pass over the root, and the resulting 35 slots fill the superclass fields by position. A
 * dirty-flag long, guarded by the instance lock, tracks pending rebinds. invalidateAll sets the
 * flag and requests a rebind, hasPendingBindings reports it, and executeBindings only clears it.
 * setVmd stores the view model without scheduling anything, and onFieldChange never reports a
 * change.
 */
package com.misalia.portrainphotospiral.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.misalia.portrainphotospiral.R;
import com.misalia.portrainphotospiral.ui.custom.DynamicSeekBarView;
import com.misalia.portrainphotospiral.ui.custom.FontBottomNavigationView;
import com.misalia.portrainphotospiral.ui.custom.ProgressRelative;
import com.misalia.portrainphotospiral.ui.main.titoktrend.TikTokViewModel;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public class FragmentTiTokTrendBindingImpl extends FragmentTiTokTrendBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Null because the layout registers no included bindings.
    sIncludes = null;
    // Slot 0 is the root, so the 34 ids here take indices 1 through 34.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.gdTop, 1);
    sViewsWithIds.put(R.id.gdBottom1, 2);
    sViewsWithIds.put(R.id.gdBottom, 3);
    sViewsWithIds.put(R.id.gdBottomTwo, 4);
    sViewsWithIds.put(R.id.gdBottomTwoBg, 5);
    sViewsWithIds.put(R.id.viewHeader, 6);
    sViewsWithIds.put(R.id.imgExit, 7);
    sViewsWithIds.put(R.id.imgUndo, 8);
    sViewsWithIds.put(R.id.imgRedo, 9);
    sViewsWithIds.put(R.id.tvSave, 10);
    sViewsWithIds.put(R.id.bgSave, 11);
    sViewsWithIds.put(R.id.turboImageView, 12);
    sViewsWithIds.put(R.id.imgPreview, 13);
    sViewsWithIds.put(R.id.zoomLayout, 14);
    sViewsWithIds.put(R.id.rlt, 15);
    sViewsWithIds.put(R.id.drawView, 16);
    sViewsWithIds.put(R.id.vFocus, 17);
    sViewsWithIds.put(R.id.vBackground, 18);
    sViewsWithIds.put(R.id.vFilter, 19);
    sViewsWithIds.put(R.id.rccFilter, 20);
    sViewsWithIds.put(R.id.rccBackground, 21);
    sViewsWithIds.put(R.id.tvDraw, 22);
    sViewsWithIds.put(R.id.tvEraser, 23);
    sViewsWithIds.put(R.id.sbSizeDraw, 24);
    sViewsWithIds.put(R.id.bgBottom, 25);
    sViewsWithIds.put(R.id.bgBottomBg, 26);
    sViewsWithIds.put(R.id.bottomMenu, 27);
    sViewsWithIds.put(R.id.layoutLoadingSpiral, 28);
    sViewsWithIds.put(R.id.prgLoading, 29);
    sViewsWithIds.put(R.id.groupLoading, 30);
    sViewsWithIds.put(R.id.groupBackGround, 31);
    sViewsWithIds.put(R.id.groupFilter, 32);
    sViewsWithIds.put(R.id.groupFocus, 33);
    sViewsWithIds.put(R.id.groupUndoRedo, 34);
  }

  /**
   * All bits set, which equals -1; invalidateAll in the constructor replaces it with 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentTiTokTrendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 35 slots: the root plus the 34 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
  }

  private FragmentTiTokTrendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots go to the base constructor by position, so the order here must follow its parameter
    // list. For example, R.id.rccFilter maps to 20, and bindings[20] fills rccFilter, while
    // bindings[21] fills rccBackground, which comes just before it.
    super(bindingComponent, root, 0
        , (View) bindings[25]
        , (View) bindings[26]
        , (TextView) bindings[11]
        , (FontBottomNavigationView) bindings[27]
        , (PhotoEditorView) bindings[16]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (androidx.constraintlayout.widget.Group) bindings[31]
        , (androidx.constraintlayout.widget.Group) bindings[32]
        , (androidx.constraintlayout.widget.Group) bindings[33]
        , (androidx.constraintlayout.widget.Group) bindings[30]
        , (androidx.constraintlayout.widget.Group) bindings[34]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[8]
        , (ProgressRelative) bindings[28]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ProgressBar) bindings[29]
        , (androidx.recyclerview.widget.RecyclerView) bindings[21]
        , (androidx.recyclerview.widget.RecyclerView) bindings[20]
        , (android.widget.RelativeLayout) bindings[15]
        , (DynamicSeekBarView) bindings[24]
        , (com.munon.turboimageview.TurboImageView) bindings[12]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[10]
        , (View) bindings[18]
        , (View) bindings[19]
        , (View) bindings[17]
        , (View) bindings[6]
        , (com.otaliastudios.zoom.ZoomLayout) bindings[14]
    );
    // Clears the tag that inflation left on the root before setRootTag links this binding to the
    // root.
    this.layoutParentTrend.setTag(null);
    setRootTag(root);
    // Schedules the first rebind so that hasPendingBindings is true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so earlier pending bits are dropped in favour of this single
      // flag.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Checked under the lock so that it cannot interleave with the reset in executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 10 is the generated variable id of vmd
    if (10 == variableId) {
      // Id 10 selects the view model; a value of another type fails the cast, and any other id
      // returns false without touching state.
      setVmd((TikTokViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVmd(@Nullable TikTokViewModel Vmd) {
    // Just stores the reference: there is no dirty bit, no notification and no rebind.
    this.mVmd = Vmd;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields registered, no observed field exists, so this always returns false.
    switch (localFieldId) {
    }
    return false;
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The reset is the whole body, because no view reads from vmd.
      mDirtyFlags = 0;
    }
  }
}
