/*
 * Describes a drop-down input. It holds the list of choices, a callback for item titles and
 * selections, a title string, a resource id for the text shown when nothing is selected, and an
 * optional default choice. The list and the callback are raw types, so only their pairing fixes
 * the element type, as with the sorted country list and SpinnerSelectCallBack<MarketsCountryEnum>
 * in WireTransferViewResolver.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items;

import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.SpinnerSelectCallBack;
import com.ralmetro.android.R;

import java.util.List;

public class SpinnerItem extends ValidationItem<SpinnerItem> {

    private List items;

    private SpinnerSelectCallBack callbacks;

    private String title;

    private int unselectedTextId;

    /**
     * Null unless setDefaultSelection is called. WireTransferViewResolver never sets it and
     * preselects its country through setDefaultInput instead.
     */
    private Object defaultSelection;

    /**
     * unselectedTextId starts at R.string.a50, so an item that never calls setUnselectedTextId
     * still has a resource id.
     */
    public SpinnerItem() {
        this.unselectedTextId = R.string.a50;
    }

    public SpinnerSelectCallBack getCallbacks() {
        return callbacks;
    }

    public Object getDefaultSelection() {
        return defaultSelection;
    }

    public List getItemsList() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public int getUnselectedTextId() {
        return unselectedTextId;
    }

    public SpinnerItem setDefaultSelection(Object defaultSelection) {
        this.defaultSelection = defaultSelection;
        return this;
    }

    public SpinnerItem setItemsList(List items) {
        this.items = items;
        return this;
    }

    public SpinnerItem setSelectCallbacks(SpinnerSelectCallBack callbacks) {
        this.callbacks = callbacks;
        return this;
    }

    public SpinnerItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public SpinnerItem setUnselectedTextId(int unselectedTextId) {
        this.unselectedTextId = unselectedTextId;
        return this;
    }
}
