/*
 * Shows two kinds of popup: an account-suspended notice and a risk warning. Each shows only when
 * this handler has no open dialog and the shared manager either has no active dialog or dismisses
 * the active one. The suspended notice picks its message text by PopupType, renders it as HTML
 * with tappable links, and clears currentDialog on dismiss. The risk warning opens the final login
 * confirmation screen on accept and passes decline to the caller. It is shown through the
 * fullscreen chart data holder with a dismiss listener that clears the field.
 */
package com.fenvetro.dxmobile.cosmos.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.ui.quote.details.FullscreenChartDataHolder;
import com.fenvetro.dxmobile.cosmos.dialogs.enums.DialogType;
import com.fenvetro.dxmobile.cosmos.dialogs.interfaces.DialogClickListener;
import com.fenvetro.dxmobile.cosmos.events.OpenFragmentEvent;
import com.fenvetro.dxmobile.cosmos.ui.fragment.LoginFinalConfirmationFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.DataHolderHelper;

public class ComplianceDialogHandler extends DialogHandler {

    /**
     * Guards both popups: a non-null value means one of them is still open.
     */
    private AlertDialog currentDialog;

    public ComplianceDialogHandler(@NonNull Context context) {
        super(context);
    }

    @Nullable
    @Override
    public AlertDialog getCurrentDialog() {
        return currentDialog;
    }

    public void showComplianceSuspendedPopup(PopupType popupType) {
        // Short-circuit order matters: dismissActiveDialog() is tried only when the manager
        // reports an active dialog, and the popup proceeds only if that call returns true.
        if (currentDialog == null
                && (!getManager().haveActiveDialogs() || getManager().dismissActiveDialog())
        ) {
            String title = getApp().getLocalizationManager().getText(popupType.getTitleTextId());
            // Both enum constants have a case, so the empty default is always replaced.
            String message = "";
            switch (popupType) {
                case COMPLIANCE_SUSPENDED:
                    message = getApp().getLocalizationManager()
                            .getDialogComplianceSuspendedMessage(popupType.getMessageTextId());
                    break;
                case COMPLIANCE_SUSPENDED_NOT_EXPIRED_AND_NOT_INACTIVITY:
                    message = getApp().getLocalizationManager()
                            .getAccDisabledInfoPopupText(popupType.getMessageTextId());
                    break;
            }
            currentDialog = new MaterialAlertDialogBuilder(getContext())
                    .setTitle(title)
                    .setMessage(Html.fromHtml(message.replace("\n", "<br />")))
                    .setPositiveButton(getApp().getLocalizationManager().getText(R.string.HN),  null)
                    .setCancelable(true)
                    .create();
            currentDialog.setOnShowListener(dialog -> {
                // The message view is looked up in onShow because it only exists once the dialog
                // is shown.
                TextView textView = currentDialog.findViewById(android.R.id.message);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            });
            currentDialog.setOnDismissListener(dialog -> currentDialog = null );
            currentDialog.show();
        }
    }

    /**
     * Returns true when the warning was handed off for display, false when the guard blocked it.
     */
    public boolean showRiskWarningPopup(@Nullable DialogClickListener listener) {
        if (currentDialog == null
                && (!getManager().haveActiveDialogs() || getManager().dismissActiveDialog())
        ) {
            FullscreenChartDataHolder chartDataHolder = DataHolderHelper.Companion.getOrCreateFullscreenChartDataHolder(getApp());
            String message = getApp().getLocalizationManager().getText(R.string.BF);
            String positiveBtnText = getApp().getLocalizationManager().getText(R.string.kW);
            String negativeBtnText = getApp().getLocalizationManager().getText(R.string.Lc);
            currentDialog = new MaterialAlertDialogBuilder(getContext())
                    .setMessage(message)
                    .setPositiveButton(positiveBtnText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The event's source is the anonymous click listener, not the handler.
                            getEventDispatcher().onEvent(new OpenFragmentEvent(this)
                                    .setFragment(new LoginFinalConfirmationFragment()));
                        }
                    })
                    .setNegativeButton(negativeBtnText, (dialog, which) -> {
                        if (listener != null) {
                            listener.onNegativeButtonClicked(dialog, DialogType.DEFAULT);
                        }
                    })
                    .setCancelable(true)
                    .create();
            // Clearing the field here lets later popups from this handler pass the guard.
            DialogInterface.OnDismissListener onDismissListener = dialog -> {
                currentDialog = null;
            };
            chartDataHolder.showAndRegisterAsBlocker(currentDialog, onDismissListener);
            return true;
        }
        return false;
    }

    /**
     * Pairs a title resource with a message resource for each suspension variant.
     */
    public static enum PopupType {
        COMPLIANCE_SUSPENDED(R.string.hu, R.string.gu),
        COMPLIANCE_SUSPENDED_NOT_EXPIRED_AND_NOT_INACTIVITY(R.string.I, R.string.e);

        private final int titleTextId;
        private final int messageTextId;

        private PopupType(int title, int message) {
            titleTextId = title;
            messageTextId = message;
        }

        public int getMessageTextId() {
            return messageTextId;
        }

        public int getTitleTextId() {
            return titleTextId;
        }
    }
}
