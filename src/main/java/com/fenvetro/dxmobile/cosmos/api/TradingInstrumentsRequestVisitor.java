/*
 * Declares one callback for each kind of instruments request, each taking whatever data that kind
 * carries.
 */
package com.fenvetro.dxmobile.cosmos.api;

import com.fenvetro.mobtr.api.ListTO;

public interface TradingInstrumentsRequestVisitor {
	void onCustomRequest(ListTO list);
    void onOrderedFavoritesRequest(ListTO list);
	void onFavoritesRequest(ListTO list);
    void onPopularRequest();
    void onCategoryRequest(String category);
}
