/*
 * Drives an event list row: it maps a 16-slot view tree holding three included data items, two
 * dividers, an icon frame and an arrow icon, and turns two nullable Booleans into visibility and
 * rotation. Setters and child callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes a snapshot of the flags under the lock, clears them, updates only the
 * outputs whose bits are set, and then runs each child's bindings. The three labels are constant
 * string resources, so they are written only on a full rebind.
 */
package com.ralmetro.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

/**
 * Flag bits: 0x1 dataItemFirst, 0x2 secondDivider, 0x4 dataItemMiddle, 0x8 firstDivider, 0x10
 * dataItemSecond, 0x20 expanded, 0x40 arrowVisible, 0x80 full rebind. 0x100 and 0x200 record which
 * expanded branch was taken.
 */
public class TcEventListItemBindingImpl extends TcEventListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        // Slot layout: 0 is the root, 1 the arrow icon, 2 the container, 3 the icon frame, 4 to 6
        // the data items, 7 and 8 the dividers, and 9 to 15 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Each setIncludes call is keyed by the parent slot: the root (0) holds the divider in
        // slot 8, the container (2) holds data items 4, 5 and 6, and the icon frame (3) holds the
        // divider in slot 7.
        sIncludes.setIncludes(
                0, new String[]{"horizontal_divider"}, new int[]{8}, new int[]{R.layout.horizontal_divider});
        sIncludes.setIncludes(
                2, new String[]{"tc_calendar_event_data_item", "tc_calendar_event_data_item", "tc_calendar_event_data_item"}, new int[]{4, 5, 6}, new int[]{R.layout.tc_calendar_event_data_item, R.layout.tc_calendar_event_data_item, R.layout.tc_calendar_event_data_item});
        sIncludes.setIncludes(
                3, new String[]{"horizontal_divider"}, new int[]{7}, new int[]{R.layout.horizontal_divider});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no binding expression are looked up by id instead of by tag.
        sViewsWithIds.put(R.id.value_text, 9);
        sViewsWithIds.put(R.id.status_icon, 10);
        sViewsWithIds.put(R.id.time_text, 11);
        sViewsWithIds.put(R.id.chevron_icon, 12);
        sViewsWithIds.put(R.id.content_layout, 13);
        sViewsWithIds.put(R.id.subtitle_text, 14);
        sViewsWithIds.put(R.id.title_text, 15);
    }

    public TcEventListItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private TcEventListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Five local fields, one for each included binding. The data item in slot 6, the last one
        // in the container, becomes dataItemSecond; it gets the last label and is handled by
        // onDataItemLastChanged.
        super(bindingComponent, root, 5
                , (com.ralmetro.android.databinding.HorizontalDividerBinding) bindings[8]
                , (com.ralmetro.android.databinding.TcCalendarEventDataItemBinding) bindings[6]
                , (com.ralmetro.android.databinding.TcCalendarEventDataItemBinding) bindings[5]
                , (android.widget.LinearLayout) bindings[2]
                , (com.ralmetro.android.databinding.TcCalendarEventDataItemBinding) bindings[4]
                , (com.ralmetro.android.databinding.HorizontalDividerBinding) bindings[7]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.TextView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[12]
        );
        // Each included binding is registered as contained by this one; executeBindings later
        // drives them through executeBindingsOn.
        this.setContainedBinding(firstDivider);
        this.setContainedBinding(dataItemSecond);
        this.setContainedBinding(dataItemMiddle);
        // Only views bound by expressions carry tags, so only these, the root and the arrow icon,
        // have their tags cleared after mapping.
        this.containerLayout.setTag(null);
        this.setContainedBinding(dataItemFirst);
        this.setContainedBinding(secondDivider);
        this.iconFrame.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.arrowIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The row is pending if any own bit is set or if any of the five children has pending
        // work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dataItemFirst.hasPendingBindings()) {
            return true;
        }
        if (dataItemMiddle.hasPendingBindings()) {
            return true;
        }
        if (dataItemSecond.hasPendingBindings()) {
            return true;
        }
        if (secondDivider.hasPendingBindings()) {
            return true;
        }
        if (firstDivider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 replaces all other bits, and every child is invalidated too, so one rebind
            // refreshes the whole subtree.
            mDirtyFlags = 0x80L;
        }
        dataItemFirst.invalidateAll();
        dataItemMiddle.invalidateAll();
        dataItemSecond.invalidateAll();
        secondDivider.invalidateAll();
        firstDivider.invalidateAll();
        // rebind dirty flag
        requestRebind();
    }

    /**
     * Child bits 0x1 to 0x10 select no view update in executeBindings; they keep
     * hasPendingBindings true until the next pass, which reaches the children.
     */
    private boolean onDataItemFirstChanged(TcCalendarEventDataItemBinding DataItem, int fieldId) {
        switch (fieldId) {
            case com.ralmetro.android.BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSecondDividerChanged(HorizontalDividerBinding Divider, int fieldId) {
        switch (fieldId) {
            case com.ralmetro.android.BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onDataItemMiddleChanged(TcCalendarEventDataItemBinding DataItem, int fieldId) {
        switch (fieldId) {
            case com.ralmetro.android.BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onFirstDividerChanged(HorizontalDividerBinding Divider, int fieldId) {
        switch (fieldId) {
            case com.ralmetro.android.BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local field 4, which is dataItemSecond, and sets bit 0x10.
     */
    private boolean onDataItemLastChanged(TcCalendarEventDataItemBinding DataItem, int fieldId) {
        switch (fieldId) {
            case com.ralmetro.android.BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the local field index; it maps to the bit order given in the class
        // comment.
        switch (localFieldId) {
            case 0:
                return onDataItemFirstChanged((TcCalendarEventDataItemBinding) object, fieldId);
            case 1:
                return onSecondDividerChanged((HorizontalDividerBinding) object, fieldId);
            case 2:
                return onDataItemMiddleChanged((TcCalendarEventDataItemBinding) object, fieldId);
            case 3:
                return onFirstDividerChanged((HorizontalDividerBinding) object, fieldId);
            case 4:
                return onDataItemLastChanged((TcCalendarEventDataItemBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dataItemFirst.setLifecycleOwner(lifecycleOwner);
        dataItemMiddle.setLifecycleOwner(lifecycleOwner);
        dataItemSecond.setLifecycleOwner(lifecycleOwner);
        secondDivider.setLifecycleOwner(lifecycleOwner);
        firstDivider.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; a value that is not a Boolean throws ClassCastException at the
        // cast.
        if (BR.expanded == variableId) {
            setExpanded((Boolean) variable);
        } else if (BR.arrowVisible == variableId) {
            setArrowVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExpanded(@Nullable Boolean expandedState) {
        // The value is stored before the bit is set, so the pass scheduled by requestRebind always
        // reads the new value; notifyPropertyChanged tells observers of this binding.
        this.expandedState = expandedState;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }

    @Override
    public void setArrowVisible(@Nullable Boolean isVisible) {
        this.arrowVisibleState = isVisible;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.arrowVisible);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean expandedState = this.expandedState;
        Boolean arrowVisibleState = this.arrowVisibleState;
        boolean arrowVisibleStateGet = false;
        int lastLabelRes;
        int firstLabelRes;
        int middleLabelRes;
        // The label ids are chosen only on a full rebind; the zeros in the else branch are never
        // written, because the same 0x80 test guards setLabel.
        if ((dirtyFlags & 0x80L) != 0) {
            lastLabelRes = R.string.tc_event_last_label;
            firstLabelRes = R.string.tc_event_first_label;
            middleLabelRes = R.string.tc_event_middle_label;
        } else {
            lastLabelRes = 0;
            firstLabelRes = 0;
            middleLabelRes = 0;
        }
        // Mask 0xa0 is the expanded bit 0x20 plus the full-rebind bit 0x80, so the first bind also
        // applies the expanded state. Example: after setExpanded(true) alone, dirtyFlags is 0x20,
        // 0x20 & 0xa0 is non-zero and arrowRotation becomes 180.
        long expandedDirtyFlags = dirtyFlags & 0xa0L;
        boolean expandedStateGet;
        int arrowRotation;
        if (expandedDirtyFlags != 0) {
            // safeUnbox turns null into false, so null hides the icon frame and leaves the arrow
            // at rotation 0.
            expandedStateGet = ViewDataBinding.safeUnbox(expandedState);
            if (expandedDirtyFlags != 0) {
                dirtyFlags |= expandedStateGet ? 0x200L : 0x100L;
            }
            arrowRotation = expandedStateGet ? 180 : 0;
        } else {
            expandedStateGet = false;
            arrowRotation = 0;
        }
        // Mask 0xc0 is the arrowVisible bit 0x40 plus the full-rebind bit, so the arrow's
        // visibility is applied on the first bind even when it was never set.
        long arrowVisibleDirtyFlags = dirtyFlags & 0xc0L;
        if (arrowVisibleDirtyFlags != 0) {
            arrowVisibleStateGet = ViewDataBinding.safeUnbox(arrowVisibleState);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            this.dataItemSecond.setLabel(lastLabelRes);
            this.dataItemMiddle.setLabel(middleLabelRes);
            this.dataItemFirst.setLabel(firstLabelRes);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // The icon frame's visibility and the arrow's rotation both follow expanded, but the
            // arrow's visibility follows arrowVisible, so a hidden arrow still keeps its rotation.
            BindingAdapterKt.setVisible(this.iconFrame, expandedStateGet);
            // View.setRotation exists from API 11, so the rotation is applied only on builds at
            // that level or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.arrowIcon.setRotation(arrowRotation);
            }
        }
        if (arrowVisibleDirtyFlags != 0) {
            BindingAdapterKt.setVisible(this.arrowIcon, arrowVisibleStateGet);
        }
        // The children run after this row's own views are updated, all in the same pass.
        executeBindingsOn(this.dataItemFirst);
        executeBindingsOn(this.dataItemMiddle);
        executeBindingsOn(this.dataItemSecond);
        executeBindingsOn(this.secondDivider);
        executeBindingsOn(this.firstDivider);
    }
}
