/*
 * Binds the header shown before sign-in: the view model's brand logo URL feeds the logo image, a
 * Boolean hides or shows the title, and two Integer resource ids become the title and subtitle
 * text through helper adapters. Each setter sets its own bit: 0x2 for the view model, 0x4 for
 * visible, 0x8 for the title resource and 0x10 for the subtitle resource. Bit 0x1 marks a change
 * inside the observed logo URL field, and 0x20 is a full refresh. executeBindings takes and clears
 * the flags, then updates a view only when a mask holding that view's bit and 0x20 matches.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import com.fenvetro.dxmobile.cosmos.ui.auth.standalone.StandaloneViewModel;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class UnauthorizedUserHeaderBindingImpl extends UnauthorizedUserHeaderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The sign-up and back views have no binding tag, so they are found by id into slots 4 and
        // 5; slots 1 to 3 come from tagged views.
        sViewsWithIds.put(R.id.sign_up_button, 4);
        sViewsWithIds.put(com.ralmetro.android.R.id.back_button, 5);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public UnauthorizedUserHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private UnauthorizedUserHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field is the observable logo URL, which is registered in slot 0 during
        // executeBindings.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]);
        this.titleView.setTag(null);
        this.logoView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x20 is part of every mask in executeBindings, so this one value refreshes
                // all four bound views.
                this.mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the logo URL field, is observed; its change sets bit 0x1, which is
        // inside the 0x23 logo mask.
        switch (localFieldId) {
            case 0 :
                return onBrandLogoUrlChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onBrandLogoUrlChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelGetBrandLogoImageUrl, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((StandaloneViewModel) variable);
        } else if (BR.visible == variableId) {
            setVisible((java.lang.Boolean) variable);
        } else if (BR.valueRes == variableId) {
            setValueRes((java.lang.Integer) variable);
        } else if (BR.labelRes == variableId) {
            setLabelRes((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(StandaloneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setVisible(java.lang.Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }
    @Override
    public void setValueRes(java.lang.Integer ValueRes) {
        this.mValueRes = ValueRes;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.valueRes);
        super.requestRebind();
    }
    @Override
    public void setLabelRes(java.lang.Integer LabelRes) {
        this.mLabelRes = LabelRes;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.labelRes);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // localize variables for thread safety
        StandaloneViewModel viewModel = mViewModel;
        int titleVisibility = 0;
        boolean visible = false;
        java.lang.Boolean visible1 = mVisible;
        java.lang.String androidDecodeDecodeDrawableViewModelGetBrandLogoImageUrlViewModelGetBrandLogoImageUrlViewModelGetBrandLogoImageUrl = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGetBrandLogoImageUrl = null;
        java.lang.Integer valueRes = mValueRes;
        int number;
        java.lang.Integer labelRes = mLabelRes;

        // The 0x23 mask is logo field (0x1) plus view model (0x2) plus full refresh (0x20), so
        // replacing the model or changing its URL field reloads the logo.
        if ((dirtyFlags & 0x23L) != 0) {
                if (viewModel != null) {
                    // read viewModel.brandLogoImageUrl
                    viewModelGetBrandLogoImageUrl = viewModel.getBrandLogoImageUrl();
                }
                // This is called even when the field is null, so slot 0 always tracks the current
                // model's field, and a replaced model's old field no longer triggers rebinds.
                updateRegistration(0, viewModelGetBrandLogoImageUrl);

                if (viewModelGetBrandLogoImageUrl != null) {
                    // read viewModel.brandLogoImageUrl.get()
                    androidDecodeDecodeDrawableViewModelGetBrandLogoImageUrlViewModelGetBrandLogoImageUrlViewModelGetBrandLogoImageUrl = viewModelGetBrandLogoImageUrl.get();
                }
            // The logoPlaceholder attribute id is handed to loadImage with the URL; the 0 in the
            // else branch is never used, because loadImage is not called when this mask is clear.
            number = R.attr.logoPlaceholder;
        } else {
            number = 0;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // A null visible unboxes to false, so the title stays VISIBLE until true is set.
            visible = androidx.databinding.ViewDataBinding.safeUnbox(visible1);
            if((dirtyFlags & 0x24L) != 0) {
                if(visible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // a true value hides the title
                titleVisibility = ((visible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.titleView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The resource id may be null; it is passed through as is, with a null third argument.
            ua.gartevan.cosmos.utils.BindingAdapterKt.setLocalizedText(this.titleView, valueRes, null);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The URL is null when there is no view model or when the field holds no value; it is
            // still passed, together with the placeholder attribute.
            ua.gartevan.cosmos.utils.BindingAdapterKt.loadImage(this.logoView, androidDecodeDecodeDrawableViewModelGetBrandLogoImageUrlViewModelGetBrandLogoImageUrlViewModelGetBrandLogoImageUrl, number);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The subtitle text is rebound only when labelRes changes or on a full refresh.
            ua.gartevan.cosmos.utils.BindingAdapterKt.setLocalizedText(this.subtitleView, labelRes, null);
        }
    }
}
