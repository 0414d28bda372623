/*
 * A pinned section header holder that keeps the header view and its text view. init must be called
 * first. setOpaque then changes the background alpha of the whole header, and setSectionItem shows
 * the section label.
 */
package com.fenvetro.dxmarket.client.ui.generic.navigation;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.list.PinnedHeaderViewHolder;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.ralmetro.android.R;

public class NavigationHeaderViewHolder implements PinnedHeaderViewHolder {

    private View content;
    private TextView headerText;

    @Override
    public void init(Context context, View content) {
        this.content = content;
        headerText = (TextView) content.findViewById(R.id.ac);
    }

    @Override
    public void setOpaque(int opaque) {
        UIUtils.setBackgroundAlpha(opaque, content);
    }

    @Override
    public void setSectionItem(Object item) {
        // The section item must be a CharSequence, or the cast throws ClassCastException.
        headerText.setText((CharSequence) item);
    }
}
