/*
 * Base for numeric alert editors: it inflates a value field, increment and decrement buttons, a
 * description and a help mark into the parent. Subclasses supply the step, the default value and
 * the texts through hooks called by the constructor and initDefaultView. Every text change is
 * parsed and written to the data holder, and button presses and key input also clear its floating
 * flag. The buttons are enabled only when the step is nonzero and the field has text.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders.dynamicview;

import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.AlertDataHolder;
import com.fenvetro.dxmobile.cosmos.alerts.events.QuestionMarkDialogEvent;
import com.fenvetro.mobtr.api.LongDecimal;
import com.ralmetro.android.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import ua.ralnorex.cosmos.datawrapers.AlertWrapper;

public abstract class ValueViewResolver implements ViewResolver {

    /**
     * One listener serves both buttons and picks the sign of the step by view id.
     */
    private final View.OnClickListener changeValueClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.wM) {
                changeValue(step);
            } else if (v.getId() == R.id.uM) {
                changeValue(-step);
            }
        }
    };
    protected final Context context;
    protected View decrementButton;
    protected TextView descriptionView;
    protected final UIEventListener eventListener;
    protected View incrementButton;
    protected View questionMark;
    protected double step;
    protected EditText valueView;
    protected AlertDataHolder dataHolder;

    public ValueViewResolver(LinearLayout parent, AlertDataHolder dataHolder, UIEventListener eventListener) {
        this.eventListener = eventListener;
        this.dataHolder = dataHolder;
        context = parent.getContext();
        parent.removeAllViews();
        LayoutInflater.from(parent.getContext()).inflate(R.layout.Ji, parent, true);

        // Order matters here. The step is set first, and the value field is found before the
        // buttons, because updateViewState, including subclass overrides, reads both. These hooks
        // run before the subclass constructor body, so subclass fields are not yet set.
        initDefaultStep();
        configureDescriptionView(parent);
        configureValueView(parent);
        configureChangeValueControls(parent);
        configureQuestionMarkView(parent);
    }

    private void changeValue(double value) {
        // Empty or unparseable text counts as 0. Clearing floating stops quote-driven updates from
        // overwriting the value the user set.
        valueView.setText(formatValue(parseDoubleValue(valueView.getText()) + value));
        dataHolder.updateFloating(false);
    }

    private void configureChangeValueControls(LinearLayout parent) {
        incrementButton = parent.findViewById(R.id.wM);
        decrementButton = parent.findViewById(R.id.uM);

        incrementButton.setOnClickListener(changeValueClickListener);
        decrementButton.setOnClickListener(changeValueClickListener);
        updateViewState();
    }

    private void configureValueView(LinearLayout parent) {
        valueView = parent.findViewById(R.id.xM);
        valueView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // This also runs for programmatic setText, so defaults and quote updates reach the
                // data holder as well as typing.
                dataHolder.updateValue(parseDoubleValue(s));
            }
        });
        valueView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false leaves the key to the view's normal handling; this listener only
                // records that the user touched the value.
                dataHolder.updateFloating(false);
                return false;
            }
        });
    }

    private boolean isValidValue(double value) {
        return value != Double.POSITIVE_INFINITY && value != Double.NEGATIVE_INFINITY;
    }

    private double parseDoubleValue(Editable s) {
        if (s.toString().isEmpty()) {
            return 0d;
        } else {
            try {
                return Double.parseDouble(s.toString());
            } catch (Exception e) {
                return 0d;
            }
        }
    }

    private boolean valueChangeReady() {
        return step != 0 && !valueView.getText().toString().isEmpty();
    }

    protected abstract void applyDefaults();

    protected void configureDescriptionView(LinearLayout parent) {
        descriptionView = parent.findViewById(R.id.yM);
        descriptionView.setText(getValueDescription());
    }

    protected void configureQuestionMarkView(LinearLayout parent) {
        questionMark = parent.findViewById(R.id.zM);
        questionMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventListener.onEvent(new QuestionMarkDialogEvent(this).setDescription(getQuestionMarkDescription()));
            }
        });
    }

    protected String formatValue(double value) {
        // Infinite results, for example from parsing a very large number, are shown as 0.
        if (!isValidValue(value)) {
            value = 0;
        }

        // Fixed English symbols with '.' keep the text parseable by Double.parseDouble whatever
        // the device locale. For example, pattern "0.0000" turns 1.23456 into "1.2346".
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
        symbols.setDecimalSeparator('.');
        return new DecimalFormat(getFormatPattern(), symbols).format(value);
    }

    protected String getFormatPattern() {
        return context.getString(R.string.Rr);
    }

    public abstract int getQuestionMarkDescription();

    protected abstract int getValueDescription();

    @Override
    public void handleQuote(QuoteTO quote) {
        updateViewState();
    }

    protected abstract void initDefaultStep();

    @Override
    public void initDefaultView(AlertWrapper alertWrapper) {
        // Both branches refresh button state once the value is in place.
        if (alertWrapper.isDefaultValue()) {
            // The subclass supplies the default text; otherwise the stored long-decimal value is
            // converted and formatted.
            applyDefaults();
            updateViewState();
        } else {
            valueView.setText(formatValue(LongDecimal.toDouble(alertWrapper.getValue())));
            updateViewState();
        }
    }

    protected void updateViewState() {
        incrementButton.setEnabled(valueChangeReady());
        decrementButton.setEnabled(valueChangeReady());
    }
}
