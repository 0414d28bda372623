package com.fenvetro.dxmobile.cosmos.ui.custom.spinner;

/**
 * Callback that can be used for communicating about
 * selection of item in spinner presenter {@link ItemSelector}
 */
public interface OnItemSelectListener<T> {

	/**
	 * Called only when the selection changes. item is null when the hint row is selected.
	 */
	void onItemSelected(T item);
}
