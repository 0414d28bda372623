/*
 * Shows one news item: the constructor finds its six views and fills them at once from the item
 * whose id the news holder marks as current. updateContent hides each view whose model field is
 * empty and fills it otherwise, rendering the source link and body as HTML with tappable links.
 * Updates arriving later are narrowed to FreeFormResponse, but setDataFromObject ignores them, so
 * the view keeps showing the item that was current when it was built.
 */
package com.fenvetro.dxmobile.cosmos.feeds.news;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.util.FormatTextUtils;
import com.fenvetro.dxmobile.cosmos.rest.model.FeedListItemModel;
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse;
import com.fullstory.FS;
import com.ralmetro.android.R;

import java.util.Date;

import ua.ralnorex.cosmos.utils.TimeZoneUtils;
import ua.gartevan.cosmos.utils.DataHolderHelper;

public class NewsDetailsViewHolder extends GenericViewHolder<FreeFormResponse> {
    private final TextView titleView;
    private final TextView contentView;
    private final TextView linkSourceView;
    private final TextView publishDateView;
    private final ImageView feedSourceImageView;
    private final TextView feedSourceTextView;

    public NewsDetailsViewHolder(Context context, View v, UIEventListener viewController) {
        super(context, v, viewController);
        titleView = (TextView) v.findViewById(R.id.Ba);
        contentView = (TextView) v.findViewById(R.id.oa);
        linkSourceView = (TextView) v.findViewById(R.id.ta);
        publishDateView = (TextView) v.findViewById(R.id.va);
        feedSourceImageView = (ImageView) v.findViewById(R.id.xa);
        feedSourceTextView = (TextView) v.findViewById(R.id.Aa);
        // The holder is fetched twice, once for the id and once to look up the item by that id;
        // updateContent reads the returned item directly, so an item must be found for that id.
        String currentItemId = DataHolderHelper.Companion.getOrCreateNewsFeedDataHolder(getApp()).getCurrentItemId();
        updateContent(DataHolderHelper.Companion.getOrCreateNewsFeedDataHolder(getApp()).getCurrentItemById(currentItemId));
    }

    @Override
    protected FreeFormResponse getObjectFromUpdate(Object dataUpdate) {
        // Any update that is not a FreeFormResponse maps to null.
        return dataUpdate instanceof FreeFormResponse ? (FreeFormResponse) dataUpdate : null;
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    public void setDataFromObject(FreeFormResponse data) {
        // nothing
    }

    private void updateContent(FeedListItemModel model) {
        final String linkString = model.getSource();
        if (TextUtils.isEmpty(linkString)) {
            linkSourceView.setVisibility(View.GONE);
        } else {
            linkSourceView.setVisibility(View.VISIBLE);
            // The link is passed twice into string resource wb and the result is parsed as HTML;
            // LinkMovementMethod makes the resulting links respond to taps.
            linkSourceView.setText(Utils.fromHtml(getContext().getString(R.string.wb, linkString, linkString)));
            linkSourceView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (TextUtils.isEmpty(model.getPublishDate())) {
            publishDateView.setVisibility(View.GONE);
        } else {
            publishDateView.setVisibility(View.VISIBLE);
            // The wire-specific steps below run only when a publish date exists, so without one
            // the source image and source text are left untouched.
            final Date updateTime = FormatTextUtils.parseFeedDate(model.getPublishDate(), getContext());
            // The wire name is matched ignoring case; a match sets an image on
            // feedSourceImageView, while any other wire shows its name as text instead.
            if ("dow jones".equalsIgnoreCase(model.getWire())) {
                publishDateView.setText(TimeZoneUtils.Companion.formatFeedDateWithZone(getApp(), updateTime));
                FS.Resources_setImageResource(feedSourceImageView, R.drawable.pe);
            } else {
                publishDateView.setText(TimeZoneUtils.Companion.formatFeedDateWithZone(getApp(), updateTime));

                // An empty wire leaves feedSourceTextView with whatever text it already had.
                if (!TextUtils.isEmpty(model.getWire())) {
                    feedSourceTextView.setText(model.getWire());
                }


            }
        }
        if (TextUtils.isEmpty(model.getTitle())) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(FormatTextUtils.removeForbiddenCharacters(model.getTitle()));
        }

        if (TextUtils.isEmpty(model.getContent())) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            // The body is treated as HTML, and links inside it are made tappable.
            contentView.setText(Utils.fromHtml(model.getContent()));
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

}
