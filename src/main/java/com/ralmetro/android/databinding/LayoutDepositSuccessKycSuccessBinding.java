/*
 * Holds a reference to each view of the KYC-success deposit layout and the TransactionStatusItem
 * that feeds them. The views come in groups: payment amount, exchange rate, expected amounts,
 * bonus and cash parts, and total rewards, each with label, value and hint views. A subclass finds
 * the views, passes them to the constructor by position, and implements setStatusItem to store the
 * item and schedule the texts and visibility. getStatusItem returns the stored item to callers.
 */
package com.ralmetro.android.databinding;

import androidx.annotation.NonNull;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutDepositSuccessKycSuccessBinding extends ViewDataBinding {
    // views
    public final androidx.constraintlayout.widget.Barrier barrierTop;
    /**
     * These barriers, barrierTop and contentLayout come from slots 32 to 35 of the subclass's
     * array. They are id-only views that no binding writes to.
     */
    public final androidx.constraintlayout.widget.Barrier barrierMiddle;
    public final androidx.constraintlayout.widget.Barrier barrierBottom;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * Text views ending in Label, Hint, Title or Note get a fixed string when the layout is fully
     * invalidated. Most of them also follow one of the item's show flags.
     */
    public final android.widget.TextView activateBonusLabel;
    /**
     * Each AppCompatTextView field ending in Value receives a string read from the
     * TransactionStatusItem on every pass that covers the item.
     */
    public final androidx.appcompat.widget.AppCompatTextView activateBonusValue;
    public final android.widget.TextView afterTradingBonusLabel;
    public final android.widget.TextView afterTradingCashLabel;
    /**
     * This view gets the same fixed string as afterTradingCashLabel but follows the show flag for
     * the expected amount after trade.
     */
    public final android.widget.TextView expectedAmountAfterTradeTitle;
    public final android.widget.TextView afterTradingBonusHint;
    public final androidx.appcompat.widget.AppCompatTextView afterTradingBonusValue;
    public final android.widget.TextView immediatelyBonusLabel;
    public final androidx.appcompat.widget.AppCompatTextView immediatelyBonusValue;
    public final android.widget.TextView afterTradingCashHint;
    public final androidx.appcompat.widget.AppCompatTextView afterTradingCashValue;
    public final android.widget.TextView immediatelyCashHint;
    public final androidx.appcompat.widget.AppCompatTextView immediatelyCashValue;
    /**
     * The four labels here have no show flag and stay in whatever visibility the layout gives
     * them.
     */
    public final android.widget.TextView exchangeRateLabel;
    public final android.widget.TextView paymentAmountLabel;
    public final android.widget.TextView paymentStatusLabel;
    public final android.widget.TextView paymentDateLabel;
    public final androidx.appcompat.widget.AppCompatTextView paymentAmountValue;
    public final android.widget.TextView expectedAmountLabel;
    /**
     * exchangeRateValue, paymentAmountValue and expectedAmountValue get text but no show flag.
     */
    public final androidx.appcompat.widget.AppCompatTextView exchangeRateValue;
    public final android.widget.TextView expectedAmountAfterTradeLabel;
    public final android.widget.TextView expectedAmountAfterTradeNote;
    public final androidx.appcompat.widget.AppCompatTextView expectedAmountValue;
    public final android.widget.TextView activateBonusHint;
    public final android.widget.TextView immediatelyBonusHint;
    public final android.widget.TextView immediatelyCashTitle;
    /**
     * totalRewardsLabel and totalRewardsValue follow the total-rewards flag. totalRewardsHint
     * below only gets a fixed string.
     */
    public final android.widget.TextView totalRewardsLabel;
    public final androidx.appcompat.widget.AppCompatTextView totalRewardsValue;
    public final android.widget.TextView totalRewardsHint;
    public final androidx.appcompat.widget.AppCompatTextView expectedAmountAfterTradeValue;
    // variables
    protected ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem statusItem;

    /**
     * The subclass fills this button and the container below from id-only slots 36 and 37 and
     * never binds them.
     */
    @NonNull
    public final android.widget.TextView tradesButton;
    @NonNull
    public final android.widget.LinearLayout ftdContainer;
    /**
     * The arguments must follow the same order as the subclass's super call. A swap would silently
     * put views into the wrong fields, or throw ClassCastException where the types differ.
     */
    protected LayoutDepositSuccessKycSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrierTop
        , androidx.constraintlayout.widget.Barrier barrierMiddle
        , androidx.constraintlayout.widget.Barrier barrierBottom
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.TextView activateBonusLabel
        , androidx.appcompat.widget.AppCompatTextView activateBonusValue
        , android.widget.TextView afterTradingBonusLabel
        , android.widget.TextView afterTradingCashLabel
        , android.widget.TextView expectedAmountAfterTradeTitle
        , android.widget.TextView afterTradingBonusHint
        , androidx.appcompat.widget.AppCompatTextView afterTradingBonusValue
        , android.widget.TextView immediatelyBonusLabel
        , androidx.appcompat.widget.AppCompatTextView immediatelyBonusValue
        , android.widget.TextView afterTradingCashHint
        , androidx.appcompat.widget.AppCompatTextView afterTradingCashValue
        , android.widget.TextView immediatelyCashHint
        , androidx.appcompat.widget.AppCompatTextView immediatelyCashValue
        , android.widget.TextView exchangeRateLabel
        , android.widget.TextView paymentAmountLabel
        , android.widget.TextView paymentStatusLabel
        , android.widget.TextView paymentDateLabel
        , androidx.appcompat.widget.AppCompatTextView paymentAmountValue
        , android.widget.TextView expectedAmountLabel
        , androidx.appcompat.widget.AppCompatTextView exchangeRateValue
        , android.widget.TextView expectedAmountAfterTradeLabel
        , android.widget.TextView expectedAmountAfterTradeNote
        , androidx.appcompat.widget.AppCompatTextView expectedAmountValue
        , android.widget.TextView activateBonusHint
        , android.widget.TextView immediatelyBonusHint
        , android.widget.TextView immediatelyCashTitle
        , android.widget.TextView totalRewardsLabel
        , androidx.appcompat.widget.AppCompatTextView totalRewardsValue
        , android.widget.TextView totalRewardsHint
        , androidx.appcompat.widget.AppCompatTextView expectedAmountAfterTradeValue, android.widget.TextView tradesButton, android.widget.LinearLayout ftdContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        // The assignments have no dependency on each other, so their order does not matter.
        this.tradesButton = tradesButton;
        this.ftdContainer = ftdContainer;
        this.barrierTop = barrierTop;
        this.barrierMiddle = barrierMiddle;
        this.barrierBottom = barrierBottom;
        this.contentLayout = contentLayout;
        this.activateBonusLabel = activateBonusLabel;
        this.activateBonusValue = activateBonusValue;
        this.afterTradingBonusLabel = afterTradingBonusLabel;
        this.afterTradingCashLabel = afterTradingCashLabel;
        this.expectedAmountAfterTradeTitle = expectedAmountAfterTradeTitle;
        this.afterTradingBonusHint = afterTradingBonusHint;
        this.afterTradingBonusValue = afterTradingBonusValue;
        this.immediatelyBonusLabel = immediatelyBonusLabel;
        this.immediatelyBonusValue = immediatelyBonusValue;
        this.afterTradingCashHint = afterTradingCashHint;
        this.afterTradingCashValue = afterTradingCashValue;
        this.immediatelyCashHint = immediatelyCashHint;
        this.immediatelyCashValue = immediatelyCashValue;
        this.exchangeRateLabel = exchangeRateLabel;
        this.paymentAmountLabel = paymentAmountLabel;
        this.paymentStatusLabel = paymentStatusLabel;
        this.paymentDateLabel = paymentDateLabel;
        this.paymentAmountValue = paymentAmountValue;
        this.expectedAmountLabel = expectedAmountLabel;
        this.exchangeRateValue = exchangeRateValue;
        this.expectedAmountAfterTradeLabel = expectedAmountAfterTradeLabel;
        this.expectedAmountAfterTradeNote = expectedAmountAfterTradeNote;
        this.expectedAmountValue = expectedAmountValue;
        this.activateBonusHint = activateBonusHint;
        this.immediatelyBonusHint = immediatelyBonusHint;
        this.immediatelyCashTitle = immediatelyCashTitle;
        this.totalRewardsLabel = totalRewardsLabel;
        this.totalRewardsValue = totalRewardsValue;
        this.totalRewardsHint = totalRewardsHint;
        this.expectedAmountAfterTradeValue = expectedAmountAfterTradeValue;
    }
    /**
     * The subclass's version also sets the item bit and requests a rebind, which makes the views
     * catch up.
     */
    public abstract void setStatusItem(ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem statusItem);


    /**
     * Returns the stored item, or null until one is set.
     */
    public ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem getStatusItem() {
        return statusItem;
    }
}
