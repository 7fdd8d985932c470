/*
 * Connects the blur-photo fragment layout to typed view references. The public constructor calls
 * mapBindings, which walks the inflated view tree and fills a 37-slot array by looking up each
 * view id in sViewsWithIds. The private constructor then casts each slot to its widget type and
 * hands the views to the superclass. A long of dirty flags tracks whether a binding pass is
 * pending: invalidateAll sets it and executeBindings clears it, both under the object's lock. The
 * single variable, a BlurViewModel, is stored, but no binding pass pushes anything from it into
 * the views.
 */
package com.misalia.portrainphotospiral.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.misalia.portrainphotospiral.R;

public class FragmentBlurPhotoBindingImpl extends FragmentBlurPhotoBinding {

    /**
     * No other layout is included into this one, so mapBindings gets null here and only scans this
     * view tree.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout view id to its slot in the bindings array. For example, R.id.sbBlur
        // goes to slot 23, which the private constructor casts to DynamicSeekBarView. Slot 0 is
        // kept for the root, so the highest slot, 36, is why the array length is 37.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gdTop, 1);
        sViewsWithIds.put(R.id.gdTopTwo, 2);
        sViewsWithIds.put(R.id.gdBottom1, 3);
        sViewsWithIds.put(R.id.gdBottom, 4);
        sViewsWithIds.put(R.id.gdBottomTwo, 5);
        sViewsWithIds.put(R.id.gdBottomTwoBg, 6);
        sViewsWithIds.put(R.id.viewHeader, 7);
        sViewsWithIds.put(R.id.imgExit, 8);
        sViewsWithIds.put(R.id.imgUndo, 9);
        sViewsWithIds.put(R.id.imgRedo, 10);
        sViewsWithIds.put(R.id.bgSave, 11);
        sViewsWithIds.put(R.id.tvSave, 12);
        sViewsWithIds.put(R.id.imgPreview, 13);
        sViewsWithIds.put(R.id.imgFilter, 14);
        sViewsWithIds.put(R.id.viewTouch, 15);
        sViewsWithIds.put(R.id.zoomLayout, 16);
        sViewsWithIds.put(R.id.rlt, 17);
        sViewsWithIds.put(R.id.drawView, 18);
        sViewsWithIds.put(R.id.vBlur, 19);
        sViewsWithIds.put(R.id.vFocus, 20);
        sViewsWithIds.put(R.id.vFilter, 21);
        sViewsWithIds.put(R.id.tvSbBlur, 22);
        sViewsWithIds.put(R.id.sbBlur, 23);
        sViewsWithIds.put(R.id.rccFilter, 24);
        sViewsWithIds.put(R.id.tvDraw, 25);
        sViewsWithIds.put(R.id.tvEraser, 26);
        sViewsWithIds.put(R.id.sbSizeDraw, 27);
        sViewsWithIds.put(R.id.bgBottomBg, 28);
        sViewsWithIds.put(R.id.bottomMenu, 29);
        sViewsWithIds.put(R.id.layoutLoadingBlur, 30);
        sViewsWithIds.put(R.id.prgLoading, 31);
        sViewsWithIds.put(R.id.groupLoading, 32);
        sViewsWithIds.put(R.id.groupUndoRedo, 33);
        sViewsWithIds.put(R.id.groupBlur, 34);
        sViewsWithIds.put(R.id.groupFilter, 35);
        sViewsWithIds.put(R.id.groupFocus, 36);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    public FragmentBlurPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the array length: the root at slot 0 plus the 36 slots listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentBlurPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget type the layout declares at that slot, or a
        // ClassCastException is raised here. The argument order must follow the superclass
        // constructor's parameter list. Slot 0 is the root ConstraintLayout.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (com.misalia.portrainphotospiral.ui.custom.FontBottomNavigationView) bindings[29]
            , (ja.burhanrashid52.photoeditor.PhotoEditorView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[34]
            , (androidx.constraintlayout.widget.Group) bindings[35]
            , (androidx.constraintlayout.widget.Group) bindings[36]
            , (androidx.constraintlayout.widget.Group) bindings[32]
            , (androidx.constraintlayout.widget.Group) bindings[33]
            , (android.widget.ImageView) bindings[8]
            , (com.filter.base.GPUImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (com.misalia.portrainphotospiral.ui.custom.ProgressRelative) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.misalia.portrainphotospiral.ui.custom.DynamicSeekBarView) bindings[23]
            , (com.misalia.portrainphotospiral.ui.custom.DynamicSeekBarView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (com.misalia.portrainphotospiral.ui.custom.ViewBackground) bindings[19]
            , (com.misalia.portrainphotospiral.ui.custom.ViewBackground) bindings[21]
            , (com.misalia.portrainphotospiral.ui.custom.ViewBackground) bindings[20]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[15]
            , (com.otaliastudios.zoom.ZoomLayout) bindings[16]
            );
        // Once mapBindings has found the root layout, its tag is cleared. setRootTag then records
        // this binding on root, so later lookups on that view return it.
        this.parentLayout.setTag(null);
        setRootTag(root);
        // Queues the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than OR-ing into them; since executeBindings only
                // clears them, any nonzero value just means a pass is pending.
                mDirtyFlags = 0x2L;
        }
        // requestRebind defers executeBindings to a later frame instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use to write
        // them, so a check from another thread sees a consistent value.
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
        // Variable id 1 is the only one this layout accepts. A value of another type throws
        // ClassCastException at the cast. Any other id returns false, so callers can tell the
        // variable was ignored.
        if (1 == variableId) {
            setBlurVMD((com.misalia.portrainphotospiral.ui.main.blur.BlurViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBlurVMD(@Nullable com.misalia.portrainphotospiral.ui.main.blur.BlurViewModel BlurVMD) {
        // Stores the view model only; unlike invalidateAll, it sets no dirty bit and requests no
        // rebind.
        this.mBlurVMD = BlurVMD;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the superclass was given 0 local fields), so field
        // changes are never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // A binding pass here only resets the flags to 0, which makes hasPendingBindings return
        // false; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
