/*
 * RecyclerView adapter for a list of LeverageItemWrapper rows, where each wrapper's type chooses a
 * sign-up, settings or footer view holder. A click on a leverage row goes through an internal
 * listener that first marks that row selected and refreshes the list, then passes the click to the
 * externally set listener if there is one. Question-mark clicks are forwarded the same way, but
 * only sign-up rows get that listener. Selection is kept in the wrappers themselves, so the
 * lookups simply scan the list, and the constructor stores the given list without copying it.
 */
package com.fenvetro.dxmobile.cosmos.ui.leverage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.leverage.viewholders.FooterLeverageItemViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.leverage.viewholders.LeverageItemViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.leverage.viewholders.SettingsLeverageItemViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.leverage.viewholders.SignUpLeverageItemViewHolder;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.List;

public class LeverageAdapter extends RecyclerView.Adapter<LeverageItemViewHolder> {

    /**
     * These view-type values are compared against LeverageItemWrapper.getType. Types 1 and 2 count
     * as leverage rows, and 3 is the footer.
     */
    public static final int DEFAULT_SETTINGS_ITEM = 1;
    public static final int DEFAULT_SIGN_UP_ITEM = 2;
    public static final int FOOTER = 3;

    /**
     * This can be null, and the internal listener checks for that before forwarding.
     */
    private OnLeverageItemClickListener leverageItemClickListened;
    private OnQuestionMarkClickListener questionMarkClickListener;

    /**
     * The initializer is replaced by the constructor argument, and the adapter reads and changes
     * the caller's list in place.
     */
    private List<LeverageItemWrapper> items = new ArrayList<>();

    private final CosmosApplication application;

    /**
     * This is given to every sign-up and settings holder. selectItem runs before the external
     * callback, so the callback already sees the new row through getSelectedItem.
     */
    private final OnLeverageItemClickListener defaultLeverageItemClickListener = new OnLeverageItemClickListener() {
        @Override
        public void onLeverageItemClicked(View view, LeverageItemWrapper item, int leverageType) {
            selectItem(item);
            if (getLeverageItemClickListened() != null) {
                getLeverageItemClickListened().onLeverageItemClicked(view, item, leverageType);
            }
        }
    };

    /**
     * Only forwards the click. Sign-up holders are the only ones that receive it.
     */
    private final OnQuestionMarkClickListener defaultQuestionMarkClickListener = new OnQuestionMarkClickListener() {
        @Override
        public void onQuestionMarkClick(View view, String url, long margin) {
            if (getQuestionMarkClickListener() != null) {
                getQuestionMarkClickListener().onQuestionMarkClick(view, url, margin);
            }
        }
    };

    public LeverageAdapter(CosmosApplication application, List<LeverageItemWrapper> items) {
        this.application = application;
        this.items = items;
    }

    /**
     * Returns the first sign-up or settings wrapper whose LeverageItemTO reports isActive, or null
     * if there is none. Footer rows are skipped before getItem is called.
     */
    public LeverageItemWrapper getActiveItem() {
        for (LeverageItemWrapper item : items) {
            if (isLeverageItem(item.getType()) && item.getItem().isActive()) {
                return item;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    public OnLeverageItemClickListener getLeverageItemClickListened() {
        return leverageItemClickListened;
    }

    public OnQuestionMarkClickListener getQuestionMarkClickListener() {
        return questionMarkClickListener;
    }

    /**
     * Returns the first wrapper with its selected flag set, or null. This can differ from
     * getActiveItem once the user taps another row.
     */
    public LeverageItemWrapper getSelectedItem() {
        for (LeverageItemWrapper item : items) {
            if (item.isSelected()) {
                return item;
            }
        }
        return null;
    }

    public boolean isLeverageItem(int itemType) {
        return itemType == DEFAULT_SETTINGS_ITEM || itemType == DEFAULT_SIGN_UP_ITEM;
    }

    /**
     * Clearing every flag before setting one leaves exactly one row selected. A null item leaves
     * the flags unchanged but still triggers the refresh.
     */
    public void selectItem(LeverageItemWrapper item) {
        if (item != null) {
            for (LeverageItemWrapper i : items) {
                i.setSelected(false);
            }

            item.setSelected(true);
        }
        // A full refresh is used because both the previously selected row and the new one change.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LeverageItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType comes from getItemViewType, which is the wrapper's type. For example, type 3
        // produces a footer holder with no click listeners attached.
        switch (viewType) {
            case DEFAULT_SIGN_UP_ITEM:
                View view = inflater.inflate(R.layout.Je, parent, false);
                // The analytics manager comes from the application's vendor factory and is passed
                // to the holder.
                SignUpLeverageItemViewHolder viewHolder = new SignUpLeverageItemViewHolder(view, this.application.getVendorFactory().getBaseAnalyticsManager());
                viewHolder.setQuestionMarkClickListener(defaultQuestionMarkClickListener);
                viewHolder.setOnLeverageItemClickListener(defaultLeverageItemClickListener);
                return viewHolder;

            case DEFAULT_SETTINGS_ITEM:
                view = inflater.inflate(R.layout.Kb, parent, false);
                LeverageItemViewHolder settingsViewHolder = new SettingsLeverageItemViewHolder(view, this.application.getVendorFactory().getBaseAnalyticsManager());
                settingsViewHolder.setOnLeverageItemClickListener(defaultLeverageItemClickListener);
                return settingsViewHolder;
            case FOOTER:
                view = inflater.inflate(R.layout.Mb, parent, false);
                return new FooterLeverageItemViewHolder(view, application);

            default:
                // Any other type, for example a wrapper built with 0, fails as soon as its view
                // holder is created.
                throw new IllegalStateException("Unsupported type");

        }
    }

    @Override
    public void onBindViewHolder(@NonNull LeverageItemViewHolder holder, int position) {
        // The holder receives the wrapper and its position and draws its own content from them.
        holder.bind(items.get(position), position);
    }

    public void setLeverageItemClickListener(OnLeverageItemClickListener leverageItemClickListener) {
        this.leverageItemClickListened = leverageItemClickListener;
    }

    public void setQuestionMarkClickListener(OnQuestionMarkClickListener questionMarkClickListener) {
        this.questionMarkClickListener = questionMarkClickListener;
    }
}
