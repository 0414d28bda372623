/*
 * Wraps a spinner of withdrawal methods found in a root view, adds a localized title, and reports
 * method changes to a callback. applyData rebinds the list through a SpinnerController and tracks
 * the current method, so the listener hears about real changes only. The default-selection and
 * disable-if-empty flags are read only during applyData, so they must be set before it.
 * restoreMethod reselects an earlier method by its payment method id.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs;

import android.content.Context;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodTO;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.custom.spinner.SpinnerController;
import com.fenvetro.dxmobile.cosmos.withdrawal.callbacks.MethodChooserCallbacks;
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.SpinnerSelectCallBack;
import com.ralmetro.android.R;

import java.util.List;

public class MethodChooseHandler {

    private final MethodChooserCallbacks listener;
    private final View layout;
    private final Context context;
    private final Spinner methodSpinner;
    private final TextView spinnerTitle;
    private final SpinnerController<WithdrawalMethodTO> spinnerController;

    /**
     * Starts as EMPTY instead of null, so comparisons in onItemSelected never see a null current
     * value.
     */
    private WithdrawalMethodTO currentMethod = WithdrawalMethodTO.EMPTY;
    private boolean disabledIfEmpty;
    /**
     * Defaults to true, unlike the method-type handler, where the flag starts false.
     */
    private boolean haveDefaultSelection = true;

    /**
     * The root must contain the method container, spinner and title views; the container view is
     * what changeVisibility shows and hides.
     */
    public MethodChooseHandler(MethodChooserCallbacks listener, View rootView) {
        this.listener = listener;
        this.layout = rootView.findViewById(R.id.rl);
        this.context = rootView.getContext();
        methodSpinner = rootView.findViewById(R.id.uO);
        spinnerTitle = rootView.findViewById(R.id.vO);

        final CosmosApplication application = (CosmosApplication) context.getApplicationContext();
        spinnerTitle.setText(application.getLocalizationManager().getText(R.string.eo0));

        spinnerController = new SpinnerController<>(context);
        configureSpinnerHandler();
    }

    private void configureSpinnerHandler() {
        spinnerController.setSpinner(methodSpinner);
        spinnerController.setHintTextId(R.string.ET);
        spinnerController.setDisabledTextId(R.string.vn0);
    }

    public void applyData(List<WithdrawalMethodTO> methods) {
        // Resetting to EMPTY makes the first real item selected from the new list count as a
        // change. For example, method A stays reported even when it is selected again after a
        // rebind.
        currentMethod = WithdrawalMethodTO.EMPTY;
        spinnerController.setDefaultSelection(haveDefaultSelection);
        spinnerController.setDisableIfEmpty(disabledIfEmpty);
        spinnerController.applyData(methods, new SpinnerSelectCallBack<WithdrawalMethodTO>() {
            @Override
            public String getTitle(WithdrawalMethodTO item) {
                return item.getName();
            }

            @Override
            public void onItemSelected(WithdrawalMethodTO item) {
                // A null item leaves currentMethod unchanged. Since currentMethod is never null
                // here, a null selection always notifies the listener with null.
                boolean notify;
                if (item != null) {
                    // Example: current is EMPTY and A is selected, so the listener is notified and
                    // A is stored; selecting A again gives equal values and nothing is sent.
                    notify = !item.equals(currentMethod);
                    currentMethod = item;
                } else {
                    notify = currentMethod != null;
                }

                if (notify) {
                    listener.onMethodChanged(item != null ? currentMethod : null);
                }
            }
        });
        // The title's enabled state follows the spinner's state after binding, so it greys out
        // together with an empty, disabled spinner.
        spinnerTitle.setEnabled(spinnerController.isEnabled());
    }

    public void changeVisibility(boolean visible) {
        layout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public WithdrawalMethodTO getCurrentMethod() {
        return currentMethod;
    }

    /**
     * Scans every adapter position and keeps the last item whose payment method id matches. A null
     * method or no match leaves the selection as it is; a match goes through setSelection and so
     * reaches onItemSelected.
     */
    public void restoreMethod(WithdrawalMethodTO method) {
        final int count = methodSpinner.getAdapter().getCount();
        int selectedPos = -1;
        for (int pos = 0; pos < count; pos++) {
            final WithdrawalMethodTO current = (WithdrawalMethodTO) methodSpinner.getItemAtPosition(pos);
            if (method != null &&
                    current != null &&
                    current.getPaymentMethodId() == method.getPaymentMethodId()) {
                selectedPos = pos;
            }
        }
        if (selectedPos >= 0) {
            methodSpinner.setSelection(selectedPos);
        }
    }

    /**
     * Only turns the flag on, and it takes effect at the next applyData.
     */
    public void setDisabledIfEmpty() {
        this.disabledIfEmpty = true;
    }

    public void setHaveDefaultSelection(boolean haveDefaultSelection) {
        this.haveDefaultSelection = haveDefaultSelection;
    }
}
