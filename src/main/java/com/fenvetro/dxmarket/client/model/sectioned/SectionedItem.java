/*
 * Immutable pair holding a section and one of its items, both untyped, as returned when a
 * sectioned traversal stops.
 */
package com.fenvetro.dxmarket.client.model.sectioned;

public class SectionedItem {
    private final Object section;
    private final Object item;

    public SectionedItem(Object section, Object item) {
        this.section = section;
        this.item = item;
    }

    public Object getItem() {
        return item;
    }

    public Object getSection() {
        return section;
    }
}
