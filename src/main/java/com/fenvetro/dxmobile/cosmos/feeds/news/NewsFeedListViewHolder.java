/*
 * Runs the news list with an optional source picker. If the layout has the selection container, a
 * SpinnerController lists the holder's data map keys, and a pick is stored as the holder's current
 * source before sourceSelected is called; without the container the list is fixed to ".ALL". The
 * view holder registers with the news holder in its constructor, and applyDataUpdate rebuilds the
 * spinner entries from the map on each call.
 */
package com.fenvetro.dxmobile.cosmos.feeds.news;

import android.content.Context;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.feeds.BaseFeedListViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.custom.spinner.SpinnerController;
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.SpinnerSelectCallBack;
import com.ralmetro.android.R;

import java.util.ArrayList;

import ua.gartevan.cosmos.utils.DataHolderHelper;

public class NewsFeedListViewHolder extends BaseFeedListViewHolder {

    /**
     * Stays null when the layout has no selection container, which applyDataUpdate uses to skip
     * the spinner.
     */
    private SpinnerController<String> controller;

    public NewsFeedListViewHolder(Context context, View v, UIEventListener viewController, FragmentManager fragmentManager) {
        super(context, v, viewController, fragmentManager);
        getDataHolder().addListener(this);
    }

    @Override
    protected void initContentView(View contentView) {
        View selectionContainer = contentView.findViewById(R.id.wa);
        if (selectionContainer != null) {
            initSelectionContainer(selectionContainer);
            // Fills the spinner right after it is built rather than waiting for the next data
            // update.
            applyDataUpdate();
        } else {
            sourceSelected(".ALL");
        }
    }

    private void initSelectionContainer(View selectionContainer) {
        TextView selectionTitle = (TextView) selectionContainer.findViewById(R.id.za);
        // Localized text for VL, falling back to the app's own string resource VL.
        selectionTitle.setText(getApp().getLocalizationManager().getTextWithDefault(R.string.VL, getApp().getString(R.string.VL)));
        final Spinner spinner = (Spinner) selectionContainer.findViewById(R.id.ya);
        controller = new SpinnerController<>(this.getContext());
        controller.setSpinner(spinner);
        controller.setDefaultSelection(true);
    }

    @Override
    protected void applyDataUpdate() {
        if (controller == null) {
            //we don't use sources selector
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        // Spinner entries follow the key set's iteration order and appear as the raw keys, since
        // getTitle returns them unchanged.
        list.addAll(getDataHolder().getDataMap().keySet());
        // The holder's current source is passed as the initial selection.
        controller.applyData(list, new SpinnerSelectCallBack<String>() {
            @Override
            public String getTitle(String data) {
                return data;
            }

            @Override
            public void onItemSelected(String data) {
                // The holder's source is updated before sourceSelected runs, so code reached from
                // there already sees the new choice.
                getDataHolder().setCurrentSource(data);
                sourceSelected(data);
            }
        }, getDataHolder().getCurrentSource());
    }

    @Override
    protected GenericFragment createDetailsFragment() {
        return new NewsDetailsFragment();
    }

    @Override
    protected int getDetailsContainerId() {
        return R.id.Am;
    }

    @Override
    protected String getDetailsFragmentTag() {
        return "~NewsDetailsFragmentTag";
    }

    @Override
    protected NewsFeedDataHolder getDataHolder() {
        return DataHolderHelper.Companion.getOrCreateNewsFeedDataHolder(getApp());
    }
}
