/*
 * Binds the order bottom sheet's views and four included child bindings to a
 * BottomDialogOrderViewModel, whose LiveData values are pushed into the buy/sell header and margin
 * info children. Every path shares the bit mask in mDirtyFlags. Observer callbacks routed through
 * onFieldChange, setViewModel and invalidateAll set bits under the instance lock. executeBindings
 * takes a snapshot, clears the mask and re-reads only the LiveData whose own bit, the view-model
 * bit or the constant bit is set. After the setters run, it executes each child's pending bindings
 * so the children refresh in the same pass.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.order.bottomsheet.new_order.BottomDialogOrderViewModel;

/**
 * Binding implementation for the order bottom sheet layout.
 */
public class FragmentOrderBottomSheetBindingImpl extends FragmentOrderBottomSheetBinding  {

    /**
     * Slot 0 hosts buy_sell_header at binding slot 3, and slot 1 hosts the margin info, details
     * title and button includes at slots 4, 5 and 6. The size 10 must match the slot count passed
     * to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"buy_sell_header"}, new int[]{3}, new int[]{R.layout.buy_sell_header});
        sIncludes.setIncludes(1, new String[]{"order_margin_info_component", "details_clickable_title_layout", "button_component"}, new int[]{4, 5, 6},
                new int[]{R.layout.order_margin_info_component, R.layout.details_clickable_title_layout, R.layout.button_component});
        // Views that have plain ids and no binding expressions are placed in slots 7 to 9 through
        // this id map, so mapBindings can find them without binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_icon, 7);
        sViewsWithIds.put(R.id.message_text, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Slot 1 layout, which is the parent of the three includes at slots 4 to 6. Like mboundView1
     * (slot 0), it has no public field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    /**
     * mapBindings walks the root once and fills a 10-slot array from the layout tags, sIncludes
     * and sViewsWithIds, then hands it to the private constructor.
     */
    public FragmentOrderBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentOrderBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the local field count, ids 0 to 12, which onFieldChange dispatches on. Each cast
        // must match the slot order fixed in the static block: for example, slot 2 is the button
        // and slot 3 is the header binding.
        super(bindingComponent, root, 13
            , (android.widget.Button) bindings[2]
            , (com.ralmetro.android.databinding.BuySellHeaderBinding) bindings[3]
            , (com.ralmetro.android.databinding.ButtonComponentBinding) bindings[6]
            , (com.ralmetro.android.databinding.DetailsClickableTitleLayoutBinding) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.ralmetro.android.databinding.OrderMarginInfoComponentBinding) bindings[4]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the layout tag that mapBindings used to locate this view.
        this.actionButton.setTag(null);
        // Makes this binding the container of each included child, and this binding later drives
        // their pending bindings through executeBindingsOn.
        setContainedBinding(this.buySellHeader);
        setContainedBinding(this.buttonComponent);
        setContainedBinding(this.detailsTitleLayout);
        setContainedBinding(this.marginInfo);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView2.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets only the constant bit 0x4000. Every view-model mask in executeBindings includes
        // that bit, so the first pass reads all LiveData and applies the constant button text.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads this binding's own bits under the lock. Then, outside the lock, it asks each child
        // in turn and returns true at the first child with pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (buySellHeader.hasPendingBindings()) {
            return true;
        }
        if (marginInfo.hasPendingBindings()) {
            return true;
        }
        if (detailsTitleLayout.hasPendingBindings()) {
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
            // Assignment rather than OR is enough here. 0x4000 is part of every mask tested in
            // executeBindings, so all view-model reads rerun, and the children are invalidated
            // separately below.
            mDirtyFlags = 0x4000L;
        }
        buySellHeader.invalidateAll();
        marginInfo.invalidateAll();
        detailsTitleLayout.invalidateAll();
        buttonComponent.invalidateAll();
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id a LiveData was registered with (1, 2, 3, 5, 7, 8, 9, 11, 12) or a
        // child slot (0, 4, 6, 10). Each handler sets bit 1 << id, so for example id 7 sets 0x80.
        // Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onDetailsTitleLayoutChanged((com.ralmetro.android.databinding.DetailsClickableTitleLayoutBinding) object, fieldId);
            case 1 :
                return onLiveDataValueChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onLiveDataFlagChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onCosmosDataChanged((ua.ralnorex.cosmos.core.livedata.CosmosLiveData) object, fieldId);
            case 4 :
                return onOrderMarginInfoChanged((com.ralmetro.android.databinding.OrderMarginInfoComponentBinding) object, fieldId);
            case 5 :
                return onLiveDataLabelChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onButtonComponentChanged((com.ralmetro.android.databinding.ButtonComponentBinding) object, fieldId);
            case 7 :
                return onCosmosDataStatusChanged((ua.ralnorex.cosmos.core.livedata.CosmosLiveData) object, fieldId);
            case 8 :
                return onLiveDataTotalChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onCosmosDataSecondaryChanged((ua.ralnorex.cosmos.core.livedata.CosmosLiveData) object, fieldId);
            case 10 :
                return onBuySellHeaderChanged((com.ralmetro.android.databinding.BuySellHeaderBinding) object, fieldId);
            case 11 :
                return onLiveDataStatusChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onLiveDataVisibilityChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only the catch-all BR._all counts, and true tells the base class that a rebind is needed.
     * The child bits 0x400, 0x40, 0x1 and 0x10 are not in 0x7baeL, so they cause no view-model
     * reads in executeBindings.
     */
    private boolean onBuySellHeaderChanged(com.ralmetro.android.databinding.BuySellHeaderBinding BuySellHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onButtonComponentChanged(com.ralmetro.android.databinding.ButtonComponentBinding ButtonComponent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onDetailsTitleLayoutChanged(com.ralmetro.android.databinding.DetailsClickableTitleLayoutBinding DetailsTitleLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onOrderMarginInfoChanged(com.ralmetro.android.databinding.OrderMarginInfoComponentBinding MarginInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The handler's name does not follow the view-model property; only the id links them.
     * freeMarginText is registered as id 3, which sets bit 0x8.
     */
    private boolean onCosmosDataChanged(ua.ralnorex.cosmos.core.livedata.CosmosLiveData Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveDataValueChanged(androidx.lifecycle.LiveData<java.lang.String> LiveDataValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveDataFlagChanged(androidx.lifecycle.LiveData<java.lang.Boolean> LiveDataFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bound to gslValue, which is registered as id 7.
     */
    private boolean onCosmosDataStatusChanged(ua.ralnorex.cosmos.core.livedata.CosmosLiveData Status, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveDataStatusChanged(androidx.lifecycle.LiveData<java.lang.Boolean> LiveDataStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bound to gslEnabledData, which is registered as id 9.
     */
    private boolean onCosmosDataSecondaryChanged(ua.ralnorex.cosmos.core.livedata.CosmosLiveData DataSecondary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveDataTotalChanged(androidx.lifecycle.LiveData<java.lang.Boolean> LiveDataTotal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveDataLabelChanged(androidx.lifecycle.LiveData<java.lang.String> LiveDataLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveDataVisibilityChanged(androidx.lifecycle.LiveData<java.lang.String> LiveDataVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.buySellHeader.setLifecycleOwner(lifecycleOwner);
        this.marginInfo.setLifecycleOwner(lifecycleOwner);
        this.detailsTitleLayout.setLifecycleOwner(lifecycleOwner);
        this.buttonComponent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ua.ralnorex.cosmos.ui.order.bottomsheet.new_order.BottomDialogOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ua.ralnorex.cosmos.ui.order.bottomsheet.new_order.BottomDialogOrderViewModel ViewModel) {
        // Bit 0x2000 appears in every view-model mask, so a new view model makes the next pass
        // re-read and re-register all nine LiveData properties.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and the mask cleared in one locked step. Bits that observers
            // set while this pass runs therefore land in the fresh mask and trigger the next pass
            // instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // A local copy, so the whole pass reads a single view model even if setViewModel runs at
        // the same time.
        BottomDialogOrderViewModel viewModel = mViewModel;
        // The constant bit is set only by invalidateAll. On other passes the two resource values
        // stay 0 and are not applied.
        long constantFlags = dirtyFlags & 0x4000L;
        int actionButtonText;
        int buttonStyleAttr;
        if (constantFlags != 0) {
            actionButtonText = R.string.place_order;
            buttonStyleAttr = R.attr.orderButtonStyle;
        } else {
            buttonStyleAttr = 0;
            actionButtonText = 0;
        }
        java.lang.String viewModelBuyDetailsValue = null;
        java.lang.Boolean viewModelTradeLimitsValue = null;
        java.lang.String viewModelFreeMarginTextValue = null;
        java.lang.String viewModelPreviewTextValue = null;
        java.lang.String viewModelGslValueValue = null;
        java.lang.Boolean viewModelMarginSummaryValue = null;
        java.lang.Boolean viewModelGslEnabledDataValue = null;
        java.lang.Boolean viewModelEditorStateFlowValue = null;
        java.lang.String viewModelSellDetailsValue = null;

        // 0x7baeL is the OR of the nine masks below. For example, if only sellDetails changed, the
        // mask is 0x1000: it passes this test, but only the 0x7000 block runs.
        if ((dirtyFlags & 0x7baeL) != 0) {
            if ((dirtyFlags & 0x6002L) != 0) {
                LiveData viewModelBuyDetails = null;
                if (viewModel != null) {
                    // read viewModel.buyDetails
                    viewModelBuyDetails = viewModel.getBuyDetails();
                }
                // Registration runs even when viewModel is null. Passing null drops the listener
                // held under id 1. A non-null LiveData is observed, so its later changes come back
                // as field 1, which sets bit 0x2.
                updateLiveDataRegistration(1, viewModelBuyDetails);
                if (viewModelBuyDetails != null) {
                    // getValue can return null before a value is posted, and that null is passed
                    // on to the header setter.
                    viewModelBuyDetailsValue = (String) viewModelBuyDetails.getValue();
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                LiveData viewModelTradeLimits = null;
                if (viewModel != null) {
                    // read viewModel.tradeLimits
                    viewModelTradeLimits = viewModel.getTradeLimits();
                }
                updateLiveDataRegistration(2, viewModelTradeLimits);
                if (viewModelTradeLimits != null) {
                    // Registered for rebinds only; the value (a Double) is not bound to a view.
                }
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                LiveData viewModelFreeMarginText = null;
                if (viewModel != null) {
                    // read viewModel.freeMarginText
                    viewModelFreeMarginText = viewModel.getFreeMarginText();
                }
                updateLiveDataRegistration(3, viewModelFreeMarginText);
                if (viewModelFreeMarginText != null) {
                    viewModelFreeMarginTextValue = (String) viewModelFreeMarginText.getValue();
                }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                LiveData viewModelPreviewText = null;
                if (viewModel != null) {
                    // read viewModel.previewText
                    viewModelPreviewText = viewModel.getPreviewText();
                }
                updateLiveDataRegistration(5, viewModelPreviewText);
                if (viewModelPreviewText != null) {
                    viewModelPreviewTextValue = (String) viewModelPreviewText.getValue();
                }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                LiveData viewModelGslValue = null;
                if (viewModel != null) {
                    // read viewModel.gslValue
                    viewModelGslValue = viewModel.getGslValue();
                }
                updateLiveDataRegistration(7, viewModelGslValue);
                if (viewModelGslValue != null) {
                    viewModelGslValueValue = (String) viewModelGslValue.getValue();
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                LiveData viewModelMarginSummary = null;
                if (viewModel != null) {
                    // read viewModel.marginSummary
                    viewModelMarginSummary = viewModel.getMarginSummary();
                }
                updateLiveDataRegistration(8, viewModelMarginSummary);
                if (viewModelMarginSummary != null) {
                    viewModelMarginSummaryValue = (Boolean) viewModelMarginSummary.getValue();
                }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                LiveData viewModelGslEnabledData = null;
                if (viewModel != null) {
                    // read viewModel.gslEnabledData
                    viewModelGslEnabledData = viewModel.getGslEnabledData();
                }
                updateLiveDataRegistration(9, viewModelGslEnabledData);
                if (viewModelGslEnabledData != null) {
                    viewModelGslEnabledDataValue = (Boolean) viewModelGslEnabledData.getValue();
                }
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                LiveData viewModelEditorStateFlow = null;
                if (viewModel != null) {
                    // read viewModel.editorStateFlow
                    viewModelEditorStateFlow = viewModel.getEditorStateFlow();
                }
                updateLiveDataRegistration(11, viewModelEditorStateFlow);
                if (viewModelEditorStateFlow != null) {
                    viewModelEditorStateFlowValue = (Boolean) viewModelEditorStateFlow.getValue();
                }
            }
            if ((dirtyFlags & 0x7000L) != 0) {
                LiveData viewModelSellDetails = null;
                if (viewModel != null) {
                    // read viewModel.sellDetails
                    viewModelSellDetails = viewModel.getSellDetails();
                }
                updateLiveDataRegistration(12, viewModelSellDetails);
                if (viewModelSellDetails != null) {
                    viewModelSellDetailsValue = (String) viewModelSellDetails.getValue();
                }
            }
        }

        if (constantFlags != 0) {
            BindingAdapterKt.setTextResource(this.actionButton, actionButtonText, null, null, null, null);
            // button_component declares no style variable; its own layout applies the style.
            this.detailsTitleLayout.setClickable(Boolean.TRUE);
        }
        // Each setter is guarded by the same mask as the read that feeds it. A value is therefore
        // pushed only when its own bit, the view-model bit or the constant bit is set, and
        // untouched variables are not set again.
        if ((dirtyFlags & 0x6002L) != 0) {
            this.buySellHeader.setBuyPrice(viewModelBuyDetailsValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            this.buySellHeader.setFooterEnabled(viewModelEditorStateFlowValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            // buy_sell_header declares no marginSummary variable; the dialog observes it itself.
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            // buy_sell_header declares no tradeLimits variable (the view model's value is a Double).
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            this.buySellHeader.setSellPrice(viewModelSellDetailsValue);
        }
        // The free-margin text, gsl value, gsl-enabled flag and preview text all go to the
        // marginInfo child. Each call depends on its own bit: 0x8, 0x80, 0x200 and 0x20.
        if ((dirtyFlags & 0x6008L) != 0) {
            this.marginInfo.setSubtitle(viewModelFreeMarginTextValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            this.marginInfo.setValue(viewModelGslValueValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            this.marginInfo.setVisibility(viewModelGslEnabledDataValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            this.marginInfo.setTitle(viewModelPreviewTextValue);
        }
        // These calls come after all setters above, so the header and margin info children bind
        // the values just set within this same pass.
        executeBindingsOn(this.buySellHeader);
        executeBindingsOn(this.marginInfo);
        executeBindingsOn(this.detailsTitleLayout);
        executeBindingsOn(this.buttonComponent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailsTitleLayout
        flag 1 (0x2L): viewModel.buyDetails
        flag 2 (0x4L): viewModel.tradeLimits
        flag 3 (0x8L): viewModel.freeMarginText
        flag 4 (0x10L): marginInfo
        flag 5 (0x20L): viewModel.previewText
        flag 6 (0x40L): buttonComponent
        flag 7 (0x80L): viewModel.gslValue
        flag 8 (0x100L): viewModel.marginSummary
        flag 9 (0x200L): viewModel.gslEnabledData
        flag 10 (0x400L): buySellHeader
        flag 11 (0x800L): viewModel.editorStateFlow
        flag 12 (0x1000L): viewModel.sellDetails
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): constant bindings
    flag mapping end*/
}
