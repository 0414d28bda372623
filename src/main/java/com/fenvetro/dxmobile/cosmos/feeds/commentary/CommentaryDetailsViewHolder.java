/*
 * Renders the details of one commentary. A FreeFormResponse arrives through setDataFromObject and
 * is passed to a CommentaryDetailsParser, which reports back through the JsonParseListener
 * callbacks. Only onParseFinish changes the views. In getObjectFromUpdate, an update of any other
 * type maps to null. Each text field is hidden when its value is empty and shown with that value
 * otherwise.
 */
package com.fenvetro.dxmobile.cosmos.feeds.commentary;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.util.FormatTextUtils;
import com.fenvetro.dxmobile.cosmos.rest.model.FeedItemDetailsModel;
import com.fenvetro.dxmobile.cosmos.rest.parsers.CommentaryDetailsParser;
import com.fenvetro.dxmobile.cosmos.rest.parsers.JsonParseListener;
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse;
import com.ralmetro.android.R;

import java.util.Date;

import ua.ralnorex.cosmos.utils.TimeZoneUtils;

public class CommentaryDetailsViewHolder extends GenericViewHolder<FreeFormResponse>
        implements JsonParseListener<FeedItemDetailsModel> {

    private final TextView titleView;
    private final TextView contentView;
    private final TextView linkSourceView;
    private final TextView publishDateView;
    private final TextView feedSourceTextView;
    /**
     * The parser is created with the holder and gets this as its listener in the constructor,
     * before any response can reach it.
     */
    private final CommentaryDetailsParser parser = new CommentaryDetailsParser();

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    protected FreeFormResponse getObjectFromUpdate(Object update) {
        return update instanceof FreeFormResponse ? (FreeFormResponse) update : null;
    }

    @Override
    public void onParseFinish(FeedItemDetailsModel result) {
        updateContent(result);
    }

    /**
     * Parse failures, empty content and action errors all leave the current views unchanged.
     */
    @Override
    public void onParseException() {
    }

    @Override
    public void onNoContent() {
    }

    @Override
    public void onActionError() {
    }

    public CommentaryDetailsViewHolder(Context context, View content, UIEventListener uiEventListener) {
        super(context, content, uiEventListener);
        parser.setParseListener(this);
        titleView = content.findViewById(R.id.Ba);
        contentView = content.findViewById(R.id.oa);
        linkSourceView = content.findViewById(R.id.ta);
        publishDateView = content.findViewById(R.id.va);
        feedSourceTextView = content.findViewById(R.id.Aa);
    }


    @Override
    public void setDataFromObject(FreeFormResponse object) {
        parser.handleResponse(object);
    }

    /**
     * Each field is handled on its own, so a model with only a title shows just the title view.
     * Visibility is set again on every call, so a view hidden for an earlier item reappears when a
     * later item has a value for it.
     */
    private void updateContent(FeedItemDetailsModel currentFeedItem) {
        final String feedSource = currentFeedItem.getSource();
        if (TextUtils.isEmpty(feedSource)) {
            linkSourceView.setVisibility(View.GONE);
        } else {
            linkSourceView.setVisibility(View.VISIBLE);
            // The source string fills both arguments of the format resource. The result is
            // converted from HTML, and LinkMovementMethod makes the links in it clickable.
            String htmlText = getContext().getString(R.string.wb, feedSource, feedSource);
            linkSourceView.setText(Utils.fromHtml(htmlText));
            linkSourceView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (TextUtils.isEmpty(currentFeedItem.getPublishDate())) {
            publishDateView.setVisibility(View.GONE);
        } else {
            publishDateView.setVisibility(View.VISIBLE);
            // The date string is parsed here and then formatted with the zone handling from
            // TimeZoneUtils.
            final Date date = FormatTextUtils.parseFeedDate(currentFeedItem.getPublishDate(), getContext());
            publishDateView.setText(TimeZoneUtils.Companion.formatFeedDateWithZone(getApp(), date));
            // feedSourceTextView gets its text only in this branch, and its visibility is never
            // changed, so an item without a publish date leaves the earlier text in place.
            feedSourceTextView.setText(R.string.Ax);
        }
        if (TextUtils.isEmpty(currentFeedItem.getTitle())) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(currentFeedItem.getTitle());
        }
        if (TextUtils.isEmpty(currentFeedItem.getContent())) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(currentFeedItem.getContent());
        }
    }
}
