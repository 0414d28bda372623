/*
 * Keeps the modify-position views in step with an OrderViewModel and an OrderDataChangedHandler.
 * Each observed LiveData or ObservableBoolean is registered in a numbered slot, and a change in
 * slot n sets bit 1 << n of mDirtyFlags. Setting the handler sets 0x40000, setting the view model
 * sets 0x80000, and invalidateAll sets 0x100000. executeBindings takes and clears the flags under
 * the object lock, recomputes only the values whose masks intersect them, writes those values to
 * the views and then runs the six included child bindings. LiveData is only observed once a
 * lifecycle owner is set, and setLifecycleOwner, invalidateAll and hasPendingBindings all forward
 * to the children.
 */
package com.ralmetro.android.databinding;

import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.ui.order.OrderValuesItem;
import ua.gartevan.cosmos.utils.BindingAdapterKt;
import ua.gartevan.cosmos.utils.InstrumentUtilsKt;

public class FragmentModifyPositionBindingImpl extends FragmentModifyPositionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root at slot 0 hosts the toolbar include at slot 16. sectionsLayout at slot 3 hosts
        // five includes at slots 17 to 21, in this order: the two commission sections, sell/buy,
        // stop loss and take profit.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(0, new String[]{"default_toolbar"}, new int[]{16}, new int[]{R.layout.default_toolbar});
        sIncludes.setIncludes(3, new String[]{"commission_section","commission_section","order_sell_buy_section","order_stop_loss_section","order_take_profit_section"}, new int[]{17,18,19,20,21}, new int[]{R.layout.commission_section, R.layout.commission_section,R.layout.order_sell_buy_section,R.layout.order_stop_loss_section,R.layout.order_take_profit_section});
        // Views found by resource id rather than by binding tag, mapped to slots 22 to 40 of the
        // bindings array. executeBindings writes to none of them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.modify_position_info_layout, 22);
        sViewsWithIds.put(R.id.modify_position_info_label, 23);
        sViewsWithIds.put(R.id.modify_position_info_icon, 24);
        sViewsWithIds.put(R.id.modify_position_arrow_icon, 25);
        sViewsWithIds.put(R.id.modify_position_scroll_view, 26);
        sViewsWithIds.put(R.id.modify_position_details_layout, 27);
        sViewsWithIds.put(R.id.modify_position_details_label, 28);
        sViewsWithIds.put(R.id.modify_position_details_icon, 29);
        sViewsWithIds.put(R.id.modify_position_help_icon, 30);
        sViewsWithIds.put(R.id.modify_position_section_icon, 31);
        sViewsWithIds.put(R.id.modify_position_bottom_layout, 32);
        sViewsWithIds.put(R.id.modify_position_bottom_icon, 33);
        sViewsWithIds.put(R.id.modify_position_footer_layout, 34);
        sViewsWithIds.put(com.ralmetro.android.R.id.stop_loss_layout, 35);
        sViewsWithIds.put(com.ralmetro.android.R.id.price_text, 36);
        sViewsWithIds.put(com.ralmetro.android.R.id.label_text, 37);
        sViewsWithIds.put(com.ralmetro.android.R.id.quantity_text, 38);
        sViewsWithIds.put(com.ralmetro.android.R.id.value_text, 39);
        sViewsWithIds.put(com.ralmetro.android.R.id.bottom_row_layout, 40);
    }
    /**
     * The root FrameLayout has no field in the base class, so it is kept here.
     */
    private final android.widget.FrameLayout mboundView0;
    /**
     * Also absent from the base class. This ProgressBar is shown or hidden with the loading flag.
     */
    private final android.widget.ProgressBar mboundView15;
    /**
     * Starts as all ones. The constructor's invalidateAll replaces it with 0x100000 before the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentModifyPositionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 41 sizes the bindings array to slots 0 to 40, the highest slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the views in slot order from mapBindings and casts each one by position. A layout
     * view whose type differs from its cast fails here with a ClassCastException.
     */
    private FragmentModifyPositionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 observed-field slots, matching localFieldIds 0 to 17 in onFieldChange. Slot 17
        // becomes commissionSectionTop and slot 18 becomes commissionSectionBottom.
        super(bindingComponent, root, 18
            , (com.ralmetro.android.databinding.CommissionSectionBinding) bindings[18]
            , (com.ralmetro.android.databinding.CommissionSectionBinding) bindings[17]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ScrollView) bindings[26]
            , (android.widget.ImageView) bindings[29]
            , (com.ralmetro.android.databinding.OrderSellBuySectionBinding) bindings[19]
            , (com.ralmetro.android.databinding.OrderStopLossSectionBinding) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[31]
            , (com.ralmetro.android.databinding.OrderTakeProfitSectionBinding) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.ralmetro.android.databinding.DefaultToolbarBinding) bindings[16]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.LinearLayout) bindings[40]);
        // Bound views are located through their layout tags during mapBindings, and each tag is
        // cleared once the reference is held.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (android.widget.ProgressBar) bindings[15];
        this.mboundView15.setTag(null);
        // Marks each included binding as contained in this one. A child's rebind request is then
        // routed to this binding instead of being scheduled on its own.
        setContainedBinding(this.commissionSectionBottom);
        setContainedBinding(this.commissionSectionTop);
        this.optionsLabel.setTag(null);
        this.orderLabel.setTag(null);
        this.sideText.setTag(null);
        this.sectionsLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.hintText.setTag(null);
        setContainedBinding(this.sellBuySection);
        setContainedBinding(this.stopLossSection);
        setContainedBinding(this.takeProfitSection);
        this.messageText.setTag(null);
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        this.profitLabel.setTag(null);
        this.profitText.setTag(null);
        this.extraLayout.setTag(null);
        this.extraLabel.setTag(null);
        this.extraText.setTag(null);
        setContainedBinding(this.toolbar);
        // Associates the root view with this binding so the binding can be looked up from the
        // view.
        setRootTag(root);
        // Schedules the first pass with the full-invalidation bit set, so every view is filled
        // once before any variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending flags rather than OR-ing into them. Bit 0x100000 is part of
            // every mask tested in executeBindings, so no other bit is needed.
            this.mDirtyFlags = 0x100000L;
        }
        // Children keep their own dirty flags, so each one is invalidated separately before this
        // binding requests its rebind.
        this.toolbar.invalidateAll();
        this.commissionSectionTop.invalidateAll();
        this.commissionSectionBottom.invalidateAll();
        this.sellBuySection.invalidateAll();
        this.stopLossSection.invalidateAll();
        this.takeProfitSection.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a registration slot to its bit: every handler below sets 1 << localFieldId, so, for
        // example, slot 13 sets 0x2000. Any other id is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeStopLossSection((com.ralmetro.android.databinding.OrderStopLossSectionBinding) object, fieldId);
            case 1 :
                return onChangeViewModelQuantityLiveData((androidx.lifecycle.LiveData<ua.gartevan.cosmos.ui.order.OrderValuesItem>) object, fieldId);
            case 2 :
                return onChangeViewModelSpreadLiveData((androidx.lifecycle.LiveData<android.text.Spanned>) object, fieldId);
            case 3 :
                return onChangeViewModelEnableFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelProgressFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelProfitLiveData((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
            case 6 :
                return onChangeViewModelLossLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeSellBuySection((com.ralmetro.android.databinding.OrderSellBuySectionBinding) object, fieldId);
            case 8 :
                return onChangeToolbar((com.ralmetro.android.databinding.DefaultToolbarBinding) object, fieldId);
            case 9 :
                return onChangeViewModelPriceLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelTitleLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeCommissionBottom((com.ralmetro.android.databinding.CommissionSectionBinding) object, fieldId);
            case 12 :
                return onChangeCommissionTop((com.ralmetro.android.databinding.CommissionSectionBinding) object, fieldId);
            case 13 :
                return onChangeViewModelHintLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelSelectedFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelLabelLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelVisibleFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeTakeProfitSection((com.ralmetro.android.databinding.OrderTakeProfitSectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStopLossSection(com.ralmetro.android.databinding.OrderStopLossSectionBinding StopLossSection, int fieldId) {
        // Only a whole-object change (BR._all) marks the slot dirty. A single-property
        // notification returns false, leaves the flags untouched and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuantityLiveData(androidx.lifecycle.LiveData<ua.gartevan.cosmos.ui.order.OrderValuesItem> ViewModelQuantityLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpreadLiveData(androidx.lifecycle.LiveData<android.text.Spanned> ViewModelSpreadLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnableFlag(androidx.databinding.ObservableBoolean ViewModelEnableFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressFlag(androidx.databinding.ObservableBoolean ViewModelProgressFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfitLiveData(androidx.lifecycle.LiveData<java.lang.Long> ViewModelProfitLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelLossLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelLossLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeSellBuySection(com.ralmetro.android.databinding.OrderSellBuySectionBinding SellBuySection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.ralmetro.android.databinding.DefaultToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPriceLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitleLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeCommissionBottom(com.ralmetro.android.databinding.CommissionSectionBinding CommissionBottom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x800L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeCommissionTop(com.ralmetro.android.databinding.CommissionSectionBinding CommissionTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1000L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelHintLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelHintLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2000L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedFlag(androidx.databinding.ObservableBoolean ViewModelSelectedFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4000L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabelLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelLabelLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8000L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibleFlag(androidx.databinding.ObservableBoolean ViewModelVisibleFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x10000L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeTakeProfitSection(com.ralmetro.android.databinding.OrderTakeProfitSectionBinding TakeProfitSection, int fieldId) {
        // Slot 17 sets 0x20000, the highest slot bit. Bits from 0x40000 upward are set only by the
        // two variable setters and invalidateAll.
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x20000L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id. A value of the wrong type for a known id fails at the cast.
        if (BR.dataChangedHandler == variableId) {
            setDataChangedHandler((ua.gartevan.cosmos.ui.order.OrderDataChangedHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ua.gartevan.cosmos.ui.order.OrderViewModel) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataChangedHandler(ua.gartevan.cosmos.ui.order.OrderDataChangedHandler DataChangedHandler) {
        // The field is assigned before the flag is raised, so a pass that sees 0x40000 also sees
        // the new handler.
        this.mDataChangedHandler = DataChangedHandler;
        synchronized(this) {
            // Among the write masks, 0x40000 lies only in 0x140400 and 0x142000. A new handler
            // therefore recomputes extraText and hintText and leaves the view-model views alone.
            this.mDirtyFlags |= 0x40000L;
        }
        // Notifies listeners that observe this binding as an Observable. requestRebind then
        // schedules executeBindings rather than running it at once.
        notifyPropertyChanged(BR.dataChangedHandler);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ua.gartevan.cosmos.ui.order.OrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80000 lies in every mask built on 0x180000. Replacing the view model recomputes
            // every view-model-driven view, but not the static labels or the handler texts.
            this.mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children hold their own LiveData registrations and need the same owner, or their
        // LiveData changes would not reach their views.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.commissionSectionTop.setLifecycleOwner(lifecycleOwner);
        this.commissionSectionBottom.setLifecycleOwner(lifecycleOwner);
        this.sellBuySection.setLifecycleOwner(lifecycleOwner);
        this.stopLossSection.setLifecycleOwner(lifecycleOwner);
        this.takeProfitSection.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Reports pending work if this binding or any child has dirty flags. It checks its own flags
     * under the lock, then each child in turn, and stops at the first true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.commissionSectionTop.hasPendingBindings()) {
            return true;
        }
        if (this.commissionSectionBottom.hasPendingBindings()) {
            return true;
        }
        if (this.sellBuySection.hasPendingBindings()) {
            return true;
        }
        if (this.stopLossSection.hasPendingBindings()) {
            return true;
        }
        if (this.takeProfitSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // dataChangedHandler
        ua.gartevan.cosmos.ui.order.OrderDataChangedHandler dataChangedHandler = mDataChangedHandler;
        // viewModel
        ua.gartevan.cosmos.ui.order.OrderViewModel viewModel = mViewModel;

        int submitButtonTextRes;
        int extraLabelTextRes;
        int optionsLabelTextRes;
        int orderLabelTextRes;
        int profitLabelTextRes;
        // The static label strings depend only on full invalidation. The 0 fallbacks are never
        // written, because the writes below test the same bit.
        if ((dirtyFlags & 0x100000L) != 0L) {
            submitButtonTextRes = R.string.modify_position_submit;
            optionsLabelTextRes = R.string.modify_position_options;
            profitLabelTextRes = R.string.modify_position_profit;
            extraLabelTextRes = R.string.modify_position_extra;
            orderLabelTextRes = R.string.modify_position_order;
        } else {
            submitButtonTextRes = 0;
            optionsLabelTextRes = 0;
            profitLabelTextRes = 0;
            extraLabelTextRes = 0;
            orderLabelTextRes = 0;
        }

        String hintTextValue;
        boolean hintTextVisible;
        String extraTextValue;
        // This outer test is the union of the two inner masks, so both handler lookups are skipped
        // when neither text can have changed.
        if ((dirtyFlags & 0x142400L) != 0L) {
            if ((dirtyFlags & 0x140400L) != 0L) {
                LiveData handlerExtraText = dataChangedHandler != null ? dataChangedHandler.getMarginText() : null;
                // Registering the margin-text LiveData in slot 10 means its later changes set
                // 0x400, which falls only in the extraText masks, so only extraText is rewritten.
                // A null handler unregisters the slot and clears the text.
                updateLiveDataRegistration(10, handlerExtraText);
                extraTextValue = handlerExtraText != null ? (String) handlerExtraText.getValue() : null;
            } else {
                extraTextValue = null;
            }
            if ((dirtyFlags & 0x142000L) != 0L) {
                LiveData handlerHintText = dataChangedHandler != null ? dataChangedHandler.getPriceErrorText() : null;
                updateLiveDataRegistration(13, handlerHintText);
                hintTextValue = handlerHintText != null ? (String) handlerHintText.getValue() : null;
                // Example: a null or empty error string hides hintText. The value is still
                // written, so no earlier error text stays in the view.
                hintTextVisible = !TextUtils.isEmpty(hintTextValue);
            } else {
                hintTextValue = null;
                hintTextVisible = false;
            }
        } else {
            hintTextValue = null;
            extraTextValue = null;
            hintTextVisible = false;
        }

        int sideColor;
        int contentVisibility;
        int profitColor;
        CharSequence messageTextValue;
        String titleTextValue;
        boolean messageTextVisible;
        boolean secondCommissionVisible;
        boolean loading;
        String profitTextValue;
        boolean extraVisible;
        boolean firstCommissionVisible;
        boolean submitEnabled;
        // This outer test is the union of the ten view-model masks below. Each of those masks
        // includes 0x180000, so a new view model or a full invalidation recomputes every one of
        // them.
        if ((dirtyFlags & 0x19c27eL) != 0L) {
            if ((dirtyFlags & 0x180002L) != 0L) {
                LiveData orderValues = viewModel != null ? viewModel.getOrderValuesLive() : null;
                updateLiveDataRegistration(1, orderValues);
                OrderValuesItem orderValuesItem = orderValues != null ? (OrderValuesItem) orderValues.getValue() : null;
                // With no view model, no LiveData or no value, a diff of 0 is passed, so the side
                // text still receives a color in that case.
                sideColor = InstrumentUtilsKt.getDirectionColor(getRoot().getContext(), orderValuesItem != null ? orderValuesItem.getDiff() : 0);
            } else {
                sideColor = 0;
            }
            if ((dirtyFlags & 0x180004L) != 0L) {
                LiveData message = viewModel != null ? viewModel.getStatusMessage() : null;
                updateLiveDataRegistration(2, message);
                messageTextValue = message != null ? (CharSequence) message.getValue() : null;
                // The message is visible only when its text is non-empty. A null value makes
                // isEmpty true and hides it.
                messageTextVisible = !TextUtils.isEmpty(messageTextValue != null ? messageTextValue.toString() : null);
            } else {
                messageTextValue = null;
                messageTextVisible = false;
            }
            if ((dirtyFlags & 0x180008L) != 0L) {
                // The same commission-visibility observable is registered in slots 3, 4 and 16,
                // each with its own listener. One change sets 0x8, 0x10 and 0x10000, which updates
                // the top commission section, the bottom one and extraLayout together.
                ObservableBoolean firstCommissionFlag = viewModel != null ? viewModel.getCommissionInfoVisibility() : null;
                updateRegistration(3, firstCommissionFlag);
                firstCommissionVisible = firstCommissionFlag != null ? firstCommissionFlag.get() : false;
            } else {
                firstCommissionVisible = false;
            }
            if ((dirtyFlags & 0x180010L) != 0L) {
                ObservableBoolean secondCommissionFlag = viewModel != null ? viewModel.getCommissionInfoVisibility() : null;
                updateRegistration(4, secondCommissionFlag);
                secondCommissionVisible = secondCommissionFlag != null ? secondCommissionFlag.get() : false;
            } else {
                secondCommissionVisible = false;
            }
            // Profit color and profit text come from separate LiveData in slots 5 and 6. A change
            // to one recomputes only its own value: for example, 0x20 matches 0x180020 but not
            // 0x180040.
            if ((dirtyFlags & 0x180020L) != 0L) {
                LiveData profit = viewModel != null ? viewModel.getProfit() : null;
                updateLiveDataRegistration(5, profit);
                // safeUnbox turns a missing profit into 0L before it is mapped to a direction, so
                // a null value is colored like zero.
                profitColor = InstrumentUtilsKt.getDirectionColor(getRoot().getContext(), InstrumentUtilsKt.directionFromLong(ViewDataBinding.safeUnbox(profit != null ? (Long) profit.getValue() : null)));
            } else {
                profitColor = 0;
            }
            if ((dirtyFlags & 0x180040L) != 0L) {
                LiveData profitTextData = viewModel != null ? viewModel.getProfitText() : null;
                updateLiveDataRegistration(6, profitTextData);
                profitTextValue = profitTextData != null ? (String) profitTextData.getValue() : null;
            } else {
                profitTextValue = null;
            }
            if ((dirtyFlags & 0x180200L) != 0L) {
                // The button state comes from the view model's action handler. If either of them
                // is null, or the value is null, safeUnbox yields false and the button is
                // disabled.
                LiveData submitEnabledData = viewModel != null ? (viewModel.getViewsActionHandler() != null ? viewModel.getViewsActionHandler().getButtonStateLive() : null) : null;
                updateLiveDataRegistration(9, submitEnabledData);
                submitEnabled = ViewDataBinding.safeUnbox(submitEnabledData != null ? (Boolean) submitEnabledData.getValue() : null);
            } else {
                submitEnabled = false;
            }
            if ((dirtyFlags & 0x184000L) != 0L) {
                ObservableBoolean loadingFlag = viewModel != null ? viewModel.getAvailabilityFlag() : null;
                updateRegistration(14, loadingFlag);
                loading = loadingFlag != null ? loadingFlag.get() : false;
                dirtyFlags |= loading ? 0x400000L : 0x200000L;
                // Example: loading true gives View.INVISIBLE, which hides the content but keeps
                // its space while the ProgressBar shows. Loading false gives View.VISIBLE.
                contentVisibility = loading ? View.INVISIBLE : View.VISIBLE;
            } else {
                loading = false;
                contentVisibility = 0;
            }
            // The title LiveData sits in slot 15, so its changes set 0x8000 and rewrite only
            // titleText.
            if ((dirtyFlags & 0x188000L) != 0L) {
                LiveData titleTextData = viewModel != null ? viewModel.getTitleText() : null;
                updateLiveDataRegistration(15, titleTextData);
                titleTextValue = titleTextData != null ? (String) titleTextData.getValue() : null;
            } else {
                titleTextValue = null;
            }
            if ((dirtyFlags & 0x190000L) != 0L) {
                ObservableBoolean extraFlag = viewModel != null ? viewModel.getCommissionInfoVisibility() : null;
                updateRegistration(16, extraFlag);
                extraVisible = extraFlag != null ? extraFlag.get() : false;
            } else {
                extraVisible = false;
            }
        } else {
            // Defaults for a pass in which no view-model or full-invalidation bit is set. Every
            // write below tests the same mask as the value it uses, so none of these defaults
            // reaches a view.
            secondCommissionVisible = false;
            firstCommissionVisible = false;
            titleTextValue = null;
            profitTextValue = null;
            messageTextValue = null;
            loading = false;
            messageTextVisible = false;
            submitEnabled = false;
            profitColor = 0;
            extraVisible = false;
            contentVisibility = 0;
            sideColor = 0;
        }

        // The ProgressBar and the content container are switched under one mask, so they always
        // change in the same pass.
        if ((dirtyFlags & 0x184000L) != 0L) {
            BindingAdapterKt.setVisible(this.mboundView15, loading);
            this.contentLayout.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x180010L) != 0L) {
            BindingAdapterKt.setVisible(this.commissionSectionBottom.getRoot(), secondCommissionVisible);
        }
        if ((dirtyFlags & 0x180008L) != 0L) {
            BindingAdapterKt.setVisible(this.commissionSectionTop.getRoot(), firstCommissionVisible);
        }
        // Runs only on full invalidation and writes the five fixed string resources chosen above.
        if ((dirtyFlags & 0x100000L) != 0L) {
            BindingAdapterKt.setTextRes(this.optionsLabel, optionsLabelTextRes, null);
            BindingAdapterKt.setTextRes(this.orderLabel, orderLabelTextRes, null);
            BindingAdapterKt.setTextRes(this.submitButton, submitButtonTextRes, null);
            BindingAdapterKt.setTextRes(this.profitLabel, profitLabelTextRes, null);
            BindingAdapterKt.setTextRes(this.extraLabel, extraLabelTextRes, null);
        }
        if ((dirtyFlags & 0x180002L) != 0L) {
            BindingAdapterKt.setTextColor(this.sideText, sideColor);
        }
        // hintText's visibility and text are written together, under the same mask that recomputed
        // the handler's error text.
        if ((dirtyFlags & 0x142000L) != 0L) {
            BindingAdapterKt.setVisible(this.hintText, hintTextVisible);
            TextViewBindingAdapter.setText(this.hintText, hintTextValue);
        }
        if ((dirtyFlags & 0x180004L) != 0L) {
            TextViewBindingAdapter.setText(this.messageText, messageTextValue);
            BindingAdapterKt.setVisible(this.messageText, messageTextVisible);
        }
        if ((dirtyFlags & 0x180200L) != 0L) {
            this.submitButton.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0x188000L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
        if ((dirtyFlags & 0x180020L) != 0L) {
            BindingAdapterKt.setTextColor(this.profitText, profitColor);
        }
        if ((dirtyFlags & 0x180040L) != 0L) {
            TextViewBindingAdapter.setText(this.profitText, profitTextValue);
        }
        if ((dirtyFlags & 0x190000L) != 0L) {
            BindingAdapterKt.setVisible(this.extraLayout, extraVisible);
        }
        if ((dirtyFlags & 0x140400L) != 0L) {
            TextViewBindingAdapter.setText(this.extraText, extraTextValue);
        }
        // Children run last, after this binding's own views have been updated, and each child
        // applies its own pending changes.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.commissionSectionTop);
        executeBindingsOn(this.commissionSectionBottom);
        executeBindingsOn(this.sellBuySection);
        executeBindingsOn(this.stopLossSection);
        executeBindingsOn(this.takeProfitSection);
    }
}
