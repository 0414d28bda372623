/*
 * Contract for list views that create click events carrying a header item, selected item and
 * position.
 */
package com.fenvetro.dxmarket.client.ui.generic.list;

public interface SectionedListView<H,I> {
	public GenericListView.SectionedUIListClickedEvent<H,I> newSectionedUIListClickedEvent(H headerItem, I selectedListItem, int position);
}
