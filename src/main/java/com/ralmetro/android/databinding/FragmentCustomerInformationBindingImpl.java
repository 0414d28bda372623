/*
 * Fills the customer-information views from a CustomerInfoValuesItem and swaps a progress bar with
 * the content scroll view according to an ObservableBoolean loading flag. setCustomerInfo,
 * setLoading and callbacks from the registered flag set bits in mDirtyFlags: 0x1 for loading, 0x2
 * for the item and 0x4 for a full rebind. executeBindings takes those bits and updates only the
 * groups they select. The item is read as a plain object, while the loading flag is observed, so
 * toggling the flag redraws without calling any setter again.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import com.ralmetro.android.BR;

public class FragmentCustomerInformationBindingImpl extends FragmentCustomerInformationBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; only the app bar and toolbar, which carry no expressions,
        // are found by id at slots 24 and 25.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralmetro.android.R.id.kE, 24);
        sViewsWithIds.put(com.ralmetro.android.R.id.jE, 25);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView firstNameValueView;
    @androidx.annotation.NonNull
    private final android.widget.TextView lastNameValueView;
    @androidx.annotation.NonNull
    private final android.widget.TextView emailValueView;
    @androidx.annotation.NonNull
    private final android.widget.TextView phoneValueView;
    @androidx.annotation.NonNull
    private final android.widget.ProgressBar loadingIndicator;
    @androidx.annotation.NonNull
    private final android.widget.TextView addressValueView;
    @androidx.annotation.NonNull
    private final android.widget.TextView cityValueView;
    @androidx.annotation.NonNull
    private final android.widget.TextView postalCodeValueView;
    @androidx.annotation.NonNull
    private final android.widget.TextView countryValueView;

    public FragmentCustomerInformationBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // There are 26 slots: 0 to 23 come from tagged views, and 24 and 25 come from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentCustomerInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observer slot used for the loading flag.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[25]
            , (com.google.android.material.appbar.AppBarLayout) bindings[24]
            );
        this.addressView.setTag(null);
        this.cityView.setTag(null);
        this.emailView.setTag(null);
        this.firstNameView.setTag(null);
        this.lastNameView.setTag(null);
        this.phoneView.setTag(null);
        this.postalCodeView.setTag(null);
        this.secondaryContainer.setTag(null);
        this.secondaryValueView.setTag(null);
        this.countryView.setTag(null);
        this.tertiaryContainer.setTag(null);
        this.birthDateView.setTag(null);
        // Views with no field in the base class are kept here. The static label views and the
        // progress bar among them are written in executeBindings.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstNameValueView = (android.widget.TextView) bindings[11];
        this.firstNameValueView.setTag(null);
        this.lastNameValueView = (android.widget.TextView) bindings[13];
        this.lastNameValueView.setTag(null);
        this.emailValueView = (android.widget.TextView) bindings[15];
        this.emailValueView.setTag(null);
        this.phoneValueView = (android.widget.TextView) bindings[21];
        this.phoneValueView.setTag(null);
        this.loadingIndicator = (android.widget.ProgressBar) bindings[23];
        this.loadingIndicator.setTag(null);
        this.addressValueView = (android.widget.TextView) bindings[3];
        this.addressValueView.setTag(null);
        this.cityValueView = (android.widget.TextView) bindings[5];
        this.cityValueView.setTag(null);
        this.postalCodeValueView = (android.widget.TextView) bindings[7];
        this.postalCodeValueView.setTag(null);
        this.countryValueView = (android.widget.TextView) bindings[9];
        this.countryValueView.setTag(null);
        this.contentScrollView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit alone. It is part of both the 0x6 and 0x5 masks, so the
                // first pass fills texts, labels and visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included layouts, so only this binding's bits count.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Two variables are recognized; any other id returns false.
        if (BR.customerInfo == variableId) {
            setCustomerInfo((ua.ralnorex.cosmos.ui.menu.customer.CustomerInfoValuesItem) variable);
        }
        else if (BR.loading == variableId) {
            setLoading((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCustomerInfo(@androidx.annotation.Nullable ua.ralnorex.cosmos.ui.menu.customer.CustomerInfoValuesItem CustomerInfo) {
        // The item is stored but not observed. Changes inside an existing item reach the views
        // only when this setter is called again.
        this.mCustomerInfo = CustomerInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.customerInfo);
        super.requestRebind();
    }
    @Override
    public void setLoading(@androidx.annotation.Nullable androidx.databinding.ObservableBoolean Loading) {
        // Moves observer slot 0 to the new flag and drops any earlier one, so later set calls on
        // the flag arrive through onFieldChange; a null flag leaves nothing observed.
        updateRegistration(0, Loading);
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the loading flag; no other slots exist.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        // ObservableBoolean reports changes with field id 0, which is BR._all, so each change
        // lands here and sets bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are also the output for a null item. Every text view gets null.
        // isEmptyTaxInformationOther stays false, so the secondary container is set visible, and
        // isTaxInformationVisible stays false, so the tertiary container is not.
        java.lang.String customerInfoAccountCode = null;
        java.lang.String customerInfoCitizenship = null;
        java.lang.String customerInfoPhoneNumber = null;
        java.lang.String customerInfoLastName = null;
        java.lang.String customerInfoTaxInformation = null;
        boolean isTaxInformationVisible = false;
        java.lang.String customerInfoCountry = null;
        java.lang.String customerInfoDescription = null;
        java.lang.String customerInfoEmail = null;
        boolean isEmptyTaxInformationOther = false;
        java.lang.String customerInfoFirstName = null;
        androidx.databinding.ObservableBoolean loading = mLoading;
        ua.ralnorex.cosmos.ui.menu.customer.CustomerInfoValuesItem customerInfo = mCustomerInfo;
        boolean loadingInverse = false;
        java.lang.String customerInfoTaxInformationOther = null;

        // 0x6 is the item bit (0x2) plus the full-rebind bit (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            if (customerInfo != null) {
                customerInfoPhoneNumber = customerInfo.getPhoneNumber();
                customerInfoCountry = customerInfo.getCountry();
                customerInfoCitizenship = customerInfo.getCitizenship();
                customerInfoTaxInformationOther = customerInfo.getTaxInformationOther();
                customerInfoAccountCode = customerInfo.getAccountCode();
                customerInfoLastName = customerInfo.getLastName();
                customerInfoTaxInformation = customerInfo.getTaxInformation();
                customerInfoDescription = customerInfo.getDescription();
                customerInfoEmail = customerInfo.getEmail();
                customerInfoFirstName = customerInfo.getFirstName();
                // TextUtils.isEmpty is true for null and for "". For example, tax information ""
                // gives isTaxInformationVisible false, and other tax information "X" gives isEmpty
                // false, so the secondary container is made visible.
                isEmptyTaxInformationOther = android.text.TextUtils.isEmpty(customerInfoTaxInformationOther);
                isTaxInformationVisible = !android.text.TextUtils.isEmpty(customerInfoTaxInformation);
            }
        }
        // 0x5 is the loading bit (0x1) plus full rebind. A null flag leaves loadingInverse false.
        if ((dirtyFlags & 0x5L) != 0) {
            if (loading != null) {
                loadingInverse = loading.get();
            }
        }
        // Values go to views by position, not by matching names: addressView shows the account
        // code, cityView the citizenship, emailView the country, firstNameView the email,
        // lastNameView the first name, phoneView the last name, postalCodeView the other tax
        // information, secondaryValueView the phone number, countryView the tax information and
        // birthDateView the description.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, customerInfoAccountCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityView, customerInfoCitizenship);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailView, customerInfoCountry);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameView, customerInfoEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameView, customerInfoFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, customerInfoLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postalCodeView, customerInfoTaxInformationOther);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.secondaryContainer, !isEmptyTaxInformationOther);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryValueView, customerInfoPhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryView, customerInfoTaxInformation);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.tertiaryContainer, isTaxInformationVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthDateView, customerInfoDescription);
        }
        // The label texts depend on no variable, so they are set only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            ua.gartevan.cosmos.utils.BindingAdapterKt.setTextRes(this.addressValueView, com.ralmetro.android.R.string.j0, null);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setTextRes(this.cityValueView, com.ralmetro.android.R.string.Xc, null);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setTextRes(this.countryValueView, com.ralmetro.android.R.string.id, null);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setTextRes(this.emailValueView, com.ralmetro.android.R.string.Oc, null);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setTextRes(this.firstNameValueView, com.ralmetro.android.R.string.pd, null);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setTextRes(this.lastNameValueView, com.ralmetro.android.R.string.Uc, null);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setTextRes(this.phoneValueView, com.ralmetro.android.R.string.m0, null);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setTextRes(this.postalCodeValueView, com.ralmetro.android.R.string.bd, null);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setTextRes(this.titleView, com.ralmetro.android.R.string.k0, null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The indicator and the scroll view get opposite values, so a change of the flag flips
            // both in the same pass. For example, loading true passes true to the indicator and
            // false to the content.
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.loadingIndicator, loadingInverse);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.contentScrollView, !loadingInverse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: loading
        0x2L: customerInfo
        0x4L: full rebind
    */
}
