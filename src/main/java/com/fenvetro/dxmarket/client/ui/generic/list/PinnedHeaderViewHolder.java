/*
 * Contract for a view holder that binds a pinned section header's view, section item and opacity.
 */
package com.fenvetro.dxmarket.client.ui.generic.list;

import android.content.Context;
import android.view.View;

public interface PinnedHeaderViewHolder {

	public void init(Context context, View itemView);

	public void setSectionItem(Object sectionItem);

	public void setOpaque(int opaque);

}
