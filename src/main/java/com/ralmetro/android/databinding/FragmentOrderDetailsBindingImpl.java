/*
 * Binds the order-details screen to an OrderDetailsViewModel. It passes the view model's loading
 * flag to setVisible for the content frame and the progress bar, fills the detail texts and the
 * two rate bars from the current OrderDetailsItem held in the view model's LiveData, and passes
 * the view model's non-margin check to setVisible for a details group. setViewModel and the two
 * observed sources each set a bit in mDirtyFlags and request a rebind. executeBindings later reads
 * and clears those bits and refreshes only the view groups whose bits are set. An included toolbar
 * binding is invalidated, observed and executed alongside this one.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.ui.order.details.OrderDetailsItem;
import ua.gartevan.cosmos.ui.order.details.OrderDetailsViewModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentOrderDetailsBindingImpl extends FragmentOrderDetailsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // The toolbar include sits inside the view at index 1, the FrameLayout, and its binding is
        // stored at slot 24 of the 33-slot array that mapBindings fills.
        sIncludes.setIncludes(1, new String[]{"default_toolbar"}, new int[]{24}, new int[]{R.layout.P1});
        // Views reached by id rather than by binding tag go to fixed slots 25 to 32. The private
        // constructor's casts depend on these slot numbers, so a change here must be matched
        // there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hn, 25);
        sViewsWithIds.put(R.id.in, 26);
        sViewsWithIds.put(R.id.jn, 27);
        sViewsWithIds.put(R.id.nn, 28);
        sViewsWithIds.put(R.id.kn, 29);
        sViewsWithIds.put(R.id.ln, 30);
        sViewsWithIds.put(R.id.fn, 31);
        sViewsWithIds.put(R.id.mn, 32);
    }
    // dirty flags: 0x1 toolbar, 0x2 order details, 0x4 loading, 0x8 view model, 0x10 full rebind
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Frame at slot 1 that holds the included toolbar; executeBindings passes it the opposite of
     * the loading flag.
     */
    private final FrameLayout mboundView1;
    /**
     * Progress bar at slot 23, which receives the loading flag itself through setVisible.
     */
    private final ProgressBar mboundView23;

    /**
     * mapBindings walks the inflated root and returns a 33-entry array of views plus the included
     * binding, which the private constructor unpacks.
     */
    public FragmentOrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentOrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots used by onFieldChange: 0 for the toolbar, 1 for
        // the order-details LiveData and 2 for the loading flag. Each cast assumes its slot holds
        // that view type, so the slot order must match the super constructor's parameter order.
        super(bindingComponent, root, 3
            , (Group) bindings[4]
            , (TextView) bindings[14]
            , (ImageView) bindings[31]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (ImageView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[6]
            , (ImageView) bindings[27]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (ImageView) bindings[29]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (ImageView) bindings[30]
            , (TextView) bindings[11]
            , (ImageView) bindings[32]
            , (TextView) bindings[15]
            , (TextView) bindings[8]
            , (ImageView) bindings[28]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[20]
            , (View) bindings[22]
            , (View) bindings[21]
            , (DefaultToolbarBinding) bindings[24]
            );
        // Clearing each tag removes the marker mapBindings used to locate the view. Views found by
        // id through sViewsWithIds are not cleared here.
        this.detailsGroup.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (FrameLayout) bindings[1];
        mboundView1.setTag(null);
        mboundView23 = (ProgressBar) bindings[23];
        mboundView23.setTag(null);
        this.minTradeSizeText.setTag(null);
        this.minTradeSizeLabel.setTag(null);
        this.overnightBuyLabel.setTag(null);
        this.overnightBuyText.setTag(null);
        this.buyPriceLabel.setTag(null);
        this.buyPriceText.setTag(null);
        this.tradingHoursText.setTag(null);
        this.tradingHoursLabel.setTag(null);
        this.exchangeNameText.setTag(null);
        this.exchangeNameLabel.setTag(null);
        this.rolloverDateText.setTag(null);
        this.rolloverDateLabel.setTag(null);
        this.leverageText.setTag(null);
        this.leverageLabel.setTag(null);
        this.overnightTitleText.setTag(null);
        this.maxTradeSizeText.setTag(null);
        this.maxTradeSizeLabel.setTag(null);
        this.overnightLayout.setTag(null);
        this.overnightBuyBar.setTag(null);
        this.buyPriceBar.setTag(null);
        // Registers the toolbar binding as a child, so its changes reach onFieldChange in slot 0.
        setContainedBinding(toolbarBinding);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass fills every view, the static labels included.
        invalidateAll();
    }

	/*
	* invalidateAll
	*/
    @Override
    public void invalidateAll(){
        synchronized(this) {
            // Assigning instead of OR-ing is enough because 0x10 passes every mask in
            // executeBindings. The toolbar keeps its own flags, so it is invalidated separately.
            mDirtyFlags = 0x10L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

	/*
	* hasPendingBindings
	*/
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including the full-rebind bit left by the
            // constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding is clean, it still reports pending work while the included
        // toolbar has unapplied changes.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

	/*
	* setVariable
	*/
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted, and a value of the wrong type fails the cast with
        // ClassCastException. Any other id returns false so the caller knows nothing was set.
        if (BR.viewModel == variableId) {
            setViewModel((OrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

	/*
	* setLifecycleOwner
	*/
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the toolbar, so its LiveData observers follow the same
        // lifecycle as this binding's.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

	/*
	* onFieldChange
	*/
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((DefaultToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelOrderDetails((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(DefaultToolbarBinding ToolbarBinding, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1. Returning true makes the framework
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderDetails(LiveData<OrderDetailsItem> ViewModelOrderDetails, int fieldId) {
        // Each new OrderDetailsItem posted to the LiveData arrives as BR._all and sets bit 0x2, so
        // the order texts and bars are reapplied.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
        // Bit 0x4 reaches only the loading and content visibility branch.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

	/*
	* setViewModel
	*/
    @Override
    public void setViewModel(OrderDetailsViewModel ViewModel) {        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

	/*
	* executeBindings
	*/
    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works against a single view model reference.
        OrderDetailsViewModel viewModel = FragmentOrderDetailsBindingImpl.this.viewModel;
        // label texts are only bound on a full rebind
        boolean rebindAll = (dirtyFlags & 0x10L) != 0;
        int rolloverDateLabelRes = 0;
        int exchangeNameLabelRes = 0;
        int maxTradeSizeLabelRes = 0;
        int minTradeSizeLabelRes = 0;
        int tradingHoursLabelRes = 0;
        int buyPriceLabelRes = 0;
        int overnightBuyLabelRes = 0;
        int leverageLabelRes = 0;
        int overnightTitleRes = 0;
        // The ids stay 0 otherwise, but they are never applied, because the block at the end uses
        // the same test.
        if (rebindAll) {
            rolloverDateLabelRes = R.string.VP;
            exchangeNameLabelRes = R.string.UP;
            maxTradeSizeLabelRes = R.string.ZP;
            minTradeSizeLabelRes = R.string.SP;
            tradingHoursLabelRes = R.string.TP;
            buyPriceLabelRes = R.string.L80;
            overnightBuyLabelRes = R.string.F80;
            leverageLabelRes = R.string.XP;
            overnightTitleRes = R.string.YP;
        }
        // These are the defaults when the view model, its LiveData or the item is absent: null
        // texts, 0f bar weights and false for every visibility flag.
        float overnightBuy = 0f;
        float buyPrice = 0f;
        java.lang.String minTradeSize = null;
        java.lang.String leverage = null;
        java.lang.String rolloverDate = null;
        java.lang.String maxTradeSize = null;
        java.lang.String exchangeName = null;
        java.lang.String tradingHours = null;
        java.lang.String overnightBuyString = null;
        java.lang.String buyPriceString = null;
        boolean hasOvernightRates = false;
        boolean loading = false;
        boolean contentVisible = false;
        boolean nonMarginAccount = false;
        // 0x1e covers order details, loading, view model and full rebind. A toolbar-only change
        // (0x1) skips all of this and reaches only the nested toolbar call at the end.
        if ((dirtyFlags & 0x1eL) != 0) {
            // 0x1a covers order details, view model or full rebind. Example: when only the loading
            // flag flips, the flags are 0x4, and 0x4 & 0x1a is 0, so the item is not re-read.
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData orderDetails = null;
                if  (viewModel!= null) {
                    orderDetails = viewModel.getItem();
                }
                // Moves observer slot 1 to the LiveData the current view model returns, so
                // replacing the view model moves the observation with it.
                updateLiveDataRegistration(1, orderDetails);

                OrderDetailsItem item = null;
                if (orderDetails != null) {
                    // getValue returns null until the LiveData is first set, which leaves every
                    // item field at its default.
                    item = (OrderDetailsItem) orderDetails.getValue();
                }
                if (item != null) {
                    overnightBuy = item.getSellRateValue();
                    rolloverDate = item.getRolloverDate();
                    minTradeSize = item.getMinTradeSize();
                    hasOvernightRates = item.isTradersTrendVisible();
                    buyPrice = item.getBuyRateValue();
                    maxTradeSize = item.getAvailableOutTh();
                    exchangeName = item.getInstrumentName();
                    tradingHours = item.getTradingHours();
                    leverage = item.getLeverage();
                }
                if (viewModel != null) {
                    // Both rates are formatted even without an item; in that case the view model
                    // formats 0f.
                    overnightBuyString = viewModel.formatRate(overnightBuy);
                    buyPriceString = viewModel.formatRate(buyPrice);
                }
            }
            // 0x1c covers loading, view model or full rebind. If getLoading returns null, loading
            // stays false and the content frame gets true.
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableBoolean isLoading = null;
                if  (viewModel!= null) {
                    isLoading = viewModel.getLoading();
                }
                // Re-registers slot 2 on the current ObservableBoolean, so later changes to it set
                // bit 0x4.
                updateRegistration(2, isLoading);

                if (isLoading != null) {
                    loading = isLoading.get();
                }
                // The content frame and the progress bar always receive opposite values from this
                // pair.
                contentVisible = !loading;
            }
            // Read only when the view model changed or on a full rebind. With no view model the
            // value stays false.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                nonMarginAccount = viewModel.isNonMarginAccount();
            }
        }
        // Uses the same 0x18 test as the read above, so detailsGroup is never written with a stale
        // value.
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapterKt.setVisible(this.detailsGroup, nonMarginAccount);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapterKt.setVisible(this.mboundView1, contentVisible);
            BindingAdapterKt.setVisible(this.mboundView23, loading);
        }
        // hasOvernightRates drives both rate labels, both rate texts, the overnight title and the
        // bar layout together.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.minTradeSizeText, minTradeSize);
            BindingAdapterKt.setVisible(this.overnightBuyLabel, hasOvernightRates);
            BindingAdapterKt.setVisible(this.overnightBuyText, hasOvernightRates);
            TextViewBindingAdapter.setText(this.overnightBuyText, overnightBuyString);
            BindingAdapterKt.setVisible(this.buyPriceLabel, hasOvernightRates);
            BindingAdapterKt.setVisible(this.buyPriceText, hasOvernightRates);
            TextViewBindingAdapter.setText(this.buyPriceText, buyPriceString);
            TextViewBindingAdapter.setText(this.tradingHoursText, tradingHours);
            TextViewBindingAdapter.setText(this.exchangeNameText, exchangeName);
            TextViewBindingAdapter.setText(this.rolloverDateText, rolloverDate);
            TextViewBindingAdapter.setText(this.leverageText, leverage);
            BindingAdapterKt.setVisible(this.overnightTitleText, hasOvernightRates);
            TextViewBindingAdapter.setText(this.maxTradeSizeText, maxTradeSize);
            BindingAdapterKt.setVisible(this.overnightLayout, hasOvernightRates);
            // The raw float rates, not the formatted strings, are passed to setLayoutWeight. With
            // no item, both bars get 0f.
            BindingAdapterKt.setLayoutWeight(this.overnightBuyBar, overnightBuy);
            BindingAdapterKt.setLayoutWeight(this.buyPriceBar, buyPrice);
        }
        if (rebindAll) {
            BindingAdapterKt.setTextResource(this.minTradeSizeLabel, minTradeSizeLabelRes, null);
            BindingAdapterKt.setTextResource(this.overnightBuyLabel, overnightBuyLabelRes, null);
            BindingAdapterKt.setTextResource(this.buyPriceLabel, buyPriceLabelRes, null);
            BindingAdapterKt.setTextResource(this.tradingHoursLabel, tradingHoursLabelRes, null);
            BindingAdapterKt.setTextResource(this.exchangeNameLabel, exchangeNameLabelRes, null);
            BindingAdapterKt.setTextResource(this.rolloverDateLabel, rolloverDateLabelRes, null);
            BindingAdapterKt.setTextResource(this.leverageLabel, leverageLabelRes, null);
            BindingAdapterKt.setTextResource(this.overnightTitleText, overnightTitleRes, null);
            BindingAdapterKt.setTextResource(this.maxTradeSizeLabel, maxTradeSizeLabelRes, null);
        }
        // Runs the nested toolbar binding on every pass, whatever bits were set, so its pending
        // changes are applied together with this one's.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
}
