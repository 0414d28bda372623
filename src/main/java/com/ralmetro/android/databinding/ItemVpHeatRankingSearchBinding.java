/*
 * Holds references to a RecyclerView and two text views; the subclass constructor looks them up
 * and passes them here once, after the base ViewDataBinding setup.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemVpHeatRankingSearchBinding extends ViewDataBinding {

    public final RecyclerView rankingList;

    public final TextView searchHint;

    public final AppCompatTextView searchButton;

    protected ItemVpHeatRankingSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rankingList2, TextView searchHint2, AppCompatTextView searchButton2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rankingList = rankingList2;
        this.searchHint = searchHint2;
        this.searchButton = searchButton2;
    }
}
