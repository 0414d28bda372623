/*
 * Binds one feed row: publish date, source shown as either a logo or text, title and selection
 * state, and reports a tap by passing the item's id to the listener given at construction. The row
 * views are looked up once in the constructor and reused across binds.
 */
package com.fenvetro.dxmobile.cosmos.feeds;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.util.FormatTextUtils;
import com.fenvetro.dxmobile.cosmos.ui.custom.spinner.OnItemSelectListener;
import com.fullstory.FS;
import com.ralmetro.android.R;

import java.util.Date;

import ua.ralnorex.cosmos.utils.TimeZoneUtils;

public class BaseFeedItemViewHolder extends RecyclerView.ViewHolder {
    private final CosmosApplication app;
    private final TextView publishDateView;
    private final ImageView feedSourceImageView;
    private final TextView feedSourceTextView;
    private final TextView publishTitleView;
    private final OnItemSelectListener<String> listener;

    public BaseFeedItemViewHolder(View itemView, OnItemSelectListener<String> listener, CosmosApplication application) {
        super(itemView);
        app = application;

        publishDateView = itemView.findViewById(R.id.feed_item_publish_date);
        feedSourceImageView = itemView.findViewById(R.id.feed_item_source_image);
        feedSourceTextView = itemView.findViewById(R.id.feed_item_source_text);
        publishTitleView = itemView.findViewById(R.id.feed_item_title);

        this.listener = listener;
    }

    private String getFeedSource(BaseFeedListItemWrapper itemWrapper) {
        // TextUtils.isEmpty treats both null and "" as missing, so either falls back to the
        // default source string.
        if (TextUtils.isEmpty(itemWrapper.getFeedListItem().getWire())) {
            return app.getString(R.string.feed_default_source);
        } else {
            return itemWrapper.getFeedListItem().getWire();
        }
    }

    public void updateContent(BaseFeedListItemWrapper itemWrapper) {
        // The click listener is replaced on every bind, so a recycled row reports the id of the
        // item it currently shows.
        itemView.setOnClickListener(v -> {
            listener.onItemSelected(itemWrapper.getFeedListItem().getId());
        });

        // The raw publish date string is parsed here and then formatted with time-zone information
        // below.
        Date publishDate = FormatTextUtils.parseFeedDate(itemWrapper.getFeedListItem().getPublishDate(), app);
        String feedSource = getFeedSource(itemWrapper);

        // Case-insensitive match: "Dow Jones" or "DOW JONES" also get the logo instead of text.
        if ("dow jones".equalsIgnoreCase(feedSource)) {
            publishDateView.setText(TimeZoneUtils.Companion.formatFeedDateWithZone(app, publishDate));
            FS.Resources_setImageResource(feedSourceImageView, R.drawable.feed_source_dow_jones);
            // The text is cleared so a recycled row does not keep the source name from a previous
            // item next to the logo.
            feedSourceTextView.setText(null);
        } else {
            publishDateView.setText(TimeZoneUtils.Companion.formatFeedDateWithZone(app, publishDate));
            feedSourceTextView.setText(feedSource);
            // Likewise the image is removed so a row that earlier showed the logo now shows only
            // the text.
            feedSourceImageView.setImageDrawable(null);
        }

        publishTitleView.setText(FormatTextUtils.removeForbiddenCharacters(itemWrapper.getFeedListItem().getTitle()));
        // Drives the selected look of the row from the wrapper's flag, which the adapter keeps in
        // sync.
        itemView.setSelected(itemWrapper.isSelected());
    }
}
