/*
 * Holds the trading account, withdrawal method and document id used when revoking a withdrawal
 * method. The constructor and clear() assign the same EMPTY objects and empty string, so a new
 * holder and a cleared one look the same to callers.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.dataholders;

import com.fenvetro.dxmarket.api.withdrawal.TradingAccountTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

/**
 * <code>RevokeMethodDataHolder</code> is data holder for the "revocation of withdrawal method" scenario
 */
public class RevokeMethodDataHolder extends DataHolder {

    private TradingAccountTO account;
    private WithdrawalMethodTO method;
    private String documentId;

    public RevokeMethodDataHolder(DXMarketApplication application) {
        super(application);
        // Defaults are set here so the getters do not return null before any setter or clear() has
        // run.
        account = TradingAccountTO.EMPTY;
        method = WithdrawalMethodTO.EMPTY;
        documentId = "";
    }

    @Override
    public void clear() {
        account = TradingAccountTO.EMPTY;
        method = WithdrawalMethodTO.EMPTY;
        documentId = "";
    }

    public TradingAccountTO getAccount() {
        return account;
    }

    public String getDocumentId() {
        return documentId;
    }

    public WithdrawalMethodTO getMethod() {
        return method;
    }

    /**
     * These setters store their argument as given, null included, with no checks and no change
     * tracking.
     */
    public void setAccount(TradingAccountTO account) {
        this.account = account;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public void setMethod(WithdrawalMethodTO method) {
        this.method = method;
    }
}
