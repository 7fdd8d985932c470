/*
 * Fills the choose-edit-type binding from the inflated tree and routes clicks on four buttons to
 * the bound ChooseTypeEditFragment. mapBindings fills a 17-slot array, and the private constructor
 * casts the slots, tags the four buttons and calls invalidateAll. setFgmTypeEdit sets the 0x1 bit
 * and requests a rebind. executeBindings then builds or reuses one OnClickListenerImpl pointed at
 * the fragment and sets it on all four buttons. mDirtyFlags is read and written only inside
 * synchronized blocks.
 */
package com.misalia.portrainphotospiral.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.misalia.portrainphotospiral.R;

public class FragmentChooseTypeEditBindingImpl extends FragmentChooseTypeEditBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 hold the four click targets and have no entry here; mapBindings locates them by
    // tag rather than by id.
    sViewsWithIds.put(R.id.gdLeft, 5);
    sViewsWithIds.put(R.id.gdRight, 6);
    sViewsWithIds.put(R.id.gdCenter, 7);
    sViewsWithIds.put(R.id.gdCenter1, 8);
    sViewsWithIds.put(R.id.gdCenter2, 9);
    sViewsWithIds.put(R.id.gdTopPortrait, 10);
    sViewsWithIds.put(R.id.gdBottomPortrait, 11);
    sViewsWithIds.put(R.id.tv_btn_portrait, 12);
    sViewsWithIds.put(R.id.tv_btn_spiral, 13);
    sViewsWithIds.put(R.id.btnEdit, 14);
    sViewsWithIds.put(R.id.gv_btn_edit, 15);
    sViewsWithIds.put(R.id.framelayout_ads_native, 16);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * A single listener instance kept across rebinds; executeBindings retargets it at the current
   * fragment instead of allocating a new one.
   */
  private OnClickListenerImpl mFgmTypeEditOnClickAndroidViewViewOnClickListener;

  // bit 0x1: fragment variable changed, bit 0x2: full rebind requested
  private long mDirtyFlags = -1L;

  public FragmentChooseTypeEditBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 slots: the root at 0 plus slots 1 to 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private FragmentChooseTypeEditBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.FrameLayout) bindings[16]
        , (androidx.constraintlayout.widget.Guideline) bindings[11]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[10]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        );
    // The four buttons share one listener, so their fixed tags give the handler a value to tell
    // them apart: drip 3, portrait 1, spiral 2, trend 5.
    this.btnDrip.setTag("3");
    this.btnPortrait.setTag("1");
    this.btnSpiral.setTag("2");
    this.btnTrend.setTag("5");
    // The root ConstraintLayout is held only in this private field, and its tag is cleared once
    // mapping is done. setRootTag then records this binding on root.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the 0x2 bit, so the first pass applies listeners even if no fragment is ever set; in
    // that case, the listeners are set to null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 6 is the same id this class passes to notifyPropertyChanged in setFgmTypeEdit. Other ids
    // return false, and a value that is not a fragment throws ClassCastException.
    if (6 == variableId) {
      setFgmTypeEdit((com.misalia.portrainphotospiral.ui.main.choosetypeedit.ChooseTypeEditFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFgmTypeEdit(
      @Nullable com.misalia.portrainphotospiral.ui.main.choosetypeedit.ChooseTypeEditFragment FgmTypeEdit) {
    // The field is written before the bit is set, so the pass that clears the bit reads the new
    // fragment.
    this.mFgmTypeEdit = FgmTypeEdit;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared in one locked step, so a setFgmTypeEdit call made during this
    // pass raises the bit again and gets its own pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.misalia.portrainphotospiral.ui.main.choosetypeedit.ChooseTypeEditFragment fgmTypeEdit = mFgmTypeEdit;
    android.view.View.OnClickListener fgmTypeEditOnClickAndroidViewViewOnClickListener = null;
    // Worked case: after the constructor, the flags are 0x2. setFgmTypeEdit ORs in 0x1, giving
    // 0x3, and 0x3 & 0x3 is nonzero, so the listener is rebuilt. With flags at 0, nothing changes.
    if ((dirtyFlags & 0x3L) != 0) {

        // A null fragment leaves the listener null, so the buttons below lose their click
        // listener. Otherwise, the cached instance is created on first use, and setValue retargets
        // it and returns it.
        if (fgmTypeEdit != null) {
            fgmTypeEditOnClickAndroidViewViewOnClickListener = (((mFgmTypeEditOnClickAndroidViewViewOnClickListener == null) ? (mFgmTypeEditOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFgmTypeEditOnClickAndroidViewViewOnClickListener).setValue(fgmTypeEdit));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The same listener object goes to all four buttons.
        this.btnDrip.setOnClickListener(fgmTypeEditOnClickAndroidViewViewOnClickListener);
        this.btnPortrait.setOnClickListener(fgmTypeEditOnClickAndroidViewViewOnClickListener);
        this.btnSpiral.setOnClickListener(fgmTypeEditOnClickAndroidViewViewOnClickListener);
        this.btnTrend.setOnClickListener(fgmTypeEditOnClickAndroidViewViewOnClickListener);
    }
  }

  /**
   * Static holder that forwards clicks to the fragment's onClick(View).
   */
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.misalia.portrainphotospiral.ui.main.choosetypeedit.ChooseTypeEditFragment value;
    public OnClickListenerImpl setValue(com.misalia.portrainphotospiral.ui.main.choosetypeedit.ChooseTypeEditFragment value) {
      this.value = value;
      // Returns null for a null fragment, so a caller ends up passing no listener; executeBindings
      // only calls this with a non-null fragment.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Passes the clicked view unchanged, so the fragment receives the button that fired, along
      // with its tag.
      this.value.onClick(arg0); 
    }
  }
}
