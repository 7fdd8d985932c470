/*
 * Shows one gallery image through the DataImage variable. setDataImageGallery stores the value,
 * marks bit 0x1, notifies property 2 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags, reads only the path and hands it to
 * Ultis.setImageGallery; the other DataImage fields are not used here.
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
 * Binds one gallery cell: the image at dataImageGallery.path, or the camera tile for "0", through
 * the setImageGallery binding adapter.
 */
public class ItemGalleryBindingImpl extends ItemGalleryBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root, found by its layout tag. The image is slot 1, by its binding_1 tag or by
    // id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgGallery, 1);
  }

  @NonNull
  private final android.view.ViewGroup mboundView0;

  // bit 0x1: dataImageGallery changed, bit 0x2: full rebind requested
  private long mDirtyFlags = -1L;

  public ItemGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 2 covers the root in slot 0 and imgGallery in slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemGalleryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        );
    // The image's tag was only needed to find it, so it is cleared now that the view is held in a
    // field.
    this.imgGallery.setTag(null);
    this.mboundView0 = (android.view.ViewGroup) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with bit 0x2 set, so a first pass runs and calls setImageGallery with a null path
    // until a DataImage arrives.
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
    // Only variable id 2 is accepted. Other ids return false.
    if (2 == variableId) {
      setDataImageGallery((com.misalia.portrainphotospiral.data.model.DataImage) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDataImageGallery(
      @Nullable com.misalia.portrainphotospiral.data.model.DataImage DataImageGallery) {
    this.mDataImageGallery = DataImageGallery;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells any registered property listeners that variable 2 changed.
    notifyPropertyChanged(2);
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
      // Snapshot and clear under one lock; a value set during executeBindings raises bit 0x1 again
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.misalia.portrainphotospiral.data.model.DataImage dataImageGallery = mDataImageGallery;
    java.lang.String dataImageGalleryPath = null;

    if ((dirtyFlags & 0x3L) != 0) {

        if (dataImageGallery != null) {
            dataImageGalleryPath = dataImageGallery.getPath();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Example: a DataImage whose path is "/pics/cat.jpg" passes that string; a null DataImage
        // passes null. Runs on every pass, because both bits fall in the 0x3 mask.
        com.misalia.portrainphotospiral.utils.Ultis.setImageGallery(this.imgGallery, dataImageGalleryPath);
    }
  }
}
