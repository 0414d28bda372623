/*
 * Builds the confirmation text for closing a position. getConfirmationString picks a layout by
 * instrument. Spread-bet instruments get one localized sentence whose key and fallback depend on
 * the position's side. Other instruments get a line in the caller's builder: an operation word,
 * the quantity, the instrument name and price, and an optional insurance note. On that second path
 * a partly filled position shows its filled quantity against the full order quantity, and the
 * wording changes from buy or sell to bought or sold.
 */
package com.fenvetro.dxmobile.cosmos.ui.position;

import com.fenvetro.dxmarket.api.position.PositionInsuranceTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.localization.LocalizationManager;
import com.fenvetro.dxmarket.client.model.position.PositionsStringBuilderHelper;
import com.fenvetro.dxmarket.client.util.CharSequenceBuilder;
import com.fenvetro.dxmarket.client.util.ConfirmationStringBuilder;
import com.fenvetro.dxmarket.client.util.QuantityFormatter;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;
import com.fenvetro.dxmobile.markets.model.util.PriceUtils;
import com.fenvetro.mobtr.api.LongDecimal;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.ui.bet.utils.FormatHelperKt;
import ua.gartevan.cosmos.ui.bet.utils.LotsHelperKt;

public class ClosePositionStringBuilder extends ConfirmationStringBuilder {
    private final CosmosApplication cosmosApplication;

    public ClosePositionStringBuilder(Object builderHelper, CosmosApplication cosmosApplication) {
        super(builderHelper);
        this.cosmosApplication = cosmosApplication;
    }

    private CharSequence getConfirmationStringFXInstrument(PositionTO position, CharSequenceBuilder builder) {
        PositionsStringBuilderHelper helper = (PositionsStringBuilderHelper) getBuilderHelper();

        int floatDigits = position.getQuantityPrecision();
        long lotSize = (long)LongDecimal.toDouble(position.getInstrument().getLotSize());
        long quantity = position.getQuantity();
        long remainingQuantity = position.getRemainingQuantity();
        // Gives the full order quantity from the filled and remaining lots. It is compared with
        // quantity to detect a partial fill in the same way resolveOperationDescription does, so
        // the wording and the quantity shown agree.
        long orderQuantity = LotsHelperKt.addRemainingLots(quantity, remainingQuantity);

        boolean isPartlyExecuted = LotsHelperKt.isPartialFillLots(orderQuantity, quantity);
        builder.append(resolveOperationDescription(quantity, remainingQuantity, helper));
        if (isPartlyExecuted) {
            // On a partial fill, getOutOfMessage gets the formatted filled quantity first and the
            // formatted full order quantity second.
            builder.append(" ").append(helper.getOutOfMessage(FormatHelperKt.formatLotQuantity(quantity, lotSize, floatDigits),
                    FormatHelperKt.formatLotQuantity(orderQuantity, lotSize, floatDigits)));
        } else {
            builder.append(" ").append(FormatHelperKt.formatLotQuantity(quantity, lotSize, floatDigits));
        }
        builder.append(" ").append(TextUtils.getInstrumentDisplayName(position.getInstrument()))
                .append(" @ ").append(LongDecimal.toString(position.getPrice()));

        writeInsurance(position, helper, builder);

        return builder.toCharSequence();
    }

    /**
     * Fills a localized template with six arguments: absolute quantity times lot size, first and
     * again fourth, then instrument name, price, account currency and pip size. For example, a
     * quantity reading -5 with lot size 10 gives 50.0 for both, formatted to the position's
     * quantity precision. The fallback text is chosen by the same side test as the key.
     */
    private CharSequence getConfirmationStringSBInstrument(PositionTO position) {
        long quantity = position.getQuantity();
        double lotSize = LongDecimal.toDouble(position.getInstrument().getLotSize());
        int quantityPrecision = position.getQuantityPrecision();
        LocalizationManager localizationManager = cosmosApplication.getLocalizationManager();
        String localizationKey = isPositionBuy(position)
                ? "mobile_sb_position_confirmation_buy"
                : "mobile_sb_position_confirmation_sell";
        double val = LongDecimal.toDouble(LongDecimal.abs(quantity));
        String quantityPriceStr = QuantityFormatter.formatQuantity(PriceUtils.formatNumberToString(val * lotSize, quantityPrecision));
        String instrumentDisplayName = TextUtils.getInstrumentDisplayName(position.getInstrument());
        String quantityPriceStr2 = QuantityFormatter.formatQuantity(
                PriceUtils.formatNumberToString(LongDecimal.toDouble(LongDecimal.abs(quantity)) * lotSize, quantityPrecision));
        String price = LongDecimal.toString(position.getPrice());
        String currencyName = cosmosApplication.getAccount().getCurrencyCode();
        String pipSize = CosmosUtils.getPipSize(position.getInstrument());
        return localizationManager.getFormattedTextWithDefaultForKey(localizationKey,
                new String[]{
                        quantityPriceStr,
                        instrumentDisplayName,
                        price,
                        quantityPriceStr2,
                        currencyName,
                        pipSize},
                isPositionBuy(position)
                        ? cosmosApplication.getString(R.string.bJ)
                        : cosmosApplication.getString(R.string.cJ));
    }

    /**
     * Zero counts as buy, so a flat position uses the buy wording.
     */
    private boolean isPositionBuy(PositionTO position) {
        return LongDecimal.sign(position.getQuantity()) >= 0;
    }

    /**
     * Negative quantities are sells, and each side takes its past-tense message when the position
     * is only partly filled; for example, a negative, partly filled quantity gives the sold
     * message.
     */
    private String resolveOperationDescription(long quantity, long remainingQuantity, PositionsStringBuilderHelper helper) {
        long orderQuantity = LotsHelperKt.addRemainingLots(quantity, remainingQuantity);

        if (LotsHelperKt.isNegativeLots(quantity)) {
            if (LotsHelperKt.isPartialFillLots(orderQuantity, quantity)) {
                return helper.getSoldMessage();
            } else {
                return helper.getSellMessage();
            }
        } else {
            if (LotsHelperKt.isPartialFillLots(orderQuantity, quantity)) {
                return helper.getBoughtMessage();
            } else {
                return helper.getBuyMessage();
            }
        }
    }

    /**
     * The note is added only when the insurance is not the EMPTY instance, it has time left, and
     * floating profit is negative. The loss is shown as a positive number after a <br> break.
     */
    private void writeInsurance(PositionTO position, PositionsStringBuilderHelper helper, CharSequenceBuilder builder) {
        if (position.getInsurance() != PositionInsuranceTO.EMPTY &&
                position.getInsurance().getTimeToExpiration() > 0 &&
                LongDecimal.toDouble(position.getFpl()) < 0) {
            String fplString = getFormattedPrice(position.getFpl());
            String insuranceMessage = helper.getInsuranceClosePositionMessage(fplString);
            builder.append("<br>").append(insuranceMessage);
        }
    }

    /**
     * The builder is written to only on the non-spread-bet path; the object must be a PositionTO.
     */
    @Override
    public CharSequence getConfirmationString(Object object, CharSequenceBuilder builder) {
        PositionTO position = (PositionTO) object;
        if (CosmosUtils.isSBInstrument(position.getInstrument())) {
            return getConfirmationStringSBInstrument(position);
        } else {
            return getConfirmationStringFXInstrument(position, builder);
        }
    }

    /**
     * Drops the sign before formatting: a value reading -100 comes back as "100.0", since
     * String.valueOf prints a double with at least one fractional digit.
     */
    public String getFormattedPrice(long longValue) {
        return String.valueOf(LongDecimal.toDouble(LongDecimal.abs(longValue)));
    }
}
