package com.fenvetro.dxmobile.cosmos.ui.custom.spinner;

import androidx.annotation.StringRes;

/**
 * Component interface that is used for creating
 * ItemSelector component
 * see {@link ItemSelector}
 */
public interface ContentResolver<T> {

	/**
	 * Must return a valid string resource id, because ItemSelector passes it straight to
	 * Context.getString.
	 */
	@StringRes
	int resolveTitle(T item);
}
