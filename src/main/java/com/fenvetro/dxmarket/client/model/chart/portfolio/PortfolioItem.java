/*
 * Holds one order or position for the portfolio chart: its type, price, size, direction,
 * timestamp, a key and an attached object, all in final fields. Equality and hash code rest on the
 * key alone, so two items with the same key are equal whatever their price or size, and two items
 * with null keys are equal as well.
 */
package com.fenvetro.dxmarket.client.model.chart.portfolio;

public class PortfolioItem {

    /**
     * Values that getDirection returns; the constructor does not check that direction is one of
     * them.
     */
    public static final int DIRECTION_UP = 1;
    public static final int DIRECTION_DOWN = 2;

    /**
     * Values for type; these are not checked either.
     */
    public static final int ITEM_ORDER = 1;
    public static final int ITEM_POSITION = 2;

    private final double price;
    private final long size;
    private final int direction;
    private final Object object;
    private final Object key;
    private final long timestamp;

    private final int type;

    public PortfolioItem(int type, double price, long size, int direction, long timestamp, Object key, Object object) {
        this.type = type;
        this.price = price;
        this.size = size;
        this.direction = direction;
        this.key = key;
        this.object = object;
        this.timestamp = timestamp;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass is used instead of instanceof, so an instance of a subclass never equals a
        // plain PortfolioItem, even when the keys match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PortfolioItem that = (PortfolioItem) o;

        if (key != null ? !key.equals(that.key) : that.key != null) {
            return false;
        }

        return true;
    }

    /**
     * @see #DIRECTION_UP
     * @see #DIRECTION_DOWN
     */
    public int getDirection() {
        return direction;
    }

    public Object getKey() {
        return key;
    }

    public Object getObject() {
        return object;
    }

    public double getPrice() {
        return price;
    }

    public long getSize() {
        return size;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getType() {
        return type;
    }

    /**
     * Matches equals: equal keys give equal hashes, and a null key hashes to 0.
     */
    public int hashCode() {
        return key != null ? key.hashCode() : 0;
    }
}
