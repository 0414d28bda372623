/*
 * Wraps a single list as a container with one section named "default", optionally sorting the list
 * when constructed.
 */
package com.fenvetro.dxmarket.client.ui.generic.list.data;

import com.fenvetro.mobtr.api.ListTO;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SimpleListDataContainer<T> implements ListDataContainer<T> {
	private final List<T> itemList;

	public static <T> SimpleListDataContainer<T> newContainerForTO(ListTO listData, Class<T> listType) {
		return newContainerForTO(listData, listType, null);
	}

	public static <T> SimpleListDataContainer<T> newContainerForTO(ListTO listData,
			Class<T> listType, Comparator<T> comparator) {
		List<T> list = listData;
		return new SimpleListDataContainer<T>(list, comparator);

	}

	public SimpleListDataContainer(List<T> itemList) {
		this(itemList, null);
	}

	public SimpleListDataContainer(List<T> itemList, Comparator<T> comparator) {
		this.itemList = itemList;
		if (comparator != null)
			Collections.sort(this.itemList, comparator);
	}

	@Override
	public List<T> getItemList() {
		return itemList;
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
		// Every position and section maps to 0, matching the single section from getSections.
		return 0;
	}

	@Override
	public int getSectionForPosition(int position) {
		return 0;
	}

	@Override
	public Object[] getSections() {
		return new Object[] { "default" };
	}

}
