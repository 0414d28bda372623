/*
 * Pairs a LeverageItemTO with a fixed view type and the UI state that LeverageAdapter and its
 * holders read: a selection flag, a modifiable flag that starts as true, a currency sign, and a
 * sample multiplier. The item and the type are fixed at construction, while everything else can be
 * changed through setters.
 */
package com.fenvetro.dxmobile.cosmos.ui.leverage;

import com.fenvetro.dxmarket.api.account.settings.LeverageItemTO;

public class LeverageItemWrapper {
    private final LeverageItemTO item;
    private String currencySign;
    /**
     * LeverageAdapter.selectItem sets this flag on one wrapper and clears it on the others.
     */
    private boolean isSelected;
    private boolean isModifiable = true;
    /**
     * The type is compared against the LeverageAdapter constants, and a value outside 1 to 3 makes
     * view holder creation throw.
     */
    private final int type;
    /**
     * The value is 0 until setSampleMultiplier is called.
     */
    private int sampleMultiplier;

    public LeverageItemWrapper(LeverageItemTO item, int type) {
        this.item = item;
        this.type = type;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    public LeverageItemTO getItem() {
        return item;
    }

    public int getSampleMultiplier() {
        return sampleMultiplier;
    }

    public int getType() {
        return type;
    }

    public boolean isModifiable() {
        return isModifiable;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCurrencySign(String currencySign) {
        this.currencySign = currencySign;
    }

    public void setIsModifiable(boolean modifiable) {
        this.isModifiable = modifiable;
    }

    public void setSampleMultiplier(int sampleMultiplier) {
        this.sampleMultiplier = sampleMultiplier;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }
}
