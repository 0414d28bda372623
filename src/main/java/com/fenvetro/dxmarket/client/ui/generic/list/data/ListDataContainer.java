/*
 * Pairs a flat item list with Android's SectionIndexer lookups for sectioned lists.
 */
package com.fenvetro.dxmarket.client.ui.generic.list.data;

import android.widget.SectionIndexer;

import java.util.List;

public interface ListDataContainer<T> extends SectionIndexer {

	public List<T> getItemList();

}
