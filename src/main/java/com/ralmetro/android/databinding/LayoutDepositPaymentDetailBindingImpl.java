/*
 * Binds a TransactionStatusItem to a grid of text views in a payment-detail layout. The
 * constructor finds 36 views with mapBindings, hands them to the base binding and marks everything
 * dirty. setItem stores the item and sets bit 0x1, and executeBindings later consumes the bits.
 * Bit 0x2 covers the fixed work: passing string resource ids to setDrawableStart for nineteen
 * views. Either bit triggers copying the item's strings and show flags into views with setText and
 * setVisibleOrGone. Every read or write of mDirtyFlags happens inside synchronized(this), so a
 * setter and a binding pass on different threads each see a whole set of bits.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class LayoutDepositPaymentDetailBindingImpl extends LayoutDepositPaymentDetailBinding  {

    /**
     * Null because this layout includes no other layouts, so mapBindings creates no nested
     * bindings here.
     */
    @Nullable private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to the slot mapBindings should fill for views found by id rather than by
     * binding tag; here those are slots 30 to 35.
     */
    @Nullable private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The footer, icon, content container and three barriers are only handed to the base
        // class; executeBindings never touches them.
        sViewsWithIds.put(R.id.payment_detail_footer, 30);
        sViewsWithIds.put(R.id.payment_detail_icon, 31);
        sViewsWithIds.put(R.id.payment_detail_content, 32);
        sViewsWithIds.put(R.id.payment_detail_labels_barrier, 33);
        sViewsWithIds.put(R.id.payment_detail_values_barrier, 34);
        sViewsWithIds.put(R.id.payment_detail_rows_barrier, 35);
    }
    /**
     * The view at slot 1 is kept privately because the base class has no field for it;
     * executeBindings passes titleRes to it.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * The slot count of 36 must exceed the highest index used (35, from sViewsWithIds), or the
     * bindings[n] reads in the private constructor would go out of range.
     */
    public LayoutDepositPaymentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because this binding observes nothing; each cast must
     * match the real view class in the layout, or construction fails with ClassCastException.
     */
    private LayoutDepositPaymentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[33]
            , (androidx.constraintlayout.widget.Barrier) bindings[34]
            , (androidx.constraintlayout.widget.Barrier) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clearing the tags removes the binding tags that mapBindings matched views on; views at
        // slots 30 to 35 were found by id and keep whatever tag they had.
        this.headerLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.dateLabel.setTag(null);
        this.dateValue.setTag(null);
        this.amountLabel.setTag(null);
        this.amountValue.setTag(null);
        this.feeLabel.setTag(null);
        this.feeValue.setTag(null);
        this.referenceValue.setTag(null);
        this.referenceLabel.setTag(null);
        this.methodLabel.setTag(null);
        this.methodValue.setTag(null);
        this.accountLabel.setTag(null);
        this.accountValue.setTag(null);
        this.cardLabel.setTag(null);
        this.cardValue.setTag(null);
        this.bankLabel.setTag(null);
        this.bankValue.setTag(null);
        this.statusLabel.setTag(null);
        this.statusValue.setTag(null);
        this.totalLabel.setTag(null);
        this.totalValue.setTag(null);
        this.commentLabel.setTag(null);
        this.commentValue.setTag(null);
        this.refundLabel.setTag(null);
        this.refundValue.setTag(null);
        this.netLabel.setTag(null);
        this.netValue.setTag(null);
        this.timeLabel.setTag(null);
        this.timeValue.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Runs last so that the first executeBindings sees a full set of dirty bits, after every
        // field above is assigned.
        invalidateAll();
    }

    /**
     * Assigns exactly 0x2 instead of OR-ing. This is enough because both masks in executeBindings
     * include 0x2, so the item block runs too, and the item is read again from mItem.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is left unconsumed. There are no child bindings to ask, unlike
     * the layouts that include this one.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.item is accepted. Any other id returns false so the caller knows the variable does
     * not belong here, and an object of another type passed with BR.item throws ClassCastException
     * from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written outside the lock and the bit inside it. A null item is allowed: the
     * item block then leaves every string null and every show flag false, so all item-driven views
     * are cleared and hidden. notifyPropertyChanged reports BR.item to listeners of this binding,
     * and requestRebind schedules executeBindings.
     */
    @Override
    public void setItem(@Nullable ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Always false, because no observable was registered (the local field count passed to super is
     * 0), so no field change can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the bits and clears them under the lock before any view work. A setItem arriving
     * during this pass then sets fresh bits for the next pass instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the item is null or the item bits are
        // clear: null text and visibility turned off.
        boolean itemShowActivateBonus = false;
        java.lang.String itemActivateBonus = null;
        boolean itemShowImmediatelyCash = false;
        boolean itemShowImmediatelyBonus = false;
        java.lang.String itemAfterTradingCash = null;
        java.lang.String itemImmediatelyCash = null;
        boolean itemShowAfterTradingBonus = false;
        boolean itemShowAfterTradingCash = false;
        java.lang.String itemImmediatelyBonus = null;
        java.lang.String itemAfterTradingBonus = null;
        boolean itemShowExpectedAmountAfterTrade = false;
        java.lang.String itemExpectedAmount = null;
        java.lang.String itemTotalRewards = null;
        // Read once into a local so that every getter below uses the same item, even if setItem
        // replaces mItem during the pass.
        ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem item = mItem;
        java.lang.String itemPaymentAmount = null;
        java.lang.String itemExchangeRate = null;
        boolean itemShowTotalRewards = false;
        java.lang.String itemExpectedAmountAfterTrade = null;

        // Example: after setItem alone the bits are 0x1, and 0x1 & 0x3 is nonzero, so the getters
        // run; after invalidateAll the bits are 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {



            // Skipped when the item is null, leaving the defaults from above.
            if (item != null) {
                // read item.showActivateBonus
                itemShowActivateBonus = item.getShowActivateBonus();
                // read item.activateBonus
                itemActivateBonus = item.getActivateBonus();
                // read item.showImmediatelyCash
                itemShowImmediatelyCash = item.getShowImmediatelyCash();
                // read item.showImmediatelyBonus
                itemShowImmediatelyBonus = item.getShowImmediatelyBonus();
                // read item.afterTradingCash
                itemAfterTradingCash = item.getAfterTradingCash();
                // read item.immediatelyCash
                itemImmediatelyCash = item.getImmediatelyCash();
                // read item.showAfterTradingBonus
                itemShowAfterTradingBonus = item.getShowAfterTradingBonus();
                // read item.showAfterTradingCash
                itemShowAfterTradingCash = item.getShowAfterTradingCash();
                // read item.immediatelyBonus
                itemImmediatelyBonus = item.getImmediatelyBonus();
                // read item.afterTradingBonus
                itemAfterTradingBonus = item.getAfterTradingBonus();
                // read item.showExpectedAmountAfterTrade
                itemShowExpectedAmountAfterTrade = item.getShowExpectedAmountAfterTrade();
                // read item.expectedAmount
                itemExpectedAmount = item.getExpectedAmount();
                // read item.totalRewards
                itemTotalRewards = item.getTotalRewards();
                // read item.paymentAmount
                itemPaymentAmount = item.getPaymentAmount();
                // read item.exchangeRate
                itemExchangeRate = item.getExchangeRate();
                // read item.showTotalRewards
                itemShowTotalRewards = item.getShowTotalRewards();
                // read item.expectedAmountAfterTrade
                itemExpectedAmountAfterTrade = item.getExpectedAmountAfterTrade();
            }
        }
        // Each id stays 0 unless bit 0x2 is set. They are only used under the same test, so a 0 id
        // never reaches setDrawableStart.
        int noteRes = 0;
        int activateBonusLabelRes = 0;
        int cashLabelRes = 0;
        int immediatelyLabelRes = 0;
        int exchangeRateLabelRes = 0;
        int totalRewardsLabelRes = 0;
        int paymentAmountLabelRes = 0;
        int afterTradingLabelRes = 0;
        int afterTradingBonusLabelRes = 0;
        int bonusLabelRes = 0;
        int titleRes = 0;
        int expectedAmountLabelRes = 0;
        int footnoteRes = 0;
        // Example: after setItem alone the bits are 0x1, and 0x1 & 0x2 is 0, so the resource ids
        // are neither loaded nor applied again.
        if ((dirtyFlags & 0x2L) != 0) {
                noteRes = R.string.payment_detail_note;
                activateBonusLabelRes = R.string.payment_detail_activate_bonus;
                cashLabelRes = R.string.payment_detail_cash;
                immediatelyLabelRes = R.string.payment_detail_immediately;
                exchangeRateLabelRes = R.string.payment_detail_exchange_rate;
                totalRewardsLabelRes = R.string.payment_detail_total_rewards;
                paymentAmountLabelRes = R.string.payment_detail_payment_amount;
                afterTradingLabelRes = R.string.payment_detail_after_trading;
                afterTradingBonusLabelRes = R.string.payment_detail_after_trading_bonus;
                bonusLabelRes = R.string.payment_detail_bonus;
                titleRes = R.string.payment_detail_title;
                expectedAmountLabelRes = R.string.payment_detail_expected_amount;
                footnoteRes = R.string.payment_detail_footnote;
        }
        // Each call passes one string resource id as the second argument and null for the other
        // four. Some ids go to more than one view: afterTradingLabelRes goes to amountValue and
        // feeValue, and immediatelyLabelRes goes to refundLabel, refundValue and netLabel.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapterKt.setDrawableStart(this.mboundView1, titleRes, null, null, null, null);
            BindingAdapterKt.setDrawableStart(this.dateLabel, activateBonusLabelRes, null, null, null, null);
            BindingAdapterKt.setDrawableStart(this.amountLabel, afterTradingBonusLabelRes, null, null, null, null);
            BindingAdapterKt.setDrawableStart(this.amountValue, afterTradingLabelRes, null, null, null, null);
            BindingAdapterKt.setDrawableStart(this.feeLabel, afterTradingLabelRes, null, null, null, null);
            BindingAdapterKt.setDrawableStart(this.feeValue, bonusLabelRes, null, null, null, null);
            BindingAdapterKt.setDrawableStart(this.referenceLabel, bonusLabelRes, null, null, null, null);
            BindingAdapterKt.setDrawableStart(this.methodValue, cashLabelRes, null, null, null, null);
            BindingAdapterKt.setDrawableStart(this.accountValue, cashLabelRes, null, null, null, null);
            BindingAdapterKt.setDrawableStart(this.cardValue, footnoteRes, null, null, null, null);
            BindingAdapterKt.setDrawableStart(this.bankLabel, noteRes, null, null, null, null);
            BindingAdapterKt.setDrawableStart(this.bankValue, paymentAmountLabelRes, null, null, null, null);
            BindingAdapterKt.setDrawableStart(this.statusValue, exchangeRateLabelRes, null, null, null, null);
            BindingAdapterKt.setDrawableStart(this.totalValue, expectedAmountLabelRes, null, null, null, null);
            BindingAdapterKt.setDrawableStart(this.commentLabel, expectedAmountLabelRes, null, null, null, null);
            BindingAdapterKt.setDrawableStart(this.refundLabel, immediatelyLabelRes, null, null, null, null);
            BindingAdapterKt.setDrawableStart(this.refundValue, immediatelyLabelRes, null, null, null, null);
            BindingAdapterKt.setDrawableStart(this.netLabel, immediatelyLabelRes, null, null, null, null);
            BindingAdapterKt.setDrawableStart(this.netValue, totalRewardsLabelRes, null, null, null, null);
        }
        // Visibility and text are set separately, so a view can be shown with null text. One show
        // flag can drive several views: itemShowActivateBonus controls dateLabel, dateValue and
        // refundLabel. statusLabel and totalLabel get text but no visibility call, so their
        // visibility stays as the layout set it.
        if ((dirtyFlags & 0x3L) != 0) {

            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.dateLabel, itemShowActivateBonus);
            TextViewBindingAdapter.setText(this.dateValue, itemActivateBonus);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.dateValue, itemShowActivateBonus);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.amountLabel, itemShowAfterTradingBonus);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.amountValue, itemShowAfterTradingCash);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.feeLabel, itemShowExpectedAmountAfterTrade);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.feeValue, itemShowAfterTradingBonus);
            TextViewBindingAdapter.setText(this.referenceValue, itemAfterTradingBonus);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.referenceValue, itemShowAfterTradingBonus);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.referenceLabel, itemShowImmediatelyBonus);
            TextViewBindingAdapter.setText(this.methodLabel, itemImmediatelyBonus);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.methodLabel, itemShowImmediatelyBonus);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.methodValue, itemShowAfterTradingCash);
            TextViewBindingAdapter.setText(this.accountLabel, itemAfterTradingCash);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.accountLabel, itemShowAfterTradingCash);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.accountValue, itemShowImmediatelyCash);
            TextViewBindingAdapter.setText(this.cardLabel, itemImmediatelyCash);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.cardLabel, itemShowImmediatelyCash);
            TextViewBindingAdapter.setText(this.statusLabel, itemPaymentAmount);
            TextViewBindingAdapter.setText(this.totalLabel, itemExchangeRate);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.commentLabel, itemShowExpectedAmountAfterTrade);
            TextViewBindingAdapter.setText(this.commentValue, itemExpectedAmount);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.refundLabel, itemShowActivateBonus);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.refundValue, itemShowImmediatelyBonus);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.netLabel, itemShowImmediatelyCash);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.netValue, itemShowTotalRewards);
            TextViewBindingAdapter.setText(this.timeLabel, itemTotalRewards);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.timeLabel, itemShowTotalRewards);
            TextViewBindingAdapter.setText(this.timeValue, itemExpectedAmountAfterTrade);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.timeValue, itemShowExpectedAmountAfterTrade);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
