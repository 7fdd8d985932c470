/*
 * Fills the crop-screen binding. mapBindings places the root at slot 0 and fourteen id-mapped
 * views in slots 1 to 14 of a 15-slot array, and the private constructor casts each slot to its
 * widget type for the superclass. invalidateAll sets the dirty flags and executeBindings clears
 * them, both under the object's lock. No binding pass writes to any view, and setFgmCrop only
 * stores the fragment.
 */
package com.misalia.portrainphotospiral.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.misalia.portrainphotospiral.R;

public class FragmentCropPhotoBindingImpl extends FragmentCropPhotoBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The number for each id is the array index the view lands in. For example, R.id.cropImageView
    // maps to 2, which the constructor casts to CropImageView.
    sViewsWithIds.put(R.id.layoutContainCrop, 1);
    sViewsWithIds.put(R.id.cropImageView, 2);
    sViewsWithIds.put(R.id.sk, 3);
    sViewsWithIds.put(R.id.imgRotateLeft, 4);
    sViewsWithIds.put(R.id.imgRotate, 5);
    sViewsWithIds.put(R.id.gdTopBottom, 6);
    sViewsWithIds.put(R.id.gdBottom, 7);
    sViewsWithIds.put(R.id.rccRatioCrop, 8);
    sViewsWithIds.put(R.id.imgExit, 9);
    sViewsWithIds.put(R.id.tvDetail, 10);
    sViewsWithIds.put(R.id.confirmCrop, 11);
    sViewsWithIds.put(R.id.prg, 12);
    sViewsWithIds.put(R.id.prgLoading, 13);
    sViewsWithIds.put(R.id.groupLoading, 14);
  }

  /**
   * All bits are set at creation, so a pending pass is reported until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public FragmentCropPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 is the root plus the 14 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentCropPhotoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // layoutParent is slot 0, the root itself, so the root is reachable under that field name.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[11]
        , (com.isseiaoki.simplecropview.CropImageView) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (androidx.constraintlayout.widget.Group) bindings[14]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.misalia.portrainphotospiral.ui.custom.ProgressRelative) bindings[12]
        , (android.widget.ProgressBar) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.SeekBar) bindings[3]
        , (android.widget.TextView) bindings[10]
        );
    // Clears the mapped root's tag and registers this binding on root, then queues the first pass.
    this.layoutParent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags with 0x2; any nonzero value only means a pass is pending.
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
    // 4 is the only accepted id. Other ids return false, and a value of the wrong type throws
    // ClassCastException.
    if (4 == variableId) {
      setFgmCrop((com.misalia.portrainphotospiral.ui.main.cropphoto.CropPhotoFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFgmCrop(
      @Nullable com.misalia.portrainphotospiral.ui.main.cropphoto.CropPhotoFragment FgmCrop) {
    // No dirty bit or rebind follows; the value is just kept for getFgmCrop.
    this.mFgmCrop = FgmCrop;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flags, which makes hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }
}
