/*
 * Supplies row views and models by index, and finds models, or their index, by key.
 */
package com.fenvetro.dxmarket.client.ui.generic.details.keyvalue;

import android.view.View;

public interface KeyValueLayoutAdapter {
    View createView(int index);

    <T> KeyValueViewModel<T> findViewModel(String key, Class<T> clazz);

    int getCount();

    KeyValueViewModel<?> getViewModelByIndex(int index);

    int getIndexById(final String key);
}
