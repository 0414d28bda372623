/*
 * Visitor that never asks to stop and keeps only the item from its latest visit.
 */
package com.fenvetro.dxmarket.client.model.sectioned;

public class SectionedItemStoringCondition implements SectionedItemCondition {
    private SectionedItem sectionedItem;

    public SectionedItem getSectionedItem() {
        return sectionedItem;
    }

    @Override
    public boolean shouldStop() {
        return false;
    }

    @Override
    public void visit(SectionedItem sectionedItem) {
        // Each call overwrites the previous item, so the getter returns the most recent one, or
        // null before any visit.
        this.sectionedItem = sectionedItem;
    }
}
