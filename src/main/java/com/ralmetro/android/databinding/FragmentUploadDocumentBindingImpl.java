/*
 * Builds the concrete binding from 12 mapped slots: a toolbar include under the root and four
 * list-item includes under a LinearLayout. Only the toolbar is a watched local field (bit 0x1).
 * The four list-item bindings are held privately and reached only through invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings. executeBindings pushes fixed text to
 * the title, subtitle, button and the four items when bit 0x4 is set, then runs every child's
 * bindings. setVariable accepts only the title id.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class FragmentUploadDocumentBindingImpl extends FragmentUploadDocumentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The root (slot 0) includes the toolbar at slot 5, and slot 2 includes four list items at
        // slots 6 to 9.
        sIncludes.setIncludes(
            0, new String[] {"toolbar_section"}, new int[] {5}, new int[] {R.layout.toolbar_section}); sIncludes.setIncludes(2, new String[]{"list_item_layout", "list_item_layout", "list_item_layout", "list_item_layout"}, new int[]{6, 7, 8, 9}, new int[]{R.layout.list_item_layout, R.layout.list_item_layout, R.layout.list_item_layout, R.layout.list_item_layout});
        // Views found by id take slots 10 and 11, which become listContainer and recyclerView;
        // their tags are left as they are.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.upload_document_list, 10);
        sViewsWithIds.put(R.id.upload_document_recycler, 11);
    }
    // Bit 0x1 tracks the toolbar binding, 0x4 the static resources
    private long dirtyFlags = -1L;
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    private final android.widget.LinearLayout mboundView2;
    /**
     * The four list-item bindings have no public field, so these are the only references to them.
     * Slots 6 to 9 receive items one to four in order in executeBindings.
     */
    private final com.ralmetro.android.databinding.ListItemLayoutBinding mboundView6;
    private final com.ralmetro.android.databinding.ListItemLayoutBinding mboundView7;
    private final com.ralmetro.android.databinding.ListItemLayoutBinding mboundView8;
    private final com.ralmetro.android.databinding.ListItemLayoutBinding mboundView9;
    public FragmentUploadDocumentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentUploadDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means only the toolbar is watched, as local field 0. titleText comes from slot 3,
        // subtitleText from slot 1 and submitButton from slot 4.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.ralmetro.android.databinding.ToolbarSectionBinding) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (com.ralmetro.android.databinding.ListItemLayoutBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        this.mboundView7 = (com.ralmetro.android.databinding.ListItemLayoutBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        this.mboundView8 = (com.ralmetro.android.databinding.ListItemLayoutBinding) bindings[8];
        setContainedBinding(this.mboundView8);
        this.mboundView9 = (com.ralmetro.android.databinding.ListItemLayoutBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        setContainedBinding(this.toolbarSection);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with 0x4, so the first pass loads every fixed value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, so a pending 0x1 is dropped; the toolbar is invalidated
                // itself on the next line.
                this.dirtyFlags = 0x4L;
        }
        this.toolbarSection.invalidateAll();
        this.mboundView6.invalidateAll();
        this.mboundView7.invalidateAll();
        this.mboundView8.invalidateAll();
        this.mboundView9.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as its own bits or any of the five children show pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarSection.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarSection.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only id 0 (the toolbar) is watched; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object _internalCallbackOtherObj, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarSectionChanged((com.ralmetro.android.databinding.ToolbarSectionBinding) _internalCallbackOtherObj, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 1 << 0 = 0x1, and only when fieldId equals BR._all.
     */
    private boolean onToolbarSectionChanged(ToolbarSectionBinding ToolbarSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns true only when variableId equals BR.title, after casting the value to String, so a
     * non-String value throws ClassCastException. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value in the inherited title field.
     */
    public void setTitle(String Title) {
        this.title = Title;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // After the constructor the flags are 0x4, so staticDirty is 0x4 and all seven values are
        // loaded. A toolbar-only change leaves 0x1, so staticDirty is 0 and only the child
        // bindings run.
        long staticDirty = dirtyFlags & 0x4L;
        int itemTwoTitle;
        int itemOneTitle;
        int itemFourTitle;
        int subtitleTextRes;
        int itemThreeTitle;
        int submitTextRes;
        int titleTextRes;
        if (staticDirty != 0L) {
            itemTwoTitle = R.string.upload_document_item_two;
            itemOneTitle = R.string.upload_document_item_one;
            subtitleTextRes = R.string.upload_document_subtitle;
            itemThreeTitle = R.string.upload_document_item_three;
            submitTextRes = R.string.upload_submit;
            titleTextRes = R.string.upload_document_title;
            itemFourTitle = R.string.upload_document_item_four;
        } else {
            itemTwoTitle = 0;
            itemOneTitle = 0;
            itemThreeTitle = 0;
            subtitleTextRes = 0;
            itemFourTitle = 0;
            submitTextRes = 0;
            titleTextRes = 0;
        }
        // mboundView6 to mboundView9 get items one to four, in that order, before the children are
        // run below.
        if (staticDirty != 0L) {
            this.mboundView6.setItemValue(itemOneTitle);
            this.mboundView7.setItemValue(itemTwoTitle);
            this.mboundView8.setItemValue(itemThreeTitle);
            this.mboundView9.setItemValue(itemFourTitle);
            BindingAdapterKt.setTextRes(this.titleText, titleTextRes, null, null, null, null);
            BindingAdapterKt.setTextRes(this.subtitleText, subtitleTextRes, null, null, null, null);
            BindingAdapterKt.setTextRes(this.submitButton, submitTextRes, null, null, null, null);
        }
        // Runs on every pass, so the toolbar and list items apply their own pending work even when
        // no fixed value changed.
        ViewDataBinding.executeBindingsOn(this.toolbarSection);
        ViewDataBinding.executeBindingsOn(this.mboundView6);
        ViewDataBinding.executeBindingsOn(this.mboundView7);
        ViewDataBinding.executeBindingsOn(this.mboundView8);
        ViewDataBinding.executeBindingsOn(this.mboundView9);
    }
}
