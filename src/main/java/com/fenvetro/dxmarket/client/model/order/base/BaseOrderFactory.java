/*
 * Translates between integer order type codes and concrete order objects, and supplies fixed
 * quantity rules and a value parser to the order editor. getOrderTypeFromTO maps a server OrderTO
 * to a code, and newOrderFromType turns a code back into an AbstractOrder subclass.
 * newOrderFromType then copies state from the order it replaces, so the user's entered values
 * survive a type switch. Subclasses can change the codes treated as simple, the simple-order
 * classes and the parser by overriding the protected hooks.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorParametersTO;
import com.fenvetro.dxmarket.api.editor.OrderValidationDetailsTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.order.OrderTypeEnum;
import com.fenvetro.dxmarket.client.model.order.OrderData;
import com.fenvetro.dxmarket.client.model.order.OrderDataFactory;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.base.i18n.BaseValueParser;
import com.fenvetro.dxmarket.client.model.order.base.i18n.ValueParser;
import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.ListTO;

/**
 * Default factory for order creation.
 * Creates concrete order based on specified <code>orderType</code>
 */
public class BaseOrderFactory implements OrderDataFactory {

    private static final int QUANTITY_PRECISION = 2;
    /**
     * Accepts an optional leading plus, up to ten integer digits and an optional dot followed by
     * at most two fraction digits, matching QUANTITY_PRECISION; "+12.5" passes, "1.234" fails.
     */
    private static final String QUANTITY_REGEX = "^[+]?[0-9]{0,10}(\\.[0-9]{0,2})?$";

    /**
     * Initialised during construction through the overridable newValueParser, so an override runs
     * before the subclass's own fields are set and must not read them.
     */
    private final ValueParser baseValueParser = newValueParser();

    private ProtectedOrder newSimpleOrderFromType(OrderEditorModel model, int orderType) {
        return newSimpleOrderInstance(model, orderType);
    }

    @Override
    public int getMinIncrementMode() {
        return 0;
    }

    @Override
    public int getOrderTypeFromTO(OrderEditorModel model, OrderTO orderTO) {
        // Attached orders map LIMIT to 5 and every other type to 6. Standalone MARKET maps to 0
        // and LIMIT to 1, while STOP and TRAIL_STOP share code 2. Any other standalone type
        // throws.
        BaseEnum type = orderTO.getType();
        if (orderTO.isAttached()) {
            if (type.equals(OrderTypeEnum.LIMIT)) return 5;
            return 6;
        } else {
            if (type.equals(OrderTypeEnum.MARKET)) return 0;
            else if (type.equals(OrderTypeEnum.LIMIT)) return 1;
            else if (type.equals(OrderTypeEnum.STOP)) return 2;
            else if (type.equals(OrderTypeEnum.TRAIL_STOP)) return 2;
            else throw new IllegalStateException("Unknown or EMPTY transfer object");
        }
    }

    @Override
    public int getQuantityPrecision() {
        return QUANTITY_PRECISION;
    }

    @Override
    public String getQuantityRegex() {
        return QUANTITY_REGEX;
    }

    /**
     * @return {@link #getViolatedBoundsMode()}
     */
    @Override
    public int getSimpleOrderPriceViolatedBoundsMode() {
        return getViolatedBoundsMode();
    }

    @Override
    public ValueParser getValueParser() {
        return baseValueParser;
    }

    @Override
    public int getViolatedBoundsMode() {
        return 0;
    }

    @Override
    public boolean isShowOffsetAsPips() {
        return false;
    }

    /**
     * Codes 0 to 2 are the ones built through newSimpleOrderInstance; the composite and attached
     * codes are built directly in newOrderFromType.
     */
    protected boolean isSimple(int orderType) {
        return orderType == 0 || orderType == 1 ||
                orderType == 2;
    }

    @Override
    public OrderEditorParametersTO newOrderEditorParameters() {
        return new OrderEditorParametersTO();
    }

    @Override
    public OrderData newOrderFromType(OrderEditorModel model, int orderType, OrderData previousOrder) {
        // An unknown code throws here, before any state is copied from previousOrder.
        AbstractOrder order;
        if (isSimple(orderType)) {
            order = newSimpleOrderFromType(model, orderType);
        } else if (orderType == 3) {
            order = new OcoOrder(model, this);
        } else if (orderType == 4) {
            order = new PncOrder(model, this);
        } else if (orderType == 6) {
            order = new AttachedStopOrder(model);
        } else if (orderType == 5) {
            order = new AttachedLimitOrder(model);
        } else if (orderType == 7) {
            order = new PositionOrderData(model);
        } else { throw new IllegalStateException("Unknown order type"); }

        // Runs after construction so the new order starts from the previous order's values;
        // OcoOrder and PncOrder pass the leg being replaced here.
        order.retainPreviousOrderState(previousOrder);
        // returns model with actual fields's values, but related to new order type
        return order;
    }

    protected ProtectedOrder newSimpleOrderInstance(OrderEditorModel model, int orderType) {
        ProtectedOrder order;
        // Every code other than 0 or 1 yields a StopOrder; reached through newOrderFromType, only
        // code 2 gets here.
        switch (orderType) {
            case 0:
                order = new MarketOrder(model);
                break;
            case 1:
                order = new LimitOrder(model);
                break;
            default:
                order = new StopOrder(model);
                break;
        }
        return order;
    }

    protected ValueParser newValueParser() {
        return new BaseValueParser();
    }

    @Override
    public int[] orderDataTypes(int orderType) {
        // Builds a new array on every call and returns null for codes other than 0 to 4, so
        // callers must handle null, e.g. for 7.
        switch (orderType) {
            case 0:
                return new int[]{0, 1, 2};
            case 1:
                return new int[]{1, 2,
                        5, 6, 7};
            case 2:
                return new int[]{5, 6, 7};
            case 3:
                return new int[]{0, 1, 2};
            case 4:
                return new int[]{5, 6, 7};
            default:
                return null;
        }
    }

    @Override
    public void updateOrderEditorParams(OrderEditorParametersTO p, OrderValidationDetailsTO details) {

        // The first available account becomes the default; with an empty list the account id
        // already in p is left unchanged. Expiry time and time-in-force are always copied from the
        // validation result.
        ListTO availableAccounts = details.getAvailableAccounts();
        if (availableAccounts.size() > 0) {
            p.setAccountId(((AccountTO) availableAccounts.get(0)).getId());
        }

        p.setExpiredAt(details.getValidationResult().getExpireAt());
        p.setExpiration(details.getValidationResult().getTimeInForce());
    }
}
