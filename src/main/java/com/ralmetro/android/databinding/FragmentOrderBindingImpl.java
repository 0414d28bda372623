/*
 * Binds an order form layout to an OrderViewModel, pushing model values into texts, visibility,
 * quantity precision and the submit button. Views and seven included section bindings are located
 * once from the inflated root. Twelve observed sources each own one bit of a shared dirty-flag
 * word: seven section bindings and five LiveData values, with the bits set in onFieldChange under
 * a lock. setViewModel and invalidateAll set higher bits. executeBindings snapshots and clears
 * that word, recomputes only the groups whose bits are set, re-registers the LiveData it reads,
 * then runs pending bindings on every section. Lifecycle owner and invalidation are forwarded to
 * all seven sections.
 */
package com.ralmetro.android.databinding;

import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.ui.order.OrderDataChangedHandler;
import ua.gartevan.cosmos.ui.order.OrderValuesItem;
import ua.gartevan.cosmos.ui.order.OrderViewModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;
import ua.gartevan.cosmos.utils.InstrumentUtilsKt;

public class FragmentOrderBindingImpl extends FragmentOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // Each included layout takes the binding slot at the same position in the second array, so
        // order_sell_buy_section lands in slot 8 and order_take_profit_section in slot 14. All
        // seven are nested under the view in slot 2.
        sIncludes.setIncludes(2
            , new String[] {"order_sell_buy_section", "order_quantity_section", "order_commissions_section", "order_price_section", "tif_section_layout", "order_stop_loss_section", "order_take_profit_section"}
            , new int[] {8, 9, 10, 11, 12, 13, 14}
            , new int[] {R.layout.order_sell_buy_section, R.layout.order_quantity_section, R.layout.order_commissions_section, R.layout.order_price_section, R.layout.tif_section_layout, R.layout.order_stop_loss_section, R.layout.order_take_profit_section});
        // Views with ids but no binding expressions get slots 15 to 24. The 25-slot array
        // therefore holds bound views in 0 to 7, includes in 8 to 14 and these in 15 to 24.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_header_layout, 15);
        sViewsWithIds.put(R.id.order_header_text, 16);
        sViewsWithIds.put(R.id.order_header_end_icon, 17);
        sViewsWithIds.put(R.id.order_header_start_icon, 18);
        sViewsWithIds.put(R.id.order_scroll_view, 19);
        sViewsWithIds.put(R.id.order_info_icon, 20);
        sViewsWithIds.put(R.id.order_expand_icon, 21);
        sViewsWithIds.put(R.id.order_details_layout, 22);
        sViewsWithIds.put(R.id.order_details_icon, 23);
        sViewsWithIds.put(R.id.order_bottom_layout, 24);
    }

    /**
     * mapBindings walks the root view once and fills the 25-slot array from the include and id
     * tables; the private constructor then unpacks it.
     */
    public FragmentOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 passed here is the number of observable local fields, matching ids 0 to 11 in
        // onFieldChange. Each slot is cast to the view or binding type expected at its position.
        super(bindingComponent, root, 12
            , (ImageView) bindings[20]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[22]
            , (ImageView) bindings[23]
            , (OrderCommissionsSectionBinding) bindings[10]
            , (ImageView) bindings[18]
            , (ImageView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (OrderPriceSectionBinding) bindings[11]
            , (OrderQuantitySectionBinding) bindings[9]
            , (TextView) bindings[3]
            , (ScrollView) bindings[19]
            , (OrderSellBuySectionBinding) bindings[8]
            , (OrderStopLossSectionBinding) bindings[13]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[15]
            , (ImageView) bindings[21]
            , (OrderTakeProfitSectionBinding) bindings[14]
            , (TextView) bindings[6]
            , (Button) bindings[7]
            , (LinearLayout) bindings[24]
            , (TifSectionLayoutBinding) bindings[12]
            );
        // Slots 0 to 7 are the views marked for binding; their tags are cleared once mapping is
        // done, and each included section is registered as a child binding of this one.
        this.titleText.setTag(null);
        setContainedBinding(this.commissionsSection);
        this.quantityText.setTag(null);
        this.footerLayout.setTag(null);
        this.mainLayout.setTag(null);
        setContainedBinding(this.priceSection);
        setContainedBinding(this.quantitySection);
        this.errorText.setTag(null);
        setContainedBinding(this.sellBuySection);
        setContainedBinding(this.stopLossSection);
        this.detailsText.setTag(null);
        setContainedBinding(this.takeProfitSection);
        this.summaryText.setTag(null);
        this.submitButton.setTag(null);
        setContainedBinding(this.tifSection);
        // setRootTag stores this binding on the root view, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the dirty word with the full-rebind bit 0x2000 rather than ORing it in. Every group
     * mask in executeBindings contains 0x2000, so the next pass recomputes everything. Each
     * section is invalidated too before a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        sellBuySection.invalidateAll();
        quantitySection.invalidateAll();
        commissionsSection.invalidateAll();
        priceSection.invalidateAll();
        tifSection.invalidateAll();
        stopLossSection.invalidateAll();
        takeProfitSection.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit or any of the seven sections reports pending work;
     * the checks stop at the first hit, and only the local check runs under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sellBuySection.hasPendingBindings()) {
            return true;
        }
        if (quantitySection.hasPendingBindings()) {
            return true;
        }
        if (commissionsSection.hasPendingBindings()) {
            return true;
        }
        if (priceSection.hasPendingBindings()) {
            return true;
        }
        if (tifSection.hasPendingBindings()) {
            return true;
        }
        if (stopLossSection.hasPendingBindings()) {
            return true;
        }
        if (takeProfitSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Forwarding the owner to every section lets their LiveData observers follow the same
     * lifecycle as this binding's own.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sellBuySection.setLifecycleOwner(lifecycleOwner);
        quantitySection.setLifecycleOwner(lifecycleOwner);
        commissionsSection.setLifecycleOwner(lifecycleOwner);
        priceSection.setLifecycleOwner(lifecycleOwner);
        tifSection.setLifecycleOwner(lifecycleOwner);
        stopLossSection.setLifecycleOwner(lifecycleOwner);
        takeProfitSection.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only BR.viewModel is accepted. Any other id leaves state untouched and returns false,
     * telling the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1000 is in every group mask of executeBindings, so all model-derived values are
     * recomputed and their LiveData re-registered on the next pass. notifyPropertyChanged informs
     * observers of this binding itself.
     */
    @Override
    public void setViewModel(@Nullable OrderViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Dispatches by local field id; for LiveData sources this is the id given to
     * updateLiveDataRegistration. The result tells the base class whether to schedule a rebind,
     * and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStopLossSectionChanged((OrderStopLossSectionBinding) object, fieldId);
            case 1 :
                return onTifSectionChanged((TifSectionLayoutBinding) object, fieldId);
            case 2 :
                return onValuesItemChanged((LiveData) object, fieldId);
            case 3 :
                return onSummaryTextChanged((LiveData) object, fieldId);
            case 4 :
                return onSpannedTextChanged((LiveData) object, fieldId);
            case 5 :
                return onCommissionsSectionChanged((OrderCommissionsSectionBinding) object, fieldId);
            case 6 :
                return onQuantitySectionChanged((OrderQuantitySectionBinding) object, fieldId);
            case 7 :
                return onSellBuySectionChanged((OrderSellBuySectionBinding) object, fieldId);
            case 8 :
                return onButtonEnabledChanged((LiveData) object, fieldId);
            case 9 :
                return onPriceSectionChanged((OrderPriceSectionBinding) object, fieldId);
            case 10 :
                return onTakeProfitSectionChanged((OrderTakeProfitSectionBinding) object, fieldId);
            case 11 :
                return onBooleanFlagChanged((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets only its own bit, and only for BR._all; other field ids return
     * false, so no rebind follows. Section bits 0x1, 0x2, 0x20, 0x40, 0x80, 0x200 and 0x400 appear
     * in no mask in executeBindings, so they only cause a pass that re-executes the sections.
     */
    private boolean onStopLossSectionChanged(OrderStopLossSectionBinding StopLossSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTifSectionChanged(TifSectionLayoutBinding TifSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns the quantity-precision group (mask 0x3004).
     */
    private boolean onValuesItemChanged(LiveData ValuesItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns the detailsText text group (mask 0x3008).
     */
    private boolean onSummaryTextChanged(LiveData SummaryText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reruns the summaryText text and visibility group (mask 0x3010).
     */
    private boolean onSpannedTextChanged(LiveData SpannedText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onCommissionsSectionChanged(OrderCommissionsSectionBinding CommissionsSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onQuantitySectionChanged(OrderQuantitySectionBinding QuantitySection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onSellBuySectionChanged(OrderSellBuySectionBinding SellBuySection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 reruns the submit button enabled group (mask 0x3100).
     */
    private boolean onButtonEnabledChanged(LiveData ButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onPriceSectionChanged(OrderPriceSectionBinding PriceSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onTakeProfitSectionChanged(OrderTakeProfitSectionBinding TakeProfitSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 reruns the detailsText visibility group (mask 0x3800).
     */
    private boolean onBooleanFlagChanged(LiveData BooleanFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the dirty word inside the lock means changes that arrive while views
        // are being updated set fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the model once into a local keeps every group in this pass on the same instance.
        OrderViewModel viewModel = FragmentOrderBindingImpl.this.viewModel;
        int titleTextRes;
        int errorTextRes;
        // Title and error are fixed resources applied only on a full rebind. On other passes the
        // zeros are never used, because the same bit gates their setters below.
        if ((dirtyFlags & 0x2000L) != 0) {
            titleTextRes = R.string.order_title;
            errorTextRes = R.string.order_error_text;
        } else {
            titleTextRes = 0;
            errorTextRes = 0;
        }
        int quantityPrecision;
        CharSequence dataSpannedTextGetValue;
        boolean spannedTextVisible;
        boolean dataIsClosingOrder;
        boolean buttonEnabledValue;
        String dataDetailsTextGetValue;
        boolean booleanFlagValue;

        // 0x391c is the union of every group mask below: 0x2000, 0x1000 and the five LiveData bits
        // 0x4, 0x8, 0x10, 0x100 and 0x800. A pass caused only by section changes falls through to
        // the defaults in the else branch.
        if ((dirtyFlags & 0x391cL) != 0) {
            if ((dirtyFlags & 0x3004L) != 0) {
                LiveData dataValuesItem;
                if (viewModel != null) {
                    dataValuesItem = viewModel.getOrderValuesLive();
                } else {
                    dataValuesItem = null;
                }
                // Re-registering under id 2 on each recompute moves the observer to the current
                // LiveData, or drops it when the model is null.
                updateLiveDataRegistration(2, dataValuesItem);
                OrderValuesItem dataValuesItemGetValue;
                if (dataValuesItem != null) {
                    dataValuesItemGetValue = (OrderValuesItem) dataValuesItem.getValue();
                } else {
                    dataValuesItemGetValue = null;
                }
                // Precision comes from the model itself, so a change of the values item (bit 0x4)
                // re-applies it. With no model it falls back to 0.
                quantityPrecision = viewModel != null ? viewModel.getQuantityPrecision() : 0;
            } else {
                quantityPrecision = 0;
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                LiveData dataSpannedText;
                if (viewModel != null) {
                    dataSpannedText = viewModel.getStatusMessage();
                } else {
                    dataSpannedText = null;
                }
                updateLiveDataRegistration(4, dataSpannedText);
                if (dataSpannedText != null) {
                    dataSpannedTextGetValue = (CharSequence) dataSpannedText.getValue();
                } else {
                    dataSpannedTextGetValue = null;
                }
                // Visible only when the message is non-null and its string form is non-empty; a
                // null value or an empty string both give false, which hides summaryText.
                spannedTextVisible = !TextUtils.isEmpty(dataSpannedTextGetValue != null ? dataSpannedTextGetValue.toString() : null);
            } else {
                dataSpannedTextGetValue = null;
                spannedTextVisible = false;
            }
            // The closing state is read only when the model changed or a full rebind was
            // requested. The choice is recorded in bits 0x4000 or 0x8000 of the local copy, not of
            // the field.
            long viewModelDirtyFlags = dirtyFlags & 0x3000L;
            if (viewModelDirtyFlags != 0) {
                if (viewModel != null) {
                    dataIsClosingOrder = viewModel.isOrderClosing();
                } else {
                    dataIsClosingOrder = false;
                }
                if (viewModelDirtyFlags != 0) {
                    // 0x8000 and 0x4000 select the submit button text
                    if (dataIsClosingOrder) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                dataIsClosingOrder = false;
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                LiveData dataButtonEnabled;
                if (viewModel != null) {
                    // With no action handler the LiveData is null, which unregisters slot 8. The
                    // button is then disabled, because safeUnbox turns null into false.
                    dataButtonEnabled = viewModel.getViewsActionHandler() != null ? viewModel.getViewsActionHandler().getButtonStateLive() : null;
                } else {
                    dataButtonEnabled = null;
                }
                updateLiveDataRegistration(8, dataButtonEnabled);
                buttonEnabledValue = ViewDataBinding.safeUnbox(dataButtonEnabled != null ? (Boolean) dataButtonEnabled.getValue() : null);
            } else {
                buttonEnabledValue = false;
            }
            // The text comes from the model's data-changed handler. A null model or a null handler
            // both unregister slot 3 and set detailsText to null.
            if ((dirtyFlags & 0x3008L) != 0) {
                OrderDataChangedHandler dataChangedHandler;
                if (viewModel != null) {
                    dataChangedHandler = viewModel.getOrderDataChangedHandler();
                } else {
                    dataChangedHandler = null;
                }
                LiveData dataSummaryText;
                if (dataChangedHandler != null) {
                    dataSummaryText = dataChangedHandler.getMarginText();
                } else {
                    dataSummaryText = null;
                }
                updateLiveDataRegistration(3, dataSummaryText);
                if (dataSummaryText != null) {
                    dataDetailsTextGetValue = (String) dataSummaryText.getValue();
                } else {
                    dataDetailsTextGetValue = null;
                }
            } else {
                dataDetailsTextGetValue = null;
            }
            // Slot 11 follows getLotsData, and a null LiveData or a null value unboxes to false.
            if ((dirtyFlags & 0x3800L) != 0) {
                LiveData dataBooleanFlag;
                if (viewModel != null) {
                    dataBooleanFlag = viewModel.getLotsData();
                } else {
                    dataBooleanFlag = null;
                }
                updateLiveDataRegistration(11, dataBooleanFlag);
                booleanFlagValue = ViewDataBinding.safeUnbox(dataBooleanFlag != null ? (Boolean) dataBooleanFlag.getValue() : null);
            } else {
                booleanFlagValue = false;
            }
        } else {
            // These defaults never reach a setter, since each setter below is gated by a mask
            // already covered by 0x391c.
            dataSpannedTextGetValue = null;
            dataDetailsTextGetValue = null;
            booleanFlagValue = false;
            quantityPrecision = 0;
            spannedTextVisible = false;
            buttonEnabledValue = false;
            dataIsClosingOrder = false;
        }
        // Example: after setViewModel with isOrderClosing() true, the local word holds
        // 0x1000|0x8000. closeOrderTextRes becomes R.string.order_close_button and
        // placeOrderTextRes 0, so the close text is chosen. A pass with only 0x100 set leaves
        // viewModelDirtyFlags at 0 and the button text untouched.
        int placeOrderTextRes = (dirtyFlags & 0x4000L) != 0 ? R.string.order_place_button : 0;
        int closeOrderTextRes = (dirtyFlags & 0x8000L) != 0 ? R.string.order_close_button : 0;
        long viewModelDirtyFlags = dirtyFlags & 0x3000L;
        int submitButtonTextRes = viewModelDirtyFlags != 0 ? (dataIsClosingOrder ? closeOrderTextRes : placeOrderTextRes) : 0;
        if ((dirtyFlags & 0x2000L) != 0) {
            BindingAdapterKt.setTextResource(this.titleText, titleTextRes, null);
            BindingAdapterKt.setTextResource(this.errorText, errorTextRes, null);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            // setPrecision is reapplied whenever bit 0x2000, 0x1000 or 0x4 is set.
            BindingAdapterKt.setPrecision(this.quantityText, quantityPrecision);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            TextViewBindingAdapter.setText(this.detailsText, dataDetailsTextGetValue);
        }
        // detailsText takes its text from the 0x8 group and its visibility from the 0x800 group,
        // so either can change without resetting the other.
        if ((dirtyFlags & 0x3800L) != 0) {
            BindingAdapterKt.setVisible(this.detailsText, booleanFlagValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, dataSpannedTextGetValue);
            BindingAdapterKt.setVisible(this.summaryText, spannedTextVisible);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            this.submitButton.setEnabled(buttonEnabledValue);
        }
        if (viewModelDirtyFlags != 0) {
            BindingAdapterKt.setTextResource(this.submitButton, submitButtonTextRes, null);
        }
        // Sections are executed after this binding's own views on every pass, whatever the dirty
        // bits, and each decides from its own flags whether anything changes.
        executeBindingsOn(sellBuySection);
        executeBindingsOn(quantitySection);
        executeBindingsOn(commissionsSection);
        executeBindingsOn(priceSection);
        executeBindingsOn(tifSection);
        executeBindingsOn(stopLossSection);
        executeBindingsOn(takeProfitSection);
    }
    /* Dirty flags: bits 0x1 to 0x800 follow the local field ids of onFieldChange,
       0x1000 is the view model, 0x2000 requests a full rebind,
       0x4000 and 0x8000 select the submit button text. */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
