/*
 * Binds the verification-code layout to a VerificationCodeViewModel: the FrameLayout in slot 3
 * follows the view model's loading LiveData, and the hint and subtitle get fixed string resources
 * on a full invalidation. Setters and change callbacks set bits in dirtyFlags and request a
 * rebind; executeBindings takes and clears those bits under the lock and updates only the views
 * whose bits are set. Bit 0x1 marks a loading change, 0x2 a new view model and 0x4 a full
 * invalidation.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData;
import ua.ralnorex.cosmos.unauthorized.ui.registration.VerificationCodeViewModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentVerificationCodeBindingImpl extends FragmentVerificationCodeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 19 are found by id; slots 0 to 3 (root, hint, subtitle and the FrameLayout)
        // have no entry and are found through their tags, which the constructor clears.
        sViewsWithIds.put(R.id.divider_top, 4);
        sViewsWithIds.put(R.id.first_image, 5);
        sViewsWithIds.put(R.id.second_image, 6);
        sViewsWithIds.put(R.id.third_image, 7);
        sViewsWithIds.put(R.id.label9, 8);
        sViewsWithIds.put(R.id.label8, 9);
        sViewsWithIds.put(R.id.divider_bottom, 10);
        sViewsWithIds.put(R.id.label1, 11);
        sViewsWithIds.put(R.id.label2, 12);
        sViewsWithIds.put(R.id.label3, 13);
        sViewsWithIds.put(R.id.label4, 14);
        sViewsWithIds.put(R.id.label5, 15);
        sViewsWithIds.put(R.id.label6, 16);
        sViewsWithIds.put(R.id.label7, 17);
        sViewsWithIds.put(R.id.edit_text, 18);
        sViewsWithIds.put(R.id.progress_bar, 19);
    }
    // views
    private final ConstraintLayout mboundView0;
    private final FrameLayout mboundView3;

    private long dirtyFlags = -1L;

    public FragmentVerificationCodeBindingImpl(DataBindingComponent component, View view) {
        // Twenty slots, indices 0 to 19.
        this(component, view, mapBindings(component, view, 20, sIncludes, sViewsWithIds));
    }

    private FragmentVerificationCodeBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 1 goes in as hint
        // and slot 2 as subtitle, after label6.
        super(component, root, 1
                , (EditText) bindings[18]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (ProgressBar) bindings[19]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[1]
                , (TextView) bindings[17]
                , (TextView) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (View) bindings[4]
                , (View) bindings[10]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.hint.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 0x4 so the first pass applies both the visibility and the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((VerificationCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(VerificationCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Local field 0 is the loading LiveData registered in executeBindings.
            return onChangeViewModelLiveData((CosmosLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLiveData(CosmosLiveData ViewModelLiveData, int fieldId) {
        // Only a whole-object change marks loading dirty; any other field id returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets changes made during binding set new bits
            // for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelLiveDataGetValueBoolean = false;
        int hintTextRes = 0;
        int subtitleTextRes = 0;
        LiveData viewModelLiveData = null;
        Boolean viewModelLiveDataGetValue = null;
        VerificationCodeViewModel viewModel = mViewModel;

        // Mask 0x7 lets any of the three bits re-read the loading value.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLiveData = viewModel.getLoading();
                }
                // Registering even a null value drops the observer of an earlier view model's
                // LiveData.
                updateLiveDataRegistration(0, viewModelLiveData);

                if (viewModelLiveData != null) {
                    viewModelLiveDataGetValue = (Boolean) viewModelLiveData.getValue();
                }

                // a missing value counts as false
                viewModelLiveDataGetValueBoolean = ViewDataBinding.safeUnbox(viewModelLiveDataGetValue);
        }
        // The texts depend on no variable, so only a full invalidation sets them; after
        // setViewModel alone, 0x2 & 0x4 is 0 and only the visibility is reapplied.
        if ((dirtyFlags & 0x4L) != 0) {
                hintTextRes = R.string.verification_code_hint;
                subtitleTextRes = R.string.verification_code_subtitle;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The flag is false when there is no view model, no LiveData or no value.
            BindingAdapterKt.setVisibleOrGone(this.mboundView3, viewModelLiveDataGetValueBoolean);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapterKt.setTextRes(this.hint, hintTextRes, null);
            BindingAdapterKt.setTextRes(this.subtitle, subtitleTextRes, null);
        }
    }
}
