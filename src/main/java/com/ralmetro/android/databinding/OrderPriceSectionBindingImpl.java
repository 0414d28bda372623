/*
 * Binds the price section of an order form to three variables and to three observables reached
 * through them. The observables are the view model's price LiveData, the handler's price error
 * text LiveData and the quantity-editable ObservableBoolean. Setting a variable marks its dirty
 * bit, and executeBindings re-reads and re-registers the observables that hang off changed
 * variables under local ids 0–2. Later changes to those observables come back through
 * onFieldChange as bits 0x1, 0x2 and 0x4. Bit 0x40 means full refresh and is part of every mask.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenvetro.dxmarket.client.localization.LocalizationManager;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class OrderPriceSectionBindingImpl extends OrderPriceSectionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon and both step buttons have ids but no binding expressions, so they take slots
        // 4–6.
        sViewsWithIds.put(R.id.tn, 4);
        sViewsWithIds.put(R.id.un, 5);
        sViewsWithIds.put(R.id.vn, 6);
    }
    // OnDirty Flags for Handler, Live and BR
    private long dirtyFlags = -1L;
    /**
     * The layout has several top-level views. roots[0] acts as the binding root, and mapBindings
     * fills 7 slots (0–6).
     */
    public OrderPriceSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }

    private OrderPriceSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {

        // The 3 reserves local field ids 0, 1 and 2 for the observables registered in
        // executeBindings.
        super(bindingComponent, roots[0], 3
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.ImageView) bindings[4]
                , (ua.gartevan.cosmos.ui.order.utils.HoldableImageView) bindings[5]
                , (ua.gartevan.cosmos.ui.order.utils.HoldableImageView) bindings[6]
                , (android.widget.EditText) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                );
        this.rootLayout.setTag(null);
        this.priceInput.setTag(null);
        this.valueText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(roots);
        // Schedules the first full bind with bit 0x40.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting the pending bits with 0x40 loses nothing, because every mask below
            // includes 0x40.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed when registering. The unchecked casts
        // depend on that pairing: 0 is price, 1 is the editable flag and 2 is the error text.
        switch (localFieldId) {
            case 0 :
                return onModelPriceChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onHandlerTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onModelPriceChanged(
            androidx.lifecycle.LiveData<java.lang.Integer> modelPrice
            , int fieldId) {
        // Only BR._all marks the bit, and any other field id is ignored. Returning true tells the
        // framework to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(
            androidx.databinding.ObservableBoolean enabled
            , int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onHandlerTextChanged(
            androidx.lifecycle.LiveData<java.lang.String> handlerText
            , int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes by BR id and returns false for ids this layout does not declare. A wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.dataChangedHandler == variableId) {
            setDataChangedHandler((ua.gartevan.cosmos.ui.order.OrderDataChangedHandler) variable);
        }
        else if (BR.viewsActionHandler == variableId) {
            setViewsActionHandler((ua.gartevan.cosmos.ui.order.OrderViewsActionHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ua.gartevan.cosmos.ui.order.OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataChangedHandler(ua.gartevan.cosmos.ui.order.OrderDataChangedHandler DataChangedHandler) {
        // Bit 0x8 is inside mask 0x4c, so the error text LiveData is fetched again from the new
        // handler.
        this.dataChangedHandler = DataChangedHandler;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.dataChangedHandler);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ua.gartevan.cosmos.ui.order.OrderViewModel ViewModel) {
        // Bit 0x20 is inside masks 0x60 and 0x61, so both the hint and the price are refreshed
        // from the new view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setViewsActionHandler(ua.gartevan.cosmos.ui.order.OrderViewsActionHandler ViewsActionHandler) {
        // Bit 0x10 is inside mask 0x52, so the editable flag is fetched again from the new
        // handler.
        this.viewsActionHandler = ViewsActionHandler;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewsActionHandler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so changes made during this pass set fresh
            // bits instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> modelPriceGetVal = null;
        java.lang.Integer priceGetVal = null;
        ua.gartevan.cosmos.ui.order.OrderDataChangedHandler dataChangedHandler = this.dataChangedHandler;
        ua.gartevan.cosmos.ui.order.OrderViewsActionHandler viewsActionHandler = this.viewsActionHandler;
        ua.gartevan.cosmos.ui.order.OrderViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean enabledObservableBooleanGetVal = null;
        boolean enabledObservableBooleanDbGetVal = false;
        java.lang.String textViewTextGetVal = null;
        androidx.lifecycle.LiveData<java.lang.String> dataChangedHandlerGetTextViewText = null;
        int preset = 0;
        java.lang.String localizationManagerText = null;
        LocalizationManager localizationManager = null;
        boolean hasMessage = false;


        // Mask 0x4c means a full refresh, a handler change or an error text change. The LiveData
        // is registered as local field 2 so its later values reach onFieldChange case 2.
        if ((dirtyFlags & 0x4cL) != 0) {


                if (dataChangedHandler != null) {
                    dataChangedHandlerGetTextViewText = dataChangedHandler.getPriceErrorText();
                }
                updateLiveDataRegistration(2, dataChangedHandlerGetTextViewText);


                if (dataChangedHandlerGetTextViewText != null) {
                    textViewTextGetVal = dataChangedHandlerGetTextViewText.getValue();
                }


                // TextUtils.isEmpty is true for null or "". A missing handler, a missing LiveData
                // or an empty value all make hasMessage false, which hides titleText.
                hasMessage = !android.text.TextUtils.isEmpty(textViewTextGetVal);
        }
        if ((dirtyFlags & 0x60L) != 0) {


                // The hint resource id is set only when the view model changes or on a full
                // refresh.
                preset = ((int) R.string.lR);
        }
        // Mask 0x52 means a full refresh, a handler change or a flag change. Without a handler or
        // flag, the value stays false.
        if ((dirtyFlags & 0x52L) != 0) {


                if (viewsActionHandler != null) {
                    enabledObservableBooleanGetVal = viewsActionHandler.getQuantityEditable();
                }
                updateRegistration(1, enabledObservableBooleanGetVal);


                if (enabledObservableBooleanGetVal != null) {
                    enabledObservableBooleanDbGetVal = enabledObservableBooleanGetVal.get();
                }
        }
        // Example: when the price LiveData emits, only 0x1 is set. 0x1 & 0x61 is nonzero, so the
        // price is re-read. 0x1 & 0x60 is 0, so the localization is not consulted and the hint is
        // left untouched.
        if ((dirtyFlags & 0x61L) != 0) {


                if (viewModel != null) {
                    modelPriceGetVal = viewModel.getPrice();
                }
                updateLiveDataRegistration(0, modelPriceGetVal);


                if (modelPriceGetVal != null) {
                    priceGetVal = modelPriceGetVal.getValue();
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModel != null) {
                        localizationManager = viewModel.getLocalization();
                    }


                    // If the view model or its localization is null, the text stays null and
                    // priceInput gets a null hint.
                    if (localizationManager != null) {
                        localizationManagerText = localizationManager.getText(preset);
                    }
                }
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // The whole section's visibility follows the quantity-editable flag, and it is hidden
            // whenever that flag could not be read.
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.rootLayout, enabledObservableBooleanDbGetVal);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.priceInput.setHint(localizationManagerText);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The Integer may be null when there is no view model or the LiveData holds no value.
            ua.gartevan.cosmos.utils.BindingAdapterKt.setIntegerText(this.valueText, priceGetVal, null);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            // The error text and its visibility come from the same snapshot, so a shown titleText
            // never has empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, textViewTextGetVal);

            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.titleText, hasMessage);
        }
    }
}
