/*
 * Price variant of the value editor, whose step and decimal pattern come from live quotes rather
 * than resources. The step stays 0 until the first non-empty quote with a nonzero bid, which keeps
 * the buttons and the input disabled. That quote fixes the step from the instrument's pip count
 * and the precision from the bid. While the data holder reports the value as floating, each quote
 * rewrites the field to the bid plus defaultOffset steps.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders.dynamicview;

import android.widget.LinearLayout;

import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.AlertDataHolder;
import com.fenvetro.mobtr.api.LongDecimal;
import com.ralmetro.android.R;

public class PriceChangeViewResolver extends ValueViewResolver {

    private final int defaultOffset;
    private int pipSize;
    private int precision;

    public PriceChangeViewResolver(LinearLayout parent, AlertDataHolder dataHolder, UIEventListener eventListener) {
        super(parent, dataHolder, eventListener);
        defaultOffset = context.getResources().getInteger(R.integer.b);
    }

    private boolean valueChangeReady() {
        return step != 0 && !valueView.getText().toString().isEmpty();
    }

    @Override
    protected void applyDefaults() {
        // nop
    }

    @Override
    public String getFormatPattern() {
        // Before the first usable quote the pattern comes from a string resource. After that,
        // precision 5 gives "0.00000" and precision 0 gives "0.#".
        if (step == 0) {
            return context.getString(R.string.Qr);
        }

        final StringBuilder builder = new StringBuilder();

        builder.append("0.");

        if (precision == 0) {
            builder.append("#");
        } else {
            for (int i = 0; i < precision; i++) {
                builder.append("0");
            }
        }

        return builder.toString();
    }

    @Override
    public int getQuestionMarkDescription() {
        return R.string.jW;
    }

    @Override
    public int getValueDescription() {
        return R.string.hW;
    }

    @Override
    public void handleQuote(QuoteTO quote) {
        // The step must be set before the price so the offset uses it. super then refreshes the
        // enabled state with both in place.
        updateStep(quote);
        updatePrice(quote);
        super.handleQuote(quote);
    }

    @Override
    protected void initDefaultStep() {
        step = 0;
    }

    protected void updatePrice(QuoteTO quote) {
        if (dataHolder.isValueFloating() && !quote.equals(QuoteTO.EMPTY) && quote.getBid() != 0) {
            // Example: bid 1.2345, step 0.0001 and defaultOffset 10 give 1.2355.
            valueView.setText(formatValue(LongDecimal.toDouble(quote.getBid()) + defaultOffset * step));
        }
    }

    protected void updateStep(QuoteTO quote) {
        if (step == 0 && !quote.equals(QuoteTO.EMPTY) && quote.getBid() != 0) {
            pipSize = quote.getInstrument().getPipCount();
            precision = LongDecimal.getPrecision(quote.getBid());
            step = Math.pow(10, -pipSize);
        }
    }

    @Override
    protected void updateViewState() {
        incrementButton.setEnabled(valueChangeReady());
        decrementButton.setEnabled(valueChangeReady());
        valueView.setEnabled(valueChangeReady());
    }

}
