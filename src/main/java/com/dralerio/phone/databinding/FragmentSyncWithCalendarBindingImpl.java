/*
 * Binds the sync-with-calendar screen's status TextView to the text held in the view model's
 * liveStatus LiveData. setViewModel and LiveData change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, re-registers
 * the observer on the current LiveData, and writes its value into the text view. The constructor
 * ends with invalidateAll, so the first binding pass always runs.
 */
package com.dralerio.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding: one variable (viewModel) and one expression, the status text taken from
 * viewModel.liveStatus, observed as local field 0.
 */
public class FragmentSyncWithCalendarBindingImpl extends FragmentSyncWithCalendarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSyncWithCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two views: index 0 is the root LinearLayout and index 1 is the status TextView.
        // There are no included layouts and no extra view ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSyncWithCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the liveStatus LiveData, which uses
        // slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the invalidate-all flag. It replaces any pending bits rather than
                // adding to them, which loses nothing because executeBindings tests all three bits
                // together with mask 0x7.
                mDirtyFlags = 0x4L;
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
        // Only the viewModel variable is accepted. Any other id returns false, so the caller can
        // tell the variable was not applied.
        if (com.dralerio.phone.BR.viewModel == variableId) {
            setViewModel((com.dralerio.phone.setting.calendar.SyncWithCalendarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dralerio.phone.setting.calendar.SyncWithCalendarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed, so the next pass re-reads liveStatus from
            // the new object.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dralerio.phone.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the liveStatus LiveData that executeBindings registers through
                // updateLiveDataRegistration(0, ...).
                return onChangeViewModelLiveStatus((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLiveStatus(androidx.lifecycle.LiveData<java.lang.String> ViewModelLiveStatus, int fieldId) {
        // A LiveData change arrives as BR._all. Any other field id is ignored and returns false,
        // so no rebind follows.
        if (fieldId == com.dralerio.phone.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change that lands during
            // binding sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelLiveStatus = null;
        java.lang.String viewModelLiveStatusGetValue = null;
        com.dralerio.phone.setting.calendar.SyncWithCalendarViewModel viewModel = mViewModel;

        // Mask 0x7 covers all three flags, so any change re-reads the value. For example, after
        // setViewModel the flags are 0x2, and 0x2 & 0x7 = 2, which is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.liveStatus
                    viewModelLiveStatus = viewModel.getLiveStatus();
                }
                // Registration also runs when the value is null, which detaches the previous
                // LiveData so a replaced or cleared view model stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelLiveStatus);

                if (viewModelLiveStatus != null) {
                    // read viewModel.liveStatus.getValue()
                    viewModelLiveStatusGetValue = viewModelLiveStatus.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // If the view model, its LiveData or the current value is null, the text view is given
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusTextView, viewModelLiveStatusGetValue);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.liveStatus
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
