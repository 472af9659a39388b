/*
 * Observes eight LiveData values of a SleepViewModel and writes them into a sleep summary layout:
 * the date and goal texts, the four sleep stage values, a remaining-time text, and the visibility
 * of a cup image and a status row. Each LiveData has a local field id from 0 to 7 and a matching
 * dirty bit. onFieldChange sets that bit, and setViewModel sets bit 0x100. executeBindings copies
 * and clears the bits under the lock, then re-reads and re-registers only the LiveData whose mask
 * matches. After that it writes only the views whose mask matches. Every mask also contains 0x100
 * and 0x200, so a new model or invalidateAll refreshes every view.
 */
package com.dralerio.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dralerio.phone.R;

public class ItemSleepHeaderBindingImpl extends ItemSleepHeaderBinding  {

    /**
     * No included layouts, so mapBindings has nothing to bind beyond this layout's own views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without a binding expression are found by id, and they take slots 12 to 31.
        // Slots 0 to 11 hold the root ScrollView and the eleven views that executeBindings writes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_parent, 12);
        sViewsWithIds.put(R.id.goBack_ImageView, 13);
        sViewsWithIds.put(R.id.sleepInfo_ImageView, 14);
        sViewsWithIds.put(R.id.calendar_LL, 15);
        sViewsWithIds.put(R.id.selectedMonth_TextView, 16);
        sViewsWithIds.put(R.id.compactCalendarView, 17);
        sViewsWithIds.put(R.id.message_TextView, 18);
        sViewsWithIds.put(R.id.total_CL, 19);
        sViewsWithIds.put(R.id.deep_CL, 20);
        sViewsWithIds.put(R.id.light_CL, 21);
        sViewsWithIds.put(R.id.awake_CL, 22);
        sViewsWithIds.put(R.id.goalAchieved_CL, 23);
        sViewsWithIds.put(R.id.goalRemaining_CL, 24);
        sViewsWithIds.put(R.id.map_vlaue, 25);
        sViewsWithIds.put(R.id.calorie_weekly, 26);
        sViewsWithIds.put(R.id.id_divider_2, 27);
        sViewsWithIds.put(R.id.calorie_monthly, 28);
        sViewsWithIds.put(R.id.id_divider_3, 29);
        sViewsWithIds.put(R.id.calorie_yearly, 30);
        sViewsWithIds.put(R.id.view_pager_weekly, 31);
    }
    /**
     * These three views are written by executeBindings but have no field in
     * ItemSleepHeaderBinding, so this class holds them privately.
     */
    @NonNull
    private final android.widget.ScrollView scrollView;
    @NonNull
    private final android.widget.TextView timeRemainingTextView;
    @NonNull
    private final android.widget.ImageView cupImageView;

    public ItemSleepHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 slots: the root, the eleven expression views and the twenty id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ItemSleepHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 reserves local field ids 0 to 7, one for each observed LiveData, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[30]
            , (com.github.sundeepk.compactcalendarview.CompactCalendarView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[31]
            );
        // Clears the tags mapBindings used to locate the expression views. Slots 12 to 31 are
        // found by id and need no clearing.
        this.awakeSleepTextView.setTag(null);
        this.dateTextView.setTag(null);
        this.deepSleepTextView.setTag(null);
        this.goalAchievedTextView.setTag(null);
        this.goalRemainingTextView.setTag(null);
        this.goalStatusTextView.setTag(null);
        this.lightSleepTextView.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.timeRemainingTextView = (android.widget.TextView) bindings[11];
        this.timeRemainingTextView.setTag(null);
        this.cupImageView = (android.widget.ImageView) bindings[3];
        this.cupImageView.setTag(null);
        this.statusLL.setTag(null);
        this.totalSleepTextView.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass is scheduled only after every field above has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is set by no LiveData and no setter, yet it is in every mask in
                // executeBindings. A full invalidation therefore re-reads all eight LiveData and
                // rewrites every view. Assigning instead of ORing also replaces the all-ones start
                // value.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including 0x200 before the first pass, means a bind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than 2 return false, so a caller can tell this layout has no such variable. Id
        // 2 with an object that is not a SleepViewModel fails the cast.
        boolean variableSet = true;
        // 2 is the binding id of viewModel
        if (2 == variableId) {
            setViewModel((com.dralerio.phone.lifelog.sleep.SleepViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dralerio.phone.lifelog.sleep.SleepViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in every mask, so the next pass fetches each LiveData again from the new
            // model and moves all eight observers to it. With a null model, each registration is
            // given null instead.
            mDirtyFlags |= 0x100L;
        }
        // Reports property id 2 as changed to this binding's own listeners before the rebind is
        // requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the slot numbers passed to updateLiveDataRegistration in
        // executeBindings. A true result makes the base class schedule a rebind, and an unknown id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGoalRemainingText((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelGoalStatus((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSleepEntityLiveData((androidx.lifecycle.LiveData<com.dralerio.phone.app.room.sleep.SleepEntity>) object, fieldId);
            case 4 :
                return onChangeViewModelGoalAchieved((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelShowCup((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelGoalRemaining((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelShowGoal((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGoalRemainingText(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelGoalRemainingText, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, marks the bit. Any other id
        // leaves the flags alone and returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Example: a new Integer posted to goalRemainingText sets 0x1, so the next pass runs
            // only the 0x301 block and rewrites only timeRemainingTextView.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelGoalStatus(androidx.lifecycle.LiveData<java.lang.String> ViewModelGoalStatus, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x2 selects the 0x302 blocks, which read goalStatus and rewrite
            // goalStatusTextView.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelSelectedDate(androidx.lifecycle.LiveData<java.lang.String> ViewModelSelectedDate, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x4 selects the 0x304 blocks, which read selectedDate and rewrite dateTextView.
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelSleepEntityLiveData(androidx.lifecycle.LiveData<com.dralerio.phone.app.room.sleep.SleepEntity> ViewModelSleepEntityLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x8 selects the 0x308 blocks, which re-read the entity and refresh all four
            // sleep stage text views.
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelGoalAchieved(androidx.lifecycle.LiveData<java.lang.String> ViewModelGoalAchieved, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x10 selects the 0x310 blocks, which feed goalAchievedTextView.
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeViewModelShowCup(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowCup, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x20 selects the 0x320 blocks, which recompute the cup image's visibility.
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeViewModelGoalRemaining(androidx.lifecycle.LiveData<java.lang.String> ViewModelGoalRemaining, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x40 selects the 0x340 blocks, which feed goalRemainingTextView.
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    private boolean onChangeViewModelShowGoal(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowGoal, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x80 selects the 0x380 blocks, which recompute the visibility of statusLL.
            mDirtyFlags |= 0x80L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a LiveData change that arrives during this
        // pass sets a fresh bit in mDirtyFlags and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, 0 or false, and these defaults are what the views receive when the
        // model, a LiveData or its value is missing.
        java.lang.Integer viewModelGoalRemainingTextGetValue = null;
        int viewModelSleepEntityWake = 0;
        int viewModelGoalRemainingTextGetValueInt = 0;
        int viewModelSleepEntityTotal = 0;
        int viewModelSleepEntityLight = 0;
        int viewModelShowCupGetValueViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelShowCupGetValue = null;
        com.dralerio.phone.app.room.sleep.SleepEntity viewModelSleepEntityLiveDataGetValue = null;
        int viewModelShowGoalGetValueViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowCupGetValue = false;
        java.lang.String viewModelSelectedDateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelGoalRemainingText = null;
        java.lang.String viewModelGoalStatusGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowGoalGetValue = false;
        java.lang.String viewModelGoalAchievedGetValue = null;
        java.lang.String viewModelGoalRemainingGetValue = null;
        java.lang.Boolean viewModelShowGoalGetValue = null;
        int viewModelSleepEntityDeep = 0;
        // Read once, so every block in this pass works from the same model reference.
        com.dralerio.phone.lifelog.sleep.SleepViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGoalStatus = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSelectedDate = null;
        androidx.lifecycle.LiveData<com.dralerio.phone.app.room.sleep.SleepEntity> viewModelSleepEntityLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGoalAchieved = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowCup = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowGoal = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGoalRemaining = null;

        // 0x3ff covers bits 0 to 9. With none of them set, nothing is read, and every view write
        // below is skipped too, because each of their masks lies inside 0x3ff.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is the goalRemainingText bit 0x1 plus the model bit 0x100 and the invalidate
            // bit 0x200. Each block below uses the same pattern with its own bit.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getGoalRemainingText()
                        viewModelGoalRemainingText = viewModel.getGoalRemainingText();
                    }
                    // Called even when the LiveData is null. It points slot 0's observer at the
                    // current object or removes it, so a replaced model no longer drives this
                    // view.
                    updateLiveDataRegistration(0, viewModelGoalRemainingText);


                    // A null LiveData or a null value leaves the Integer null, and safeUnbox turns
                    // that into 0.
                    if (viewModelGoalRemainingText != null) {
                        // read viewModel.getGoalRemainingText().getValue()
                        viewModelGoalRemainingTextGetValue = viewModelGoalRemainingText.getValue();
                    }


                    // read safeUnbox(viewModel.getGoalRemainingText().getValue())
                    viewModelGoalRemainingTextGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGoalRemainingTextGetValue);
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getGoalStatus()
                        viewModelGoalStatus = viewModel.getGoalStatus();
                    }
                    // Slot 1 follows goalStatus. A null value reaches goalStatusTextView as null
                    // text.
                    updateLiveDataRegistration(1, viewModelGoalStatus);


                    if (viewModelGoalStatus != null) {
                        // read viewModel.getGoalStatus().getValue()
                        viewModelGoalStatusGetValue = viewModelGoalStatus.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSelectedDate()
                        viewModelSelectedDate = viewModel.getSelectedDate();
                    }
                    // Slot 2 follows selectedDate, whose String value goes straight to
                    // dateTextView.
                    updateLiveDataRegistration(2, viewModelSelectedDate);


                    if (viewModelSelectedDate != null) {
                        // read viewModel.getSelectedDate().getValue()
                        viewModelSelectedDateGetValue = viewModelSelectedDate.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSleepEntityLiveData()
                        viewModelSleepEntityLiveData = viewModel.getSleepEntityLiveData();
                    }
                    // Slot 3 follows the entity LiveData. A new entity object replaces all four
                    // stage values at once.
                    updateLiveDataRegistration(3, viewModelSleepEntityLiveData);


                    if (viewModelSleepEntityLiveData != null) {
                        // read viewModel.getSleepEntityLiveData().getValue()
                        viewModelSleepEntityLiveDataGetValue = viewModelSleepEntityLiveData.getValue();
                    }


                    // With no entity, wake, total, light and deep stay 0, and each printSleep call
                    // receives 0 instead of reading from a null entity.
                    if (viewModelSleepEntityLiveDataGetValue != null) {
                        // read viewModel.getSleepEntityLiveData().getValue().getWake()
                        viewModelSleepEntityWake = viewModelSleepEntityLiveDataGetValue.getWake();
                        // read viewModel.getSleepEntityLiveData().getValue().getTotal()
                        viewModelSleepEntityTotal = viewModelSleepEntityLiveDataGetValue.getTotal();
                        // read viewModel.getSleepEntityLiveData().getValue().getLight()
                        viewModelSleepEntityLight = viewModelSleepEntityLiveDataGetValue.getLight();
                        // read viewModel.getSleepEntityLiveData().getValue().getDeep()
                        viewModelSleepEntityDeep = viewModelSleepEntityLiveDataGetValue.getDeep();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getGoalAchieved()
                        viewModelGoalAchieved = viewModel.getGoalAchieved();
                    }
                    // Slot 4 follows goalAchieved, whose String value goes to
                    // goalAchievedTextView.
                    updateLiveDataRegistration(4, viewModelGoalAchieved);


                    if (viewModelGoalAchieved != null) {
                        // read viewModel.getGoalAchieved().getValue()
                        viewModelGoalAchievedGetValue = viewModelGoalAchieved.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShowCup()
                        viewModelShowCup = viewModel.getShowCup();
                    }
                    // Slot 5 follows showCup. Its Boolean decides only the cup image's visibility.
                    updateLiveDataRegistration(5, viewModelShowCup);


                    if (viewModelShowCup != null) {
                        // read viewModel.getShowCup().getValue()
                        viewModelShowCupGetValue = viewModelShowCup.getValue();
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowCup().getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelShowCupGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowCupGetValue);
                    if((dirtyFlags & 0x320L) != 0) {
                        // Records the chosen branch in the local copy only: 0x800 for visible,
                        // 0x400 for gone. For example, a null or false value unboxes to false, so
                        // the cup becomes GONE.
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowCupGetValue) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowCup().getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowCupGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowCupGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getGoalRemaining()
                        viewModelGoalRemaining = viewModel.getGoalRemaining();
                    }
                    // Slot 6 follows goalRemaining, a String, which is separate from the Integer
                    // goalRemainingText in slot 0.
                    updateLiveDataRegistration(6, viewModelGoalRemaining);


                    if (viewModelGoalRemaining != null) {
                        // read viewModel.getGoalRemaining().getValue()
                        viewModelGoalRemainingGetValue = viewModelGoalRemaining.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShowGoal()
                        viewModelShowGoal = viewModel.getShowGoal();
                    }
                    // Slot 7 follows showGoal, which controls whether the status row is shown.
                    updateLiveDataRegistration(7, viewModelShowGoal);


                    if (viewModelShowGoal != null) {
                        // read viewModel.getShowGoal().getValue()
                        viewModelShowGoalGetValue = viewModelShowGoal.getValue();
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowGoal().getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelShowGoalGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowGoalGetValue);
                    if((dirtyFlags & 0x380L) != 0) {
                        // Same pattern as the cup: 0x2000 for visible and 0x1000 for gone, so a
                        // missing value hides statusLL.
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowGoalGetValue) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getShowGoal().getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowGoalGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowGoalGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // View writes come after all reads and use the same masks. A view is rewritten only when
        // its source bit, the model bit or the invalidate bit is set.
        if ((dirtyFlags & 0x308L) != 0) {

            // All four values come from one entity value, so these text views always change
            // together.
            com.dralerio.phone.lifelog.sleep.SleepBindingUtils.printSleep(this.awakeSleepTextView, viewModelSleepEntityWake);
            com.dralerio.phone.lifelog.sleep.SleepBindingUtils.printSleep(this.deepSleepTextView, viewModelSleepEntityDeep);
            com.dralerio.phone.lifelog.sleep.SleepBindingUtils.printSleep(this.lightSleepTextView, viewModelSleepEntityLight);
            com.dralerio.phone.lifelog.sleep.SleepBindingUtils.printSleep(this.totalSleepTextView, viewModelSleepEntityTotal);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text, so repeated passes do not reset it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTextView, viewModelSelectedDateGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goalAchievedTextView, viewModelGoalAchievedGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goalRemainingTextView, viewModelGoalRemainingGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goalStatusTextView, viewModelGoalStatusGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Receives the unboxed int, which is 0 when goalRemainingText or its value is null.
            com.dralerio.phone.lifelog.sleep.SleepBindingUtils.timeRemainingText(this.timeRemainingTextView, viewModelGoalRemainingTextGetValueInt);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // GONE removes the cup from layout as well as hiding it, so neighbouring views can
            // take its space.
            this.cupImageView.setVisibility(viewModelShowCupGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // statusLL is shown only when showGoal holds true. False, a null value or a missing
            // model all give GONE.
            this.statusLL.setVisibility(viewModelShowGoalGetValueViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.goalRemainingText
        flag 1 (0x2L): viewModel.goalStatus
        flag 2 (0x4L): viewModel.selectedDate
        flag 3 (0x8L): viewModel.sleepEntityLiveData
        flag 4 (0x10L): viewModel.goalAchieved
        flag 5 (0x20L): viewModel.showCup
        flag 6 (0x40L): viewModel.goalRemaining
        flag 7 (0x80L): viewModel.showGoal
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showCup.getValue()) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showCup.getValue()) ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showGoal.getValue()) ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showGoal.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
