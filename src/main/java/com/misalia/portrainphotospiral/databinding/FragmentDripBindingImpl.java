/*
 * Concrete binding for fragment_drip. The static table maps 37 view ids to slots in an array that
 * mapBindings fills from the inflated tree, and the private constructor passes those slots to the
 * parent class in field order. setVariable routes variable id 3 to setDripVdm, which only stores
 * the model. executeBindings writes nothing to the views, so binding comes down to setting and
 * clearing mDirtyFlags under the object's lock.
 */
package com.misalia.portrainphotospiral.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.misalia.portrainphotospiral.R;

public class FragmentDripBindingImpl extends FragmentDripBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has no include entries to resolve.
        sIncludes = null;
        // Each entry pairs a child view id with its slot in the bindings array; slot 0 is kept for
        // the root view, so the mapped slots run from 1 to 37.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gdTop, 1);
        sViewsWithIds.put(R.id.gdBottom1, 2);
        sViewsWithIds.put(R.id.gdBottom, 3);
        sViewsWithIds.put(R.id.gdBottomTwo, 4);
        sViewsWithIds.put(R.id.gdBottomTwoBg, 5);
        sViewsWithIds.put(R.id.viewHeader, 6);
        sViewsWithIds.put(R.id.imgExit, 7);
        sViewsWithIds.put(R.id.imgUndo, 8);
        sViewsWithIds.put(R.id.imgRedo, 9);
        sViewsWithIds.put(R.id.bgSave, 10);
        sViewsWithIds.put(R.id.tvSave, 11);
        sViewsWithIds.put(R.id.imgDrip, 12);
        sViewsWithIds.put(R.id.zoomLayout, 13);
        sViewsWithIds.put(R.id.rlt, 14);
        sViewsWithIds.put(R.id.drawView, 15);
        sViewsWithIds.put(R.id.imgPreview, 16);
        sViewsWithIds.put(R.id.vDrip, 17);
        sViewsWithIds.put(R.id.vBackground, 18);
        sViewsWithIds.put(R.id.vColor, 19);
        sViewsWithIds.put(R.id.rccDrip, 20);
        sViewsWithIds.put(R.id.rccBackground, 21);
        sViewsWithIds.put(R.id.rccColor, 22);
        sViewsWithIds.put(R.id.bgBottom, 23);
        sViewsWithIds.put(R.id.bgBottomBg, 24);
        sViewsWithIds.put(R.id.vFocus, 25);
        sViewsWithIds.put(R.id.tvDraw, 26);
        sViewsWithIds.put(R.id.tvEraser, 27);
        sViewsWithIds.put(R.id.sbSizeDraw, 28);
        sViewsWithIds.put(R.id.bottomMenu, 29);
        sViewsWithIds.put(R.id.layoutPrgLoadingDrip, 30);
        sViewsWithIds.put(R.id.prgLoading, 31);
        sViewsWithIds.put(R.id.groupLoading, 32);
        sViewsWithIds.put(R.id.groupDrip, 33);
        sViewsWithIds.put(R.id.groupBackgroundDrip, 34);
        sViewsWithIds.put(R.id.groupColorDrip, 35);
        sViewsWithIds.put(R.id.groupFocusDrip, 36);
        sViewsWithIds.put(R.id.groupUndoRedo, 37);
    }

    public FragmentDripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the array size: the root at slot 0 plus the 37 mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentDripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the parent class there are no observable fields to watch, which matches
        // onFieldChange returning false. Each cast takes the slot the static table gave that view;
        // for example, bgBottom comes from slot 23 and layoutParentSpiral, the root, from slot 0.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (com.misalia.portrainphotospiral.ui.custom.FontBottomNavigationView) bindings[29]
            , (ja.burhanrashid52.photoeditor.PhotoEditorView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[34]
            , (androidx.constraintlayout.widget.Group) bindings[35]
            , (androidx.constraintlayout.widget.Group) bindings[33]
            , (androidx.constraintlayout.widget.Group) bindings[36]
            , (androidx.constraintlayout.widget.Group) bindings[32]
            , (androidx.constraintlayout.widget.Group) bindings[37]
            , (com.misalia.portrainphotospiral.ui.custom.DripOverlayView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.misalia.portrainphotospiral.ui.custom.ProgressRelative) bindings[30]
            , (android.widget.ProgressBar) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.misalia.portrainphotospiral.ui.custom.DynamicSeekBarView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (com.misalia.portrainphotospiral.ui.custom.ViewBackground) bindings[18]
            , (com.misalia.portrainphotospiral.ui.custom.ViewBackground) bindings[19]
            , (com.misalia.portrainphotospiral.ui.custom.ViewBackground) bindings[17]
            , (com.misalia.portrainphotospiral.ui.custom.ViewBackground) bindings[25]
            , (android.view.View) bindings[6]
            , (com.otaliastudios.zoom.ZoomLayout) bindings[13]
            );
        // Clears the root's view tag after mapping; setRootTag then attaches this binding to the
        // root view.
        this.layoutParentSpiral.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings is scheduled even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets the flags to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings hold when they
            // write the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the one variable this binding declares; any other id returns
        // false, so the caller can tell the variable was not accepted.
        boolean variableSet = true;
        // 3 is the generated id of the dripVdm variable
        if (3 == variableId) {
            setDripVdm((com.misalia.portrainphotospiral.ui.main.drip.DripViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDripVdm(@Nullable com.misalia.portrainphotospiral.ui.main.drip.DripViewModel DripVdm) {
        // Only stores the model: it sets no dirty bit and requests no rebind, so a new value does
        // not by itself cause executeBindings to run.
        this.mDripVdm = DripVdm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification is acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Writes nothing to the views; running the binding only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending from the moment this field is
     * initialised; the constructor's invalidateAll then replaces the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
