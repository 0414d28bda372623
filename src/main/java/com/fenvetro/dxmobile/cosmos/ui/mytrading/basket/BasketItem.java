/*
 * Pair of a colour value and an instrument name, with both fields fixed at construction; it is one
 * row of the basket list.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading.basket;

public class BasketItem {

    private final int basketColor;
    private final String basketInstrumentName;

    public BasketItem(int basketColor, String basketInstrumentName) {
        this.basketColor = basketColor;
        this.basketInstrumentName = basketInstrumentName;
    }
    public int getBasketColor() {
        return basketColor;
    }

    public String getBasketInstrumentName() {
        return basketInstrumentName;
    }
}
