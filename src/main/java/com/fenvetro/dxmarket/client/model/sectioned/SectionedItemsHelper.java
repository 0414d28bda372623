/*
 * Walks parallel lists of sections and per-section item lists in order, and returns the first
 * section-item pair the stop condition accepts, or null.
 */
package com.fenvetro.dxmarket.client.model.sectioned;

import com.fenvetro.mobtr.api.ListTO;

public class SectionedItemsHelper {
    public static SectionedItem traverse(final ListTO sections, final ListTO itemsBySection,
                                         final StopCondition stopCondition) {

        // Iteration is bounded by itemsBySection, so sections needs an entry at each of those
        // indexes, and each element of itemsBySection must be a ListTO.
        for (int sectionIndex = 0; sectionIndex < itemsBySection.size(); sectionIndex++) {
            final Object section = sections.get(sectionIndex);
            final ListTO items = (ListTO) itemsBySection.get(sectionIndex);
            for (int itemIndex = 0; itemIndex < items.size(); itemIndex++) {
                final Object item = items.get(itemIndex);
                if (stopCondition.visit(section, item)) {
                    return new SectionedItem(section, item);
                }
            }
        }
        // Reached when no pair matched or when every list is empty.
        return null;
    }
}
