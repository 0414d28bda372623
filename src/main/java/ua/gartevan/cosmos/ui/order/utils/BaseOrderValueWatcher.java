/*
 * Watches an EditText and, after each edit, offers the text to the order returned by getOrder.
 * When the order rejects it, the watcher strips surplus leading integer zeros and passes the
 * result through Utils.patchDecimal together with the order's formatted price. It writes the
 * result back only if it differs from the field. Subclasses supply getOrder and may override
 * formatPrice and setOrderPrice.
 */
package ua.gartevan.cosmos.ui.order.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.fenvetro.dxmarket.client.model.order.base.PriceOrder;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.mobtr.api.LongDecimal;

public abstract class BaseOrderValueWatcher implements TextWatcher {
    private final EditText editText;

    /**
     * With compareValues false the text is always written. With it true, equal parsed values or a
     * text of "N/A" skip the write and return false. The caret is clamped to the new length, so a
     * caret at 6 over a 4-character text lands at 4.
     */
    private boolean setTextIfChanged(EditText editText, String text, boolean compareValues) {
        String oldText = editText.getText().toString();
        if (compareValues && (parseValue(oldText) == parseValue(text) || text.equals("N/A")))
            return false;
        int start = editText.getSelectionStart();
        editText.setText(text);
        editText.setSelection(Math.min(start, text.length()));
        return true;
    }

    private String trimLeadingZeros(String text, EditText editText) {
        // Only the digits before the first '.' count, or the whole text when there is no dot or
        // the dot comes first. At least one digit is kept: "007.5" gives "7.5", "000" gives "0",
        // and "0.5" is unchanged.
        int intLen = text.indexOf('.');
        if (intLen <= 0)
            intLen = text.length();
        if (text.length() <= 1)
            return text;
        int leadingZeros = 0;
        while (leadingZeros + 1 < intLen && text.charAt(leadingZeros) == '0')
            leadingZeros++;
        if (leadingZeros > 0) {
            text = text.substring(leadingZeros);
            // The caret moves back by the number of zeros removed, before the new text is written.
            editText.setSelection(editText.getSelectionEnd() - leadingZeros);
        }
        return text;
    }

    private long parseValue(String value) {
        try {
            return LongDecimal.parse(value);
        } catch (NumberFormatException e) {
            // fallback value for text that cannot be parsed
            return 16L;
        }
    }

    public BaseOrderValueWatcher(EditText editText) {
        this.editText = editText;
    }

    protected String formatPrice(PriceOrder order) {
        return order.getPriceString();
    }

    protected abstract PriceOrder getOrder();

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        PriceOrder order = getOrder();
        String text = editText.getText().toString();
        // A null order leaves the field untouched.
        if (order != null) {
            // Accepted text is left as typed. Only rejected text is normalised, and it is written
            // back only when that changes it, so the write does not re-enter this method for ever.
            if (!setOrderPrice(order, text)) {
                text = trimLeadingZeros(text, editText);
                text = Utils.patchDecimal(text, formatPrice(order));
                if (!text.equals(editText.getText().toString()))
                    setTextIfChanged(editText, text, false);
            }
        }
    }

    /**
     * The boolean returned here decides whether afterTextChanged normalises the text.
     */
    protected boolean setOrderPrice(PriceOrder order, String text) {
        return order.setPrice(text);
    }
}
