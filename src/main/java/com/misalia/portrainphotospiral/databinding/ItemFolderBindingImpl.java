/*
 * Keeps one folder row's three views in step with a Bucket variable. setItemFolder stores the
 * Bucket, marks bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings later takes and clears the flags under the lock, derives the name, the cover
 * path and the count text, and writes them to the views. No observable fields are watched, so
 * later changes inside the same Bucket show only after another set or invalidate.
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
 * Binds one folder row: its name, its image count and, as cover, the first path of fileChild.
 */
public class ItemFolderBindingImpl extends ItemFolderBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root, found by its layout tag. The three views are found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgFolder, 1);
    sViewsWithIds.put(R.id.imgNameFolder, 2);
    sViewsWithIds.put(R.id.imgCountFolder, 3);
  }

  @NonNull
  private final android.view.ViewGroup mboundView0;

  // bit 0x1: itemFolder changed, bit 0x2: full rebind requested
  private long mDirtyFlags = -1L;

  public ItemFolderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 4 gives slots 0 to 3: the root plus the three ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemFolderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the slots set above: slot 3 is imgCountFolder, slot 1 imgFolder and slot 2
    // imgNameFolder. The 0 means no observable local fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.view.ViewGroup) bindings[0];
    this.mboundView0.setTag(null);
    // Storing the binding on the root lets a later bind or lookup on that view return this
    // instance.
    setRootTag(root);
    // Queues the first binding, so the views are filled even before any Bucket is set; the count
    // then reads "0".
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than or-ing drops bit 0x1, but the 0x3 mask in executeBindings still
        // rebinds every view.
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
    // Only variable id 7 is accepted. Other ids return false.
    if (7 == variableId) {
      setItemFolder((com.misalia.portrainphotospiral.ui.main.selectphoto.model.Bucket) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemFolder(
      @Nullable com.misalia.portrainphotospiral.ui.main.selectphoto.model.Bucket ItemFolder) {
    this.mItemFolder = ItemFolder;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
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
      // Reading and clearing in one lock means a set made while binding runs marks the flags again
      // and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.misalia.portrainphotospiral.ui.main.selectphoto.model.Bucket itemFolder = mItemFolder;
    java.lang.String itemFolderName = null;
    java.util.ArrayList<java.lang.String> itemFolderFileChild = null;
    java.lang.String itemFolderFileChild0 = null;
    int itemFolderFileChildSize = 0;
    java.lang.String stringValueOfItemFolderFileChildSize = null;

    if ((dirtyFlags & 0x3L) != 0) {

        if (itemFolder != null) {
            itemFolderName = itemFolder.getName();
            itemFolderFileChild = itemFolder.getFileChild();
        }
        if (itemFolderFileChild != null) {
            // getFromList gives null for an empty list instead of throwing.
            itemFolderFileChild0 = getFromList(itemFolderFileChild, 0);
            itemFolderFileChildSize = itemFolderFileChild.size();
        }
        // Example: fileChild ["a.jpg", "b.jpg"] gives count "2" and cover "a.jpg"; a null Bucket
        // or null list gives "0", a null name and a null cover.
        stringValueOfItemFolderFileChildSize = java.lang.String.valueOf(itemFolderFileChildSize);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imgCountFolder, stringValueOfItemFolderFileChildSize);
        com.misalia.portrainphotospiral.utils.Ultis.setImageGallery(this.imgFolder, itemFolderFileChild0);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imgNameFolder, itemFolderName);
    }
  }
}
