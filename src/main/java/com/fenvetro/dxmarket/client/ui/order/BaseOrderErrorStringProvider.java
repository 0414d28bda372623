/*
 * Supplies the localized texts used in order validation errors, each fetched from the
 * application's LocalizationManager by resource id on every call rather than cached. The
 * stop-loss, take-profit and trailing offset errors all route through offsetError, and the
 * stop-loss and take-profit price errors all route through priceError. A subclass can therefore
 * change a whole family of messages by overriding one of those two methods. The comparison words,
 * units and quantity messages each map directly to their own string resource.
 */
package com.fenvetro.dxmarket.client.ui.order;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.localization.LocalizationManager;
import com.fenvetro.dxmarket.client.model.order.base.i18n.OrderErrorStringProvider;
import com.ralmetro.android.R;

/**
 * Default implementation of {@link com.fenvetro.dxmarket.client.model.order.base.i18n.OrderErrorStringProvider}
 */
public class BaseOrderErrorStringProvider implements OrderErrorStringProvider {
    /**
     * The application is held rather than the LocalizationManager, so each lookup goes through
     * getLocalizationManager and uses whatever manager the application returns at that moment.
     */
    private final DXMarketApplication application;

    public BaseOrderErrorStringProvider(DXMarketApplication application) {
        this.application = application;
    }

    @Override
    public String atLeast() {
        return getLocalizationManager().getText(R.string.mN);
    }

    @Override
    public String attachStopLossOffsetError() {
        return offsetError();
    }

    @Override
    public String attachStopLossPriceError(boolean buy) {
        return priceError(buy);
    }

    @Override
    public String attachTakeProfitOffsetError() {
        return offsetError();
    }

    @Override
    public String attachTakeProfitPriceError(boolean buy) {
        return priceError(buy);
    }

    /**
     * Every text in this class is read through this protected hook, so a subclass can substitute
     * the localization source in one place.
     */
    protected LocalizationManager getLocalizationManager() {
        return application.getLocalizationManager();
    }

    @Override
    public String lessOrEqualThan() {
        return getLocalizationManager().getText(R.string.nN);
    }

    @Override
    public String lessThan() {
        return getLocalizationManager().getText(R.string.oN);
    }

    @Override
    public String moreOrEqualThan() {
        return getLocalizationManager().getText(R.string.pN);
    }

    @Override
    public String moreThan() {
        return getLocalizationManager().getText(R.string.qN);
    }

    /**
     * The attach, protect and trailing offset errors all call this, so overriding it changes all
     * five of them at once.
     */
    protected String offsetError() {
        return getLocalizationManager().getText(R.string.rN);
    }

    @Override
    public String pips() {
        return getLocalizationManager().getText(R.string.sN);
    }

    @Override
    public String plAmount() {
        return getLocalizationManager().getText(R.string.vT);
    }

    @Override
    public String points() {
        return getLocalizationManager().getText(R.string.tN);
    }

    /**
     * The four attach and protect price errors call this and pass their buy flag straight through;
     * the text comes from one resource whatever the flag.
     */
    @Override
    public String priceError(boolean buy) {
        return getLocalizationManager().getText(R.string.uN);
    }

    @Override
    public String protectStopLossOffsetError() {
        return offsetError();
    }

    @Override
    public String protectStopLossPriceError(boolean buy) {
        return priceError(buy);
    }

    @Override
    public String protectTakeProfitOffsetError() {
        return offsetError();
    }

    @Override
    public String protectTakeProfitPriceError(boolean buy) {
        return priceError(buy);
    }

    @Override
    public String quantityError() {
        return getLocalizationManager().getText(R.string.wN);
    }

    @Override
    public String quantityIncrementError() {
        return getLocalizationManager().getText(R.string.xN);
    }

    @Override
    public String trailOffsetError() {
        return offsetError();
    }
}
