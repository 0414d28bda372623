/*
 * Shows a yes/no popup asking the user to accept pending bonuses, built from the bonus approval
 * list in a UserInfoResponse. The title uses the single bonus value, and the HTML message lists
 * each bonus with its localized type. Either button logs an analytics event and runs
 * CosmosBonusApprovalAction with accept set to true or false. One response listener is shared by
 * both buttons; it reports any error and dispatches PendingBonusRequestEvent. While the popup is
 * open, its buttons are enabled only when UserInfoLO reports an up-to-date state. The
 * currentDialog field blocks a second popup and is cleared on dismiss.
 */
package com.fenvetro.dxmobile.cosmos.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.localization.LocalizationManager;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmarket.client.util.UpToDateLiveObjectListener;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.api.response.BonusApprovalResponse;
import com.fenvetro.dxmobile.cosmos.dialogs.enums.DialogType;
import com.fenvetro.dxmobile.cosmos.dialogs.interfaces.DialogClickListener;
import com.fenvetro.dxmobile.cosmos.ui.bonus.PendingBonusRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.bonus.action.CosmosBonusApprovalAction;
import com.fenvetro.dxmobile.markets.api.BonusRequestTypeEnum;
import com.fenvetro.dxmobile.markets.api.sm.BonusApprovalTO;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralmetro.android.R;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.analytics.events.GABonusApprovePopupEvent;
import ua.ralnorex.cosmos.analytics.utils.OldKibanaEventUtilKt;
import ua.gartevan.cosmos.utils.DataHolderHelper;

public class BonusDialogHandler extends DialogHandler {

    /**
     * Non-null from create() until the dismiss listener resets it, so it is the re-entry guard for
     * showBonusApprovePopup.
     */
    private AlertDialog currentDialog;
    /**
     * The analytics manager is resolved from Koin lazily, on the first getValue() call.
     */
    private final Lazy<BaseAnalyticsManager> baseAnalyticsManager = KoinJavaComponent.inject(BaseAnalyticsManager.class);

    public BonusDialogHandler(@NonNull Context context) {
        super(context);
    }

    /**
     * With exactly one offer, the title argument is that offer's value. With zero or several
     * offers it is an empty string, so the formatted title then gets an empty argument.
     */
    private String formatAwardApprovalTitle(@NonNull UserInfoResponse response) {
        ListTO offers = response.getBonusMap().getBonusApprovalList();
        if (offers.size() == 1) {
            BonusApprovalTO bonus = (BonusApprovalTO) offers.get(0);
            String value = bonus.getBonusValue();
            return value;
        } else {
            return "";
        }
    }

    /**
     * For a single bonus, the message is just its bare value, with no breaks or type title. For an
     * empty list it is a single "<br>". For bonuses "10" and "20" with titles A and B the result
     * is "<br><br>10 A<br>20 B<br><br>": a leading break, one break before each entry and two at
     * the end.
     */
    private String formatBonusApprovalString(UserInfoResponse offers) {
        String newline = "<br>";

        StringBuilder bonusApprovalString = new StringBuilder(newline);

        if (!offers.getBonusMap().getBonusApprovalList().isEmpty()) {
            ListTO approvalList = offers.getBonusMap().getBonusApprovalList();
            if (approvalList.size() == 1) {
                BonusApprovalTO bonus = (BonusApprovalTO) approvalList.get(0);
                String value = bonus.getBonusValue();
                return value;
            }

            // ListTO is cast unchecked to an Iterable of BonusApprovalTO. Each element must be
            // that type, or the loop throws ClassCastException.
            for (BonusApprovalTO bonus : (Iterable<BonusApprovalTO>) approvalList) {
                bonusApprovalString.append(newline);

                String value = bonus.getBonusValue();
                String title = getBonusTitle(bonus.getBonusRequestTypeEnum());
                bonusApprovalString
                        .append(value)
                        .append(" ")
                        .append(title);
            }
            bonusApprovalString.append(newline)
                    .append(newline);
        }

        return bonusApprovalString.toString();
    }

    /**
     * Maps each known request type to its own localized label; any other type gets the OG label.
     * equals is called on the argument, so a null type throws NullPointerException.
     */
    private String getBonusTitle(BonusRequestTypeEnum brte) {
        LocalizationManager manager = getApp().getLocalizationManager();
        if (brte.equals(BonusRequestTypeEnum.VERIFIED_POR)) {
            return manager.getText(R.string.Kj0);
        } else if (brte.equals(BonusRequestTypeEnum.VERIFIED_POI)) {
            return manager.getText(R.string.Jj0);
        } else if (brte.equals(BonusRequestTypeEnum.QUIZ_ASIC_BONUS)) {
            return manager.getText(R.string.fX);
        } else if (brte.equals(BonusRequestTypeEnum.COMPLETE_VERIFICATION_BONUS)) {
            return manager.getText(R.string.Tb);
        } else if (brte.equals(BonusRequestTypeEnum.PENDING_BONUS)) {
            return manager.getText(R.string.mT);
        } else if (brte.equals(BonusRequestTypeEnum.FIRST_DEPOSIT_BONUS)) {
            return manager.getText(R.string.QG);
        } else
            return manager.getText(R.string.OG);
    }

    @NonNull
    public SimpleLiveObjectListener getBonusApprovalListener() {
        // Each call returns a new listener. The popup creates one and passes it to both the accept
        // and decline actions.
        return new SimpleLiveObjectListener() {
            @Override
            public void dataChanged(LiveObject o) {
                // The listener detaches itself on the first change, so it handles exactly one
                // response per registration.
                o.removeLiveObjectListener(this);
                BonusApprovalResponse response = (BonusApprovalResponse) o.getCurrent();

                // getError() is expected to be non-null here; an empty string means success and
                // shows no message.
                if (!response.getError().isEmpty()) {
                    getApp().getVendorFactory()
                            .newDefaultMessageDisplayer(getContext())
                            .showMessage(response.getError());
                }
                // The pending-bonus event is dispatched on success and on error alike.
                getEventDispatcher().onEvent(new PendingBonusRequestEvent(BonusDialogHandler.this));
            }
        };
    }

    @Nullable
    @Override
    public AlertDialog getCurrentDialog() {
        return currentDialog;
    }

    /**
     * Returns false without showing anything while a previous bonus popup is still open. Otherwise
     * it builds, registers and shows a dialog, and returns true.
     */
    public boolean showBonusApprovePopup(UserInfoResponse offers, @Nullable final DialogClickListener listener) {
        if (currentDialog != null) return false;

        final SimpleLiveObjectListener bonusApprovalResponseListener = getBonusApprovalListener();

        String title = getApp().getLocalizationManager()
                .getFormattedTextForKey(R.string.pc,
                        formatAwardApprovalTitle(offers));
        String message = getApp().getLocalizationManager()
                .getOldConfirmAwardDialogMessage(formatBonusApprovalString(offers));
        String yesText = getApp().getLocalizationManager()
                .getText(R.string.Ec);
        String noText = getApp().getLocalizationManager()
                .getText(R.string.d7);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext())
                .setTitle(title)
                .setMessage(Utils.fromHtml(message))
                .setPositiveButton(yesText, (dialog, which) -> {
                    // The accept click sends true as the last action argument; the decline click
                    // sends false. Both use the same response listener and the full approval list.
                    baseAnalyticsManager.getValue().trackEvent(OldKibanaEventUtilKt.createCategoryEventWithoutFields(
                            R.string.JN,
                            R.string.Q6,
                            R.string.Z1));
                    new CosmosBonusApprovalAction(getContext(),
                            null, bonusApprovalResponseListener, offers.getBonusMap().getBonusApprovalList(), true).execute();
                })
                .setNegativeButton(noText, (dialog, which) -> {
                    baseAnalyticsManager.getValue().trackEvent(OldKibanaEventUtilKt.createCategoryEventWithoutFields(
                            R.string.JN,
                            R.string.Q6,
                            R.string.a2));

                    new CosmosBonusApprovalAction(getContext(),
                            null, bonusApprovalResponseListener, offers.getBonusMap().getBonusApprovalList(), false).execute();
                    // Only decline notifies the caller's listener; accept reports back only
                    // through the response listener's event.
                    if (listener != null) {
                        listener.onNegativeButtonClicked(dialog, DialogType.DEFAULT);
                    }
                })
                .setCancelable(false);

        // The popup-shown analytics event is sent before the dialog is created.
        baseAnalyticsManager.getValue().trackEvent(OldKibanaEventUtilKt.createCategoryEventWithoutFields(
                R.string.JN,
                R.string.Q6,
                R.string.z2));

        currentDialog = builder.create();

        // Ties both buttons' enabled state to whether user info is up to date, so neither choice
        // can be sent against stale data.
        final LiveObjectListener positionChangeListener = new UpToDateLiveObjectListener() {
            @Override
            public void onUpToDateStateChanged(boolean upToDate) {
                // getButton is called on the field, which is non-null while this listener is
                // registered, because it is removed in the same dismiss callback that clears the
                // field.
                currentDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setEnabled(upToDate);
                currentDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(upToDate);
            }
        };

        // Registered before the dialog shows and removed only in the dismiss listener. Dismissing
        // the dialog is therefore needed to detach it.
        UserInfoLO.getInstance(getApp().getRegistry()).addLiveObjectListener(positionChangeListener);

        currentDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            private void makeDialogBodyClickable() {
                // findViewById on an AlertDialog finds the message view only once the dialog is
                // shown, which is why this runs in onShow.
                TextView view = currentDialog.findViewById(android.R.id.message);
                // LinkMovementMethod makes the links in the HTML message tappable.
                view.setMovementMethod(LinkMovementMethod.getInstance());
            }

            @Override
            public void onShow(DialogInterface dialogInterface) {
                makeDialogBodyClickable();

                DialogUtils.updateDialogButtonsState(currentDialog, getContext());
            }
        });

        // This is the only place currentDialog is reset, so it must reach the dialog for later
        // popups to show again.
        DialogInterface.OnDismissListener onDismissListener = dialog -> {
            UserInfoLO.getInstance(getApp().getRegistry()).removeLiveObjectListener(positionChangeListener);
            currentDialog = null;
        };

        DataHolderHelper.Companion.getOrCreateFullscreenChartDataHolder(getApp()).showAndRegisterAsBlocker(currentDialog, onDismissListener);
        baseAnalyticsManager.getValue().trackEvent(GABonusApprovePopupEvent.INSTANCE);
        return true;
    }

}
