/*
 * Builds the share-and-save binding by mapping each layout id to a slot, letting mapBindings fill
 * a 25-slot array from the inflated root, and casting those slots into the superclass fields. Slot
 * 0 is the root ConstraintLayout, kept privately here. No expressions are evaluated: setVariable
 * stores nothing and onFieldChange ignores every change. executeBindings only clears the dirty
 * flag that invalidateAll raised, which hasPendingBindings checks under the same lock.
 */
package com.misalia.portrainphotospiral.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.misalia.portrainphotospiral.R;

public class FragmentShareSaveBindingImpl extends FragmentShareSaveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 24 with none repeated, and mapBindings is sized 25 to leave slot 0
        // for the root. A further id would take slot 25 and need a size of 26.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gdTop, 1);
        sViewsWithIds.put(R.id.gdTopTwo, 2);
        sViewsWithIds.put(R.id.gdBottom, 3);
        sViewsWithIds.put(R.id.viewHeader, 4);
        sViewsWithIds.put(R.id.viewLayoutShare, 5);
        sViewsWithIds.put(R.id.imgHome, 6);
        sViewsWithIds.put(R.id.imgShareMsg, 7);
        sViewsWithIds.put(R.id.imgTextShareMsg, 8);
        sViewsWithIds.put(R.id.imgShareInsta, 9);
        sViewsWithIds.put(R.id.imgTextShareInsta, 10);
        sViewsWithIds.put(R.id.imgShareFacebook, 11);
        sViewsWithIds.put(R.id.imgTextShareFaceBook, 12);
        sViewsWithIds.put(R.id.imgShareTwitter, 13);
        sViewsWithIds.put(R.id.imgTextShareTw, 14);
        sViewsWithIds.put(R.id.imgMore, 15);
        sViewsWithIds.put(R.id.imgTextShareLocal, 16);
        sViewsWithIds.put(R.id.vRate, 17);
        sViewsWithIds.put(R.id.bgRate, 18);
        sViewsWithIds.put(R.id.tvRate, 19);
        sViewsWithIds.put(R.id.rdRate, 20);
        sViewsWithIds.put(R.id.btnRate, 21);
        sViewsWithIds.put(R.id.textBtnRate, 22);
        sViewsWithIds.put(R.id.groupRate, 23);
        sViewsWithIds.put(R.id.imgPreview, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentShareSaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentShareSaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter list while slots follow the table above. For
        // example, bgRate is slot 18, so bindings[18] goes first, and rdRate's slot 20 is cast to
        // MaterialRatingBar.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (me.zhanghai.android.materialratingbar.MaterialRatingBar) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the root once mapping is done; setRootTag then links the root
        // view to this binding so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial value with 0x1 and schedules the first rebind, which has
        // nothing to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Reports true for any id while ignoring the value, so the result does not show whether
        // anything was stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire rebind; after it, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
