/*
 * Visitor contract: visit receives each sectioned item, and shouldStop reports whether to halt.
 */
package com.fenvetro.dxmarket.client.model.sectioned;

public interface SectionedItemCondition {
    boolean shouldStop();

    void visit(final SectionedItem sectionedItem);
}
