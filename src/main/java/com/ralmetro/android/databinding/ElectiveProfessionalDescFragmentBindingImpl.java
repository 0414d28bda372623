/*
 * Wires the description page's views and puts localized text on eight of them from fixed string
 * resources. mapBindings fills a 19-slot array: slot 0 is the LinearLayout root, slots 9 to 18
 * come from the ID table, and slots 1 to 8 are the views that receive text. Since no variables
 * exist, the only dirty bit, 0x1, is raised by invalidateAll. Each pass that sees it re-applies
 * all eight strings through setLocalizedTextWithArgs with no format arguments.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class ElectiveProfessionalDescFragmentBindingImpl extends ElectiveProfessionalDescFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only views without bound text are listed. For example, fourth_label goes to slot 9 and
        // third_label to slot 18, and executeBindings sets text on neither.
        sViewsWithIds.put(R.id.fourth_label, 9);
        sViewsWithIds.put(R.id.third_row, 10);
        sViewsWithIds.put(R.id.third_icon, 11);
        sViewsWithIds.put(R.id.second_row, 12);
        sViewsWithIds.put(R.id.second_icon, 13);
        sViewsWithIds.put(R.id.fourth_row, 14);
        sViewsWithIds.put(R.id.fourth_icon, 15);
        sViewsWithIds.put(R.id.first_row, 16);
        sViewsWithIds.put(R.id.first_icon, 17);
        sViewsWithIds.put(R.id.third_label, 18);
    }
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ElectiveProfessionalDescFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 slots: the root at 0, eight text targets at 1 to 8, and ten ID-table views at 9 to
        // 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ElectiveProfessionalDescFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not numerically. For example,
        // firstLabel comes from slot 2 and fifthLabel from slot 1, so layout changes must keep
        // this mapping in step.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared on exactly the eight views that receive text, and on the root below.
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.fifthLabel.setTag(null);
        this.sixthLabel.setTag(null);
        this.actionButton.setTag(null);
        this.seventhLabel.setTag(null);
        this.eighthLabel.setTag(null);
        this.ninthLabel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raises bit 0x1 so the first pass applies every string.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Every id reports true while nothing is stored, because the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a concurrent invalidateAll raises the bit
            // again for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The resource ids stay 0 unless bit 0x1 is set. The apply step below checks the same
        // condition, so a 0 id never reaches the adapter.
        int androidTextStringFirst = 0;
        int androidTextStringSecond = 0;
        int androidTextStringFifth = 0;
        int androidTextStringSixth = 0;
        int androidTextStringAction = 0;
        int androidTextStringSeventh = 0;
        int androidTextStringEighth = 0;
        int androidTextStringNinth = 0;

        if ((dirtyFlags & 0x1L) != 0) {

                androidTextStringFirst = R.string.elective_professional_desc_first;
                androidTextStringSecond = R.string.elective_professional_desc_second;
                androidTextStringFifth = R.string.elective_professional_desc_fifth;
                androidTextStringSixth = R.string.elective_professional_desc_sixth;
                androidTextStringAction = R.string.elective_professional_desc_action;
                androidTextStringSeventh = R.string.elective_professional_desc_seventh;
                androidTextStringEighth = R.string.elective_professional_desc_eighth;
                androidTextStringNinth = R.string.elective_professional_desc_ninth;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // The four trailing nulls fill the adapter's argument slots, so each string is used
            // without format arguments.
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.firstLabel, androidTextStringFirst, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.secondLabel, androidTextStringSecond, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.fifthLabel, androidTextStringFifth, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.sixthLabel, androidTextStringSixth, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.actionButton, androidTextStringAction, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.seventhLabel, androidTextStringSeventh, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.eighthLabel, androidTextStringEighth, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.ninthLabel, androidTextStringNinth, null, null, null, null);
        }
    }
}
