/*
 * Base adapter for popup lists. Subclasses supply each item's title and, optionally, its icon, and
 * getView passes both to getItemInner, which inflates or reuses a row and fills its text view.
 * Setters can change the layout and the text view id, and updateData swaps the whole list and
 * refreshes attached views.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralmetro.android.R;

import java.util.List;

public abstract class PopupListAdapter<T> extends BaseAdapter {

    /**
     * This layout is used only when a new row is inflated. Recycled rows keep the layout they were
     * built with, so it should be set before the list is shown.
     */
    private int layoutId = R.layout.L1;
    private int layoutTextFieldId = android.R.id.text1;

    protected final Context context;

    /** When enabled, item titles may wrap onto several lines. **/
    private boolean dropdownPopupItemMultiLineEnabled = false;

    private List<? extends T> items;

    public PopupListAdapter(Context context, List<? extends T> items) {
        this.context = context;
        this.items = items;
    }

    public PopupListAdapter(Context context, List<? extends T> items, boolean dropdownPopupItemMultiLineEnabled) {
        this.context = context;
        this.items = items;
        this.dropdownPopupItemMultiLineEnabled = dropdownPopupItemMultiLineEnabled;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int i) {
        return items.get(i);
    }

    protected Drawable getItemDrawable(T item) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so an item's id can change after updateData.
        return i;
    }

    protected View getItemInner(Context context, String title, Drawable icon, View convertView, ViewGroup parent, int position) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(layoutId, parent, false);
            convertView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        }
        TextView textView = (TextView) convertView.findViewById(layoutTextFieldId);
        textView.setText(title);
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
        // The padding is in pixels, not dp, so the visual gap varies with screen density.
        textView.setCompoundDrawablePadding(16);

        if (dropdownPopupItemMultiLineEnabled) {
            TextView tv = textView;
            // The single-line switch is posted to the view's message queue, so it runs after this
            // call has returned.
            tv.post(new Runnable() {
                @Override
                public void run() {
                    tv.setSingleLine(false);
                }
            });
        }
        return convertView;
    }

    @Nullable
    protected abstract String getItemTitle(T item);

    public int getPosition(T item) {
        // Relies on the list's indexOf, so it matches by equals and returns -1 for an item that is
        // not in the list.
        return items.indexOf(item);
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        T item = getItem(i);
        return getItemInner(context, getItemTitle(item),
                getItemDrawable(item), view, parent, 0);
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setLayoutTextFieldId(int layoutTextFieldId) {
        this.layoutTextFieldId = layoutTextFieldId;
    }

    public void updateData(List<? extends T> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
