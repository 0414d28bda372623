/*
 * Wraps a spinner of withdrawal method types (enum values) found in a root view, and reports type
 * changes to a callback. applyData binds the list through a SpinnerController and gives each value
 * a localized title through WithdrawalUtils.resolveTypeText. The current type is tracked so the
 * listener hears only real changes, including a move to null. restoreMethodType reselects a saved
 * type, and the flag setters must precede applyData because their values are read there.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs;

import android.content.Context;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.dxmarket.client.localization.LocalizationManager;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.custom.spinner.SpinnerController;
import com.fenvetro.dxmobile.cosmos.withdrawal.callbacks.MethodTypeChooserCallbacks;
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.SpinnerSelectCallBack;
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.WithdrawalUtils;
import com.ralmetro.android.R;

import java.util.List;

public class MethodTypeChooseHandler {

    private final MethodTypeChooserCallbacks listener;
    private final Context context;
    private final Spinner methodSpinner;
    private final TextView spinnerTitle;
    /**
     * Raw SpinnerController type, so items reach this handler untyped and are cast back to
     * WithdrawalMethodEnum where they are read.
     */
    private final SpinnerController spinnerController;

    /**
     * Starts as UNDEFINED, so the first real selection differs from it and is reported.
     */
    private WithdrawalMethodEnum currentMethodType = WithdrawalMethodEnum.UNDEFINED;
    private boolean disableIdEmpty;
    /**
     * Defaults to false, so the spinner gets no default selection unless
     * setHaveDefaultSelection(true) runs before applyData.
     */
    private boolean haveDefaultSelection;

    public MethodTypeChooseHandler(MethodTypeChooserCallbacks listener, View rootView) {
        this.listener = listener;
        this.context = rootView.getContext();
        methodSpinner = rootView.findViewById(R.id.uO);
        spinnerTitle = rootView.findViewById(R.id.vO);

        final CosmosApplication application = (CosmosApplication) context.getApplicationContext();
        spinnerTitle.setText(application.getLocalizationManager().getText(R.string.eo0));

        spinnerController = new SpinnerController<WithdrawalMethodEnum>(context);
        configureSpinnerHandler(spinnerController);
    }

    private void configureSpinnerHandler(SpinnerController spinnerController) {
        spinnerController.setSpinner(methodSpinner);
        spinnerController.setHintTextId(R.string.ET);
        spinnerController.setDisabledTextId(R.string.vn0);
    }

    /**
     * Unlike the method handler, the current type is not reset here, so selecting the type already
     * held after a rebind sends no notification.
     */
    public void applyData(List<WithdrawalMethodEnum> methodTypes) {
        spinnerController.setDefaultSelection(haveDefaultSelection);
        spinnerController.setDisableIfEmpty(disableIdEmpty);
        spinnerController.applyData(methodTypes, new SpinnerSelectCallBack<WithdrawalMethodEnum>() {
            @Override
            public String getTitle(WithdrawalMethodEnum item) {
                // Looks up the localization manager on each title request, turning the enum into a
                // resource id and then into text.
                final LocalizationManager localizationManager = ((CosmosApplication) context
                        .getApplicationContext()).getLocalizationManager();
                return localizationManager.getText(WithdrawalUtils.resolveTypeText(item));
            }

            @Override
            public void onItemSelected(WithdrawalMethodEnum item) {
                boolean notify;
                if (item != null) {
                    notify = !item.equals(currentMethodType);
                } else {
                    // A null item is stored as well. Example: from UNDEFINED, null notifies and
                    // stores null; a second null then finds null stored and sends nothing.
                    notify = currentMethodType != null;
                }
                currentMethodType = item;

                if (notify) {
                    listener.onMethodTypeChanged(currentMethodType);
                }
            }
        });
    }

    public WithdrawalMethodEnum getCurrentMethodType() {
        return currentMethodType;
    }

    /**
     * Compares each adapter item with equals, and the last match wins. A null method never
     * matches, and no match leaves the spinner unchanged.
     */
    public void restoreMethodType(WithdrawalMethodEnum method) {
        int selectedPos = -1;
        for (int pos = 0; pos < methodSpinner.getAdapter().getCount(); pos++) {
            WithdrawalMethodEnum item = (WithdrawalMethodEnum) methodSpinner.getItemAtPosition(pos);
            if (item != null && item.equals(method)) {
                selectedPos = pos;
            }
        }
        if (selectedPos >= 0) {
            methodSpinner.setSelection(selectedPos);
        }
    }

    public void setDisabledIfEmpty() {
        disableIdEmpty = true;
    }

    public void setHaveDefaultSelection(boolean haveDefaultSelection) {
        this.haveDefaultSelection = haveDefaultSelection;
    }
}
