/*
 * Finds the first item in a list of sections that satisfies a caller's Condition, and returns it
 * together with the header of its section. It assumes headList and itemList line up by index, with
 * each entry of itemList itself a ListTO of items.
 */
package com.fenvetro.dxmarket.client.util;

import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.TransferObject;

public class SectionedResponseHelper {

    /**
     * Pairs a section header with one of its items; both are null when no match was found.
     */
    public static class SectionedItem<T1, T2> {

        private final T1 section;
        private final T2 item;

        public SectionedItem(T1 section, T2 item) {
            this.section = section;
            this.item = item;
        }

        public T2 getItem() {
            return item;
        }

        public T1 getSection() {
            return section;
        }

    }

    /**
     * Each candidate item is tested together with the header of its section, so a condition can
     * use either or both.
     */
    public interface Condition<H, T> {

        boolean satisfiedBy(H head, T item);

    }

    /**
     * The H and IT casts are unchecked, so an element of the wrong type fails only later, where
     * the result is used as that type.
     */
    @SuppressWarnings("unchecked")
    public static <H extends TransferObject, IT extends TransferObject> SectionedItem<H, IT> getSectionedItem(
            ListTO headList, ListTO itemList, Condition<H, IT> itemCondition) {

        // The loop runs over the size of itemList and reads headList at the same index, so
        // headList needs at least as many entries.
        for (int sectionIndex = 0; sectionIndex < itemList.size(); sectionIndex++) {
            H head = (H) headList.get(sectionIndex);
            ListTO section = (ListTO) itemList.get(sectionIndex);
            for (int itemIndex = 0; itemIndex < section.size(); itemIndex++) {
                IT item = (IT) section.get(itemIndex);
                // The first match in section order and then item order wins; later matches are
                // never examined.
                if (itemCondition.satisfiedBy(head, item)) {
                    return new SectionedItem<H, IT>(head, item);
                }
            }
        }

        // When nothing matches, a pair of nulls is returned instead of null itself, so callers
        // call getItem or getSection and check for null.
        return new SectionedItem<H, IT>(null, null);
    }
}
