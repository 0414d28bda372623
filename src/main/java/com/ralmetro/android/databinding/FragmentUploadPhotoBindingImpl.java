/*
 * Binds the photo upload layout to a NewVerificationCenterViewModel and an UploadPhotoFragment,
 * and drives five nested bindings: a toolbar, a button component and three list items. Setters and
 * observable changes OR bits into mDirtyFlags and request a rebind; executeBindings clears the
 * bits and updates only the groups they cover. The button's enabled state follows the view model's
 * getReadyState observable, its click goes to the fragment's onClick through a reused listener,
 * and fixed texts and icons are set only on the full pass. Each pass ends by running every nested
 * binding, and lifecycle, invalidation and pending checks are forwarded to all of them.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.documents.NewBaseVerificationViewModel;
import ua.ralnorex.cosmos.ui.documents.NewVerificationCenterViewModel;
import ua.ralnorex.cosmos.ui.documents.UploadPhotoFragment;

public class FragmentUploadPhotoBindingImpl extends FragmentUploadPhotoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The coordinator in slot 0 includes the toolbar at slot 4, slot 1 includes the button
        // component at slot 8, and slot 2 includes three list items at slots 5 to 7.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_section"},
            new int[] {4},
            new int[] { com.ralmetro.android.R.layout.toolbar_section});
        sIncludes.setIncludes(1, 
            new String[] {"button_component"},
            new int[] {8},
            new int[] { com.ralmetro.android.R.layout.button_component});
        sIncludes.setIncludes(2, 
            new String[] {"list_item_layout", "list_item_layout", "list_item_layout"},
            new int[] {5, 6, 7},
            new int[] { com.ralmetro.android.R.layout.list_item_layout,
                com.ralmetro.android.R.layout.list_item_layout,
                com.ralmetro.android.R.layout.list_item_layout});
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no expressions; slots 9 to 13 line up with the casts in the
        // constructor.
        sViewsWithIds.put(R.id.secondTextView, 9);
        sViewsWithIds.put(R.id.contentLayout, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.titleText, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.ralmetro.android.databinding.ListItemLayoutBinding mboundView5;
    @NonNull
    private final com.ralmetro.android.databinding.ListItemLayoutBinding mboundView6;
    @NonNull
    private final com.ralmetro.android.databinding.ListItemLayoutBinding mboundView7;
    // listeners
    @Nullable
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;

    public FragmentUploadPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentUploadPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 gives ids 0 to 2: button component, ready-state observable and
        // toolbar, as handled in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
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
        this.rootCoordinator.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // The three list item bindings exist only in this class; each is registered as contained,
        // so it is tracked as a child of this binding.
        this.mboundView5 = (com.ralmetro.android.databinding.ListItemLayoutBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (com.ralmetro.android.databinding.ListItemLayoutBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        this.mboundView7 = (com.ralmetro.android.databinding.ListItemLayoutBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        setContainedBinding(this.toolbarSection);
        setContainedBinding(this.buttonComponent);
        this.firstTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarSection.setLifecycleOwner(lifecycleOwner);
        this.mboundView5.setLifecycleOwner(lifecycleOwner);
        this.mboundView6.setLifecycleOwner(lifecycleOwner);
        this.mboundView7.setLifecycleOwner(lifecycleOwner);
        buttonComponent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
            synchronized(this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }
            }
            if (toolbarSection.hasPendingBindings()) {
                return true;
            }
            if (mboundView5.hasPendingBindings()) {
                return true;
            }
            if (mboundView6.hasPendingBindings()) {
                return true;
            }
            if (mboundView7.hasPendingBindings()) {
                return true;
            }
            if (buttonComponent.hasPendingBindings()) {
                return true;
            }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-pass bit and lies in both masks: 0x40 & 0x4a and 0x40 & 0x50
                // are both 0x40, so one invalidate refreshes every group.
                mDirtyFlags = 0x40L;
        }
        toolbarSection.invalidateAll();
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        mboundView7.invalidateAll();
        buttonComponent.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the registration slots: 0 is the button component, 1 the ready state and 2
        // the toolbar.
        switch (localFieldId) {
            case 0 :
                return onChangeButton((ButtonComponentBinding) object, fieldId);
            case 1 :
                return onChangeEnabledState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeToolbar((ToolbarSectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButton(ButtonComponentBinding Button, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bits 0x1 and 0x4 match no mask in executeBindings; the nested bindings still run
                // their own passes at its end.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledState(androidx.databinding.ObservableBoolean EnabledState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x2 is inside mask 0x4a, so a ready-state change re-reads the value and
                // updates only the button's enabled flag.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarSectionBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.verificationViewModel == variableId) {
            setViewModel((NewVerificationCenterViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((UploadPhotoFragment) variable);
        }
        else if (BR.label == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NewVerificationCenterViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is inside mask 0x4a: a new view model re-reads getReadyState and moves the
            // registration to that observable.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.verificationViewModel);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable UploadPhotoFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x10 is inside mask 0x50: a new fragment rebinds only the click listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    /**
     * Only stores the value: no dirty bit is set and no rebind is requested.
     */
    public void setLabel(@Nullable java.lang.String Label) {
        this.label = Label;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means changes during the pass set bits for the
            // next one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        NewBaseVerificationViewModel viewModel = this.viewModel;
        // viewModel.enabledState
        androidx.databinding.ObservableBoolean viewModelEnabledState = null;
        // fragment
        UploadPhotoFragment fragment = this.fragment;
        // viewModel.enabledState.get()
        boolean viewModelEnabledStateGet = false;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment::onClick
        android.view.View.OnClickListener fragmentOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x4aL) != 0) {
            if (viewModel != null) {
                // read viewModel.enabledState
                viewModelEnabledState = viewModel.getReadyState();
            }
            // Re-registering slot 1 moves the change listener to the current view model's
            // observable; null clears the slot.
            updateRegistration(1, viewModelEnabledState);

            // A null view model or null state leaves the value false, which disables the button
            // below.
            if (viewModelEnabledState != null) {
                // read viewModel.enabledState.get()
                viewModelEnabledStateGet = viewModelEnabledState.get();
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
                // read fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
            // With a null fragment the local listener stays null, so the button root's click
            // listener is cleared further down.
            if (fragmentJavaLangObjectNull) {
                    // One listener object is created lazily and then reused, only pointed at the
                    // newest fragment.
                    if (mFragmentOnClickAndroidViewViewOnClickListener == null) {
                        mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    mFragmentOnClickAndroidViewViewOnClickListener.setFragment(fragment);
                    fragmentOnClickAndroidViewViewOnClickListener = mFragmentOnClickAndroidViewViewOnClickListener;
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView5.setItemValue(R.string.upload_photo_item_first);
            this.mboundView6.setItemValue(R.string.upload_photo_item_second);
            this.mboundView7.setItemValue(R.string.upload_photo_item_third);
            this.buttonComponent.setIconRes(R.drawable.upload_photo_button_icon);
            // This call receives an attribute id, not a dimension value.
            this.buttonComponent.setTextSizeValue(R.attr.uploadButtonTextSize);
            this.buttonComponent.setTextRes(R.string.upload_photo_button);
            BindingAdapterKt.setLocalizedTextWithArgs(this.firstTextView, R.string.upload_photo_description, null, null, null, null);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.buttonComponent.getRoot().setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // the button is enabled once the state is set (every slot holds its file)
            this.buttonComponent.setEnabledFlag(viewModelEnabledStateGet);
        }
        // Nested bindings run last on every pass, so the item texts, icon, text and enabled flag
        // just set on them take effect in this same pass.
        executeBindingsOn(toolbarSection);
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
        executeBindingsOn(mboundView7);
        executeBindingsOn(buttonComponent);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private UploadPhotoFragment fragment;
        public OnClickListenerImpl setFragment(UploadPhotoFragment fragment) {
            this.fragment = fragment;
            // Returns null for a null fragment; executeBindings calls it only after a null check,
            // so the listener it installs has a fragment to forward to.
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged.
            fragment.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
