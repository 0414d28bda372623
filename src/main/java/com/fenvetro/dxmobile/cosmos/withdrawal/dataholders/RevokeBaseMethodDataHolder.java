package com.fenvetro.dxmobile.cosmos.withdrawal.dataholders;

import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * <code>RevokeBaseMethodDataHolder</code> is base data holder for the "revocation of withdrawal method" scenario
 */
public class RevokeBaseMethodDataHolder extends DataHolder {

    // Map that for each WithdrawalMethodTO holds document ID.
    private final Map<WithdrawalMethodTO, String> documentIdMap = new HashMap<>();

    public RevokeBaseMethodDataHolder(DXMarketApplication application) {
        super(application);
    }

    @Override
    public void clear() {
        documentIdMap.clear();
    }

    /**
     * Get document id related to the withdrawal method
     *
     * @param method - withdrawal method for which we want to get document id
     * @return document id
     */
    public String getDocumentId(WithdrawalMethodTO method) {
        // A null method returns "", but a method that was never set returns null from the map.
        if (method != null) {
            return documentIdMap.get(method);
        }
        return "";
    }

    /**
     * Set document id to the withdrawal method
     * @param method WithdrawalMethodTO to associate
     * @param documentId document id
     */
    public void setDocumentId(WithdrawalMethodTO method, String documentId) {
        // A null method is ignored. Setting the same method again replaces its earlier document
        // id.
        if (method != null) {
            documentIdMap.put(method, documentId);
        }
    }
}
