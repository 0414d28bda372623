/*
 * A RecyclerView that accepts only a LeverageAdapter and keeps its own copies of the item-click
 * and question-mark-click listeners. Listeners set before any adapter exists are stored and handed
 * to the adapter in setAdapter. Listeners set afterwards are pushed to the current adapter at
 * once. Selection queries and commands go straight to the adapter and throw IllegalStateException
 * while none is set.
 */
package com.fenvetro.dxmobile.cosmos.ui.leverage.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmobile.cosmos.ui.leverage.LeverageAdapter;
import com.fenvetro.dxmobile.cosmos.ui.leverage.LeverageItemWrapper;
import com.fenvetro.dxmobile.cosmos.ui.leverage.OnLeverageItemClickListener;
import com.fenvetro.dxmobile.cosmos.ui.leverage.OnQuestionMarkClickListener;

public class LeverageRecyclerView extends RecyclerView {
    private OnLeverageItemClickListener leverageItemClickListener;
    private OnQuestionMarkClickListener questionMarkClickListener;

    public LeverageRecyclerView(Context context) {
        super(context);
    }

    public LeverageRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast holds because the setAdapter override below rejects every other adapter type.
     */
    @Override
    public LeverageAdapter getAdapter() {
        return (LeverageAdapter) super.getAdapter();
    }

    public LeverageRecyclerView(
            Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
    }

    public LeverageItemWrapper getSelectedItem() {
        if (getAdapter() == null) {
            throw new IllegalStateException("Adapter is not initialized yet!");
        }

        return getAdapter().getSelectedItem();
    }

    public void selectActiveItem() {
        if (getAdapter() == null) {
            throw new IllegalStateException("Adapter is not initialized yet!");
        }

        // Marks as selected whatever item the adapter reports as active.
        getAdapter().selectItem(getAdapter().getActiveItem());
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // A null adapter also fails instanceof, so setAdapter(null) throws instead of detaching
        // the adapter.
        if (!(adapter instanceof LeverageAdapter)) {
            throw new IllegalStateException("Wrong adapter type! Only LeverageAdapter supported!");
        }

        LeverageAdapter leverageAdapter = (LeverageAdapter) adapter;
        // Both stored listeners are copied onto the adapter before super.setAdapter attaches it,
        // so it is wired up when it first binds rows; either may still be null.
        leverageAdapter.setQuestionMarkClickListener(questionMarkClickListener);
        leverageAdapter.setLeverageItemClickListener(leverageItemClickListener);
        super.setAdapter(leverageAdapter);
    }

    public void setLeverageItemClickListener(OnLeverageItemClickListener listener) {
        // The field is kept so that an adapter set later also receives this listener.
        this.leverageItemClickListener = listener;
        if (getAdapter() != null) {
            getAdapter().setLeverageItemClickListener(leverageItemClickListener);
        }
    }

    public void setQuestionMarkClickListener(OnQuestionMarkClickListener listener) {
        this.questionMarkClickListener = listener;
        if (getAdapter() != null) {
            getAdapter().setQuestionMarkClickListener(questionMarkClickListener);
        }
    }
}
