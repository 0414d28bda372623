package com.fenvetro.dxmarket.client.model.order.base.i18n;

/**
 * Localized fragments and messages for order validation errors. BaseValueParser maps the signs
 * ">", "<", ">=" and "<=" to moreThan, lessThan, moreOrEqualThan and lessOrEqualThan, and any
 * other sign to atLeast. The parser joins the returned text to the bound value with one space, so
 * implementations should return the phrase without a trailing space. The remaining methods give
 * whole messages for each price, quantity and offset error kind.
 */
public interface OrderErrorStringProvider {

    /**
     * Returns "-at least-" string in localized form.
     * 
     * @return "-at least-" string in localized form.
     */
    String atLeast();

    /**
     * Returns ">-more than" string in localized form.
     * 
     * @return ">-more than" string in localized form.
     */
    String moreThan();

    /**
     * Returns "<-less than" string in localized form.
     * 
     * @return "<-less than" string in localized form.
     */
    String lessThan();

    /**
     * Returns "-points" string in localized form.
     * 
     * @return "-points" string in localized form.
     */
    String points();

    /**
     * Returns "-pips" string in localized form.
     * 
     * @return "-pips" string in localized form.
     */
    String pips();

    /**
     * Returns "-P/L amount" string in localized form.
     * 
     * @return "-P/L amount" string in localized form.
     */
    String plAmount();

    /**
     * Returns ">=" -more than or equal than string in localized form.
     * 
     * @return ">=" -more than or equal than string in localized form.
     */
    String moreOrEqualThan();

    /**
     * Returns "<=" -less than or equal than string in localized form.
     * 
     * @return "<=" -less than or equal than string in localized form.
     */
    String lessOrEqualThan();

    /**
     * Returns price error in localized form.
     * @param includeWarnings Show warnings flag.
     * @return Price error in localized form.
     */
    String priceError(boolean includeWarnings);

    /**
     * Returns price error in localized form for attached stop loss order.
     * @param includeWarnings Show warnings flag.
     * @return Price error in localized form for attached stop loss order.
     */
    String attachStopLossPriceError(boolean includeWarnings);

    /**
     * Returns price error in localized form for protected stop loss order.
     * @param includeWarnings Show warnings flag.
     * @return Price error in localized form for protected stop loss order.
     */
    String protectStopLossPriceError(boolean includeWarnings);

    /**
     * Returns price error in localized form for attached take profit order.
     * @param includeWarnings Show warnings flag.
     * @return Price error in localized form for attached take profit order.
     */
    String attachTakeProfitPriceError(boolean includeWarnings);

    /**
     * Returns price error in localized form for protected take profit order.
     * @param includeWarnings Show warnings flag.
     * @return Price error in localized form for protected take profit order.
     */
    String protectTakeProfitPriceError(boolean includeWarnings);

    /**
     * Returns quantity error in localized form.
     * @return Quantity error in localized form.
     */
    String quantityError();

    /**
     * Returns quantity increment error in localized form.
     * @return Quantity increment error in localized form.
     */
    String quantityIncrementError();

    /**
     * Returns attached stop loss offset error in localized form.
     * @return Attached stop loss offset error in localized form.
     */
    String attachStopLossOffsetError();

    /**
     * Returns protected stop loss offset error in localized form.
     * @return Protected stop loss offset error in localized form.
     */
    String protectStopLossOffsetError();

    /**
     * Returns attached take profit offset error in localized form.
     * @return Attached take profit offset error in localized form.
     */
    String attachTakeProfitOffsetError();

    /**
     * Returns protected take profit offset error in localized form.
     * @return Protected take profit offset error in localized form.
     */
    String protectTakeProfitOffsetError();

    /**
     * Returns trail offset error in localized form.
     * @return Trail offset error in localized form.
     */
    String trailOffsetError();

}
