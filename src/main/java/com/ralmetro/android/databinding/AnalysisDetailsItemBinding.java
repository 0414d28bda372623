/*
 * Holds the views of one analysis details item. inflate always inflates without attaching, adds
 * the view to root itself when asked, then calls bind. bind looks up the two required children by
 * id and builds the binding. If either child is missing, it throws a NullPointerException that
 * names the missing id.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralmetro.android.R;

public final class AnalysisDetailsItemBinding implements ViewBinding {
    private final LinearLayout rootLayout;
    public final LinearLayout itemLayout;
    public final TextView valueText;

    private AnalysisDetailsItemBinding(LinearLayout root
            , LinearLayout itemLayout
            , TextView valueText
    ) {
        this.rootLayout = root;
        this.itemLayout = itemLayout;
        this.valueText = valueText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static AnalysisDetailsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The view is inflated with attach false, so the inflater returns the item view rather
        // than the parent. When attachToRoot is true, a null root makes addView throw.
        View view = inflater.inflate(R.layout.analysis_details_item, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static AnalysisDetailsItemBinding bind(View rootView) {
        int viewId;
        // Each missing child breaks out of this labelled block with viewId still holding that
        // child's id, which the error message then uses.
        missingId:
        {
            viewId = R.id.item_layout;
            LinearLayout itemLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
            if(itemLayout == null) {
                break missingId;
            }
            viewId = R.id.value_text;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if(valueText == null) {
                break missingId;
            }

            // The root view is cast to LinearLayout, so a layout with any other root type throws
            // ClassCastException.
            return new AnalysisDetailsItemBinding((LinearLayout) rootView, itemLayout, valueText);
        }
        // For example, if item_layout is found but value_text is not, viewId is R.id.value_text
        // and the message names that resource.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
