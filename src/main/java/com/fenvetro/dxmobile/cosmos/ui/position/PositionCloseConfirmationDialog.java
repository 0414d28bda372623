/*
 * Shows a non-cancelable dialog for closing a trading position, in which the user can choose how
 * much of the position to close before confirming. The constructor inflates the layout and wires
 * up the amount field, the step buttons and the confirm and reject buttons. show() rebuilds the
 * confirmation text each time the dialog appears. Each change to the amount field, whether typed
 * or made through setValue, runs validateField. validateField pulls the value back into the range
 * from zero to the full position size, shows any error, and enables the confirm button only when
 * there is no error. The confirm and reject buttons settle the RequestConfirmation and report the
 * result to the OrderConfirmationDialogListener.
 */
package com.fenvetro.dxmobile.cosmos.ui.position;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.ui.generic.HoldableFrameLayout;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderConfirmationDialogListener;
import com.fenvetro.dxmarket.client.util.ConfirmationStringBuilder;
import com.fenvetro.dxmarket.client.util.DefaultCharSequenceBuilder;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmarket.client.util.ValueFormatUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils;
import com.fenvetro.dxmobile.markets.model.util.PriceUtils;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.model.atomic.RequestConfirmation;
import com.fenvetro.utils.CurrencyFormatter;
import com.ralmetro.android.R;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.analytics.utils.OldKibanaEventUtilKt;
import ua.ralnorex.cosmos.common.logger.ErrorLogger;

@Deprecated(since = "Use PositionCloseDialog from package com.fenvetro.dxmobile.cosmos.ui.position.close")
public class PositionCloseConfirmationDialog extends AlertDialog {

    private static final String CRYPTO = "crypto";
    private static final String CURRENCY = "currency";
    private final CosmosApplication app;
    /**
     * Resolved lazily through Koin, so the analytics manager is only looked up the first time
     * sendEvent runs.
     */
    private final Lazy<BaseAnalyticsManager> baseAnalyticsManager =
            KoinJavaComponent.inject(BaseAnalyticsManager.class);

    private TextView confirmation;
    private TextView closePositionQuantityDesc;
    /**
     * Every amount in this dialog is in the position's quantity multiplied by the instrument lot
     * size, formatted to the position's quantity precision.
     */
    protected PositionTO position;
    protected OrderConfirmationDialogListener listener;
    private TextView errorView;

    private EditText closePositionAmount;
    private HoldableFrameLayout incrementView;
    private HoldableFrameLayout decrementView;

    public PositionCloseConfirmationDialog(Context context, RequestConfirmation confirmation, PositionTO position, CosmosApplication app) {
        super(context);
        this.app = app;
        this.position = position;

        configureView(confirmation);
        setCancelable(false);
    }

    /**
     * Returns null here, so price formatting falls back to the builder's default. A subclass can
     * override this to supply a formatter, and newConfirmationBuilder will then use it.
     */
    public CurrencyFormatter getCurrencyFormatter() {
        return null;
    }

    public void setOrderConfirmationListener(OrderConfirmationDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // The text is rebuilt from the current position on every show and parsed as HTML before
        // display.
        confirmation.setText(Utils.fromHtml(String.valueOf(getConfirmationString(newConfirmationBuilder()))));
        super.show();
    }

    /**
     * Moves the amount by one step, snapping an off-step value onto the step grid first. Example
     * with a step of 5 at precision 0 and an input of 12: the remainder is 2, so increasing gives
     * 12 + 5 - 2 = 15 and decreasing gives 12 - 2 = 10. An on-step 15 simply becomes 20 or 10. The
     * new text then goes through validateField, which keeps it between zero and the full size.
     */
    private void changeStepAmount(boolean increase) {
        double inputAmount = getInputAmount();
        double minIncrement = getMinIncrement();
        // The remainder is rounded to the quantity precision, so any remainder that shows at that
        // precision counts as off-step.
        double remainder = getStepRemainder(inputAmount);
        final double value;
        // For an off-step amount, subtracting the remainder lands on the step below, and adding
        // one step first lands on the step above.
        if (remainder > 0) {
            double base = inputAmount;
            if (increase) {
                base += minIncrement;
            }
            value = base - remainder;
        } else {
            value = inputAmount + ((increase) ? minIncrement : -minIncrement);
        }
        setValue(value);
    }

    /**
     * The parameter named confirmation shadows the TextView field of the same name, so the button
     * lambdas capture the RequestConfirmation. All views must be found before setupInputField
     * runs, because its initial setValue triggers validateField, which uses incrementView,
     * decrementView and errorView.
     */
    private void configureView(RequestConfirmation confirmation) {
        setTitle(app.getLocalizationManager().getText(R.string.fb));
        // Inflated without a parent because the dialog itself hosts the layout through setView.
        @SuppressLint("InflateParams") View layout = LayoutInflater.from(getContext()).inflate(R.layout.Bd, null);

        this.confirmation = (TextView) layout.findViewById(R.id.o6);
        this.closePositionQuantityDesc = layout.findViewById(R.id.U5);
        this.closePositionAmount = layout.findViewById(R.id.S5);
        this.incrementView = layout.findViewById(R.id.W5);
        this.decrementView = layout.findViewById(R.id.V5);
        this.errorView = layout.findViewById(R.id.T5);
        setView(layout);

        setupDescription();
        setupInputField();
        setupIncrementView(incrementView, true);
        setupIncrementView(decrementView, false);

        setButton(BUTTON_POSITIVE, app.getLocalizationManager().getText(R.string.Ko0),
            (dialogInterface, which) -> {
                // The analytics event records whether a confirmation object was present. The
                // request is only settled when it exists.
                sendEvent(app.getString(R.string.sV, confirmation == null));
                if (confirmation != null)
                    confirmButtonClick(confirmation);
            });

        setButton(BUTTON_NEGATIVE, app.getLocalizationManager().getText(R.string.YL),
            (dialogInterface, which) -> {
                sendEvent(app.getString(R.string.tV, confirmation == null));
                if (confirmation != null)
                    rejectButtonClick(confirmation);
            });
    }

    /**
     * The listener runs before confirm() so it can adjust the pending request first;
     * PositionCloseAction uses this to write the chosen quantity into the request. Buttons are
     * disabled only after confirm() returns normally.
     */
    private void confirmButtonClick(RequestConfirmation confirmation) {
        app.hideKeyboard(closePositionAmount);
        try {
            onConfirmResult(getInputAmount());
            confirmation.confirm();
            disableButtons();
        } catch (NullPointerException e) {
            ErrorLogger.INSTANCE.logThrowable(e, "DXM-DATA");
            sendEvent(Log.getStackTraceString(e));
        }
    }

    private void disableButtons() {
        switchNativeButtonState(BUTTON_POSITIVE, false);
        switchNativeButtonState(BUTTON_NEGATIVE, false);
    }

    private CharSequence getConfirmationString(ConfirmationStringBuilder builder) {
        return builder.getConfirmationString(position, new DefaultCharSequenceBuilder());
    }

    /**
     * Returns 0 for an empty or unparseable field. validateField then reports that as below the
     * minimum step.
     */
    private double getInputAmount() {
        try {
            return Double.parseDouble(closePositionAmount.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * One step is the minimum core increment times the lot size, for example 0.5 × 10 = 5.
     */
    private double getMinIncrement() {
        return (LongDecimal.toDouble(position.getMinCoreIncrement()) *
                LongDecimal.toDouble(position.getInstrument().getLotSize()));
    }

    private double getMinOrderAmount() {
        return LongDecimal.toDouble(position.getInstrument().getMinOrderValue());
    }

    /**
     * Returns how far the amount lies past the last whole step, with both values formatted to the
     * quantity precision. If formatting brings the remainder up to the full step, the amount is
     * treated as already on a step and 0 is returned.
     */
    private double getStepRemainder(double amount) {
        int precision = position.getQuantityPrecision();
        double step = Double.valueOf(PriceUtils.formatNumberToString(getMinIncrement(), precision));
        double remainder = Double.valueOf(PriceUtils.formatNumberToString(amount % getMinIncrement(), precision));
        return remainder >= step ? 0 : remainder;
    }

    private String getMinOrderAmountValidationErrorMsg() {
        return app.getLocalizationManager()
            .getText(R.string.R30,
                ValueFormatUtils.formatCurrency(
                    position.getInstrument().getMinOrderValue(),
                    position.getInstrument().getCurrencyFormatPattern(),
                    ','
                ));
    }

    /**
     * The full position size in the same units as the input field. The sign is dropped because
     * short positions have a negative quantity, so -3 × a lot size of 100 gives 300.
     */
    private double getPositionQuantity() {
        double value = LongDecimal.toDouble(position.getQuantity()) *
                LongDecimal.toDouble(position.getInstrument().getLotSize());
        double result = Double.valueOf(PriceUtils.formatNumberToString(value, position.getQuantityPrecision()));
        return result < 0 ? Math.abs(result) : result;
    }

    private double getPrice() {
        return LongDecimal.toDouble(position.getPrice());
    }
    
    /**
     * Applies only to non-margin accounts and only to partial closes; closing the full size is
     * never blocked by this rule. The check compares the notional value, amount × position price,
     * with the instrument's minimum order value.
     */
    private boolean isNotValidByMinOrderAmount() {
        return ManageAccountUtils.isCurrentAccountNonMargin(app) &&
                getInputAmount() < getPositionQuantity() &&
                getInputAmount() * getPrice() < getMinOrderAmount();
    }

    /**
     * The anonymous subclass sends price formatting through getCurrencyFormatter, so a subclass's
     * formatter takes precedence over the default one.
     */
    private ConfirmationStringBuilder newConfirmationBuilder() {
        return new ClosePositionStringBuilder(new DefaultPositionsStringBuilderHelper(app.getLocalizationManager()), app) {
            @Override
            public String getFormattedPrice(long price) {
                CurrencyFormatter currencyFormatter = PositionCloseConfirmationDialog.this.getCurrencyFormatter();
                if (currencyFormatter != null) {
                    return currencyFormatter.formatCurrency(price);
                } else {
                    return super.getFormattedPrice(price);
                }
            }
        };
    }

    /**
     * When no listener has been set, confirming only settles the request.
     */
    private void onConfirmResult(double quantity) {
        if (listener != null) listener.onOrderConfirmed(quantity);
    }

    private void onRejectResult() {
        if (listener != null) listener.onOrderDismissed();
    }

    private void rejectButtonClick(RequestConfirmation confirmation) {
        app.hideKeyboard(closePositionAmount);
        try {
            confirmation.reject();
            onRejectResult();
        } catch (NullPointerException e) {
            ErrorLogger.INSTANCE.logThrowable(e, "DXM-DATA");
            sendEvent(Log.getStackTraceString(e));
        }
    }

    /**
     * Sends one named analytics event tagged with this class's simple name, carrying the given
     * text as its detail.
     */
    private void sendEvent(String error) {
        baseAnalyticsManager.getValue().trackEvent(
            OldKibanaEventUtilKt.createNamedEvent(
                app.getResources().getString(R.string.JN),
                PositionCloseConfirmationDialog.class.getSimpleName(),
                error,
                null
            )
        );
    }

    /**
     * Setting the text fires the watcher, so validateField runs again. When validateField itself
     * calls this with a clamped value, the re-run sees an in-range amount and does not call back
     * again.
     */
    private void setValue(double value) {
        closePositionAmount.setText(PriceUtils.formatNumberToString(value, position.getQuantityPrecision()));
    }

    /**
     * Only categories starting with "currency" get a different label. Crypto and every other
     * category share the same text.
     */
    private void setupDescription() {
        String instrumentCategory = position.getInstrument().getCategory().toLowerCase();
        String quantityDescription;

        // The category is lowercased first, so the prefix checks ignore case.
        if (instrumentCategory.startsWith(CRYPTO)) {
            quantityDescription = app.getLocalizationManager().getText(R.string.ib);
        } else if (instrumentCategory.startsWith(CURRENCY)) {
            quantityDescription = app.getLocalizationManager().getText(R.string.jb);
        } else {
            quantityDescription = app.getLocalizationManager().getText(R.string.ib);
        }

        closePositionQuantityDesc.setText(quantityDescription);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupIncrementView(HoldableFrameLayout view, boolean increment) {
        // Fires one step per press on ACTION_DOWN. Returning false leaves the touch unconsumed, so
        // the view's own handling still runs.
        view.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                changeStepAmount(increment);
            }
            return false;
        });
    }

    /**
     * The watcher is attached before the initial setValue so that the starting full-size value is
     * validated right away.
     */
    private void setupInputField() {
        closePositionAmount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                validateField();
            }
        });
        setValue(getPositionQuantity());

        // The whole-digit limit is the digit count of the integer part of the full size. For
        // example, 300.5 becomes "300", which allows 3 digits.
        int wholeNumberLength = String.valueOf((int)getPositionQuantity()).length();
        int wholeNumberMaxLength = wholeNumberLength;
        int fractionalNumberMaxLength = position.getQuantityPrecision();

        InputFilter[] filters = new InputFilter[] {
                new DecimalDigitsInputFilter(wholeNumberMaxLength, fractionalNumberMaxLength)
        };
        closePositionAmount.setFilters(filters);
        // A decimal point is allowed only when the quantity precision is above zero.
        closePositionAmount.setInputType(position.getQuantityPrecision() == 0
                ? InputType.TYPE_CLASS_NUMBER
                : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    /**
     * getButton can return null before the dialog has created its buttons, which happens when
     * validateField runs during construction.
     */
    private void switchNativeButtonState(int whichButton, boolean enable) {
        View button = getButton(whichButton);
        if (button != null) {
            button.setEnabled(enable);
        }
    }

    /**
     * Increment is enabled only below the full size, and decrement only when the amount is not
     * zero.
     */
    private void validateField() {
        incrementView.setEnabled(getInputAmount() < getPositionQuantity());
        decrementView.setEnabled(getInputAmount() != 0);

        String message;
        String min = PriceUtils.formatNumberToString(getMinIncrement(), position.getQuantityPrecision());
        // The checks run in this order, with a step of 5 and a size of 300. A negative amount is
        // reset to 0. An amount of 3 is below one step and shows an error. An amount of 301 is
        // clamped to 300. An amount of 12 is off-step and shows an error. An amount of 15 is then
        // checked against the minimum order value. Both reset branches return early because
        // setValue triggers a fresh validation.
        if (getInputAmount() < 0) {
            setValue(0.);
            return;
        } else if (getInputAmount() < getMinIncrement()) {
            message = app.getLocalizationManager().getFormattedTextForKey(R.string.lV, min);
        } else if (getInputAmount() > getPositionQuantity()) {
            setValue(getPositionQuantity());
            return;
        } else if (getStepRemainder(getInputAmount()) > 0) {
            message = app.getLocalizationManager().getFormattedTextForKey(R.string.kV, min);
        } else if (isNotValidByMinOrderAmount()) {
            message = getMinOrderAmountValidationErrorMsg();
        } else {
            message = "";
        }

        // The confirm button is enabled only when no error message is shown.
        boolean isErrorMessageEmpty = message.isEmpty();
        errorView.setText(message);
        errorView.setVisibility(isErrorMessageEmpty ? View.GONE : View.VISIBLE);
        switchNativeButtonState(DialogInterface.BUTTON_POSITIVE, isErrorMessageEmpty);
    }
}
