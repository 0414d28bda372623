/*
 * Flattens a map from section headers to item lists into one item list, plus parallel arrays of
 * headers and section start positions for SectionIndexer lookups. Sections follow the map's key
 * order, or the order of an optional header comparator, and an optional item comparator sorts each
 * section's list. The static factories take maps with ListTO values and wrap them in a map view
 * typed as item lists before the flattening constructor runs.
 */
package com.fenvetro.dxmarket.client.ui.generic.list.data;

import com.fenvetro.mobtr.api.ListTO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class MappedListDataContainer<H, T> implements ListDataContainer<T> {

	private final List<T> items = new ArrayList<T>();
	private final Object[] sections;
	private final int[] sectionPositions;

	/**
	 * Presents ListTO values as item lists by unchecked casts on read; put, putAll and
	 * containsValue throw UnsupportedOperationException, while clear and remove reach the backing
	 * map.
	 */
	private static class WrapperMap<Hs, Ts> implements Map<Hs, List<Ts>> {

		private final Map<Hs, ListTO> backedMap;

		private WrapperMap(Map<Hs, ListTO> backedMap) {
			super();
			this.backedMap = backedMap;
		}

		@Override
		public void clear() {
			backedMap.clear();
		}

		@Override
		public boolean containsKey(Object key) {
			return backedMap.containsKey(key);
		}

		@Override
		public boolean containsValue(Object value) {
			throw new UnsupportedOperationException();
		}

		@SuppressWarnings({ "unchecked", "rawtypes" })
		@Override
		public Set<java.util.Map.Entry<Hs, List<Ts>>> entrySet() {
			// The raw cast only changes the static type; entries still hold ListTO values, which
			// works because ListTO is itself a List, as SimpleListDataContainer's direct
			// assignment shows.
			return (Set) backedMap.entrySet();
		}

		@SuppressWarnings("unchecked")
		@Override
		public List<Ts> get(Object key) {
			return backedMap.get(key);
		}

		@Override
		public boolean isEmpty() {
			return backedMap.isEmpty();
		}

		@Override
		public Set<Hs> keySet() {
			return backedMap.keySet();
		}

		@Override
		public List<Ts> put(Hs key, List<Ts> value) {
			throw new UnsupportedOperationException();
		}

		@Override
		public void putAll(Map<? extends Hs, ? extends List<Ts>> map) {
			throw new UnsupportedOperationException();
		}

		@SuppressWarnings("unchecked")
		@Override
		public List<Ts> remove(Object key) {
			return backedMap.remove(key);
		}

		@Override
		public int size() {
			return backedMap.size();
		}

		@SuppressWarnings({ "unchecked", "rawtypes" })
		@Override
		public Collection<List<Ts>> values() {
			return (Collection<List<Ts>>) (Collection) backedMap.values();
		}

	}

	public static <Hs, Ts> MappedListDataContainer<Hs, Ts> newContainerForTO(Map<Hs, ListTO> mappedData) {
		return new MappedListDataContainer<Hs, Ts>(new WrapperMap<Hs, Ts>(mappedData));
	}

	public static <Hs, Ts> MappedListDataContainer<Hs, Ts> newContainerForTO(Map<Hs, ListTO> mappedData,
			Comparator<Hs> sectionComparator, Class<Ts> type) {
		return new MappedListDataContainer<Hs, Ts>(new WrapperMap<Hs, Ts>(mappedData), sectionComparator);
	}

	public static <Hs, Ts> MappedListDataContainer<Hs, Ts> newContainerForTO(Map<Hs, ListTO> mappedData,
			Comparator<Hs> sectionComparator, Comparator<Ts> comparator, Class<Ts> type) {
		return new MappedListDataContainer<Hs, Ts>(new WrapperMap<Hs, Ts>(mappedData), sectionComparator, comparator);
	}

	public MappedListDataContainer(Map<H, List<T>> mappedData) {
		this(mappedData, null);
	}

	public MappedListDataContainer(Map<H, List<T>> mappedData, Comparator<H> sectionComparator) {
		this(mappedData, sectionComparator, null);
	}

	/**
	 * @param itemsCmp
	 *            if null no sorting will be applied on internal item lists
	 */
	public MappedListDataContainer(Map<H, List<T>> mappedData, Comparator<H> sectionComparator, Comparator<T> itemsCmp) {
		super();
		// Both arrays take the key count as length, so an empty map gives empty arrays.
		sections = new Object[mappedData.keySet().size()];
		sectionPositions = new int[sections.length];
		Set<H> keySet = mappedData.keySet();
		if (sectionComparator != null) {
			// Keys that the comparator ranks equal collapse into one TreeSet entry, so only one of
			// them becomes a section.
			TreeSet<H> tmpKey = new TreeSet<H>(sectionComparator);
			tmpKey.addAll(keySet);
			keySet = tmpKey;
		}
		int ind = 0;
		int pos = 0;
		for (H headItem : keySet) {
			//handle headers
			List<T> list = mappedData.get(headItem);
			// Sorting runs in place on the map's own list, so the caller's lists are reordered as
			// well.
			if (itemsCmp != null)
				Collections.sort(list, itemsCmp);
			items.addAll(list);
			// Example: section A with 3 items then B with 2 gives sectionPositions {0, 3} and 5
			// items in total.
			sectionPositions[ind] = pos;
			pos += list.size();
			sections[ind] = headItem;
			ind++;
		}
	}

	@Override
	public List<T> getItemList() {
		return items;
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
		// An index past the last section returns -1; a negative index throws
		// ArrayIndexOutOfBoundsException.
		if (sectionPositions.length - 1 < sectionIndex)
			return -1;
		return sectionPositions[sectionIndex];
	}

	@Override
	public int getSectionForPosition(int position) {

		// Returns the section just before the first one whose start exceeds position; with starts
		// {0, 3}, position 2 gives 0 and position 4 falls through.
		int sectionCount = sectionPositions.length;

		//start from 1 (not 0) it's ok
		for (int i = 1; i < sectionCount; i++) {
			if (position < sectionPositions[i]) {
				return i - 1;
			}
		}

		// Positions in or beyond the last section map to it; with no sections this is -1.
		return sectionCount - 1;
	}

	@Override
	public Object[] getSections() {
		return sections;
	}

}
