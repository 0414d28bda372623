/*
 * Binds a CountryPickerModel to a picker row: a hint title, a placeholder subtitle, the selected
 * country's flag and name, the row's visibility, and a click action. Two LiveData values of the
 * model, visibility and the selected country, are observed as local fields 0 and 1. setModel and
 * changes to either LiveData each set one bit of a dirty mask, and executeBindings reads and
 * applies only the parts whose mask overlaps those bits. Clicks on the container go through one
 * callback, which runs the model's click action when both the model and the action exist.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralmetro.android.BR;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.onboarding.steps.residence.CountryModel;
import ua.ralnorex.cosmos.ui.onboarding.steps.residence.CountryPickerModel;

public class CountryPickerBindingImpl extends CountryPickerBinding implements com.ralmetro.android.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the chevron in slot 6 is found by id; the other views are located through binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralmetro.android.R.id.To, 6);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback9;

    public CountryPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0, the five bound views at 1 to 5, and the chevron at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CountryPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the model's visibility LiveData and field 1 its selected-country
        // LiveData; both are registered inside executeBindings.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.container.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.ralmetro.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: 0x8 overlaps 0xc, 0xd, 0xe and 0xf, so a full invalidation recomputes
                // every part and also installs the click listener.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Only BR.propertyIdLowerA1 is accepted; any other id returns false.
        if (BR.propertyIdLowerA1 == variableId) {
            setModel((CountryPickerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(CountryPickerModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 is part of masks 0xc, 0xd and 0xe, so a new model refreshes everything read
            // from it.
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.propertyIdLowerA1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other localFieldId reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMModelFlag((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeMModelName((MutableLiveData<CountryModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelName(MutableLiveData<CountryModel> MModelName, int fieldId) {
        switch (fieldId) {
            case BR.propertyIdLowerA : {
                synchronized(this) {
                        // A new selected-country value sets only 0x2, so only the parts under mask
                        // 0xe rerun.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMModelFlag(MutableLiveData<Boolean> MModelFlag, int fieldId) {
        switch (fieldId) {
            case BR.propertyIdLowerA : {
                synchronized(this) {
                        // A visibility change sets only 0x1, so only the root visibility under
                        // mask 0xd reruns.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so bits set during the pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CountryPickerModel model = mModel;
        int modelHintResId = 0;
        int modelPlaceholderResId = 0;
        LiveData<Boolean> modelFlag = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelFlagGet = false;
        LiveData<CountryModel> modelName1 = null;
        CountryModel modelName = null;
        boolean modelNameNotNull = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelNameGet = false;
        int propertyIdLowerModelNameNameResId = 0;
        int propertyIdLowerModelNameFlagResId = 0;

        // 0xf is the union of all four bits, so nothing is read when the mask is empty.
        if ((dirtyFlags & 0xfL) != 0) {
            // Hint and placeholder are read from the model object itself, so they rerun on a model
            // change (0x4) or full invalidation (0x8), not on LiveData changes.
            if ((dirtyFlags & 0xcL) != 0) {
                Integer modelPlaceholderResIdGet = null;
                if (model != null) {
                    // read model.hintResId
                    modelHintResId = model.getHintResId();
                    // read model.placeholderResId
                    modelPlaceholderResIdGet = model.getPlaceholderResId();
                }
                // safeUnbox turns a null Integer into 0, so a missing model or placeholder binds
                // resource id 0.
                modelPlaceholderResId = ViewDataBinding.safeUnbox(modelPlaceholderResIdGet);
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (model != null) {
                    // read model.flag
                    modelFlag = model.getVisible();
                }
                // Registering on every pass moves observation to the current model's LiveData;
                // null is passed when there is no model.
                updateLiveDataRegistration(0, modelFlag);
                // read model.flag.value
                androidxDatabindingViewDataBindingSafeUnboxModelFlagGet = ViewDataBinding.safeUnbox(modelFlag != null ? modelFlag.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (model != null) {
                    // read model.name
                    modelName1 = model.getSelectedCountry();
                }
                updateLiveDataRegistration(1, modelName1);
                if (modelName1 != null) {
                    // read model.name.value
                    modelName = modelName1.getValue();
                }
                // Despite its name, this holds whether no country is selected, the reverse of
                // modelNameNotNull.
                androidxDatabindingViewDataBindingSafeUnboxModelNameGet = modelName == null;
                modelNameNotNull = modelName != null;
                // With no selection, both the name and flag resource ids stay 0.
                if (modelName != null) {
                    propertyIdLowerModelNameNameResId = modelName.getNameResId();
                    propertyIdLowerModelNameFlagResId = modelName.getFlagResId();
                }
            }
        }

        // Example: a selection change leaves the mask at 0x2. 0x2 & 0xe is non-zero, so this block
        // runs, while 0x2 & 0xc is zero, so the title and subtitle text stay as they are.
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapterKt.setImageResourceWithVisibility(this.iconImage, propertyIdLowerModelNameFlagResId);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibilityGone(this.iconImage, modelNameNotNull);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setGoneUnless(this.titleText, modelNameNotNull);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setGoneUnless(this.nameText, modelNameNotNull);
            BindingAdapterKt.setLocalizedTextWithArgs(this.nameText, propertyIdLowerModelNameNameResId, null, null, null, null);
            // The subtitle's visibility is driven by the "no selection" value, while the icon,
            // title and name use modelNameNotNull.
            ua.gartevan.cosmos.utils.BindingAdapterKt.setGoneUnless(this.subtitleText, androidxDatabindingViewDataBindingSafeUnboxModelNameGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapterKt.setLocalizedTextWithArgs(this.titleText, modelHintResId, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.subtitleText, modelPlaceholderResId, null, null, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Root visibility follows the model's visibility LiveData, and is false when there is
            // no model or value.
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibilityGone(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxModelFlagGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is set only on full invalidation, since it never changes.
            this.container.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int __internal_mCallback2, android.view.View callbackArg) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.clickAction
        kotlin.jvm.functions.Function0<kotlin.Unit> modelClickAction = null;
        CountryPickerModel model = mModel;
        // model.clickAction != null
        boolean modelClickActionJavaLangObjectNull = false;
        // invoke functional interface

        modelJavaLangObjectNull = (model) != (null);
        // A null model or a null click action makes the click do nothing.
        if (modelJavaLangObjectNull) {

            modelClickAction = model.getClickAction();

            modelClickActionJavaLangObjectNull = (modelClickAction) != (null);
            if (modelClickActionJavaLangObjectNull) {


                modelClickAction.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.flag
        flag 1 (0x2L): model.name
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
