/*
 * Keeps one ratio entry's label in step with its DataMenu variable. setItemRatio stores the value,
 * marks bit 0x1, fires property 8 and requests a rebind, while invalidateAll sets bit 0x2. The
 * next executeBindings clears the flags and copies s into tvRatio; btnValueRatio and the icon i
 * are left alone.
 */
package com.misalia.portrainphotospiral.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.misalia.portrainphotospiral.R;

/**
 * Binds one ratio entry: tvRatio shows itemRatio.s. The adapter sets its colour and icon.
 */
public class ItemRatioBindingImpl extends ItemRatioBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root, found by its layout tag. The two views are found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnValueRatio, 1);
    sViewsWithIds.put(R.id.tvRatio, 2);
  }

  @NonNull
  private final android.view.ViewGroup mboundView0;

  // bit 0x1: itemRatio changed, bit 0x2: full rebind requested
  private long mDirtyFlags = -1L;

  public ItemRatioBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root, btnValueRatio and tvRatio, numbered as in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemRatioBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.view.ViewGroup) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Because of this call, hasPendingBindings is true right after construction, and the first
    // pass gives tvRatio null text if no DataMenu has been set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning drops any pending 0x1 bit, which is harmless because the 0x3 mask rebinds the
        // label either way.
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
    // Only variable id 8 is accepted. Other ids return false.
    if (8 == variableId) {
      setItemRatio((com.misalia.portrainphotospiral.data.model.DataMenu) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemRatio(@Nullable com.misalia.portrainphotospiral.data.model.DataMenu ItemRatio) {
    // Written before the flag is set, so the pass that sees bit 0x1 reads this value.
    this.mItemRatio = ItemRatio;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners registered for property 8 are told of the new value.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.misalia.portrainphotospiral.data.model.DataMenu itemRatio = mItemRatio;
    java.lang.String itemRatioS = null;

    if ((dirtyFlags & 0x3L) != 0) {

        if (itemRatio != null) {
            // Example: an entry with s "1:1" gives tvRatio the text "1:1"; with no entry set the
            // text passed is null.
            itemRatioS = itemRatio.getS();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRatio, itemRatioS);
    }
  }
}
