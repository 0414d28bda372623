/*
 * Holds per-flow state about where a position is opened from: category id, input, path, and the
 * custom fields of the last order event. sendOrderDataToEventsHub in EventsHubUtils writes the
 * last-order fields through setLastOrderCustomFields. Those fields start as an empty array, so
 * they read as non-null until a caller stores null.
 */
package com.fenvetro.dxmarket.client.util;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

public class OpenPositionSourceDataHolder extends DataHolder {

    private String categoryId ;
    private String input ;
    private String path ;
    private String[] lastOrderCustomFields = new String[0];

    public OpenPositionSourceDataHolder(DXMarketApplication application) {
        super(application);
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getInput() {
        return input;
    }

    public String[] getLastOrderCustomFields() {
        return lastOrderCustomFields;
    }

    public String getPath() {
        return path;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setInput(String input) {
        this.input = input;
    }

    /**
     * Stores the caller's array reference as given, so later changes to that array show through
     * the getter.
     */
    public void setLastOrderCustomFields(String[] lastOrderCustomFields) {
        this.lastOrderCustomFields = lastOrderCustomFields;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
