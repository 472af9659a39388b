/*
 * Builds the concrete body-reading binding: one mapBindings pass fills twelve slots, the root at 0
 * and the eleven id'd views at the slots given in sViewsWithIds. The private constructor then
 * casts these and passes them up. There are no variables or observable fields, so setVariable and
 * onFieldChange do nothing, and the dirty flag only marks the first bind pass, which
 * executeBindings clears.
 */
package com.dralerio.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralerio.phone.R;

/**
 * Concrete binding with no variables; it only locates the body image and the ten segment texts
 * under a LinearLayout root.
 */
public class FragmentHumalBodyReadingBindingImpl extends FragmentHumalBodyReadingBinding {

    /**
     * This is null because no included layouts are bound.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These slot numbers must stay in step with the casts in the private constructor and with
        // the count 12 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.body_skalton, 1);
        sViewsWithIds.put(R.id.left_arm_fat, 2);
        sViewsWithIds.put(R.id.left_arm_muscle_mass, 3);
        sViewsWithIds.put(R.id.body_fat, 4);
        sViewsWithIds.put(R.id.body_muscle_mass, 5);
        sViewsWithIds.put(R.id.left_lag_fat, 6);
        sViewsWithIds.put(R.id.left_lag_muscle_mass, 7);
        sViewsWithIds.put(R.id.right_arm_fat, 8);
        sViewsWithIds.put(R.id.right_arm_muscle_mass, 9);
        sViewsWithIds.put(R.id.right_lag_fat, 10);
        sViewsWithIds.put(R.id.right_lag_muscle_mass, 11);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHumalBodyReadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentHumalBodyReadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order: bodyFat from slot 4
        // and bodyMuscleMass from slot 5 come first, and bodySkalton from slot 1 comes third.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag once mapBindings has read it; setRootTag then stores this
        // binding on the root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // There are no variables, so the value is dropped and true is returned for every id.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
