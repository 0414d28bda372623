/*
 * Binds the feedback screen layout. It maps the inflated views into typed references, sets the
 * message field's hint and the submit button's label from fixed string resources, and forwards
 * rebinds, lifecycle changes and pending-state queries to the included toolbar binding. Two bits
 * in mDirtyFlags drive the work. 0x2, set by invalidateAll, is the only bit that makes
 * executeBindings touch its own views. 0x1 is set when the toolbar binding reports a whole-object
 * change. The constructor maps the views and then calls invalidateAll, so the first pass applies
 * the resources.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in the bindings array; the toolbar_section include inside the root (index 0)
        // is stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"toolbar_section"}, new int[] {3}, new int[] {R.layout.toolbar_section});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions still get slots, 4 and 5, so the constructor can
        // hand them to the base class.
        sViewsWithIds.put(R.id.feedback_input_frame, 4);
        sViewsWithIds.put(R.id.feedback_content, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Starts with every bit set, until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentFeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the toolbar binding, which
        // onFieldChange handles as field 0. The slot order must match the declared types (1 input,
        // 5 content, 4 input frame, 3 toolbar, 2 submit button), or the casts throw.
        super(bindingComponent, root, 1
                , (android.widget.EditText) bindings[1]
                , (android.widget.RelativeLayout) bindings[5]
                , (com.aries.ui.view.radius.RadiusFrameLayout) bindings[4]
                , (com.ralmetro.android.databinding.ToolbarSectionBinding) bindings[3]
                , (com.aries.ui.view.radius.RadiusTextView) bindings[2]
        );
        // Clearing the tag drops the marker that mapBindings used to find this view.
        this.messageInput.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the toolbar a child of this binding, so its rebind requests are routed through
        // this one.
        setContainedBinding(this.toolbarSection);
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 from the toolbar is replaced;
                // the toolbar is invalidated on the next line and rebound by executeBindingsOn
                // anyway.
                mDirtyFlags = 0x2L;
        }
        toolbarSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, because executeBindings rebinds it.
        if (toolbarSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables: the id and the value are ignored, and true is
        // returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding; any other id reports no change.
                return onChangeToolbar((com.ralmetro.android.databinding.ToolbarSectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.ralmetro.android.databinding.ToolbarSectionBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets 0x1; a single-property event returns false and
        // schedules nothing here.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change arriving during the pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int cosmosMessageInputHint = 0;
        int cosmosSendSubmit = 0;

        // Only a full invalidation rewrites the two texts; a toolbar-only change (0x1) skips
        // straight to rebinding the toolbar.
        if ((dirtyFlags & 0x2L) != 0) {
            cosmosMessageInputHint = R.string.feedback_message_hint;
            cosmosSendSubmit = R.string.feedback_send;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapterKt.setHintRes(this.messageInput, cosmosMessageInputHint);
            BindingAdapterKt.setTextRes(this.submitButton, cosmosSendSubmit, null, null, null, null);
        }
        // Runs the toolbar's own pending bindings after this binding's views are set.
        executeBindingsOn(toolbarSection);
    }
}
