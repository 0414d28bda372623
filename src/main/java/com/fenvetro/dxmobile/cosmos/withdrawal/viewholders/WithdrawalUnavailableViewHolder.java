/*
 * Explains why withdrawal is unavailable and offers a next step. When a GetWithdrawalInfoResponse
 * reports withdrawal as unavailable, setDataFromObject replaces the container's content with a
 * fresh layout. It then fills that layout with either the error text, hiding the button, or a
 * button whose action depends on the user's funds, pending deposits and compliance. The deposit
 * button's handler chooses between pre-registration, the verification center and deposit
 * navigation. Responses that report withdrawal as available change nothing.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.viewholders;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.withdrawal.GetWithdrawalInfoResponse;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.DynamicStringResourceSupplier;
import com.fenvetro.dxmobile.cosmos.common.docs.event.OpenUploadDocumentEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowPreRegistrationPopupEvent;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.ListTO;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.core.action.navigation.NavSource;
import ua.ralnorex.cosmos.core.action.navigation.OpenDeposit;
import ua.ralnorex.cosmos.core.action.navigation.OpenPreRegistrationDialog;
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter;
import ua.ralnorex.cosmos.core.navigation.NavAssistant;
import ua.ralnorex.cosmos.manager.ui.UIConfigManager;
import ua.ralnorex.cosmos.ui.onboarding.UserUtils;
import ua.ralnorex.cosmos.ui.registration.pre.PreRegistrationDialogParams;
import ua.ralnorex.cosmos.ui.registration.pre.PreRegistrationPopupType;
import ua.ralnorex.cosmos.utils.events.EventsUtilsKt;
import ua.ralnorex.cosmos.utils.events.enums.DepositSources;
import ua.gartevan.cosmos.utils.DataHolderHelper;

public class WithdrawalUnavailableViewHolder extends GenericViewHolder<GetWithdrawalInfoResponse> {

    private final LinearLayout container;
    /**
     * Decides between navigating to the pre-registration dialog and firing the older popup event.
     */
    private final UIConfigManager uiConfigManager;
    private final NavAssistant navAssistant;

    public WithdrawalUnavailableViewHolder(Context context, View v, UIEventListener listener,
                                           final UIConfigManager uiConfigManager, final NavAssistant navAssistant) {
        super(context, v, listener);
        this.uiConfigManager = uiConfigManager;
        this.navAssistant = navAssistant;

        container = v.findViewById(R.id.R1);

        restoreView();
    }

    @Override
    protected GetWithdrawalInfoResponse getObjectFromUpdate(Object update) {
        if (update instanceof GetWithdrawalInfoResponse) {
            return (GetWithdrawalInfoResponse) update;
        }

        return null;
    }

    @Override
    public void setDataFromObject(GetWithdrawalInfoResponse data) {
        // When withdrawal is available the previous content stays as it was.
        if (!WithdrawalUtils.isWithdrawalAvailable(data)) {
            // Clearing first keeps repeated responses from stacking layouts; inflate with a root
            // attaches the layout and returns the container, so the container is what becomes
            // visible.
            container.removeAllViews();
            LayoutInflater.from(getContext()).inflate(R.layout.Uj, container).setVisibility(View.VISIBLE);

            // An error replaces the action with its message, so processError runs instead of the
            // funds checks.
            if (data.getError() != ErrorTO.EMPTY) {
                processError(data.getError());
            } else {
                processData(data);
            }
        }
    }

    private void processData(GetWithdrawalInfoResponse data) {
        final ListTO accounts = data.getTradingAccounts();

        // Deposit is offered when the user is compliant, or lacks funds, or has a pending deposit;
        // verification is requested only from a non-compliant user with funds and no pending
        // deposit. For example, funds, no pending deposit and no compliance lead to the verify
        // view, while the same user with a pending deposit gets the deposit view.
        if (!(WithdrawalUtils.haveFunds(accounts) && !WithdrawalUtils.havePendingDeposit(accounts))
                || data.isUserCompliant()) {
            showDepositView(container);
        } else {
            showVerifyAccountView(container);
        }
    }

    /**
     * Hides the button so an error shows only text, translated from the ErrorTO; it must run after
     * inflation because it looks up views inside the container.
     */
    private void processError(ErrorTO error) {
        ((Button) container.findViewById(R.id.IO)).setVisibility(View.GONE);
        ((TextView) container.findViewById(R.id.JO)).setText(
                DynamicStringResourceSupplier.getErrorString(getApp(), error));
    }

    private void restoreView() {

    }

    private void showDepositView(LinearLayout container) {
        final Button redirectButton = container.findViewById(R.id.IO);
        redirectButton.setVisibility(View.VISIBLE);
        redirectButton.setText(getApp().getLocalizationManager().getText(R.string.n3));
        redirectButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Registration is checked at click time from the UserInfoLO registry, not
                        // when the view is built.
                        UserInfoResponse userInfo = UserInfoLO.getInstance(
                                getApp().getRegistry()).getUserInfo();
                        // Unregistered users go to pre-registration: the new design closes this
                        // fragment and navigates at once, while the older design shows a popup
                        // whose positive button closes the fragment.
                        if (!UserUtils.Companion.isRegistered(userInfo)) {
                            if (uiConfigManager.isNewDesign()) {
                                getPerformer().fireEvent(new CloseFragmentEvent(this, true));
                                navAssistant.navigate(new OpenPreRegistrationDialog(
                                        new PreRegistrationDialogParams(
                                                PreRegistrationPopupType.WITHDRAWAL_DEPOSIT)));
                            } else {
                                getPerformer().fireEvent(new ShowPreRegistrationPopupEvent(
                                        this, PreRegistrationPopupType.WITHDRAWAL_DEPOSIT)
                                        .addPopupPositiveButtonClickListener(
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog,
                                                                        int which) {
                                                        getPerformer().fireEvent(
                                                                new CloseFragmentEvent(
                                                                        this, true));
                                                    }
                                                }));
                            }
                        } else {
                            final boolean isDepositLocked = DataHolderHelper.Companion
                                    .getOrCreateDepositStateDataHolder(getApp()).getDepositLocked();
                            // A locked deposit state sends the user to the verification center
                            // only for partner company id 88; otherwise the deposit screen opens.
                            if (isDepositLocked && userInfo.getPartnerCompanyId() == 88L) {
                                getPerformer().fireEvent(new CloseFragmentEvent(this, true));
                                navAssistant.navigate(new OpenVerificationCenter());
                            } else {
                                getPerformer().fireEvent(new CloseFragmentEvent(this, true));
                                // The deposit source depends on whether this is the first deposit,
                                // with WITHDRAW as the origin value; the remaining arguments are
                                // passed as null and false.
                                navAssistant.navigate(
                                        new OpenDeposit(NavSource.DIRECT,
                                                EventsUtilsKt.pickDepositSource(
                                                        userInfo.isFirstDeposit(),
                                                        DepositSources.WITHDRAW.getValue()),
                                                null, null, null, null, false));
                            }
                        }
                    }
                });

        ((TextView) container.findViewById(R.id.JO)).setText(
                getApp().getLocalizationManager().getText(R.string.gm0));
    }

    private void showVerifyAccountView(LinearLayout container) {
        // Document upload is the only action offered to a user who must verify.
        Button button = container.findViewById(R.id.IO);
        button.setVisibility(View.VISIBLE);
        button.setText(getApp().getLocalizationManager().getText(R.string.tg0));
        button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPerformer().fireEvent(new OpenUploadDocumentEvent(this));
                    }
                });

        ((TextView) container.findViewById(R.id.JO)).setText(
                getApp().getLocalizationManager().getText(R.string.hm0));
    }
}
