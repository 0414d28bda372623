/*
 * Hosts the first-deposit bonus list and turns a row press into either a deposit request or a
 * confirmation dialog. Rows come from the user's bonus configuration for the current account's
 * currency, or from the general bonus map if that currency has none, followed by an own-amount row
 * and a no-bonus row. A non-empty list in the shared deposit-bonus holder replaces this built list
 * entirely. A NO_BONUS press goes straight to goToDepositPage, while any other press opens
 * showBonusMessage, whose buttons call it. goToDepositPage raises a DepositUrlRequestEvent through
 * onEvent, with fields chosen by the selected bonus type.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit;

import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.list.data.SimpleListDataContainer;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmarket.client.util.ValueFormatUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils;
import com.fenvetro.dxmobile.cosmos.ui.deposit.amounts.DepositAmountsDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.DepositUrlRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils;
import com.fenvetro.dxmobile.markets.api.sm.BonusMapTO;
import com.fenvetro.dxmobile.markets.api.sm.FirstDepositBonusTO;
import com.fenvetro.dxmobile.markets.api.sm.FirstDepositTypeEnum;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.LongDecimal;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.analytics.events.OldEmptyEvent;
import ua.ralnorex.cosmos.analytics.utils.OldKibanaEventUtilKt;
import ua.gartevan.cosmos.utils.DataHolderHelper;

public class FirstDepositViewHolder extends GenericViewHolder<BonusMapTO> {
    /**
     * Its selected position decides every later dialog and every deposit request.
     */
    private final FirstDepositListView bonusList;
    private final BaseAnalyticsManager baseAnalyticsManager;

    public FirstDepositViewHolder(Context context, View element, UIEventListener eventListener,
                                  BaseAnalyticsManager baseAnalyticsManager) {
        super(context, element, eventListener);

        this.baseAnalyticsManager = baseAnalyticsManager;

        bonusList = element.findViewById(R.id.Xa);

        // The list stores the pressed position before calling this, so getSelectedBonus returns
        // the pressed row. The analytics label counts positions from 1, so pressing the third row
        // (position 2) passes 3.
        bonusList.setOnItemPressedListener(position -> {
            String selected = getApp().getString(R.string.Mx, true);
            String position1 = getApp().getString(R.string.Nx, position + 1);
            sendHubEvent(R.string.gs, R.string.c2,selected, position1);

            // NO_BONUS needs no confirmation, so it requests the deposit page at once with bonus
            // approval set to false. Every other type shows the dialog first.
            if (((FirstDepositBonusTO) bonusList.getSelectedBonus()).getFirstDepositType()
                    .equals(FirstDepositTypeEnum.NO_BONUS)) {
                goToDepositPage(false);
            } else {
                showBonusMessage();
            }

            // This event goes to the manager passed into the constructor, while sendHubEvent uses
            // the manager from the app's vendor factory.
            baseAnalyticsManager.trackEvent(new OldEmptyEvent("welcome_bonus_clicked"));
        });

        // The list is filled here as well as in setDataFromObject. Adding this holder to the
        // list's performer lets row UI events reach it.
        bonusList.getAdapter().setListDataContainer(new SimpleListDataContainer<>(getBonusList()));
        bonusList.getPerformer().addListener(this);
        // Checks the first row, matching selectedPosition's starting value of 0.
        bonusList.setItemChecked(0, true);

        TextView descriptionTextView = element.findViewById(R.id.Za);
        descriptionTextView.setText(getApp().getLocalizationManager().getText(R.string.Ak0));
    }

    @Override
    protected CosmosApplication getApp() {
        return ((CosmosApplication) super.getApp());
    }

    @Override
    public void setDataFromObject(BonusMapTO object) {
        // The passed object is ignored; the list is rebuilt from the current user info and data
        // holders on each call.
        bonusList.getAdapter().setListDataContainer(new SimpleListDataContainer<>(getBonusList()));
    }

    /**
     * Builds the rows in order: server bonuses, then an UNDEFINED own-amount row, then a NO_BONUS
     * row, skipping entries that are not FirstDepositBonusTO. Each server item is cloned, and the
     * clone's type is changed. An UNDEFINED server item becomes NORMAL, because in this list
     * UNDEFINED marks only the own-amount row. For example, two server bonuses give four rows.
     */
    private ListTO getBonusList() {
        BonusMapTO bonusMap = getBonusMapTO();

        ListTO listTO = new ListTO();

        for (Object object : BonusUtils.getFirstDepositBonusList(bonusMap)) {
            if (object instanceof FirstDepositBonusTO) {
                FirstDepositBonusTO firstDepositBonusTO = (FirstDepositBonusTO) ((FirstDepositBonusTO) object).clone();

                if (FirstDepositTypeEnum.UNDEFINED
                        .equals(firstDepositBonusTO.getFirstDepositType())) {
                    firstDepositBonusTO.setFirstDepositType(FirstDepositTypeEnum.NORMAL);
                }

                listTO.add(firstDepositBonusTO);
            }
        }

        FirstDepositBonusTO ownAmountItemTO = new FirstDepositBonusTO();
        ownAmountItemTO.setFirstDepositType(FirstDepositTypeEnum.UNDEFINED);

        listTO.add(ownAmountItemTO);

        FirstDepositBonusTO noBonusItemTO = new FirstDepositBonusTO();
        noBonusItemTO.setFirstDepositType(FirstDepositTypeEnum.NO_BONUS);

        listTO.add(noBonusItemTO);

        // If the deposit-bonus holder already holds a list, that list is returned and everything
        // built above is discarded.
        return DataHolderHelper.Companion.getOrCreateDepositBonusDataHolder(getApp()).getDepositBonusesList().isEmpty()
                ? listTO
                : DataHolderHelper.Companion.getOrCreateDepositBonusDataHolder(getApp()).getDepositBonusesList();
    }

    /**
     * The bonus configuration is keyed by the currency of the holder's trading account. If there
     * is no entry for that currency, the response's general bonus map is used instead.
     */
    private BonusMapTO getBonusMapTO() {
        UserInfoResponse response = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();

        BonusMapTO bonusMapTO = (BonusMapTO) response.getBonusConfiguration()
                .get(ManageAccountUtils.getCurrencyTO(getApp(), getDataHolder().getTradingAccountId()));
        if (bonusMapTO == null) {
            bonusMapTO = response.getBonusMap();
        }

        return bonusMapTO;
    }

    private DepositAmountsDataHolder getDataHolder() {
        return DataHolderHelper.Companion.getOrCreateDepositAmountsDataHolder(getApp());
    }

    /**
     * Fills a localized template with four amounts taken from the first two rows of getBonusList,
     * and returns an empty string if there are fewer than two rows. The fourth amount is the
     * second row's minimum minus one, converted through a double. For example, a second minimum of
     * 500 gives 499.
     */
    private String getOwnAmountWithBonusExample() {
        ListTO bonusList = getBonusList();
        getApp().getAccount();
        int listSize = bonusList.size();

        switch (listSize) {
            case 0:
            case 1:
                return "";
            default:
                FirstDepositBonusTO firstItem = (FirstDepositBonusTO) bonusList.get(0);
                FirstDepositBonusTO secondItem = (FirstDepositBonusTO) bonusList.get(1);

                String formatPattern = ManageAccountUtils.getCurrencyFormatPattern(getApp(),
                        getDataHolder().getTradingAccountId());

                return getApp().getLocalizationManager().getFormattedTextForKey(R.string.pt,
                        new String[] {
                                ValueFormatUtils.formatCurrency(firstItem.getMinimumAmount(),
                                        formatPattern, ValueFormatUtils.separator(getApp())),
                                ValueFormatUtils.formatCurrency(firstItem.getAmount(),
                                        formatPattern, ValueFormatUtils.separator(getApp())),
                                ValueFormatUtils.formatCurrency(firstItem.getMinimumAmount(),
                                        formatPattern, ValueFormatUtils.separator(getApp())),
                                ValueFormatUtils.formatCurrency(LongDecimal.compose(LongDecimal.toDouble(secondItem.getMinimumAmount()) - 1.),
                                        formatPattern, ValueFormatUtils.separator(getApp()))

                        });
        }
    }

    /**
     * Does nothing unless the selected item is a FirstDepositBonusTO. NO_BONUS sends a bare
     * request and UNDEFINED adds only bonus approval. Any other type also sends its minimum as the
     * open amount, along with the trading account id. The openAmount parameter sets bonus
     * approval, not the amount.
     */
    private void goToDepositPage(boolean openAmount) {
        if (bonusList.getSelectedBonus() instanceof FirstDepositBonusTO) {
            FirstDepositBonusTO selectedBonus = ((FirstDepositBonusTO) bonusList.getSelectedBonus());
            if (selectedBonus.getFirstDepositType().equals(FirstDepositTypeEnum.NO_BONUS)) {
                onEvent(new DepositUrlRequestEvent(this));
            } else if (selectedBonus.getFirstDepositType().equals(FirstDepositTypeEnum.UNDEFINED)) {
                onEvent(new DepositUrlRequestEvent(this)
                        .setBonusApproval(openAmount));
            } else {
                onEvent(new DepositUrlRequestEvent(this)
                        .setOpenAmount(LongDecimal.toString(selectedBonus.getMinimumAmount()))
                        .setBonusApproval(openAmount)
                        .setTradingAccountId(getDataHolder().getTradingAccountId()));
            }
        }
    }

    /**
     * Wraps the labels into a category event under a fixed category string; the action and
     * nickname are string resource ids.
     */
    private void sendHubEvent(int action, int nickname, String... labels) {
        getApp().getVendorFactory().getBaseAnalyticsManager()
                .trackEvent(OldKibanaEventUtilKt.createCategoryEvent(R.string.JN, action, nickname, List.of(labels)));
    }

    private void showBonusMessage() {
        Spanned messageSpanned;
        String positiveButtonText;
        String neutralButtonText;
        FirstDepositBonusTO selectedTO = (FirstDepositBonusTO) bonusList.getSelectedBonus();

        // The own-amount row gets the worked example from getOwnAmountWithBonusExample. Other rows
        // use the text from getSmsVerificationCheckboxTitle.
        if (selectedTO.getFirstDepositType().equals(FirstDepositTypeEnum.UNDEFINED)) {
            messageSpanned = Utils.fromHtml(getOwnAmountWithBonusExample());
        } else {
            messageSpanned = Utils.fromHtml(getApp().getLocalizationManager().getSmsVerificationCheckboxTitle());
        }

        positiveButtonText = getApp().getLocalizationManager().getText(R.string.Qc);

        // The neutral button's label also depends on whether the own-amount row is selected.
        if (selectedTO.getFirstDepositType().equals(FirstDepositTypeEnum.UNDEFINED)) {
            neutralButtonText = getApp().getLocalizationManager().getText(R.string.Lc);
        } else {
            neutralButtonText = getApp().getLocalizationManager().getText(R.string.eu);
        }

        getApp().getVendorFactory().newDefaultMessageDisplayer(getContext())
                .showMessage(null, messageSpanned, positiveButtonText, neutralButtonText,
                        (dialog, which) -> {
                            // Bonus approval is true only when the feature flag is off; with the
                            // flag enabled, this calls goToDepositPage(false).
                            goToDepositPage(!getApp().getProperties()
                                    .isFeatureEnabled("deposit.other.specify.amount.dialog.enabled"));

                            sendHubEvent(R.string.fs, R.string.Z1);
                        },
                        (dialog, which) -> {

                            // For the own-amount row, this button sends neither a request nor an
                            // event.
                            if (!selectedTO.getFirstDepositType().equals(
                                    FirstDepositTypeEnum.UNDEFINED)) {
                                goToDepositPage(false);

                                sendHubEvent(R.string.fs, R.string.f2);
                            }
                        },
                        null, false);
        // Sent after showMessage returns, separately from the events that the two button handlers
        // send.
        sendHubEvent(R.string.fs, R.string.z2);
    }
}
