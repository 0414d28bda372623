/*
 * Holds the two lists from prepareLists: matching instruments the user already has, and search
 * results not yet held.
 */
package com.fenvetro.dxmarket.client.model.instrument;

import java.util.List;

public class PreparedSearchResult {

    private final List alreadyInList;
    private final List searchResult;

    public PreparedSearchResult(final List alreadyInList, final List searchResult) {
        this.alreadyInList = alreadyInList;
        this.searchResult = searchResult;
    }

    public List getAlreadyInList() {
        return alreadyInList;
    }

    public List getSearchResult() {
        return searchResult;
    }

}
