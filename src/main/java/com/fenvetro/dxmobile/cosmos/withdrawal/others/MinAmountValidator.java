/*
 * Accepts an amount only when it is at least a minimum, which is given as a LongDecimal long and
 * converted to a double once in the constructor. The error text comes from the application's
 * localization manager.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.others;

import android.content.Context;

import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.mobtr.api.LongDecimal;
import com.ralmetro.android.R;

public class MinAmountValidator implements FieldValueValidator {

    private final double minWithdrawalAmount;
    private final Context context;

    public MinAmountValidator(Context context, long amount) {
        minWithdrawalAmount = LongDecimal.toDouble(amount);
        this.context = context;
    }

    @Override
    public boolean validateValue(String value) {
        // The comparison is inclusive, so a value equal to the minimum passes; text that is not
        // numeric makes parseDouble throw instead of returning false.
        return Double.parseDouble(value) >= minWithdrawalAmount;
    }

    @Override
    public String getErrorString() {
        // The application context must be a CosmosApplication, or this cast fails.
        return ((CosmosApplication)context.getApplicationContext()).getLocalizationManager().getText(R.string.Qn0);
    }
}
