/*
 * Binds the calendar item layout: it finds the views, owns three included event-data bindings, and
 * turns the highlight and pinned flags into view changes. Each setter records a dirty bit in
 * mDirtyFlags under synchronized(this) and schedules a rebind. executeBindings takes a snapshot of
 * the bits and updates only the views those bits affect. Invalidation, the pending-work check and
 * the lifecycle owner are passed on to all three includes, and executeBindings also runs their
 * bindings at the end of every pass. The included bindings report whole-object changes through
 * local field ids 0 to 2.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.insights.calendar.TCEventItem;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class HomeCalendarItemBindingImpl extends HomeCalendarItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 18 slots: index 0 is the root, 1 to 3 are tagged views without ids, 4 to 6 are the
        // includes, and 7 to 17 are the views with ids.
        sIncludes = new IncludedLayouts(18);
        // The LinearLayout in slot 2 contains three includes of the same layout, stored in slots
        // 4, 5 and 6.
        sIncludes.setIncludes(2, new String[]{"home_tc_calendar_event_data_item", "home_tc_calendar_event_data_item", "home_tc_calendar_event_data_item"}, new int[]{4, 5, 6}, new int[]{R.layout.home_tc_calendar_event_data_item, R.layout.home_tc_calendar_event_data_item, R.layout.home_tc_calendar_event_data_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.details_frame, 7);
        sViewsWithIds.put(R.id.subtitle_text, 8);
        sViewsWithIds.put(R.id.details_linear, 9);
        sViewsWithIds.put(R.id.value_text, 10);
        sViewsWithIds.put(R.id.unit_text, 11);
        sViewsWithIds.put(R.id.details_icon, 12);
        sViewsWithIds.put(R.id.title_text, 13);
        sViewsWithIds.put(R.id.status_icon, 14);
        sViewsWithIds.put(R.id.details_layout, 15);
        sViewsWithIds.put(R.id.details_text, 16);
        sViewsWithIds.put(R.id.time_text, 17);
    }

    public HomeCalendarItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private HomeCalendarItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 covers the three observed includes. eventDataFirst reads slot 6 and eventDataThird
        // reads slot 4, so the names run opposite to the slot order.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.ralmetro.android.databinding.HomeTcCalendarEventDataItemBinding) bindings[6]
            , (com.ralmetro.android.databinding.HomeTcCalendarEventDataItemBinding) bindings[5]
            , (com.ralmetro.android.databinding.HomeTcCalendarEventDataItemBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            );
        // These four views were found through binding tags rather than ids; clearing the tags
        // stops them from being matched again.
        this.rootLayout.setTag(null);
        this.timeLayout.setTag(null);
        this.timeFrame.setTag(null);
        this.arrowIcon.setTag(null);
        // Registers each include as a child, so its changes come back through onFieldChange.
        setContainedBinding(this.eventDataFirst);
        setContainedBinding(this.eventDataSecond);
        setContainedBinding(this.eventDataThird);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-invalidation bit. Assigning it replaces any bits already set,
                // because a full pass recomputes everything.
                mDirtyFlags = 0x40L;
        }
        // The children are invalidated in third, second, first order, which matches the order in
        // hasPendingBindings and in the final execute calls.
        eventDataThird.invalidateAll();
        eventDataSecond.invalidateAll();
        eventDataFirst.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding or any of the three includes still has bindings to run.
        if (eventDataThird.hasPendingBindings()) {
            return true;
        }
        if (eventDataSecond.hasPendingBindings()) {
            return true;
        }
        if (eventDataFirst.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        eventDataThird.setLifecycleOwner(lifecycleOwner);
        eventDataSecond.setLifecycleOwner(lifecycleOwner);
        eventDataFirst.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int id, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches on the BR id; an id that matches none of the three variables returns false.
        if (BR.eventItem == id) {
            setEventItem((TCEventItem) variable);
        }
        else if (BR.highlight == id) {
            setHighlight((Boolean) variable);
        }
        else if (BR.pinned == id) {
            setPinned((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventItem(@Nullable TCEventItem EventItem) {
        this.eventItem = EventItem;
    }
    @Override
    public void setPinned(@Nullable Boolean pinned) {
        this.pinned = pinned;
        synchronized(this) {
            // 0x20 marks pinned, which executeBindings tests through the 0x60 mask.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that the pinned property changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(BR.pinned);
        super.requestRebind();
    }
    @Override
    public void setHighlight(@Nullable Boolean highlight) {
        this.highlight = highlight;
        synchronized(this) {
            // 0x10 marks highlight, which executeBindings tests through the 0x50 mask.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.highlight);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local ids 0, 1 and 2 each set their own low bit (0x1, 0x2, 0x4).
                return onChangeEventDataOne((com.ralmetro.android.databinding.HomeTcCalendarEventDataItemBinding) variable, fieldId);
            case 1 :
                return onChangeEventDataTwo((com.ralmetro.android.databinding.HomeTcCalendarEventDataItemBinding) variable, fieldId);
            case 2 :
                return onChangeEventDataThree((com.ralmetro.android.databinding.HomeTcCalendarEventDataItemBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeEventDataOne(HomeTcCalendarEventDataItemBinding EventDataOne, int fieldId) {
        // Only a whole-object change counts; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventDataTwo(HomeTcCalendarEventDataItemBinding EventDataTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEventDataThree(HomeTcCalendarEventDataItemBinding EventDataThree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen under the same lock, so a setter that runs during the
            // pass marks its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean highlight = this.highlight;
        java.lang.Boolean pinned = this.pinned;

        int eventDataFirstEventValueRes0 = 0;
        int eventDataThirdEventValueRes0 = 0;
        int eventDataSecondEventValueRes0 = 0;
        boolean highlightValue = false;
        float arrowRotation = 0;
        boolean pinnedValue = false;

        // 0x50 combines highlight (0x10) and invalidate all (0x40). For example, after
        // setHighlight(true) alone the flags are 0x10, 0x10 & 0x50 is non-zero, highlightValue
        // becomes true and arrowRotation becomes 180.
        if ((dirtyFlags & 0x50L) != 0) {

            // safeUnbox turns a null Boolean into false, so an unset highlight counts as not
            // highlighted.
            highlightValue = ViewDataBinding.safeUnbox(highlight);
            if((dirtyFlags & 0x50L) != 0) {
                if(highlightValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // the arrow is turned upside down while highlighted
            arrowRotation = (highlightValue) ? (180.0f) : (0.0f);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // A null pinned is unboxed to false in the same way.
            pinnedValue = ViewDataBinding.safeUnbox(pinned);
        }
        // Only a full invalidation sets the constant string resources for the three includes.
        if ((dirtyFlags & 0x40L) != 0) {

            // eventDataFirst.eventValue
            eventDataFirstEventValueRes0 = R.string.calendar_event_value_first;
            // eventDataThird.eventValue
            eventDataThirdEventValueRes0 = R.string.calendar_event_value_third;
            // eventDataSecond.eventValue
            eventDataSecondEventValueRes0 = R.string.calendar_event_value_second;
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // Passes timeFrame and the highlight value to setVisibleOrGone.
            BindingAdapterKt.setVisibleOrGone(this.timeFrame, highlightValue);
            // setRotation exists only from API 11 onward, and this check guards older SDKs.
            if(getBuildSdkInt() >= 11) {
                this.arrowIcon.setRotation(arrowRotation);
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The pinned flag and the highlight flag both write to arrowIcon, but to different
            // properties: pinned controls visibility and highlight controls rotation.
            BindingAdapterKt.setVisibleOrGone(this.arrowIcon, pinnedValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Each include receives its own string resource; for example, eventDataFirst receives
            // calendar_event_value_first.
            this.eventDataFirst.setEventValue(eventDataFirstEventValueRes0);
            this.eventDataSecond.setEventValue(eventDataSecondEventValueRes0);
            this.eventDataThird.setEventValue(eventDataThirdEventValueRes0);
        }
        // The children run after their values are set, so they pick up new event values in the
        // same pass.
        ViewDataBinding.executeBindingsOn(this.eventDataThird);
        ViewDataBinding.executeBindingsOn(this.eventDataSecond);
        ViewDataBinding.executeBindingsOn(this.eventDataFirst);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L, 0x2L, 0x4L: included event data bindings
        0x10L: highlight
        0x20L: pinned
        0x40L: invalidate all
        0x80L / 0x100L: highlight is false / true
    */
}
