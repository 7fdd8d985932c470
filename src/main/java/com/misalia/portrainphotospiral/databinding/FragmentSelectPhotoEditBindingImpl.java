/*
 * Ties the inflated photo-selection layout to typed view fields. A static table assigns each
 * layout id to a slot in the array that mapBindings fills from the inflated tree, and the private
 * constructor hands those slots to the superclass as typed views. The one variable, the fragment
 * reference, is stored, but no expression reads it. So executeBindings only clears the dirty flags
 * that invalidateAll sets and hasPendingBindings reads, and all three touch mDirtyFlags under the
 * instance lock.
 */
package com.misalia.portrainphotospiral.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.misalia.portrainphotospiral.R;

public class FragmentSelectPhotoEditBindingImpl extends FragmentSelectPhotoEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because slot 0 holds the root layout; the highest slot, 9, fits
        // the array size of 10 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgExit, 1);
        sViewsWithIds.put(R.id.gdBottom, 2);
        sViewsWithIds.put(R.id.tvGalley, 3);
        sViewsWithIds.put(R.id.rccGallery, 4);
        sViewsWithIds.put(R.id.imgScrollRecyclerview, 5);
        sViewsWithIds.put(R.id.layoutFolder, 6);
        sViewsWithIds.put(R.id.rccNameFolder, 7);
        sViewsWithIds.put(R.id.layoutMark, 8);
        sViewsWithIds.put(R.id.groupFolder, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSelectPhotoEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSelectPhotoEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 2, the guideline
        // gdBottom, comes first, and slot 9, the Group, comes second.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set all bits, so it replaces that starting value
        // with 0x2 and schedules a rebind.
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
        // Only id 5 is accepted; a value of another type throws ClassCastException in the cast,
        // and any other id returns false with nothing stored.
        if (5 == variableId) {
            setFgmSelectPhoto((com.misalia.portrainphotospiral.ui.main.selectphoto.SelectPhotoEditFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFgmSelectPhoto(@Nullable com.misalia.portrainphotospiral.ui.main.selectphoto.SelectPhotoEditFragment FgmSelectPhoto) {
        // Sets no dirty bit and requests no rebind, so executeBindings has nothing to apply for
        // this value.
        this.mFgmSelectPhoto = FgmSelectPhoto;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
