/*
 * Holds the view references and the view-model slot for the spiral fragment layout, filled once
 * from a single walk of the inflated view tree. The static table assigns each view id an array
 * slot, mapBindings fills an Object[] of 39 slots from the root, and the private constructor hands
 * those slots positionally to the superclass. mDirtyFlags, guarded by the instance lock, records
 * whether a rebind is pending: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it. Because no expressions are bound, executeBindings only clears the flags, and the
 * stored view model is never pushed into any view.
 */
package com.misalia.portrainphotospiral.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.misalia.portrainphotospiral.R;

public class FragmentSpiralBindingImpl extends FragmentSpiralBinding {

    /**
     * Null because no included layouts are registered, so mapBindings has no include slots to
     * fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view resource id to its index in the bindings array; index 0 is kept for the
        // root, so the ids take 1 through 38.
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
        sViewsWithIds.put(R.id.vSpiral, 18);
        sViewsWithIds.put(R.id.vBackground, 19);
        sViewsWithIds.put(R.id.vBlur, 20);
        sViewsWithIds.put(R.id.rccSpiral, 21);
        sViewsWithIds.put(R.id.rccBackground, 22);
        sViewsWithIds.put(R.id.tvSbBlur, 23);
        sViewsWithIds.put(R.id.sbBlur, 24);
        sViewsWithIds.put(R.id.bgBottom, 25);
        sViewsWithIds.put(R.id.bgBottomBg, 26);
        sViewsWithIds.put(R.id.tvDraw, 27);
        sViewsWithIds.put(R.id.tvEraser, 28);
        sViewsWithIds.put(R.id.sbSizeDraw, 29);
        sViewsWithIds.put(R.id.bottomMenu, 30);
        sViewsWithIds.put(R.id.layoutLoadingSpiral, 31);
        sViewsWithIds.put(R.id.prgLoading, 32);
        sViewsWithIds.put(R.id.groupLoading, 33);
        sViewsWithIds.put(R.id.group_spiral, 34);
        sViewsWithIds.put(R.id.groupBackGround, 35);
        sViewsWithIds.put(R.id.groupBlur, 36);
        sViewsWithIds.put(R.id.groupFocus, 37);
        sViewsWithIds.put(R.id.groupUndoRedo, 38);
    }

    /**
     * Nonzero means a rebind is pending; the initial -1 (every bit set) is replaced with 0x2 by
     * invalidateAll before the constructor returns.
     */
    private long mDirtyFlags = -1L;

    public FragmentSpiralBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 slots: the root at index 0 plus the 38 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private FragmentSpiralBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast and passed by position, so each index must match the table and the
        // parameter order. For example, R.id.rccSpiral maps to 21, so bindings[21] is cast to
        // RecyclerView, and bindings[0], the root, becomes layoutParentSpiral.
        super(bindingComponent, root, 0, (android.view.View) bindings[25],
                (android.view.View) bindings[26],
                (android.widget.TextView) bindings[11],
                (com.misalia.portrainphotospiral.ui.custom.FontBottomNavigationView) bindings[30],
                (ja.burhanrashid52.photoeditor.PhotoEditorView) bindings[16],
                (androidx.constraintlayout.widget.Guideline) bindings[3],
                (androidx.constraintlayout.widget.Guideline) bindings[2],
                (androidx.constraintlayout.widget.Guideline) bindings[4],
                (androidx.constraintlayout.widget.Guideline) bindings[5],
                (androidx.constraintlayout.widget.Guideline) bindings[1],
                (androidx.constraintlayout.widget.Group) bindings[35],
                (androidx.constraintlayout.widget.Group) bindings[36],
                (androidx.constraintlayout.widget.Group) bindings[37],
                (androidx.constraintlayout.widget.Group) bindings[33],
                (androidx.constraintlayout.widget.Group) bindings[34],
                (androidx.constraintlayout.widget.Group) bindings[38],
                (android.widget.ImageView) bindings[7],
                (android.widget.ImageView) bindings[13],
                (android.widget.ImageView) bindings[9],
                (android.widget.ImageView) bindings[8],
                (com.misalia.portrainphotospiral.ui.custom.ProgressRelative) bindings[31],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.ProgressBar) bindings[32],
                (androidx.recyclerview.widget.RecyclerView) bindings[22],
                (androidx.recyclerview.widget.RecyclerView) bindings[21],
                (android.widget.RelativeLayout) bindings[15],
                (com.misalia.portrainphotospiral.ui.custom.DynamicSeekBarView) bindings[24],
                (com.misalia.portrainphotospiral.ui.custom.DynamicSeekBarView) bindings[29],
                (com.munon.turboimageview.TurboImageView) bindings[12],
                (android.widget.TextView) bindings[27],
                (android.widget.TextView) bindings[28],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[23],
                (com.misalia.portrainphotospiral.ui.custom.ViewBackground) bindings[19],
                (com.misalia.portrainphotospiral.ui.custom.ViewBackground) bindings[20],
                (com.misalia.portrainphotospiral.ui.custom.ViewBackground) bindings[17],
                (com.misalia.portrainphotospiral.ui.custom.ViewBackground) bindings[18],
                (android.view.View) bindings[6],
                (com.otaliastudios.zoom.ZoomLayout) bindings[14]
        );
        // Clears the layout tag left on the root by inflation, and then setRootTag attaches this
        // binding to the root view.
        this.layoutParentSpiral.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first executeBindings is scheduled right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits, so after this call exactly one pending flag is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the same lock as executeBindings keeps this check from seeing a reset
            // that is only half done.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the generated variable id of spiralVmd
        if (9 == variableId) {
            // Any value that is not a SpiralViewModel or null fails the cast here with a
            // ClassCastException.
            setSpiralVmd((com.misalia.portrainphotospiral.ui.main.spiral.SpiralViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSpiralVmd(@Nullable com.misalia.portrainphotospiral.ui.main.spiral.SpiralViewModel SpiralVmd) {
        // Only stores the value: it sets no dirty bit and requests no rebind, so the views are not
        // touched.
        this.mSpiralVmd = SpiralVmd;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the superclass is told there are zero local fields, so every
        // change reports false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the only effect, since no view depends on a bound expression.
            mDirtyFlags = 0;
        }
    }
}
