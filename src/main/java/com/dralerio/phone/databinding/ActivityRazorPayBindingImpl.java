/*
 * Fills the payment screen from the InvitesEntity held in HomeViewModel's inviteEntityLive.
 * setViewModel, a new LiveData value, or invalidateAll each set a dirty bit and schedule
 * executeBindings. executeBindings snapshots and clears the bits, then reads the current entity
 * through the model. It also registers the LiveData as observed field 0, so later values come back
 * through onFieldChange. Finally it pushes strings, images and visibility into the views through
 * TextViewBindingAdapter and AppBindingAdapter. Bit 0x1 marks the LiveData, 0x2 the model and 0x4
 * a full pass.
 */
package com.dralerio.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dralerio.phone.R;

public class ActivityRazorPayBindingImpl extends ActivityRazorPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // This table lists slots 13 to 23 only. The views at slots 1 to 12 are the ones
        // executeBindings writes values into.
        sViewsWithIds.put(R.id.guideline1, 13);
        sViewsWithIds.put(R.id.guideline2, 14);
        sViewsWithIds.put(R.id.batchName, 15);
        sViewsWithIds.put(R.id.date, 16);
        sViewsWithIds.put(R.id.time, 17);
        sViewsWithIds.put(R.id.category, 18);
        sViewsWithIds.put(R.id.trainerTitle, 19);
        sViewsWithIds.put(R.id.contact, 20);
        sViewsWithIds.put(R.id.order, 21);
        sViewsWithIds.put(R.id.trainer_club_ImageView, 22);
        sViewsWithIds.put(R.id.progress_bar, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRazorPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 24: the root at slot 0, twelve views that receive values, and the
        // eleven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityRazorPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed-field count and covers the LiveData at local field id 0. The cast
        // arguments follow the parent's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            );
        // Each of the twelve views that executeBindings writes to has its tag reset to null once
        // mapped, and so does the root below.
        this.batchCatTextView.setTag(null);
        this.batchDateTextView.setTag(null);
        this.batchNameTextView.setTag(null);
        this.batchTimeTextView.setTag(null);
        this.bookButton.setTag(null);
        this.clubImageView.setTag(null);
        this.clubNameTextView.setTag(null);
        this.contactNumberTextView.setTag(null);
        this.deviceNameTextView.setTag(null);
        this.disclaimer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderIdTextView.setTag(null);
        this.trainerNameTextView.setTag(null);
        setRootTag(root);
        // Runs after the fields are assigned, so the scheduled pass can write to every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit. executeBindings tests the mask 0x7, so this bit alone
                // forces a full pass even when neither the model nor the LiveData changed.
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
        // Variable id 2 is the viewModel, the same id announced by notifyPropertyChanged(2). Any
        // other id returns false, telling the caller that the variable was not taken.
        if (2 == variableId) {
            setViewModel((com.dralerio.phone.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dralerio.phone.home.HomeViewModel ViewModel) {
        // The field is written before the bit is set, so the pass that follows reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding hear that property 2 changed, and requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the slot passed to updateLiveDataRegistration in executeBindings. No
        // other id is observed, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInviteEntityLive((androidx.lifecycle.LiveData<com.dralerio.phone.app.room.invites.InvitesEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInviteEntityLive(androidx.lifecycle.LiveData<com.dralerio.phone.app.room.invites.InvitesEntity> ViewModelInviteEntityLive, int fieldId) {
        // fieldId 0 means the LiveData's value changed. Setting 0x1 and returning true makes the
        // base class request a rebind.
        if (fieldId == 0) {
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
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being written sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInviteEntityLiveGetValueCategory = null;
        java.lang.String viewModelInviteEntityLiveGetValueBatchName = null;
        java.lang.String viewModelInviteEntityLiveGetValueDeviceName = null;
        androidx.lifecycle.LiveData<com.dralerio.phone.app.room.invites.InvitesEntity> viewModelInviteEntityLive = null;
        java.lang.String viewModelInviteEntityLiveGetValueClubName = null;
        com.dralerio.phone.home.HomeViewModel viewModel = mViewModel;
        java.lang.String viewModelInviteEntityLiveGetValueBatchBanner = null;
        java.lang.String viewModelInviteEntityLiveGetValueBatchTrainer = null;
        java.lang.String viewModelInviteEntityLiveGetValueBatchDate = null;
        boolean viewModelInviteEntityLiveGetValueDeviceNameIsEmpty = false;
        boolean viewModelInviteEntityLiveGetValueDeviceNameNotEmpty = false;
        com.dralerio.phone.app.room.invites.InvitesEntity viewModelInviteEntityLiveGetValue = null;

        // Any of the three bits recomputes every value, because all the bound views come from the
        // same entity.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.inviteEntityLive
                    viewModelInviteEntityLive = viewModel.getInviteEntityLive();
                }
                // Registering inside each pass keeps observation on the LiveData of the current
                // model. When the model or its LiveData is null, null is registered and the
                // earlier LiveData is no longer observed.
                updateLiveDataRegistration(0, viewModelInviteEntityLive);


                if (viewModelInviteEntityLive != null) {
                    // read viewModel.inviteEntityLive.getValue()
                    viewModelInviteEntityLiveGetValue = viewModelInviteEntityLive.getValue();
                }


                // If the model, the LiveData or its value is null, every string stays null, and
                // the AppBindingAdapter calls receive a null entity.
                if (viewModelInviteEntityLiveGetValue != null) {
                    // read viewModel.inviteEntityLive.getValue().getDeviceName()
                    viewModelInviteEntityLiveGetValueDeviceName = viewModelInviteEntityLiveGetValue.getDeviceName();
                    // read viewModel.inviteEntityLive.getValue().getBatchName()
                    viewModelInviteEntityLiveGetValueBatchName = viewModelInviteEntityLiveGetValue.getBatchName();
                    // read viewModel.inviteEntityLive.getValue().getBatchBanner()
                    viewModelInviteEntityLiveGetValueBatchBanner = viewModelInviteEntityLiveGetValue.getBatchBanner();
                    // read viewModel.inviteEntityLive.getValue().getClubName()
                    viewModelInviteEntityLiveGetValueClubName = viewModelInviteEntityLiveGetValue.getClubName();
                    // read viewModel.inviteEntityLive.getValue().getBatchCategory()
                    viewModelInviteEntityLiveGetValueCategory = viewModelInviteEntityLiveGetValue.getBatchCategory();
                    // read viewModel.inviteEntityLive.getValue().getBatchDate()
                    viewModelInviteEntityLiveGetValueBatchDate = viewModelInviteEntityLiveGetValue.getBatchDate();
                    // read viewModel.inviteEntityLive.getValue().getBatchTrainer()
                    viewModelInviteEntityLiveGetValueBatchTrainer = viewModelInviteEntityLiveGetValue.getBatchTrainer();
                }


                // Worked example. A null name leaves IsEmpty false, so NotEmpty becomes true. A
                // name of "" gives IsEmpty true, so NotEmpty becomes false. This means a missing
                // name and an empty name lead to opposite values.
                if (viewModelInviteEntityLiveGetValueDeviceName != null) {
                    // read viewModel.inviteEntityLive.getValue().getDeviceName().isEmpty()
                    viewModelInviteEntityLiveGetValueDeviceNameIsEmpty = viewModelInviteEntityLiveGetValueDeviceName.isEmpty();
                }

                // the device name view stays visible unless the name is empty
                viewModelInviteEntityLiveGetValueDeviceNameNotEmpty = !viewModelInviteEntityLiveGetValueDeviceNameIsEmpty;
        }
        // The views are touched only when at least one bit in 0x7 was set. A pass with no such bit
        // leaves every view unchanged.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batchCatTextView, viewModelInviteEntityLiveGetValueCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batchDateTextView, viewModelInviteEntityLiveGetValueBatchDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batchNameTextView, viewModelInviteEntityLiveGetValueBatchName);
            // These AppBindingAdapter calls receive the whole entity, which may be null, rather
            // than one field of it.
            com.dralerio.phone.ui_elements.AppBindingAdapter.showTimings(this.batchTimeTextView, viewModelInviteEntityLiveGetValue);
            com.dralerio.phone.ui_elements.AppBindingAdapter.payButton(this.bookButton, viewModelInviteEntityLiveGetValue);
            com.dralerio.phone.ui_elements.AppBindingAdapter.glideClubBannerImage(this.clubImageView, viewModelInviteEntityLiveGetValueBatchBanner);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clubNameTextView, viewModelInviteEntityLiveGetValueClubName);
            com.dralerio.phone.ui_elements.AppBindingAdapter.contactDetail(this.contactNumberTextView, viewModelInviteEntityLiveGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameTextView, viewModelInviteEntityLiveGetValueDeviceName);
            // Runs after setText on the same view, with the NotEmpty value derived above.
            com.dralerio.phone.ui_elements.AppBindingAdapter.invisibleUnless(this.deviceNameTextView, viewModelInviteEntityLiveGetValueDeviceNameNotEmpty);
            com.dralerio.phone.ui_elements.AppBindingAdapter.inviteStatus(this.disclaimer, viewModelInviteEntityLiveGetValue);
            com.dralerio.phone.ui_elements.AppBindingAdapter.orderId(this.orderIdTextView, viewModelInviteEntityLiveGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trainerNameTextView, viewModelInviteEntityLiveGetValueBatchTrainer);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inviteEntityLive
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
