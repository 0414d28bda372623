package com.fenvetro.dxmarket.client.ui.generic;

/**
 * A list row holder told the position of the row it binds.
 */
public interface IndexedViewHolder {
    void setCurrentIndex(int index);
}
