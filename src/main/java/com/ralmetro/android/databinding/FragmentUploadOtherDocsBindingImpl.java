/*
 * Binds a verification view model and a fragment to a screen with a toolbar include, three
 * list-item includes, a description text and a submit-button include. Setters and observable
 * callbacks OR bits into mDirtyFlags and schedule a rebind. executeBindings takes and clears those
 * bits and sets constant resources on full invalidation. It then wires the button click to the
 * fragment, enables the button from the model's ready state and runs all five includes.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.documents.NewBaseVerificationViewModel;
import ua.ralnorex.cosmos.ui.documents.other.UploadOtherDocsFragment;

/**
 * Dirty bits are 0x1 for the submit-button include, 0x2 for the ready-state observable, 0x4 for
 * the toolbar include, 0x8 when the model is replaced, 0x10 when the fragment is replaced and 0x40
 * for full invalidation. The title variable has no bit.
 */
public class FragmentUploadOtherDocsBindingImpl extends FragmentUploadOtherDocsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are fourteen slots. The root (0) includes the toolbar in slot 4, and rootLayout
        // (1) includes the button in slot 8. The content container (2) includes the same list-item
        // layout three times, in slots 5 to 7. Slots 9 to 13 hold views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[] {"toolbar_section"},
                new int[] {4},
                new int[] {R.layout.toolbar_section});
        sIncludes.setIncludes(1, new String[] {"button_component"},
                new int[] {8},
                new int[] {R.layout.button_component});
        sIncludes.setIncludes(2, new String[] {"list_item_layout", "list_item_layout", "list_item_layout"},
                new int[] {5, 6, 7},
                new int[] {R.layout.list_item_layout, R.layout.list_item_layout, R.layout.list_item_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.footer_view, 9);
        sViewsWithIds.put(R.id.content_layout, 10);
        sViewsWithIds.put(R.id.separator_view, 11);
        sViewsWithIds.put(R.id.header_view, 12);
        sViewsWithIds.put(R.id.documents_list, 13);
    }

    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootCoordinator;
    private final android.widget.LinearLayout contentContainer;
    private final ListItemLayoutBinding firstListItem;
    private final ListItemLayoutBinding secondListItem;
    private final ListItemLayoutBinding thirdListItem;
    // listeners
    private OnClickListenerImpl fragmentOnClickListener;

    public FragmentUploadOtherDocsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentUploadOtherDocsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 observable slots match ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (ToolbarSectionBinding) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (ButtonComponentBinding) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout.setTag(null);
        this.rootCoordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootCoordinator.setTag(null);
        this.contentContainer = (android.widget.LinearLayout) bindings[2];
        this.contentContainer.setTag(null);
        this.firstListItem = (ListItemLayoutBinding) bindings[5];
        setContainedBinding(this.firstListItem);
        this.secondListItem = (ListItemLayoutBinding) bindings[6];
        setContainedBinding(this.secondListItem);
        this.thirdListItem = (ListItemLayoutBinding) bindings[7];
        setContainedBinding(this.thirdListItem);
        // The toolbar and button includes were already assigned by the superclass constructor, so
        // they are only linked as contained bindings here.
        setContainedBinding(this.toolbarSection);
        setContainedBinding(this.submitButton);
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // --------------------------------------------------------------
    // API methods
    // --------------------------------------------------------------

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment clears partial bits; 0x40 is part of every mask tested in
            // executeBindings.
            mDirtyFlags = 0x40L;
        }
        this.toolbarSection.invalidateAll();
        this.firstListItem.invalidateAll();
        this.secondListItem.invalidateAll();
        this.thirdListItem.invalidateAll();
        this.submitButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarSection.hasPendingBindings()) {
            return true;
        }
        if (this.firstListItem.hasPendingBindings()) {
            return true;
        }
        if (this.secondListItem.hasPendingBindings()) {
            return true;
        }
        if (this.thirdListItem.hasPendingBindings()) {
            return true;
        }
        if (this.submitButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts three variable ids; any other id returns false without changing state.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.verificationViewModel == variableId) {
            setViewModel((NewBaseVerificationViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((UploadOtherDocsFragment) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(NewBaseVerificationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.verificationViewModel);
        super.requestRebind();
    }
    @Override
    public void setFragment(UploadOtherDocsFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    /**
     * Only stores the value. No dirty bit, notification or rebind follows, and executeBindings
     * never reads title.
     */
    public void setTitle(java.lang.String Title) {
        this.title = Title;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarSection.setLifecycleOwner(lifecycleOwner);
        this.firstListItem.setLifecycleOwner(lifecycleOwner);
        this.secondListItem.setLifecycleOwner(lifecycleOwner);
        this.thirdListItem.setLifecycleOwner(lifecycleOwner);
        this.submitButton.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Registration ids are 0 for the submit-button include, 1 for the ready-state observable and 2
     * for the toolbar include; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeToolbarSection((ToolbarSectionBinding) object, fieldId);
            }
            return onChangeLoading((ObservableBoolean) object, fieldId);
        }
        return onChangeSubmitButton((ButtonComponentBinding) object, fieldId);
    }

    /**
     * Each handler accepts only BR._all notifications, sets its own bit and returns true; specific
     * property ids return false.
     */
    private boolean onChangeLoading(ObservableBoolean loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeToolbarSection(ToolbarSectionBinding toolbarSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSubmitButton(ButtonComponentBinding submitButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot is taken and cleared under the lock, so changes made during the pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NewBaseVerificationViewModel model = this.viewModel;
        UploadOtherDocsFragment fragment = this.fragment;
        // Only the full-invalidation bit selects the constant resources; otherwise they stay 0 and
        // are never applied.
        long constantsDirty = 0x40L & dirtyFlags;
        boolean buttonEnabled = false;
        int secondItemRes;
        int firstItemRes;
        int buttonTintAttr;
        int buttonIconRes;
        int buttonTextRes;
        int descriptionRes;
        int thirdItemRes;
        if (constantsDirty != 0L) {
            secondItemRes = R.string.upload_other_docs_item_2;
            descriptionRes = R.string.upload_other_docs_description;
            thirdItemRes = R.string.upload_other_docs_item_3;
            firstItemRes = R.string.upload_other_docs_item_1;
            buttonTintAttr = R.attr.submitButtonTint;
            buttonIconRes = R.drawable.submit_button_icon;
            buttonTextRes = R.string.submit_button_text;
        } else {
            secondItemRes = 0;
            thirdItemRes = 0;
            descriptionRes = 0;
            firstItemRes = 0;
            buttonTintAttr = 0;
            buttonIconRes = 0;
            buttonTextRes = 0;
        }
        // Ready state is re-read when it changed (0x2), when the model was replaced (0x8) or on
        // full invalidation (0x40).
        long loadingDirty = dirtyFlags & 0x4aL;
        OnClickListenerImpl clickListener = null;
        if (loadingDirty != 0L) {
            ObservableBoolean loadingField;
            if (model != null) {
                loadingField = model.getReadyState();
            } else {
                loadingField = null;
            }
            // Registers id 1 on the current model's field so that its changes return through
            // onChangeLoading.
            updateRegistration(1, loadingField);
            // With a null model or field the value stays false, and the flip below turns it into
            // true. A ready state of true gives a buttonEnabled of false.
            if (loadingField != null) {
                buttonEnabled = loadingField.get();
            }
            // the button is enabled while loading is off
            buttonEnabled ^= true;
        }
        // The fragment bit or full invalidation re-wires the click listener. With a null fragment,
        // clickListener stays null and the button root's listener is cleared.
        long fragmentDirty = dirtyFlags & 0x50L;
        if (fragmentDirty != 0L && fragment != null) {
            OnClickListenerImpl listener = fragmentOnClickListener;
            if (listener == null) {
                listener = new OnClickListenerImpl();
                fragmentOnClickListener = listener;
            }
            // setValue also returns null for a null fragment, but the check above already excludes
            // that case.
            clickListener = listener.setValue(fragment);
        }
        if (constantsDirty != 0L) {
            this.firstListItem.setItemValue(firstItemRes);
            this.secondListItem.setItemValue(secondItemRes);
            this.thirdListItem.setItemValue(thirdItemRes);
            this.submitButton.setIconRes(buttonIconRes);
            this.submitButton.setColorAttr(buttonTintAttr);
            this.submitButton.setTextRes(buttonTextRes);
            BindingAdapterKt.setTextRes(this.descriptionView, descriptionRes, null, null, null, null);
        }
        if (fragmentDirty != 0L) {
            this.submitButton.getRoot().setOnClickListener(clickListener);
        }
        if (loadingDirty != 0L) {
            this.submitButton.setEnabledFlag(buttonEnabled);
        }
        // The includes run after receiving their new values, so they apply them in this same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarSection);
        ViewDataBinding.executeBindingsOn(this.firstListItem);
        ViewDataBinding.executeBindingsOn(this.secondListItem);
        ViewDataBinding.executeBindingsOn(this.thirdListItem);
        ViewDataBinding.executeBindingsOn(this.submitButton);
    }

    // --------------------------------------------------------------
    // Listener Stub Implementations
    // --------------------------------------------------------------
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the current fragment; each click is forwarded to its onClick along with the
         * clicked view.
         */
        private UploadOtherDocsFragment value;
        /**
         * Returning null for a null value lets the caller clear the click listener instead of
         * installing one with nothing to call.
         */
        public OnClickListenerImpl setValue(UploadOtherDocsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
