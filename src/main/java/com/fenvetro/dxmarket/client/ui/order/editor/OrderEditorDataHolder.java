/*
 * Holds the order editor's screen state: the editor model, the editing action, side, quantity,
 * stop-loss and take-profit switches, the selected account and a few progress flags. It also keeps
 * the order data factory taken from the application's vendor factory at construction. Setting
 * quantity, stop-loss or take-profit records a deep-linking flag bit, which callers test with
 * isRequireSetDeepLinkingParam and reset with clearDeepLinkingFlags. Switching to an account with
 * a different id notifies listeners through dataChanged with the SELECTED_ACCOUNT key.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.ActionDataHolder;
import com.fenvetro.dxmarket.client.model.order.OrderDataFactory;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;

public class OrderEditorDataHolder extends ActionDataHolder {
    public static final String ACTION = "action";

    /**
     * Bit flags, each a distinct power of two so they can be combined with | in
     * requiredDeepLinkingParams; NO_DEEP_LINKING_PARAMS is the empty set.
     */
    public static final int NO_DEEP_LINKING_PARAMS = 0;
    public static final int STOP_LOSS_DEEP_LINKING_PARAM = 1;
    public static final int TAKE_PROFIT_DEEP_LINKING_PARAM = 2;
    public static final int QUANTITY_DEEP_LINKING_PARAM = 4;

    private final OrderDataFactory orderFactory;
    private OrderEditorModel model;

    private String originalQuantity = null;
    private String quantity;
    private String title;
    private boolean stopLossEnabled;
    private boolean takeProfitEnabled;
    private boolean makeOrderAfterRiskWarning = false;
    private boolean isFirstLaunchOrderScreen = true;
    private boolean submitted = false;
    /**
     * Boxed, so it stays null until setIsBuy is called, giving a third state besides true and
     * false.
     */
    private Boolean isBuy;

    /**
     * Bitmask of the deep-linking parameters set since construction or the last
     * clearDeepLinkingFlags.
     */
    private int requiredDeepLinkingParams = NO_DEEP_LINKING_PARAMS;

    public static final String SELECTED_ACCOUNT = "SELECTED_ACCOUNT";
    private OrderEditorAction action = OrderEditorAction.CREATE;

    /**
     * Starts as AccountTO.EMPTY rather than null, so setSelectedAccount can read its id on the
     * first call; passing a null account there throws.
     */
    private AccountTO selectedAccount = AccountTO.EMPTY;

    public OrderEditorDataHolder(DXMarketApplication app) {
        super(app);
        this.orderFactory = app.getVendorFactory().newOrderFactory();
    }

    public void clearDeepLinkingFlags() {
        requiredDeepLinkingParams = NO_DEEP_LINKING_PARAMS;
    }

    public OrderEditorAction getAction() {
        return action;
    }

    public OrderEditorModel getModel() {
        return model;
    }

    public OrderDataFactory getOrderFactory() {
        return orderFactory;
    }

    public String getOriginalQuantity() {
        return originalQuantity;
    }

    public String getQuantity() {
        return quantity;
    }

    public AccountTO getSelectedAccount() {
        return selectedAccount;
    }

    public String getTitle() {
        return title;
    }

    public Boolean isBuy() {
        return isBuy;
    }

    public boolean isFirstLaunchOrderScreen() {
        return isFirstLaunchOrderScreen;
    }

    public boolean isMakeOrderAfterRiskWarning() {
        return makeOrderAfterRiskWarning;
    }

    public boolean isRequireSetDeepLinkingParam(int deepLinkingParam) {
        // Tests a flag against the mask. After setStopLossEnabled and setQuantity the mask is 1 |
        // 4 = 5, so STOP_LOSS_DEEP_LINKING_PARAM gives 1 & 5 = 1, true, and
        // TAKE_PROFIT_DEEP_LINKING_PARAM gives 2 & 5 = 0, false. A combined argument returns true
        // if any of its bits is set.
        return (deepLinkingParam & requiredDeepLinkingParams) > 0;
    }

    public boolean isStopLossEnabled() {
        return stopLossEnabled;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public boolean isTakeProfitEnabled() {
        return takeProfitEnabled;
    }

    public void setAction(OrderEditorAction action) {
        this.action = action;
    }

    public void setFirstLaunchOrderScreen(boolean firstLaunchOrderScreen) {
        isFirstLaunchOrderScreen = firstLaunchOrderScreen;
    }

    public void setIsBuy(Boolean isBuy) {
        this.isBuy = isBuy;
    }

    public void setMakeOrderAfterRiskWarning(boolean makeOrderAfterRiskWarning) {
        this.makeOrderAfterRiskWarning = makeOrderAfterRiskWarning;
    }

    public void setModel(OrderEditorModel model) {
        this.model = model;
    }

    public void setOriginalQuantity(String originalQuantity) {
        this.originalQuantity = originalQuantity;
    }

    public void setQuantity(String quantity) {
        // The flag is set on every call, even when the quantity is unchanged or null.
        requiredDeepLinkingParams |= QUANTITY_DEEP_LINKING_PARAM;
        this.quantity = quantity;
    }

    public void setSelectedAccount(AccountTO account) {
        // An account with the same id is ignored entirely: the stored object is not replaced and
        // no dataChanged is fired.
        if (selectedAccount.getId() != account.getId()) {
            selectedAccount = account;
            dataChanged(SELECTED_ACCOUNT);
        }
    }

    public void setStopLossEnabled(boolean stopLossEnabled) {
        requiredDeepLinkingParams |= STOP_LOSS_DEEP_LINKING_PARAM;
        this.stopLossEnabled = stopLossEnabled;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    public void setTakeProfitEnabled(boolean takeProfitEnabled) {
        requiredDeepLinkingParams |= TAKE_PROFIT_DEEP_LINKING_PARAM;
        this.takeProfitEnabled = takeProfitEnabled;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Kind of editing session the screen runs; the action field defaults to CREATE.
     */
    public enum OrderEditorAction {
        CREATE,
        EDIT,
        PROTECT,
        ATTACH
    }
}
