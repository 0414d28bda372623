/*
 * Binds the KYC-success deposit layout from a TransactionStatusItem. Fixed strings are written
 * into 21 label-like views, item strings into ten value views, and seven show flags are passed to
 * setVisibleOrGone for the views of their groups. The mask dirtyFlags has bit 0x1 for a new item
 * and 0x2 for a full invalidation. setStatusItem and invalidateAll only set bits and request a
 * rebind, and executeBindings takes the mask and runs only the blocks whose bits are set. There is
 * no included binding and no observed field, so nothing outside the two setters ever marks this
 * binding dirty.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import com.ralmetro.android.BR;

public class LayoutDepositSuccessKycSuccessBindingImpl extends LayoutDepositSuccessKycSuccessBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layout is included here, so every slot in the array holds a plain view.
        sIncludes = null;
        // These views have an id but no binding expression and take slots 32 to 37.
        // executeBindings never touches them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralmetro.android.R.id.content_layout, 32);
        sViewsWithIds.put(com.ralmetro.android.R.id.barrier_top, 33);
        sViewsWithIds.put(com.ralmetro.android.R.id.barrier_middle, 34);
        sViewsWithIds.put(com.ralmetro.android.R.id.barrier_bottom, 35);
        sViewsWithIds.put(com.ralmetro.android.R.id.trades_button, 36);
        sViewsWithIds.put(com.ralmetro.android.R.id.ftd_container, 37);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * rootLayout is slot 0 and titleLabel is slot 1. titleLabel receives the success title on full
     * invalidation.
     */
    private final android.widget.TextView titleLabel;
    /**
     * The constructor's invalidateAll overwrites this with 0x2 before the first pass.
     */
    private long dirtyFlags = -1L;

    public LayoutDepositSuccessKycSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 38 slots, 0 to 37, cover the 32 tagged views and the six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private LayoutDepositSuccessKycSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which leaves onFieldChange with no cases. The slot order
        // below is not sequential, so each index must match the view the layout tags with that
        // number.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[33]
            , (androidx.constraintlayout.widget.Barrier) bindings[34]
            , (androidx.constraintlayout.widget.Barrier) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[37]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLabel = (android.widget.TextView) bindings[1];
        this.titleLabel.setTag(null);
        // Each tagged view has the tag that mapBindings used to find it cleared. The id-only views
        // in slots 32 to 37 are left as they are.
        this.activateBonusLabel.setTag(null);
        this.activateBonusValue.setTag(null);
        this.afterTradingBonusLabel.setTag(null);
        this.afterTradingCashLabel.setTag(null);
        this.expectedAmountAfterTradeTitle.setTag(null);
        this.afterTradingBonusHint.setTag(null);
        this.afterTradingBonusValue.setTag(null);
        this.immediatelyBonusLabel.setTag(null);
        this.immediatelyBonusValue.setTag(null);
        this.afterTradingCashHint.setTag(null);
        this.afterTradingCashValue.setTag(null);
        this.immediatelyCashHint.setTag(null);
        this.immediatelyCashValue.setTag(null);
        this.exchangeRateLabel.setTag(null);
        this.paymentAmountLabel.setTag(null);
        this.paymentStatusLabel.setTag(null);
        this.paymentDateLabel.setTag(null);
        this.paymentAmountValue.setTag(null);
        this.expectedAmountLabel.setTag(null);
        this.exchangeRateValue.setTag(null);
        this.expectedAmountAfterTradeLabel.setTag(null);
        this.expectedAmountAfterTradeNote.setTag(null);
        this.expectedAmountValue.setTag(null);
        this.activateBonusHint.setTag(null);
        this.immediatelyBonusHint.setTag(null);
        this.immediatelyCashTitle.setTag(null);
        this.totalRewardsLabel.setTag(null);
        this.totalRewardsValue.setTag(null);
        this.totalRewardsHint.setTag(null);
        this.expectedAmountAfterTradeValue.setTag(null);
        setRootTag(root);
        // The mask becomes 0x2, so the first pass writes every fixed string. It also runs the item
        // block, because the item test is 0x3.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone passes both tests (0x2 and 0x3), so one full pass refreshes strings, texts
            // and flags together.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.item. Other ids return false, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.item == variableId) {
            setStatusItem((ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatusItem(ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem StatusItem) {
        this.statusItem = StatusItem;
        synchronized(this) {
            // Bit 0x1 refreshes the item-driven texts and flags but skips rewriting the fixed
            // strings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so bits set during this pass schedule
        // another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem statusItem = this.statusItem;

        // These defaults are what the views receive when the item is null: false for every show
        // flag and null for every text.
        boolean bindstatusshowAfterTradingCash = false;
        java.lang.String bindstatusexpectedAmountAfterTrade = null;
        boolean bindstatusshowAfterTradingBonus = false;
        java.lang.String bindstatusimmediatelyCash = null;
        java.lang.String bindstatusexchangeRate = null;
        java.lang.String bindstatusactivateBonus = null;
        boolean bindstatusshowActivateBonus = false;
        boolean bindstatusshowImmediatelyBonus = false;
        java.lang.String bindstatusexpectedAmount = null;
        java.lang.String bindstatusafterTradingBonus = null;
        boolean bindstatusshowTotalRewards = false;
        java.lang.String bindstatusafterTradingCash = null;
        java.lang.String bindstatuspaymentAmount = null;
        boolean bindstatusshowImmediatelyCash = false;
        boolean bindstatusshowExpectedAmountAfterTrade = false;
        java.lang.String bindstatusimmediatelyBonus = null;
        java.lang.String bindstatustotalRewards = null;
        // The zeros stay only when bit 0x2 is clear, and then the block that would use them is
        // skipped.
        int bindsuccess_title = 0;
        int bindsuccess_activate_bonus = 0;
        int bindsuccess_after_trading_bonus = 0;
        int bindsuccess_after_trading_cash = 0;
        int bindsuccess_bonus = 0;
        int bindsuccess_cash = 0;
        int bindsuccess_exchange_rate = 0;
        int bindsuccess_payment_amount = 0;
        int bindsuccess_payment_status = 0;
        int bindsuccess_payment_date = 0;
        int bindsuccess_expected_amount = 0;
        int bindsuccess_expected_amount_after_trade = 0;
        int bindsuccess_immediately = 0;
        int bindsuccess_total_rewards = 0;
        int bindsuccess_note = 0;
        // 0x3 means a new item or a full invalidation. For example, after setStatusItem alone the
        // mask is 0x1: 0x1 & 0x3 = 1, so this block runs, but 0x1 & 0x2 = 0, so the fixed strings
        // below stay as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item skips every getter, so the defaults above flow into the views unchanged.
            if (statusItem != null) {
                bindstatusshowAfterTradingCash = statusItem.getShowAfterTradingCash();
                bindstatusexpectedAmountAfterTrade = statusItem.getExpectedAmountAfterTrade();
                bindstatusshowAfterTradingBonus = statusItem.getShowAfterTradingBonus();
                bindstatusimmediatelyCash = statusItem.getImmediatelyCash();
                bindstatusexchangeRate = statusItem.getExchangeRate();
                bindstatusactivateBonus = statusItem.getActivateBonus();
                bindstatusshowActivateBonus = statusItem.getShowActivateBonus();
                bindstatusshowImmediatelyBonus = statusItem.getShowImmediatelyBonus();
                bindstatusexpectedAmount = statusItem.getExpectedAmount();
                bindstatusafterTradingBonus = statusItem.getAfterTradingBonus();
                bindstatusshowTotalRewards = statusItem.getShowTotalRewards();
                bindstatusafterTradingCash = statusItem.getAfterTradingCash();
                bindstatuspaymentAmount = statusItem.getPaymentAmount();
                bindstatusshowImmediatelyCash = statusItem.getShowImmediatelyCash();
                bindstatusshowExpectedAmountAfterTrade = statusItem.getShowExpectedAmountAfterTrade();
                bindstatustotalRewards = statusItem.getTotalRewards();
                bindstatusimmediatelyBonus = statusItem.getImmediatelyBonus();
            }
        }
        // The fixed string ids are gathered only when the whole layout is invalidated, because
        // they never depend on the item.
        if ((dirtyFlags & 0x2L) != 0) {
            bindsuccess_payment_status = com.ralmetro.android.R.string.deposit_payment_status;
            bindsuccess_activate_bonus = com.ralmetro.android.R.string.deposit_activate_bonus;
            bindsuccess_cash = com.ralmetro.android.R.string.deposit_cash;
            bindsuccess_title = com.ralmetro.android.R.string.deposit_success_title;
            bindsuccess_note = com.ralmetro.android.R.string.deposit_status_note;
            bindsuccess_immediately = com.ralmetro.android.R.string.deposit_immediately;
            bindsuccess_expected_amount = com.ralmetro.android.R.string.deposit_expected_amount;
            bindsuccess_total_rewards = com.ralmetro.android.R.string.deposit_total_rewards;
            bindsuccess_payment_date = com.ralmetro.android.R.string.deposit_payment_date;
            bindsuccess_after_trading_cash = com.ralmetro.android.R.string.deposit_after_trading_cash;
            bindsuccess_after_trading_bonus = com.ralmetro.android.R.string.deposit_after_trading_bonus;
            bindsuccess_bonus = com.ralmetro.android.R.string.deposit_bonus;
            bindsuccess_exchange_rate = com.ralmetro.android.R.string.deposit_exchange_rate;
            bindsuccess_expected_amount_after_trade = com.ralmetro.android.R.string.deposit_expected_amount_after_trade;
            bindsuccess_payment_amount = com.ralmetro.android.R.string.deposit_payment_amount;
        }
        // Each call passes a string id and four null arguments to setLocalizedTextWithArgs.
        if ((dirtyFlags & 0x2L) != 0) {
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.titleLabel, bindsuccess_title, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.activateBonusLabel, bindsuccess_activate_bonus, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.afterTradingBonusLabel, bindsuccess_after_trading_bonus, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.afterTradingCashLabel, bindsuccess_after_trading_cash, null, null, null, null);
            // This view reuses the after-trading cash string, and afterTradingCashLabel above gets
            // the same id.
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.expectedAmountAfterTradeTitle, bindsuccess_after_trading_cash, null, null, null, null);
            // afterTradingBonusHint and immediatelyBonusLabel share the bonus string. The two cash
            // hints below share the cash string in the same way.
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.afterTradingBonusHint, bindsuccess_bonus, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.immediatelyBonusLabel, bindsuccess_bonus, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.afterTradingCashHint, bindsuccess_cash, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.immediatelyCashHint, bindsuccess_cash, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.exchangeRateLabel, bindsuccess_exchange_rate, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.paymentAmountLabel, bindsuccess_payment_amount, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.paymentStatusLabel, bindsuccess_payment_status, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.paymentDateLabel, bindsuccess_payment_date, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.expectedAmountLabel, bindsuccess_expected_amount, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.expectedAmountAfterTradeLabel, bindsuccess_expected_amount_after_trade, null, null, null, null);
            // Label and note for the expected amount after trade share one string id.
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.expectedAmountAfterTradeNote, bindsuccess_expected_amount_after_trade, null, null, null, null);
            // Three views share the immediately string: activateBonusHint, immediatelyBonusHint
            // and immediatelyCashTitle.
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.activateBonusHint, bindsuccess_immediately, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.immediatelyBonusHint, bindsuccess_immediately, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.immediatelyCashTitle, bindsuccess_immediately, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.totalRewardsLabel, bindsuccess_total_rewards, null, null, null, null);
            // The total-rewards hint uses the same status-note string that the pending layout uses
            // for its subtitle.
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.totalRewardsHint, bindsuccess_note, null, null, null, null);
        }
        // Item texts and flags are written together under one test, so a value view and its
        // visibility never disagree after a pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // The activate-bonus flag drives its label, value and hint. Each group of views is
            // tied to one show flag in the same way.
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.activateBonusLabel, bindstatusshowActivateBonus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activateBonusValue, bindstatusactivateBonus);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.activateBonusValue, bindstatusshowActivateBonus);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.afterTradingBonusLabel, bindstatusshowAfterTradingBonus);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.afterTradingCashLabel, bindstatusshowAfterTradingCash);
            // The expected-amount-after-trade flag drives the title, note and value views, but not
            // expectedAmountAfterTradeLabel.
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.expectedAmountAfterTradeTitle, bindstatusshowExpectedAmountAfterTrade);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.afterTradingBonusHint, bindstatusshowAfterTradingBonus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.afterTradingBonusValue, bindstatusafterTradingBonus);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.afterTradingBonusValue, bindstatusshowAfterTradingBonus);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.immediatelyBonusLabel, bindstatusshowImmediatelyBonus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.immediatelyBonusValue, bindstatusimmediatelyBonus);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.immediatelyBonusValue, bindstatusshowImmediatelyBonus);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.afterTradingCashHint, bindstatusshowAfterTradingCash);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.afterTradingCashValue, bindstatusafterTradingCash);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.afterTradingCashValue, bindstatusshowAfterTradingCash);
            // The immediately-cash flag drives the cash hint, the value and immediatelyCashTitle.
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.immediatelyCashHint, bindstatusshowImmediatelyCash);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.immediatelyCashValue, bindstatusimmediatelyCash);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.immediatelyCashValue, bindstatusshowImmediatelyCash);
            // Payment amount, exchange rate and expected amount get text only, with no show flag.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentAmountValue, bindstatuspaymentAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exchangeRateValue, bindstatusexchangeRate);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.expectedAmountAfterTradeNote, bindstatusshowExpectedAmountAfterTrade);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expectedAmountValue, bindstatusexpectedAmount);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.activateBonusHint, bindstatusshowActivateBonus);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.immediatelyBonusHint, bindstatusshowImmediatelyBonus);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.immediatelyCashTitle, bindstatusshowImmediatelyCash);
            // The total-rewards flag covers only the label and the value. totalRewardsHint has no
            // flag.
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.totalRewardsLabel, bindstatusshowTotalRewards);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalRewardsValue, bindstatustotalRewards);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.totalRewardsValue, bindstatusshowTotalRewards);
            // TextViewBindingAdapter.setText leaves the view unchanged when the new text equals
            // the current one, so repeated passes with the same item do little work.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expectedAmountAfterTradeValue, bindstatusexpectedAmountAfterTrade);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.expectedAmountAfterTradeValue, bindstatusshowExpectedAmountAfterTrade);
        }
    }
    /* flag mapping
        flag 0 (0x1L): statusItem
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
