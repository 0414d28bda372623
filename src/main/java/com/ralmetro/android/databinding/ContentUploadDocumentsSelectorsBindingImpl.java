/*
 * Binds two selector buttons to a shared type, view model and enabled flag. Each setter stores its
 * value, sets its own bit (type 1, view model 2, enabled 4) and requests a rebind, while
 * invalidateAll sets 8. executeBindings snapshots and clears the word under the lock and updates
 * only the view properties whose mask overlaps the snapshot. Both buttons receive the same enabled
 * state, the same tag and one shared click listener that forwards to the view model's
 * onActionClick.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.ui.documents.BaseVerificationCenterViewModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class ContentUploadDocumentsSelectorsBindingImpl extends ContentUploadDocumentsSelectorsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Holds the one listener instance shared by both buttons; a later bind updates its target for
     * both buttons at once.
     */
    private OnClickListenerImpl mViewModelOnActionClickAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ContentUploadDocumentsSelectorsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ContentUploadDocumentsSelectorsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the second button and slot 2 is the first; swapping these casts would swap
        // which button gets which label.
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (Button) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 8 is the full-refresh bit and satisfies every mask in executeBindings, so the
            // first pass sets labels, listeners, enabled state and tags.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case BR.type: {
                setType((DocumentTypeEnum) variable);
                return true;
            }
            case BR.viewModel: {
                setViewModel((BaseVerificationCenterViewModel) variable);
                return true;
            }
            case BR.enabled: {
                setEnabled((Boolean) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setType(@Nullable DocumentTypeEnum Type) {
        this.type = Type;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable BaseVerificationCenterViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        DocumentTypeEnum type = this.type;
        BaseVerificationCenterViewModel viewModel = this.viewModel;
        Boolean enabled = this.enabled;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabled = false;
        int firstButtonTextRes;
        int secondButtonTextRes;
        // Labels depend on nothing but a full refresh. The zero branch only satisfies Java's
        // definite-assignment rule, since the values are used under the same mask.
        if ((dirtyFlags & 8L) != 0) {
            firstButtonTextRes = R.string.tg0;
            secondButtonTextRes = R.string.pi0;
        } else {
            firstButtonTextRes = 0;
            secondButtonTextRes = 0;
        }
        OnClickListenerImpl viewModelOnActionClickAndroidViewViewOnClickListener;
        // Mask 10 covers a view model change (2) or a full refresh (8). With no view model the
        // listener stays null, which clears any earlier click handler on both buttons.
        if ((dirtyFlags & 10L) != 0 && viewModel != null) {
            // the click listener instance is created once and reused for later view models
            OnClickListenerImpl listener = this.mViewModelOnActionClickAndroidViewViewOnClickListener;
            if (listener == null) {
                listener = new OnClickListenerImpl();
                this.mViewModelOnActionClickAndroidViewViewOnClickListener = listener;
            }
            viewModelOnActionClickAndroidViewViewOnClickListener = listener.bindViewModel(viewModel);
        } else {
            viewModelOnActionClickAndroidViewViewOnClickListener = null;
        }
        if ((dirtyFlags & 12L) != 0) {
            // Mask 12 covers an enabled change (4) or a full refresh (8), and safeUnbox turns a
            // null Boolean into false. For example, setEnabled(true) alone leaves flags 4, so 4 &
            // 12 enables both buttons, while 4 & 10, 4 & 9 and 4 & 8 are zero and listeners, tags
            // and labels stay as they were.
            androidxDatabindingViewDataBindingSafeUnboxEnabled = ViewDataBinding.safeUnbox(enabled);
        }
        if ((dirtyFlags & 12L) != 0) {
            this.firstButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnabled);
            this.secondButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnabled);
        }
        if ((dirtyFlags & 10L) != 0) {
            this.firstButton.setOnClickListener(viewModelOnActionClickAndroidViewViewOnClickListener);
            this.secondButton.setOnClickListener(viewModelOnActionClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 9L) != 0) {
            // Mask 9 covers a type change (1) or a full refresh (8); both buttons get the same
            // type as their tag.
            this.firstButton.setTag(type);
            this.secondButton.setTag(type);
        }
        if ((dirtyFlags & 8L) != 0) {
            BindingAdapterKt.setTextRes(this.firstButton, firstButtonTextRes, null);
            BindingAdapterKt.setTextRes(this.secondButton, secondButtonTextRes, null);
        }
    }

    /**
     * Forwards clicks from both buttons to the bound view model, passing the clicked view along.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private BaseVerificationCenterViewModel value;

        /**
         * Returns null for a null view model so the caller can set a null listener; the field is
         * still overwritten.
         */
        public OnClickListenerImpl bindViewModel(BaseVerificationCenterViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {

            // Calls onActionClick on the view model stored by the last bindViewModel, passing the
            // button whose tag holds the type.
            this.value.onActionClick(arg0);
        }
    }
}
