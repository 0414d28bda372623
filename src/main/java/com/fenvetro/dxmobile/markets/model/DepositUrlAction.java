/*
 * Requests a deposit URL as an atomic action, copying the request type, open amount, bonus
 * approval flag, trading account id and screen size into a DepositUrlRequestTO made by the
 * DepositUrlLO found by id. Three constructors fill different subsets; fields they skip keep their
 * defaults, so every request still sets all six values.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.api.deposit.DepositBonusRequestTypeEnum;
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlRequestTO;
import com.fenvetro.dxmobile.markets.model.lo.DepositUrlLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class DepositUrlAction extends AbstractAtomicRequestPerformer {

    /**
     * Chosen by the caller in the first constructor; the other two constructors fix it to
     * DEPOSIT_URL.
     */
    private final DepositBonusRequestTypeEnum depositBonusRequestTypeEnum;
    /**
     * Empty when built with the request-type constructor.
     */
    private final String openAmount;
    private       boolean bonusApproval = false;
    private       String  tradingAccountId = "";

    /**
     * Both stay 0 unless setScreenSize runs before the request is constructed.
     */
    private int screenWidth;
    private int screenHeight;

    /**
     * Only the request type varies here; bonus approval stays false and the trading account id
     * stays empty.
     */
    public DepositUrlAction(final AtomicRequestContext context, final LiveObjectListener listener,
                            final DepositBonusRequestTypeEnum depositBonusRequestTypeEnum) {
        super(context, listener);
        this.depositBonusRequestTypeEnum = depositBonusRequestTypeEnum;
        this.openAmount = "";
    }

    public DepositUrlAction(final AtomicRequestContext context, final LiveObjectListener listener,
                            final String openAmount, boolean bonusApproval) {
        super(context, listener);
        this.depositBonusRequestTypeEnum = DepositBonusRequestTypeEnum.DEPOSIT_URL;
        this.openAmount = openAmount;
        this.bonusApproval = bonusApproval;
    }

    /**
     * Same as the previous constructor plus the trading account id, which the request sends as its
     * platform account id.
     */
    public DepositUrlAction(final AtomicRequestContext context, final LiveObjectListener listener,
                            final String openAmount, boolean bonusApproval, String tradingAccountId) {
        super(context, listener);
        this.depositBonusRequestTypeEnum = DepositBonusRequestTypeEnum.DEPOSIT_URL;
        this.openAmount = openAmount;
        this.bonusApproval = bonusApproval;
        this.tradingAccountId = tradingAccountId;
    }

    @Override
    protected ChangeRequest constructActionRequest(final LiveObject lo) {
        final DepositUrlRequestTO req = ((DepositUrlLO) lo).newDepositUrlRequest();
        req.setDepositBonusRequestTypeEnum(depositBonusRequestTypeEnum);
        req.setOpenAmount(openAmount);
        req.setBonusApproval(bonusApproval);
        req.setPlatformAccountId(tradingAccountId);
        req.setScreenWidth(screenWidth);
        req.setScreenHeight(screenHeight);
        return req;
    }

    @Override
    protected LiveObject constructLiveObject(final String id, final LiveObjectRegistry registry) {
        return DepositUrlLO.getInstance(registry, id);
    }

    /**
     * Takes effect only if called before constructActionRequest, since the values are read when
     * the request is built.
     */
    protected void setScreenSize(int width, int height) {
        this.screenWidth = width;
        this.screenHeight = height;
    }
}
