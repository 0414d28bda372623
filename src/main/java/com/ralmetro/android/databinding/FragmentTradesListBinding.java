/*
 * Abstract base for the trades-list binding. It holds the included task-progress-bar and
 * empty-portfolio bindings and the RecyclerView as final fields, plus the nullable loading and
 * empty values that the generated subclass's setters store and schedule for rebinding.
 */
package com.ralmetro.android.databinding;

import android.view.View;

public abstract class FragmentTradesListBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final com.ralmetro.android.databinding.LayoutTaskProgressBarBinding taskProgressBar;
    @androidx.annotation.NonNull
    public final com.ralmetro.android.databinding.EmptyPortfolioSectionBinding emptyPortfolio;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView tradesList;
    @androidx.annotation.Nullable
    protected Boolean mShowLoading;
    @androidx.annotation.Nullable
    protected Boolean mShowEmpty;

    /**
     * Fields are assigned from what the subclass constructor cast out of its mapped view array; no
     * view lookup happens here.
     */
    protected FragmentTradesListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ralmetro.android.databinding.LayoutTaskProgressBarBinding taskProgressBar
        , com.ralmetro.android.databinding.EmptyPortfolioSectionBinding emptyPortfolio
        , androidx.recyclerview.widget.RecyclerView tradesList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.taskProgressBar = taskProgressBar;
        this.emptyPortfolio = emptyPortfolio;
        this.tradesList = tradesList;
    }
    public abstract void setEmpty(@androidx.annotation.Nullable Boolean ShowEmpty);

    public abstract void setLoading(@androidx.annotation.Nullable Boolean ShowLoading);
}
