/*
 * Binds the views of a card layout that has no data expressions, so no model value is ever read or
 * written to a view. The public constructor collects sixteen views by id, and the private one
 * passes fifteen of them to the base class and keeps the root CardView itself. Rebinding only sets
 * and clears one dirty bit, and hasPendingBindings reports that bit until executeBindings zeroes
 * it.
 */
package com.dralerio.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dralerio.phone.R;

public class ItemDiteAssignedProgramBindingImpl extends ItemDiteAssignedProgramBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
        // CardView, so the ids take slots 1 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_CL, 1);
        sViewsWithIds.put(R.id.header_CL, 2);
        sViewsWithIds.put(R.id.programName_TextView, 3);
        sViewsWithIds.put(R.id.logo_ImageView, 4);
        sViewsWithIds.put(R.id.workoutBackground_ImageView, 5);
        sViewsWithIds.put(R.id.activateWorkout_ImageView, 6);
        sViewsWithIds.put(R.id.guidedDetails_CL, 7);
        sViewsWithIds.put(R.id.level_ImageView, 8);
        sViewsWithIds.put(R.id.level_TextView, 9);
        sViewsWithIds.put(R.id.target_ImageView, 10);
        sViewsWithIds.put(R.id.goal_TextView, 11);
        sViewsWithIds.put(R.id.duration_ImageView, 12);
        sViewsWithIds.put(R.id.duration_TextView, 13);
        sViewsWithIds.put(R.id.type_ImageView, 14);
        sViewsWithIds.put(R.id.noOfExercise_TextView, 15);
    }
    @NonNull
    private final androidx.cardview.widget.CardView cardView;

    public ItemDiteAssignedProgramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length: one slot for the root plus the fifteen ids above. mapBindings
        // walks the view tree and places each view it finds in its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemDiteAssignedProgramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding observes no fields. The casts must follow the base
        // constructor's parameter order, so slots are taken out of numeric order, with slot 6 (the
        // activateWorkout image) first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the marker tag that was used to find the root, before setRootTag stores this
        // binding on the view.
        this.cardView.setTag(null);
        setRootTag(root);
        // Schedules one pass, so hasPendingBindings returns true until that pass has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the bit instead of ORing it, which replaces the all-ones start value
                // with the single bit 0x1.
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
        // Nothing is stored, and any id with any object gives true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared. No view is written, because no expression reads a model.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
