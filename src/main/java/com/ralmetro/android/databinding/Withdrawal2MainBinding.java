/*
 * Declares the view references and the model slot for the main withdrawal screen and leaves the
 * binding logic to a subclass. The subclass resolves each view from the inflated layout and passes
 * it in through the constructor, after which the fields never change. setViewModel is abstract so
 * the subclass can store the model, mark its state dirty and schedule a rebind whenever the model
 * is replaced.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.WithdrawalMainViewModel;
import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar;

public abstract class Withdrawal2MainBinding extends ViewDataBinding {

    /**
     * Holds the model last passed to setViewModel and is null until then; the subclass's click
     * handlers and bindings read it at the moment they run.
     */
    protected WithdrawalMainViewModel mViewModel;

    public final TextView accountAmountText;
    public final ImageView logoImage;
    /**
     * Typed as plain View, so only View-level behaviour such as click listeners, clickability and
     * visibility is reachable through it; the same holds for divider and methodSelector.
     */
    public final View accountSelector;
    public final TextView accountNameText;
    public final TextView balanceText;
    public final TextView currencySymbolText;
    public final EditText amountInput;
    public final TextView amountHint;
    public final View divider;
    public final TextView pendingDepositLabel;
    public final TextView pendingDepositText;
    public final ScrollView contentScroll;
    public final LinearLayout methodContainer;
    public final TextView limitText;
    public final ImageView limitIcon;
    public final View methodSelector;
    public final TextView methodNameText;
    public final TextView methodHintText;
    public final TextView subtitleText;
    public final CosmosProgressBar progressBar;
    public final TextView submitHintText;
    public final Button withdrawButton;

    /**
     * localFieldCount sizes the parent's table of observed fields, and the subclass passes 10, one
     * per observed model value. Every view arrives already cast, so a layout whose view types
     * differ fails at the cast in the subclass, not here.
     */
    protected Withdrawal2MainBinding(Object bindingComponent, View root, int localFieldCount,
            TextView accountAmountText,
            ImageView logoImage,
            View accountSelector,
            TextView accountNameText,
            TextView balanceText,
            TextView currencySymbolText,
            EditText amountInput,
            TextView amountHint,
            View divider,
            TextView pendingDepositLabel,
            TextView pendingDepositText,
            ScrollView contentScroll,
            LinearLayout methodContainer,
            TextView limitText,
            ImageView limitIcon,
            View methodSelector,
            TextView methodNameText,
            TextView methodHintText,
            TextView subtitleText,
            CosmosProgressBar progressBar,
            TextView submitHintText,
            Button withdrawButton) {
        super(bindingComponent, root, localFieldCount);
        this.accountAmountText = accountAmountText;
        this.logoImage = logoImage;
        this.accountSelector = accountSelector;
        this.accountNameText = accountNameText;
        this.balanceText = balanceText;
        this.currencySymbolText = currencySymbolText;
        this.amountInput = amountInput;
        this.amountHint = amountHint;
        this.divider = divider;
        this.pendingDepositLabel = pendingDepositLabel;
        this.pendingDepositText = pendingDepositText;
        this.contentScroll = contentScroll;
        this.methodContainer = methodContainer;
        this.limitText = limitText;
        this.limitIcon = limitIcon;
        this.methodSelector = methodSelector;
        this.methodNameText = methodNameText;
        this.methodHintText = methodHintText;
        this.subtitleText = subtitleText;
        this.progressBar = progressBar;
        this.submitHintText = submitHintText;
        this.withdrawButton = withdrawButton;
    }

    /**
     * Implementations must store the model in mViewModel, because getViewModel only reads that
     * field, and must request a rebind so the views pick up the new model.
     */
    public abstract void setViewModel(WithdrawalMainViewModel mViewModel);

    /**
     * Returns the stored field directly, so it is null before setViewModel is called.
     */
    public WithdrawalMainViewModel getViewModel() {
        return mViewModel;
    }
}
